/*
 * Lists posts awaiting moderation in a paged, pull-to-refresh feed with inline video playback.
 * onViewCreated builds the layout manager, the scroll listener, and the adapter with a loader
 * footer and a hidden section header, then calls loadPosts for page 1. loadPosts is guarded by
 * loadedPages and nextPage, so only one page request runs at a time and paging stops after a short
 * page. refreshPosts resets those counters and raises requestGeneration so replies to older
 * requests are ignored. Each reply either appends feeds and updates the header, empty text and
 * footer, or shows the loading page's error state.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.adapters.ModerationFeedAdapter;
import app.admincontrol.fragments.callbacks.ContentEmptyStateListener;
import app.admincontrol.fragments.callbacks.VideoPlaybackListener;
import app.admincontrol.fragments.callbacks.ContentScrollListener;
import app.ui.scroll.RecyclerPageScrollListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.ene.toro.PlayerSelector;
import im.ene.toro.widget.Container;

import retrofit2.Call;
import retrofit2.Response;

public class ContentModerationFragment extends Fragment {

    public ModerationFeedAdapter contentAdapter;

    @BindView(R.id.container)
    public Container container;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textview_empty)
    public TextView textViewEmpty;

    public View footerView;
    public View headerView;
    public RecyclerPageScrollListener scrollListener;
    /**
     * Set by refreshPosts. The next successful reply empties the adapter before adding its feeds,
     * so the old list stays on screen until new data arrives.
     */
    public boolean resetPending = false;
    public boolean firstPageLoaded = false;
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    /**
     * Page most recently requested; it is raised before each request goes out.
     */
    public int loadedPages;
    /**
     * Page the server returned full. loadPosts proceeds only when this equals loadedPages.
     */
    public int nextPage;
    /**
     * Raised by each refresh. Each callback compares it with the value captured when its request
     * was made.
     */
    private int requestGeneration;
    /**
     * True while footerView is detached from the adapter after a short page, so a later full page
     * re-adds it exactly once.
     */
    private boolean footerRemoved;

    /////////////////////////////////////////////////////////////////////////////////
    //  Load data from APIs
    /////////////////////////////////////////////////////////////////////////////////

    public final void loadPosts() {
        // Example: starting with both counters at 0, the call raises loadedPages to 1 and asks for
        // page 1. A full reply sets nextPage to 1, which allows page 2. Until that reply arrives,
        // 1 differs from 0 and further calls return here. After a short page, nextPage stays
        // behind loadedPages, so loading stops.
        if (loadedPages != nextPage)
            return;
        loadedPages++;
        // While the first page loads, the loader footer stays hidden.
        if (loadedPages == 1 && footerView != null)
            footerView.setVisibility(View.GONE);

        // Captured so that a reply arriving after a refresh is dropped instead of mixing an old
        // page into the new list.
        final int generation = requestGeneration;
        ServiceManager.fenrozaServices.getPostsForModeration(loadedPages).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object responseObject, final Response response) {
                if (generation != requestGeneration)
                    return;
                final JsonElement apiResponse = (JsonElement) responseObject;
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    if (loadingPage != null)
                        loadingPage.hide();

                    final JsonObject feedsPage = apiResponse.getAsJsonObject();
                    // Clearing happens here rather than in refreshPosts, so the list is replaced
                    // in one step when the first refreshed page succeeds.
                    if (resetPending) {
                        // Pull to refresh
                        if (contentAdapter != null) {
                            contentAdapter.items = new JsonArray();
                            contentAdapter.notifyDataSetChanged();
                        }
                        resetPending = false;
                    }

                    // The server supplies items_per_page and page. A reply missing either key
                    // fails with an exception at this read.
                    final int itemsPerPage = feedsPage.getAsJsonPrimitive("items_per_page").getAsInt();
                    final int page = feedsPage.getAsJsonPrimitive("page").getAsInt();
                    JsonArray feeds = feedsPage.getAsJsonArray("data");
                    boolean addFooter = false;
                    contentAdapter.addFeeds(feeds);
                    // if no post, show empty
                    if (contentAdapter.getFeedCount() == 0) {
                        // The empty check uses the adapter's count after this page has been added,
                        // not feeds.size().
                        addFooter = false;
                        if (headerView != null) {
                            headerView.setVisibility(View.GONE);
                        }
                        textViewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        if (headerView != null) {
                            headerView.setVisibility(View.VISIBLE);
                        }
                        textViewEmpty.setVisibility(View.GONE);
                        // if full page
                        if (feeds.size() >= itemsPerPage) {
                            // Example: with items_per_page at 20, a reply of 20 items is a full
                            // page, so nextPage becomes the reply's page and the footer is shown.
                            // A reply of 7 takes the else branch, which removes the footer and
                            // ends paging.
                            nextPage = feedsPage.getAsJsonPrimitive("page").getAsInt();
                            addFooter = true;
                            if (footerRemoved) {
                                contentAdapter.addFooterView(footerView);
                                footerRemoved = false;
                            }
                        } else {
                            addFooter = false;
                            contentAdapter.removeFooterView(footerView);
                            footerRemoved = true;
                        }
                    }
                    // Records that page 1 has been shown since the last refresh; refreshPosts sets
                    // it back to false.
                    if (page == 1) {
                        firstPageLoaded = true;
                    }
                    // Cleared on the shared scroll listener once the reply has been applied.
                    scrollListener.isLoading = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // footerView is assigned in onViewCreated before the first loadPosts call.
                    if (footerView != null) {
                        if (addFooter)
                            footerView.setVisibility(View.VISIBLE);
                        else
                            footerView.setVisibility(View.GONE);
                    }
                } else {
                    // A reply whose status does not pass still stops the refresh indicator and
                    // shows the loading page's error view. That view's listener calls
                    // refreshPosts.
                    scrollListener.isLoading = false;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    if (loadingPage != null)
                        loadingPage.showError();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Stale failures are ignored for the same reason as stale successes.
                if (generation != requestGeneration)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                if (loadingPage != null)
                    loadingPage.showError();
            }
        });
    }

    public void refreshPosts() {
        swipeRefreshLayout.setRefreshing(true);
        // Zeroing both counters lets the guard in loadPosts pass, so loading starts again from
        // page 1.
        loadedPages = nextPage = 0;
        resetPending = true;
        // Any request still in flight now carries an old generation, and its reply will be
        // dropped.
        requestGeneration++;
        firstPageLoaded = false;
        // Scrolls back to the head before loading, so the view starts at the top when the new
        // first page replaces the list.
        container.scrollToPosition(0);
        loadPosts();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_moderation, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager lm = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        this.container.setLayoutManager(lm);

        // Pull-to-refresh and the loading page's retry both call refreshPosts.
        swipeRefreshLayout.setOnRefreshListener(ContentModerationFragment.this::refreshPosts);
        loadingPage.setLoadingListener(ContentModerationFragment.this::refreshPosts);

        // The layout manager is read back from container, so this must come after setLayoutManager
        // above.
        scrollListener = new ContentScrollListener(ContentModerationFragment.this, (LinearLayoutManager) this.container.getLayoutManager());
        this.container.addOnScrollListener(scrollListener);

        VideoPlaybackListener videoPlaybackListener = new VideoPlaybackListener(this);
        // The adapter starts with an empty array; pages are appended through addFeeds.
        JsonArray feeds = new JsonArray();
        contentAdapter = new ModerationFeedAdapter(requireActivity(), feeds, this.container, videoPlaybackListener);
        contentAdapter.listener = new ContentEmptyStateListener(ContentModerationFragment.this);

        // The footer and then the header are added before setAdapter, so the list is complete when
        // first attached.
        footerView = AppUtils.createLoaderFooter(requireActivity());
        contentAdapter.addFooterView(footerView);

        headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.section_header, ContentModerationFragment.this.container, false);
        ((TextView) headerView.findViewById(R.id.textViewTitle)).setText("Posts that require your attention");
        // The header stays hidden until a reply with at least one post makes it visible.
        headerView.setVisibility(View.GONE);
        contentAdapter.addHeaderView(headerView);
        this.container.setAdapter(contentAdapter);

        // The adapter also serves as the Container's cache manager, and playerSelector holds
        // PlayerSelector.DEFAULT.
        this.container.setCacheManager(contentAdapter);
        this.container.setPlayerSelector(playerSelector);

        // Load feeds
        loadPosts();

    }
}
