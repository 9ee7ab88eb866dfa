/*
 * Handles a claimed-offers page response by writing straight into the activity's views and list
 * fields. A failing status on a real network response while pageNumber is 1 shows the empty view.
 * On a passing status it reads the offers array and page number from the JSON body. It shows the
 * empty graphic for an empty first page, and otherwise replaces the adapter's list on page 1 or
 * appends to it on later pages. It also stores the returned page in requestedPage, shows or hides
 * the placeholder by page size, and sets isLoaded after a non-empty first page, which lets
 * ClaimedOffersScrollListener fetch more.
 */
package app.offers;

import android.view.View;

import app.common.api.ResponseCallback;
import app.model.Offer;

import com.fenroza.app.features.offers.ClaimedOffersActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.SessionPrefs;
import retrofit2.Response;

public class ClaimedOffersResponseHandler extends ResponseCallback {
    public final ClaimedOffersActivity claimedOffersActivity;

    public ClaimedOffersResponseHandler(ClaimedOffersActivity claimedOffersActivity) {
        this.claimedOffersActivity = claimedOffersActivity;
    }

    @Override
    public void handleSuccess(Object responseBody, Response response) {
        // The code below this branch runs only for a failing status on a real network response
        // with pageNumber 1. A response with no network part, a passing status, or any other page
        // enters here. For example, pageNumber 3 with a failing status enters, hides the empty
        // view and then does nothing more.
        if (response.raw().networkResponse() == null || ServiceManager.isResponseStatusPass(response) || this.claimedOffersActivity.pageNumber != 1) {
            this.claimedOffersActivity.noOffersView.setVisibility(View.GONE);
            if (ServiceManager.isResponseStatusPass(response)) {
                if (this.claimedOffersActivity.loadingPage != null) {
                    this.claimedOffersActivity.loadingPage.hide();
                }
                if (this.claimedOffersActivity.swipeRefreshLayout != null) {
                    this.claimedOffersActivity.swipeRefreshLayout.setRefreshing(false);
                }
                // The body is read as a Gson JsonObject; the "offers" array and the integer "page"
                // are the keys used.
                JsonObject json = ((JsonElement) response.body()).getAsJsonObject();
                JsonArray offersArray = json.getAsJsonArray("offers");
                int page = json.get("page").getAsInt();
                Gson gson = new Gson();
                // An empty first page leaves nothing to list, so the list is hidden and the empty
                // graphic shown. Partner builds use a different drawable and loader helper.
                if (page == 1 && offersArray.size() == 0) {
                    this.claimedOffersActivity.noOffersView.setVisibility(View.VISIBLE);
                    this.claimedOffersActivity.offersRecyclerView.setVisibility(View.GONE);
                    if (SessionPrefs.isPartnerApp()) {
                        AppUtils.loadResourceIntoView(this.claimedOffersActivity.noOffersGraphic, R.drawable.no_comments_graphic_nestaway);
                    } else {
                        AppUtils.loadResourceImage(this.claimedOffersActivity.noOffersGraphic, R.drawable.no_comments_graphic);
                    }
                    return;
                }
                this.claimedOffersActivity.noOffersView.setVisibility(View.GONE);
                this.claimedOffersActivity.offersRecyclerView.setVisibility(View.VISIBLE);
                if (offersArray != null && offersArray.size() > 0) {
                    // A new list is built for each response, so activity.offers holds only the
                    // latest page's items, while the adapter's list collects them across pages.
                    this.claimedOffersActivity.offers = new ArrayList<>();
                    for (JsonElement element : offersArray) {
                        Offer offer = gson.fromJson(element, Offer.class);
                        this.claimedOffersActivity.offers.add(offer);
                    }
                }
                // On page 1 the adapter is first emptied and the pagination listener's isLoading
                // flag cleared, so old rows are dropped and paging can fire again.
                if (page == 1 && this.claimedOffersActivity.offersAdapter != null) {
                    this.claimedOffersActivity.offersAdapter.items = new ArrayList<>();
                    this.claimedOffersActivity.offersAdapter.notifyDataSetChanged();
                    this.claimedOffersActivity.paginationListener.isLoading = false;
                }
                this.claimedOffersActivity.requestedPage = page;
                if (this.claimedOffersActivity.placeholderView != null) {
                    // Exactly 10 items shows the placeholder and fewer than 10 hides it. For
                    // example, 7 items hides it, and a size above 10 leaves it as it was.
                    if (offersArray.size() < 10) {
                        this.claimedOffersActivity.placeholderView.setVisibility(View.GONE);
                    } else if (offersArray.size() == 10) {
                        this.claimedOffersActivity.placeholderView.setVisibility(View.VISIBLE);
                    }
                }
                if (offersArray.size() > 0) {
                    // Page 1 makes the freshly built list the adapter's backing list. Later pages
                    // append to that same list, so rows build up page by page.
                    if (page == 1) {
                        this.claimedOffersActivity.isLoaded = true;
                        this.claimedOffersActivity.offersAdapter.items = this.claimedOffersActivity.offers;
                        this.claimedOffersActivity.offersAdapter.notifyDataSetChanged();
                        return;
                    }
                    this.claimedOffersActivity.offersAdapter.items.addAll(this.claimedOffersActivity.offers);
                    this.claimedOffersActivity.offersAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only for a failing network response on page 1. The loader is hidden and the
        // empty view is shown in place of the list.
        this.claimedOffersActivity.loadingPage.hide();
        this.claimedOffersActivity.noOffersView.setVisibility(View.VISIBLE);
    }
}
