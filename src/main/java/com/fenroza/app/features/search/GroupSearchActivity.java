/*
 * Lists suggested groups page by page in a vertical RecyclerView, and shows an animated empty
 * state when nothing comes back. onCreate binds the views, builds the adapter with a hidden
 * section header and a loader footer, wires the click, text and scroll listeners, and then starts
 * the first loadSuggestions call. Each loadSuggestions call enqueues one request; its callback
 * appends the results, toggles the header, footer and empty state, and may advance lastPageLoaded.
 * The pageRequested and lastPageLoaded pair, together with the scroll listener's isLoading flag,
 * keeps page requests to one at a time.
 */
package com.fenroza.app.features.search;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.search.results.SearchResultsAdapter;
import app.search.ClearSearchClickListener;
import app.search.CreateGroupClickListener;
import app.search.GroupSearchActivityListener;
import app.search.GroupSearchCloseListener;
import app.search.GroupSearchRetryListener;
import app.search.GroupSearchScrollListener;
import app.search.PulsarAnimatorListener;
import app.search.SearchTextWatcher;
import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.decoration.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class GroupSearchActivity extends BaseLocationActivity {

    @BindView(R.id.recyclerview_groups)
    public RecyclerView recyclerViewGroups;
    public SearchResultsAdapter groupsAdapter;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.pulsar_layout_no_result)
    public PulsarLayout pulsarLayout;
    /**
     * Loader footer added to the adapter in onCreate. It stays hidden while page 1 loads, and
     * after a response it is shown only when that page came back full.
     */
    public View loadMoreView;
  @BindView(R.id.et_search)
  public ClearFocusEditText editTextSearch;
    @BindView(R.id.imageview_clear_search)
    public ImageView imageViewClearSearch;
    /**
     * Together with pageRequested this gates loadSuggestions, which sends a request only while the
     * two are equal. It is set from the response's page field, and only when that page is full.
     * After a short or empty page the two stay apart, so every later call returns early and paging
     * ends.
     */
    public int lastPageLoaded;
    public int pageRequested;
    public SearchStateListener suggestionCallback;
    /**
     * The response callback clears its isLoading flag on both passing and non-passing statuses, so
     * the listener can ask for the next page.
     */
    public RecyclerPageScrollListener scrollPaginator;
    public View sectionHeaderView;

    @BindView(R.id.header_back_button)
    public ImageView imageViewBack;
    @BindView(R.id.textview_header_title)
    public TextView headerTitle;
    /**
     * Set once a response reports page 1, whether or not that page held results.
     */
    public boolean firstPageLoaded;


    /**
     * Static and handed the activity explicitly, so the response callback can call it with the
     * outer instance. With animate true it stops the pulsar, fades the no-results view from alpha
     * 0 to 1 over 400 ms, and leaves the end of the fade to PulsarAnimatorListener. With animate
     * false it stops the pulsar and hides that view. The callback passes true only when the
     * adapter holds no inner items.
     */
    public static void updateEmptyState(final GroupSearchActivity context, boolean animate) {
        if (animate)
            context.pulsarLayout.stop();

        final View view = context.findViewById(R.id.no_results_view);

        ImageView ivDiscoveryPeopleNoResults = context.findViewById(R.id.iv_discover_people_no_results_graphic);
        // The GIF is loaded only for the partner app; otherwise the image view keeps what its
        // layout gives it.
        if (SessionPrefs.isPartnerApp()) {
            Glide.with(context)
                    .asGif()
                    .load("https://cdn.example/assets/searching_empty_graphic.gif")
                    .into(ivDiscoveryPeopleNoResults);
        }


        // The call-to-action in the empty state gets a fresh listener on every call.
        context.findViewById(R.id.textview_cta).setOnClickListener(new CreateGroupClickListener(context));

        final PulsarLayout pulsarLayout2 = context.findViewById(R.id.pulsar_layout_no_result);
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new PulsarAnimatorListener(context, pulsarLayout2, view));

            animator.start();
        } else {
            pulsarLayout2.stop();
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child screen leaves the search open.
        if (resultCode != RESULT_OK) return;

        // Close the search once one of the screens opened from it reports success
        switch (requestCode) {
            case 737:
            case 4149:
            case 4678:
            case 6542:
                // Passing RESULT_OK on lets the screen that opened this search react as well.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_groups);
        // Binding must come first, because every @BindView field used below is null until it runs.
        ButterKnife.bind(this, getWindow().getDecorView());
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewGroups.setLayoutManager(newLayoutManager);
        // The paginator reads the layout manager back through getLayoutManager, so setting it on
        // the list has to happen before this line.
        scrollPaginator = new GroupSearchScrollListener(this, (LinearLayoutManager) recyclerViewGroups.getLayoutManager());
        recyclerViewGroups.addOnScrollListener(scrollPaginator);

        recyclerViewGroups.addItemDecoration(new SpaceItemDecoration(AppUtils.dpToPx(getResources(), 2)));

        // Starts with an empty JsonArray; the response callback appends every page, the first
        // included, to the adapter's items.
        groupsAdapter = new SearchResultsAdapter(this, new JsonArray());
        loadMoreView = AppUtils.createLoaderFooter(this);
        groupsAdapter.addFooterView(loadMoreView);
        // Inflated with the RecyclerView as parent but not attached, so its layout params resolve
        // while the adapter decides where it goes.
        sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.section_header, recyclerViewGroups, false);
        TextView headerTitleView = sectionHeaderView.findViewById(R.id.textViewTitle);
        headerTitleView.setText(getString(R.string.suggested_groups));

        // The preference picks the final header text and overrides the text set just above.
        if (AppUtils.getPref("show_explore_groups", false)) {
            headerTitleView.setText(getString(R.string.suggested_groups));
        } else {
            headerTitleView.setText(getString(R.string.groups));
        }
        // Hidden until a response brings at least one item.
        sectionHeaderView.setVisibility(View.GONE);
        groupsAdapter.addHeaderView(sectionHeaderView);

        recyclerViewGroups.setAdapter(groupsAdapter);
        loadingPage.setLoadingListener(new GroupSearchRetryListener(this));
        Intent intent = getIntent();
        // The title comes from the "title" extra. A missing or empty value falls back to a stored
        // preference, and if that is missing too the header shows an empty string.
        String headerTitleName = "";
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                headerTitleName = extras.getString("title", "");
            }
        }

        if (headerTitleName.isEmpty()) {
            headerTitleName = SessionPrefs.preferences.getString("KEY_MESSAGING_FRIENDS_TAB_HEADER", "");
        }


        headerTitle.setText(headerTitleName);

        imageViewBack.setOnClickListener(new GroupSearchCloseListener(this));


        suggestionCallback = new GroupSearchActivityListener(this);
        imageViewClearSearch.setOnClickListener(new ClearSearchClickListener(this));
        editTextSearch.addTextChangedListener(new SearchTextWatcher(this));

        loadSuggestions();
        // Sets an OK result up front, so leaving the screen by any route reports OK unless a later
        // call changes it.
        setResult(RESULT_OK);
    }


    public final void loadSuggestions() {
        // Returns while a request is out, because pageRequested runs one ahead of lastPageLoaded
        // until a full page arrives. Example: both start at 0, so the call bumps pageRequested to
        // 1 and requests page 1. A full page 1 then sets lastPageLoaded to 1, and the next call
        // requests page 2.
        if (pageRequested != lastPageLoaded)
            return;

        pageRequested++;
        // Page 1 hides the footer, so only the loading page shows during the first load.
        if (pageRequested == 1 && loadMoreView != null)
            loadMoreView.setVisibility(View.GONE);

        Call callback = ServiceManager.fenrozaServices.getChatSuggestions(pageRequested);
        callback.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response response) {
                JsonElement data = (JsonElement) o;
                // A non-passing status shows the error page, winds pageRequested back and returns
                // before any list changes.
                if (!ServiceManager.isResponseStatusPass(response)) {
                    // Rolling back lets the same page be requested again, for example from the
                    // retry listener on the error page.
                    pageRequested = lastPageLoaded;
                    scrollPaginator.isLoading = false;
                    if (loadingPage != null) {
                        loadingPage.showError();
                    }
                    return;
                }

                if (loadingPage != null) {
                    loadingPage.hide();
                }
                JsonObject json = data.getAsJsonObject();
                int itemsPerPage = json.get("items_per_page").getAsInt();
                int page = json.get("page").getAsInt();

                JsonArray list = json.getAsJsonArray("results");
                // Results are appended before the empty check, so the check counts every page
                // loaded so far.
                groupsAdapter.items.addAll(list);
                groupsAdapter.notifyDataSetChanged();
                boolean hasMoreItems = false;
                if (groupsAdapter.getInnerItemCount() == 0) {
                    updateEmptyState(GroupSearchActivity.this, true);
                } else {

                    if (sectionHeaderView != null)
                        sectionHeaderView.setVisibility(View.VISIBLE);

                    updateEmptyState(GroupSearchActivity.this, false);
                    // A page smaller than items_per_page is taken as the last one, so the footer
                    // is removed from the adapter rather than only hidden. Example: with
                    // items_per_page 20, 12 results end paging, while 20 results set
                    // lastPageLoaded to the reported page and show the footer.
                    if (list.size() < itemsPerPage) {
                        groupsAdapter.removeFooterView(loadMoreView);

                    } else {
                        lastPageLoaded = json.get("page").getAsInt();
                        hasMoreItems = true;
                    }
                }

                if (page == 1) {
                    firstPageLoaded = true;
                }

                scrollPaginator.isLoading = false;
                if (loadMoreView != null) {
                    if (hasMoreItems)
                        loadMoreView.setVisibility(View.VISIBLE);
                    else
                        loadMoreView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A transport failure shows the error page and leaves the list contents untouched.
                if (loadingPage != null) {
                    loadingPage.showError();
                }
            }
        });
    }


    public interface SearchStateListener {
    }


}
