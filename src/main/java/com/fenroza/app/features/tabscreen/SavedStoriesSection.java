/*
 * A LinearLayout section that inflates its card layout and binds its views. It wires a horizontal
 * RecyclerView to a SavedItemsAdapter, then fetches the first page of saved content as soon as it
 * is constructed. The fetched list replaces the adapter's items only when the response succeeded
 * and carries a non-empty data list. Otherwise the adapter keeps whatever it showed before, which
 * starts as an empty list. Item events go through the adapter's callback, and the view-all text
 * has its own click handler; both are built around this section instance.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.SavedItemsAdapter;
import app.chat.ui.SavedStoriesOpenClick;
import app.chat.ui.SavedStoriesSectionListener;
import app.common.api.ResponseCallback;
import app.model.PagedResponse;
import app.model.UserActivity;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Section that shows horizontally scrollable saved stories.
 */
public class SavedStoriesSection extends LinearLayout {

    @BindView(R.id.stories_container)
    public RecyclerView storiesContainer;

    public SavedItemsAdapter adapter;

    @BindView(R.id.view_all_saved_stories)
    public ThemeTextView viewAllStories;

    /**
     * Starts empty. After a successful load it is the same list object the adapter holds, so
     * changes to one are seen through the other.
     */
    public List<UserActivity> savedStories = new ArrayList<>();
    public SectionListener sectionListener;

    public SavedStoriesSection(Context context) {
        super(context);

        // Inflation must come before binding, and binding must come before the adapter and click
        // setup below, because storiesContainer and viewAllStories stay null until ButterKnife
        // fills them from the inflated card.
        View rootView = inflate(getContext(), R.layout.card_saved_stories_section, this);
        ButterKnife.bind(rootView, rootView);

        // Initialize RecyclerView
        adapter = new SavedItemsAdapter(getContext(), new ArrayList<>());
        adapter.callback = new SavedStoriesSectionListener(SavedStoriesSection.this);
        // Horizontal and not reversed, so the first story sits at the start edge and the row
        // scrolls sideways.
        storiesContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        storiesContainer.setAdapter(adapter);

        viewAllStories.setOnClickListener(new SavedStoriesOpenClick(SavedStoriesSection.this));

        // Each new section sends one request from its constructor. The reply arrives
        // asynchronously and updates the adapter later.
        loadSavedStories();
    }

    /**
     * Requests page 1 of saved content. On a successful, non-empty reply it swaps that list into
     * the adapter and redraws it. Calling it again reloads the same page and replaces the shown
     * items rather than appending to them.
     */
    public final void loadSavedStories() {
        ServiceManager.fenrozaServices.getSavedContent(1)
                .enqueue(new ResponseCallback<PagedResponse<List<UserActivity>>>() {
                    @Override
                    public void handleSuccess(PagedResponse<List<UserActivity>> responseContent, Response<?> errorResponse) {

                        // The raw Response is checked rather than the parsed argument. An
                        // unsuccessful status or a missing body leaves the current items
                        // untouched.
                        if (!errorResponse.isSuccessful() || errorResponse.body() == null) {
                            return;
                        }
                        // A null or empty data list also returns early, so the previously shown
                        // items stay in place.
                        if (((PagedResponse<List<UserActivity>>) errorResponse.body()).getData() == null
                                || ((PagedResponse<List<UserActivity>>) errorResponse.body()).getData().size() <= 0) {
                            return;
                        }
                        savedStories = ((PagedResponse<List<UserActivity>>) errorResponse.body()).getData();
                        if (savedStories != null && savedStories.size() > 0) {
                            // The adapter now shares the savedStories reference.
                            // notifyDataSetChanged redraws every row because no per-item change is
                            // reported.
                            adapter.items = savedStories;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });


    }

    public interface SectionListener {

    }
}
