/*
 * Handles the result of an API call made for a LikeMindedInterestFragment. When a BaseResponse
 * reports success, its data goes to the fragment as the list of followed interests. A failed call
 * switches the fragment's loading page to its error state.
 */
package app.features.improvenetwork;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;

import com.fenroza.app.features.improvenetwork.LikeMindedInterestFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InterestsCallback extends ResponseCallback {

    public final LikeMindedInterestFragment fragment;

    @Override
    public void onSuccess(Object o, Response response) {
        BaseResponse model = (BaseResponse) o;
        // A response that arrives but does not report success changes nothing on screen, and no
        // error is shown.
        if(model.isSuccess()) {
            fragment.showFollowingInterests((List) model.getData());
        }

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        fragment.loadingPage.showError();
    }

    public InterestsCallback(LikeMindedInterestFragment fragment) {
        this.fragment = fragment;
    }
}
