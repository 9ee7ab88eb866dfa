/*
 * Binds an offer-details API response onto OffersDetailsActivity. After ServiceManager confirms
 * the status, the "offer" object is parsed with Gson into an Offer, and its fields are pushed into
 * the activity's views and fields. When the launching intent carries show_banner set to "true", an
 * image card for the same offer is added above the title, description and swipe button. The swipe
 * button's end icon follows the redeem type, and an offer already redeemed gets its stored code,
 * phone number or link. The handler keeps no state of its own and only writes into the activity it
 * was built with.
 */
package app.offers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.common.api.ResponseCallback;
import app.model.Offer;
import app.ui.util.UiHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.SwipeButton;
import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.features.offers.OffersListImageCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class OfferDetailsLoadHandler extends ResponseCallback {

    public final OffersDetailsActivity activity;

    public OfferDetailsLoadHandler(OffersDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;
        final JsonObject data = apiResponse.getAsJsonObject();

        final boolean isStatusPass = ServiceManager.isStatusPass(apiResponse, response);
        // A failed status returns before the loader is hidden, so the screen keeps its loading
        // state and no views are touched.
        if(!isStatusPass) {
            return;
        }

            activity.mainLoader.hide();

            final JsonObject offerJson = data.getAsJsonObject("offer");;
            final Gson gson = new Gson();
            // Gson maps only the nested "offer" object onto Offer, not the whole response.
            final Offer offer = gson.fromJson(offerJson, Offer.class);
        activity.offerId = offer.getOfferId();

        if (activity.getIntent().getExtras() != null) {
            Bundle intentData = activity.getIntent().getExtras();
            // The extra is compared as a string and case-sensitively, so only the exact value
            // "true" shows the banner. A missing extra is caught by the isEmpty check before
            // equals runs.
            if (!TextUtils.isEmpty(intentData.getString("show_banner"))
                    && intentData.getString("show_banner").equals("true")) {
                OffersListImageCardView offersListImageCardView;
                // The card's boolean flag is true only when the offer has a non-empty banner image
                // value.
                if (!TextUtils.isEmpty(offer.getOfferBannerImg())) {
                    offersListImageCardView = new OffersListImageCardView(activity, true, "OffersDetailsActivity");
                } else {
                    offersListImageCardView = new OffersListImageCardView(activity, false, "OffersDetailsActivity");
                }
                offersListImageCardView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                activity.offersLinearLayout.addView(offersListImageCardView);
                activity.offerBgColor = offer.getOfferBgColor();
                // offerLink is assigned only in this branch. When no banner is shown, the activity
                // keeps whatever value it already held, and the redeemed-link case below reads
                // that value.
                activity.offerLink = offer.getOfferLink();
                activity.swipeButton.setTintColor(activity.offerBgColor);

                activity.shareOffer.setVisibility(View.GONE);
                offersListImageCardView.bind(offer);
                activity.offersLinearLayout.setVisibility(View.VISIBLE);
                // The details button is hidden and the card's click listener removed, so on this
                // screen the card acts only as a header for the offer already open.
                offersListImageCardView.viewDetails.setVisibility(View.GONE);
                offersListImageCardView.rootView.setOnClickListener(null);
            }

        }
            activity.offerBgColor = offer.getOfferBgColor();
            activity.swipeButton.setTintColor(activity.offerBgColor);

            activity.offerTitle.setText(offer.getOfferTitle());

            // The @font-face rule maps the family name 'arial' onto the bundled asset font, and
            // the body's inline style selects that family for the offer text.
            String content = UiHelpers.concatFive("<html>", "<head><style>" +
                    "@font-face {" +
                    "font-family: 'arial';" +
                    "src: url('file:///android_asset/fonts/Lato-Regular.ttf');" +
                    "}" +
                    "body {" +
                    "font-family: 'lato';" +
                    "}" +
                    "</style></head>","<body style='font-family: arial'>", offer.getOfferText(), "</body></html>");

            activity.offerDesc.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            // equalsIgnoreCase means "code" or "Code" also pick the copy icon. Any value other
            // than CODE or CONTACT_NUMBER falls back to the link icon.
            if(offer.getRedeemType().equalsIgnoreCase("CODE")) {
                activity.swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_COPY_DRAWABLE);
            } else if(offer.getRedeemType().equalsIgnoreCase("CONTACT_NUMBER")){
                activity.swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_CALL_DRAWABLE);
            } else {
                activity.swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_LINK_DRAWABLE);
            }

            // Only the first non-empty value, in the order code, contact number, link, is applied.
            // For example, an offer with both a code and a number shows just the code.
            if (offer.isRedeemed()) {
                if (!TextUtils.isEmpty(offer.getOfferCode())) {

                    activity.swipeButton.setReedemedCode(offer.getOfferCode());

                } else if (!TextUtils.isEmpty(offer.getContactNumber())) {

                    activity.swipeButton.setRedeemCall(offer.getContactNumber());

                } else if (!TextUtils.isEmpty(activity.offerLink)) {

                    activity.swipeButton.setReedemedLink(activity.offerLink);
                }
            }

            // The share listener gets this handler and the parsed offer, so sharing works from the
            // data loaded here.
            activity.shareOffer.setOnClickListener(new ShareOfferListener(this, offer));
    }

}
