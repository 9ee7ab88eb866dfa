/*
 * Response callback for offer card requests that only passes the body through
 * ServiceManager.isStatusPass and discards the returned flag; the card given to the constructor is
 * not kept.
 */
package app.offers;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.offers.OffersListImageCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class OffersServiceResponseHandler extends ResponseCallback {

    public OffersServiceResponseHandler(OffersListImageCardView offersListImageCardView) {
    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;
        ServiceManager.isStatusPass(apiResponse, response);
    }

}
