/*
 * Shows the user's saved content as a paged list with pull-to-refresh and a loading footer.
 * onCreate wires the header, the refresh and scroll listeners and the adapter, then loads the
 * first page. loadPage asks the server for the page after currentPage and starts nothing while a
 * request is pending, which it tells by currentPage and lastLoadedPage differing. A response for
 * page 1 replaces the adapter's items and any later page appends to them; the footer is added once
 * and shown only after a full page.
 */
package com.fenroza.app.features.tabscreen;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.model.PagedResponse;
import app.chat.ui.SavedActivityAdapter;
import app.chat.ui.SavedStoriesBackListener;
import app.chat.ui.SavedStoriesRefreshListener;
import app.chat.ui.SavedStoriesScrollListener;
import app.chat.ui.SavedStoryRemoveListener;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SavedStoriesActivity extends BaseLocationActivity {
    public static final int DEFAULT_PAGE = 0;
    public SavedActivityAdapter adapter;

    @BindView(R.id.empty_card)
    public LinearLayout emptyView;
    public View footerView;

    @BindView(R.id.header_back_button)
    public ImageView headerBackButton;

    @BindView(R.id.header_text)
    public TextView headerText;

    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;

    @BindView(R.id.recylerview_stories)
    public RecyclerView storiesRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * currentPage is the page last requested and lastLoadedPage the page number of the last good
     * response; loadPage starts nothing while they differ.
     */
    public int currentPage = 0;
    public int lastLoadedPage = 0;
    public boolean resultChanged = false;

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when resultChanged is true, and it has to come before finish() to
        // reach the caller.
        if (this.resultChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_stories);
        // Binding runs after setContentView so the decor view already holds the layout's views.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.headerText.setText(R.string.saved_stories);
        // The 18 scales with the user's font size.
        this.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        this.headerBackButton.setOnClickListener(new SavedStoriesBackListener(this));
        this.swipeRefreshLayout.setOnRefreshListener(new SavedStoriesRefreshListener(this));
        // The layout manager is set before the scroll listener, which is built from
        // getLayoutManager() cast to LinearLayoutManager.
        this.storiesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, which the first response replaces.
        this.adapter = new SavedActivityAdapter(this, new ArrayList());
        this.storiesRecyclerView.setAdapter(this.adapter);
        this.storiesRecyclerView.addOnScrollListener(new SavedStoriesScrollListener(this, (LinearLayoutManager) this.storiesRecyclerView.getLayoutManager()));
        this.adapter.listener = new SavedStoryRemoveListener(this);
        // With both counters at 0 this first call requests page 1.
        loadPage();
    }

    public final void loadPage() {
        // A request for the previous page is still pending
        if (this.currentPage != this.lastLoadedPage) {
            return;
        }
        // Example: with both counters at 2 this requests page 3, and calls made before its
        // response arrives return at the check above.
        this.currentPage = this.currentPage + 1;
        ServiceManager.fenrozaServices.getSavedContent(this.currentPage).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                // Only a successful response with a data list changes any state.
                if (response.isSuccessful() && response.body() != null && ((PagedResponse) response.body()).getData() != null) {
                    List items = (List) ((PagedResponse) response.body()).getData();
                    // The page number comes from the response, not from currentPage, so loading
                    // reopens only when the server's page equals the one requested.
                    SavedStoriesActivity.this.lastLoadedPage = ((PagedResponse) response.body()).getPage();
                    // The scroll listener asks for page 2 as soon as the footer is added, so an
                    // empty later page keeps the empty view while nothing is listed.
                    if (items.size() == 0 && (SavedStoriesActivity.this.lastLoadedPage == 1 || SavedStoriesActivity.this.adapter.items.size() == 0)) {
                        SavedStoriesActivity.this.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        SavedStoriesActivity.this.emptyView.setVisibility(View.GONE);
                    }
                    if (((PagedResponse) response.body()).getPage() == 1) {
                        // Page 1 replaces the whole list, so loading page 1 again drops any pages
                        // appended before.
                        SavedStoriesActivity.this.adapter.items = items;
                        SavedStoriesActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        SavedStoriesActivity.this.adapter.items.addAll(items);
                        SavedStoriesActivity.this.adapter.notifyDataSetChanged();
                    }
                    // The first-load screen and the refresh spinner are both cleared on each good
                    // response, including an empty one.
                    SavedStoriesActivity.this.loadingPage.hide();
                    SavedStoriesActivity.this.swipeRefreshLayout.setRefreshing(false);
                    // A full page means more items may follow
                    boolean hasMore = items.size() >= ((PagedResponse) response.body()).getItemsPerPage();
                    SavedStoriesActivity savedStoriesActivity = SavedStoriesActivity.this;
                    // The footer is made once and added to the adapter; later responses only
                    // change its visibility.
                    if (savedStoriesActivity.footerView == null) {
                        View footer = savedStoriesActivity.footerView = AppUtils.createFooterView(savedStoriesActivity);
                        HeaderFooterAdapter footerAdapter = savedStoriesActivity.adapter;
                        if (footerAdapter != null) {
                            footerAdapter.addFooterView(footer);
                        }
                    }
                    // With 10 items per page, 10 items keep the footer visible and 7 hide it; an
                    // empty page also hides it.
                    if (hasMore) {
                        savedStoriesActivity.footerView.setVisibility(View.VISIBLE);
                    } else {
                        savedStoriesActivity.footerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t2) {
                // The base callback runs first, then the spinner stops and the loading page,
                // checked for null, shows its error.
                super.onFailure(call, t2);
                SavedStoriesActivity.this.swipeRefreshLayout.setRefreshing(false);
                if (SavedStoriesActivity.this.loadingPage != null) {
                    SavedStoriesActivity.this.loadingPage.showError();
                }
            }
        });
    }
}
