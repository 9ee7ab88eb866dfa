/*
 * Consumes the offers list response from an RxJava stream and updates the OffersActivity views
 * from it. It stops the refresh spinner and shows the empty view for a failing network response on
 * page 1. On a passing status it reads offers, page, total_offers_count and show_redeemed_offer
 * from the JSON body. The count and flag drive the count label, the redeemed-offers entry and the
 * header row; when the header is gone, the list's top margin is removed too. The offers then
 * follow the claimed-offers flow: empty first page shows the graphic, page 1 replaces and sets
 * isLoaded, later pages append, and 10 items shows the placeholder.
 */
package app.offers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Offer;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.offers.OffersActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

public final class OffersResponseHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final OffersActivity activity;

    public OffersResponseHandler(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void accept(Object result) {
        // The Rx item is cast to a Retrofit Response, so the stream must emit Response objects.
        Response response = (Response) result;
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failing status from a real network response on page 1 counts as empty. A passing
        // status, a response with no network part, or a later page goes to the else branch, which
        // changes nothing more unless the status passes.
        if (response.raw().networkResponse() != null && !ServiceManager.isResponseStatusPass(response) && activity.pageNumber == 1) {
            activity.loadingPage.hide();
            activity.noOffersView.setVisibility(View.VISIBLE);
        } else {
            activity.noOffersView.setVisibility(View.GONE);
            if (ServiceManager.isResponseStatusPass(response)) {
                LoadingPage loadingPage = activity.loadingPage;
                if (loadingPage != null) {
                    loadingPage.hide();
                }
                SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                JsonObject json = ((JsonElement) response.body()).getAsJsonObject();
                JsonArray offersArray = json.getAsJsonArray("offers");
                // The page comes from the server's body, not from the activity, and later decides
                // between replacing the list and appending to it.
                int page = json.get("page").getAsInt();
                int totalOffersCount = json.get("total_offers_count").getAsInt();
                boolean showRedeemedOffer = json.get("show_redeemed_offer").getAsBoolean();
                if (totalOffersCount > 0) {
                    activity.offersCount.setVisibility(View.VISIBLE);
                    TextView offersCount = activity.offersCount;
                    // The label is pluralised: for example, 1 gives "1 offer" and 12 gives "12
                    // offers".
                    offersCount.setText(new StringBuilder().append(totalOffersCount).append(totalOffersCount == 1 ? " offer" : " offers").toString());
                } else {
                    // INVISIBLE keeps the space, where GONE would collapse the layout.
                    activity.offersCount.setVisibility(View.INVISIBLE);
                }
                // The redeemed-offers entry keeps its space when hidden, so the header's layout
                // does not shift.
                activity.redemmedOffers.setVisibility(showRedeemedOffer ? View.VISIBLE : View.INVISIBLE);
                // The header is hidden only when there is no redeemed-offers entry and no offer
                // count. For example, show_redeemed_offer false with a count of 0 hides it; any
                // other mix keeps it visible.
                activity.offerHeaderLl.setVisibility(!showRedeemedOffer && totalOffersCount <= 0 ? View.GONE : View.VISIBLE);
                // Without a header the list needs no top margin
                if (activity.offerHeaderLl.getVisibility() == View.GONE) {
                    // This cast assumes the list's layout params are FrameLayout params.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.offersRecyclerView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    activity.offersRecyclerView.setLayoutParams(layoutParams);
                }
                Gson gson = new Gson();
                // An empty first page hides the list and shows the empty graphic. Partner builds
                // use a different drawable and loader helper.
                if (page == 1 && offersArray.size() == 0) {
                    activity.noOffersView.setVisibility(View.VISIBLE);
                    activity.offersRecyclerView.setVisibility(View.GONE);
                    if (SessionPrefs.isPartnerApp()) {
                        AppUtils.loadResourceIntoView(activity.noOffersGraphic, R.drawable.no_comments_graphic_nestaway);
                    } else {
                        AppUtils.loadResourceImage(activity.noOffersGraphic, R.drawable.no_comments_graphic);
                    }
                } else {
                    activity.noOffersView.setVisibility(View.GONE);
                    activity.offersRecyclerView.setVisibility(View.VISIBLE);
                    if (offersArray != null && offersArray.size() > 0) {
                        // A new list is built for each response, so activity.offers holds only
                        // this page's items.
                        activity.offers = new ArrayList<>();
                        for (JsonElement element : offersArray) {
                            Offer offer = gson.fromJson(element, Offer.class);
                            activity.offers.add(offer);
                        }
                    }
                    // On page 1 the adapter is emptied and the pagination listener's isLoading
                    // flag cleared before the new rows go in.
                    if (page == 1) {
                        OffersAdapter offersAdapter = activity.offersAdapter;
                        if (offersAdapter != null) {
                            offersAdapter.items = new ArrayList<>();
                            activity.offersAdapter.notifyDataSetChanged();
                            activity.paginationListener.isLoading = false;
                        }
                    }
                    activity.requestedPage = page;
                    if (activity.placeholderView != null) {
                        // Exactly 10 items shows the placeholder and fewer than 10 hides it. For
                        // example, 4 items hides it, and a larger size leaves it unchanged.
                        if (offersArray.size() < 10) {
                            activity.placeholderView.setVisibility(View.GONE);
                        } else if (offersArray.size() == 10) {
                            activity.placeholderView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (offersArray.size() > 0) {
                        // Page 1 makes the new list the adapter's backing list and sets isLoaded.
                        // Later pages append into that same list.
                        if (page == 1) {
                            activity.isLoaded = true;
                            OffersAdapter offersAdapter = activity.offersAdapter;
                            offersAdapter.items = activity.offers;
                            offersAdapter.notifyDataSetChanged();
                        } else {
                            OffersAdapter offersAdapter = activity.offersAdapter;
                            ArrayList<Offer> offers = activity.offers;
                            offersAdapter.items.addAll(offers);
                            offersAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
