/*
 * Response callback for offer requests whose success result is ignored: it casts the body to a
 * JsonElement and goes no further, and the activity argument is not stored.
 */
package app.offers;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.offers.OffersDetailsActivity;

import retrofit2.Response;

public class OffersNoOpResponseHandler extends ResponseCallback {

    public OffersNoOpResponseHandler(OffersDetailsActivity activity) {

    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;
    }
}
