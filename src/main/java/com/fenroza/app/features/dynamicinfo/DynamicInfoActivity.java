/*
 * Shows a paged list of cards for the id passed in the intent, appending each page to a
 * DynamicCardAdapter. onCreate binds views, reads id and title and starts loadData on the cache
 * path; the scroll listener asks for later pages from the network. loadData lets one request
 * through at a time using the pageIndex/pageOffset pair, and showPage applies a page, advances
 * pageOffset and switches between the list and the empty card. Requests live in a
 * CompositeDisposable that onDestroy clears.
 */
package com.fenroza.app.features.dynamicinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.listeners.BaseLocationActivity;
import app.dynamicinfo.DynamicCardAdapter;
import app.dynamicinfo.DynamicInfoBackListener;
import app.dynamicinfo.DynamicInfoRefreshListener;
import app.dynamicinfo.DynamicInfoReloadListener;
import app.ui.scroll.RecyclerPageScrollListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Lists the dynamic info cards (section headers, collapsible lists and html cards) of one id,
 * page by page. The first page may come from the HTTP cache that a feed prefetch filled; a pull to
 * refresh or a retry always asks the network.
 */
public class DynamicInfoActivity extends BaseLocationActivity {
    @BindView(R.id.recycler_ll)
    public RecyclerView recyclerLl;
    @BindView(R.id.dynamic_data_swipe_to_refresh)
    public SwipeRefreshLayout dynamicDataSwipeToRefresh;
    @BindView(R.id.header_back_button)
    public ThemeImageView backButton;
    @BindView(R.id.header_text)
    public ThemeTextView headerText;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.empty_card)
    public LinearLayout emptyCard;

    public DynamicCardAdapter adapter;
    /**
     * Both default to empty when the intent has no extras or lacks the key; an empty id is still
     * sent as the key.
     */
    public String currentKey = "";
    public String title = "";
    /**
     * pageIndex is the last page asked for and pageOffset the last page answered; equal values
     * mean no request is pending. allDataLoaded stops paging after an empty page.
     */
    public int pageIndex = 0;
    public int pageOffset = 0;
    public boolean allDataLoaded = false;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_info);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentKey = bundle.getString("id", "");
            title = bundle.getString("title", "");
        }
        headerText.setText(title);

        adapter = new DynamicCardAdapter(new JsonArray(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerLl.setLayoutManager(layoutManager);
        recyclerLl.setAdapter(adapter);
        recyclerLl.addOnScrollListener(new RecyclerPageScrollListener(layoutManager) {
            @Override
            public void loadMore(int current_page, int totalItemsCount) {
                // The listener's page arguments are ignored; the page number comes from pageIndex,
                // and loadData drops the call while another page is pending.
                loadData(currentKey, true);
            }
        });

        backButton.setOnClickListener(new DynamicInfoBackListener(this));
        dynamicDataSwipeToRefresh.setOnRefreshListener(new DynamicInfoRefreshListener(this));
        loadingPage.setLoadingListener(new DynamicInfoReloadListener(this));
        // The loading page covers the screen until showPage hides it or a first-page network
        // failure turns it into an error.
        loadingPage.setVisibility(View.VISIBLE);

        loadData(currentKey, false);
    }

    /**
     * Asks for the next page of key. fromNetwork false lets the first page come from the cache;
     * a cache miss falls back to the network.
     */
    public final void loadData(final String key, final boolean fromNetwork) {
        // Example: from 0/0 a call moves pageIndex to 1 and requests page 1; a scroll while it is
        // pending sees 1 != 0 and returns. Once showPage sets pageOffset to 1, the next call asks
        // for page 2.
        if (allDataLoaded || pageIndex != pageOffset) return;
        pageIndex++;
        // Copied to a final local because the callbacks need the page this request was for, while
        // pageIndex can be rolled back.
        final int page = pageIndex;
        Observable<Response<JsonElement>> request = fromNetwork
                ? ServiceManager.cacheServices.getDynamicDataFromNetwork(page, key)
                : ServiceManager.cacheServices.getDynamicDataFromCache(page, key);
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    JsonElement body = response.body();
                    if (!response.isSuccessful() || body == null || !ServiceManager.isStatusPass(body, response)) {
                        // Rolling pageIndex back to pageOffset clears the pending state, so the
                        // retry below, or a later scroll, asks for the same page again.
                        pageIndex = pageOffset;
                        // A failed cache read retries at once from the network; a network failure
                        // shows the error only for page 1, and later pages fail silently until the
                        // next scroll.
                        if (!fromNetwork) loadData(key, true);
                        else if (page == 1) loadingPage.showError();
                        return;
                    }
                    showPage(page, body.getAsJsonObject());
                }, throwable -> {
                    // Thrown errors, e.g. no connection, get the same rollback and fallback as a
                    // rejected reply.
                    pageIndex = pageOffset;
                    if (!fromNetwork) loadData(key, true);
                    else if (page == 1) loadingPage.showError();
                }));
    }

    public final void showPage(int page, JsonObject payload) {
        loadingPage.hide();
        // A payload without dynamic_info counts as an empty page, which ends paging.
        JsonArray cards = payload.has("dynamic_info") ? payload.getAsJsonArray("dynamic_info") : new JsonArray();
        // A refresh starts over at page 1, so the old cards go.
        if (page == 1) adapter.items = new JsonArray();
        adapter.items.addAll(cards);
        pageOffset = page;
        if (cards.size() == 0) allDataLoaded = true;

        // Empty only when no page so far had cards, e.g. a first page of zero cards shows the
        // empty card and hides the list.
        boolean empty = adapter.items.size() == 0;
        emptyCard.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Disposing pending requests here keeps their callbacks from touching views after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
