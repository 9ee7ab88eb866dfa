package app.offers;

import app.common.api.ResponseCallback;

import c.q.d.q_2;

import com.fenroza.app.features.offers.OffersListImageCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Runs the shared status check on the response and ignores the result. The card argument is not
 * kept.
 */
public class OffersServiceResponseHandler extends ResponseCallback {

    public OffersServiceResponseHandler(OffersListImageCardView offersListImageCardView) {
    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final q_2 apiResponse = (q_2) responseObj;
        ServiceManager.isStatusPass(apiResponse, response);
    }

}
