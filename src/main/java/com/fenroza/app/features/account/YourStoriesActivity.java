/*
 * Lists posts fetched page by page from getCitizenNews in a RecyclerView, with pull-to-refresh, a
 * loading page that can retry, and a loader footer at the end of the list. onCreate binds the
 * views, attaches listener objects that each receive this activity, and then loads page one.
 * loadStories is the one path for fetching, and currentPage and loadedPage together allow only one
 * outstanding request. A successful response replaces the list on page one and appends to it on
 * later pages. The footer is then shown only when the page came back full. Returning with
 * RESULT_OK from either of the two checked request codes resets paging and reloads from page one.
 */
package com.fenroza.app.features.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.account.ui.ActivityCloseClickListener;
import app.account.ui.CreateNewsClickListener;
import app.account.ui.LoadingRetryListener;
import app.account.ui.StoryListAdapter;
import app.account.ui.YourStoriesPagingListener;
import app.account.ui.YourStoriesRefreshListener;
import app.account.ui.YourStoriesScrollListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class YourStoriesActivity extends BaseLocationActivity {

    /**
     * Starting value for both page counters; 0 means nothing has been requested or loaded yet.
     */
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.tiv_BackButton)
    public ThemeImageView backButton;
    @BindView(R.id.rv_your_stories)
    public RecyclerView rvYourStories;
    @BindView(R.id.ll_submit_news)
    public ThemeLinearLayout llSubmitNews;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    public StoryListAdapter adapter;
    /**
     * Declared as the base type but built as a YourStoriesPagingListener, and cast back to that
     * type when it is registered on the list.
     */
    public RecyclerPageScrollListener paginationListener;
    /**
     * Page number of the most recent request; it runs one ahead of loadedPage while a request is
     * in flight.
     */
    public int currentPage = INITIAL_VALUE;
    /**
     * Loader row added to the adapter after the first successful page; null until then, and null
     * again after a reset.
     */
    public View footerView;
    /**
     * Page number taken from the last response that carried posts.
     */
    public int loadedPage = INITIAL_VALUE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both counters go back to 0 so the guard in loadStories passes, and the next request is
        // for page 1, which replaces the list instead of appending to it.
        if (resultCode == RESULT_OK && (requestCode == 123 || requestCode == 321)) {
            currentPage = 0;
            loadedPage = 0;
            swipeRefreshLayout.setRefreshing(true);
            rvYourStories.scrollToPosition(0);

            // The footer is detached and cleared so the next successful load creates it again and
            // adds it after the fresh items.
            if (adapter != null) {
                adapter.removeFooterView(footerView);
                footerView = null;
            }

            loadStories();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_stories);
        // Views must be bound before the listener setup below, because every following line uses a
        // bound field.
        ButterKnife.bind(this, getWindow().getDecorView());

        backButton.setOnClickListener(new ActivityCloseClickListener(this));
        llSubmitNews.setOnClickListener(new CreateNewsClickListener(this));
        // Starts empty; the first page response replaces adapter.items.
        adapter = new StoryListAdapter(this, new JsonArray());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvYourStories.setLayoutManager(linearLayoutManager);
        rvYourStories.setAdapter(adapter);
        llSubmitNews.setVisibility(View.VISIBLE);
        paginationListener = new YourStoriesPagingListener(this, (LinearLayoutManager) rvYourStories.getLayoutManager());

        rvYourStories.addOnScrollListener((YourStoriesPagingListener) paginationListener);
        swipeRefreshLayout.setOnRefreshListener(new YourStoriesRefreshListener(this));
        loadingPage.setLoadingListener(new LoadingRetryListener(this));
        rvYourStories.addOnScrollListener(new YourStoriesScrollListener(this));
        // First fetch: both counters are 0, so this requests page 1.
        loadStories();
    }

    public final void loadStories() {
        // Only request the next page once the previously requested one has arrived
        if (currentPage != loadedPage) {
            return;
        }
        // Example: from 0/0 this requests page 1 and leaves the counters at 1/0, so scroll or
        // refresh calls return early until the response sets loadedPage.
        currentPage++;

        ServiceManager.fenrozaServices.getCitizenNews(currentPage).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object result, Response actualResponse) {
                JsonElement response = (JsonElement) result;
                // The refresh spinner stops for every response, whether its status passes or not.
                swipeRefreshLayout.setRefreshing(false);
                if (ServiceManager.isStatusPass(response, actualResponse)) {
                    JsonObject data = response.getAsJsonObject();
                    int page = data.getAsJsonPrimitive("page").getAsInt();
                    int maxItems = data.getAsJsonPrimitive("items_per_page").getAsInt();
                    JsonArray array = data.getAsJsonArray("posts");
                    if (array != null && array.size() > 0) {
                        // Takes the page number echoed in the response, so the counters match
                        // again and the next call can request the following page.
                        loadedPage = page;
                        // Page 1 replaces the list, which is how a refresh or reset drops old
                        // stories; later pages are appended.
                        if (page == 1) {
                            adapter.items = array;
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.items.addAll(array);
                            adapter.notifyDataSetChanged();
                        }
                        loadingPage.hide();
                        swipeRefreshLayout.setRefreshing(false);
                        // A full page means more stories may follow
                        boolean hasNext = (array.size() >= maxItems);

                        // The footer is created once and reused across pages; only
                        // onActivityResult clears it.
                        if (footerView == null) {
                            footerView = AppUtils.createLoaderFooter(YourStoriesActivity.this);
                            if (adapter != null) {
                                adapter.addFooterView(footerView);
                            }
                        }

                        // Example: with items_per_page 10, a page of 10 posts keeps the footer
                        // visible, while 7 posts hides it as the last page.
                        if (hasNext) {
                            footerView.setVisibility(View.VISIBLE);
                        } else {
                            footerView.setVisibility(View.GONE);
                        }

                    } else if (page == 1) {
                        // An empty first page clears the list; an empty later page leaves the
                        // items and counters as they are.
                        adapter.items = new JsonArray();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On a failed status the counter rolls back, so the next loadStories call asks
                    // for the same page again.
                    currentPage = loadedPage;
                }
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                swipeRefreshLayout.setRefreshing(false);
                // Transport failures show the loading page's error state; the retry listener set
                // on it in onCreate handles what happens next.
                if(loadingPage != null){
                    loadingPage.showError();
                }
            }
        });

    }
}
