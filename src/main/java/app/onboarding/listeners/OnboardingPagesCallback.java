/*
 * Receives the onboarding suggestions response and passes its data list to the single-page
 * onboarding activity.
 */
package app.onboarding.listeners;

import android.view.LayoutInflater;

import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;

public class OnboardingPagesCallback extends ResponseCallback {
    public final SinglePageOnBoardingActivity activity;
    public final LayoutInflater inflater;

    public OnboardingPagesCallback(SinglePageOnBoardingActivity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        // data must be a BaseResponse; an unsuccessful one is dropped without updating the screen.
        BaseResponse baseResponse = (BaseResponse) data;
        if (baseResponse.isSuccess()) {
            // getData() is cast to a raw List, so element types are not checked here.
            this.activity.showActivitySuggestions((List) baseResponse.getData());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures get only the parent callback's handling.
        super.onFailure(call, t);
    }
}
