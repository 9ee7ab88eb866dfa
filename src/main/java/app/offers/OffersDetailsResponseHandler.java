/*
 * Handles the redeem response for an offer. On a passing status it reads redeem_type and hands the
 * matching code, link or contact number to the activity's swipe button. On a failing status or a
 * request failure it shows the missed-offer dialog instead.
 */
package app.offers;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class OffersDetailsResponseHandler extends ResponseCallback {
    public final OffersDetailsActivity offersDetailsActivity;

    public OffersDetailsResponseHandler(OffersDetailsActivity offersDetailsActivity) {
        this.offersDetailsActivity = offersDetailsActivity;
    }

    @Override
    public void handleSuccess(Object responseBody, Response response) {
        // The body is cast and read as a JSON object before the status is checked, so the status
        // check always sees an object-shaped body.
        JsonElement element = (JsonElement) responseBody;
        JsonObject json = element.getAsJsonObject();
        if (ServiceManager.isStatusPass(element, response)) {
            String redeemType = json.get("redeem_type").getAsString();
            // Matching ignores case, so "code" and "CODE" both take the code path. Any other type
            // leaves the swipe button unchanged and shows no dialog.
            if (redeemType.equalsIgnoreCase("CODE")) {
                this.offersDetailsActivity.swipeButton.setReedemedCode(json.get("code").getAsString());
            } else if (redeemType.equalsIgnoreCase("LINK")) {
                this.offersDetailsActivity.swipeButton.setReedemedLink(json.get("link").getAsString());
            } else if (redeemType.equalsIgnoreCase("CONTACT_NUMBER")) {
                this.offersDetailsActivity.swipeButton.setRedeemCall(json.get("contact_number").getAsString());
            }
        } else {
            OffersDetailsActivity.showMissedOfferDialog(this.offersDetailsActivity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // The base failure handling runs first, then the dialog, so a network error ends the same
        // way as a rejected status.
        super.onFailure(call, th);
        OffersDetailsActivity.showMissedOfferDialog(this.offersDetailsActivity);
    }
}
