/*
 * Takes the response to a complaints page request and updates the list screen held by the
 * activity. A failed first page that got a network response shows the empty view and stops. A
 * passing response records the loaded page, picks the complaints or feed array, fills or extends
 * the adapter, and decides whether the loader footer stays visible. Any other response only hides
 * the empty view.
 */
package app.comments.ui;

import android.view.View;

import app.complaints.adapter.ComplaintsAdapter;
import app.util.AppUtils;
import app.ui.topbar.HeaderFooterAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.Objects;

import retrofit2.Response;

public final class ComplaintsLoadCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final MyComplaintsActivity activity;

    @Override
    public final void accept(Object obj) {
        Response<JsonElement> response = (Response) obj;
        Objects.requireNonNull(activity);
        boolean hasMore = true;
        // The early exit runs only when there was a network response, the status did not pass and
        // the current page is 1. A failed page 2, for example, falls through with the empty view
        // hidden.
        if (!(response.raw().networkResponse() == null || ServiceManager.isResponseStatusPass(response) || activity.currentPage != 1)) {
            activity.loadingPage.hide();
            activity.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        activity.emptyView.setVisibility(View.GONE);
        if (ServiceManager.isResponseStatusPass(response)) {
            LoadingPage loadingPage = activity.loadingPage;
            if (loadingPage != null) {
                loadingPage.hide();
            }
            JsonObject json = response.body().getAsJsonObject();
            int page = json.getAsJsonPrimitive("page").getAsInt();
            activity.loadedPage = page;
            JsonArray items;
            // The array key also sets compact mode: a complaints key gives compact true, and a
            // feed key gives false.
            if (json.has("complaints")) {
                items = json.getAsJsonArray("complaints");
            } else {
                items = json.getAsJsonArray("feed");
            }
            // The empty view shows only when page 1 comes back with no items.
            if (page != 1 || items.size() != 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            if (items.size() > 0) {
                // Later pages are added to the adapter's array, while page 1 replaces it and sets
                // endReached, which MyComplaintsScrollListener checks before loading more.
                if (page != 1) {
                    ComplaintsAdapter complaintsAdapter = activity.complaintsAdapter;
                    boolean compact = json.has("complaints");
                    complaintsAdapter.comments.addAll(items);
                    complaintsAdapter.compact = compact;
                    complaintsAdapter.notifyDataSetChanged();
                } else {
                    activity.endReached = true;
                    ComplaintsAdapter complaintsAdapter2 = activity.complaintsAdapter;
                    complaintsAdapter2.comments = items;
                    complaintsAdapter2.compact = json.has("complaints");
                    complaintsAdapter2.notifyDataSetChanged();
                }
            }
            int itemsPerPage = json.getAsJsonPrimitive("items_per_page").getAsInt();
            activity.swipeRefreshLayout.setRefreshing(false);
            // A page shorter than the page size means there is nothing more to load
            if (items.size() < itemsPerPage) {
                hasMore = false;
            }
            // The loader footer is created and added once, on the first passing response, and
            // reused after that. For example, 20 items with 20 per page keeps it visible, and 7
            // items hides it.
            if (activity.rootView == null) {
                activity.rootView = AppUtils.createLoaderFooter(activity);
                HeaderFooterAdapter headerFooterAdapter = activity.complaintsAdapter;
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.addFooterView(activity.rootView);
                }
            }
            if (hasMore) {
                activity.rootView.setVisibility(View.VISIBLE);
            } else {
                activity.rootView.setVisibility(View.GONE);
            }
        }
    }

    public ComplaintsLoadCallback(MyComplaintsActivity activity) {
        this.activity = activity;
    }
}
