/*
 * Loads the followed interests into the activity and refreshes, but on an unsuccessful response or
 * a failed call opens the next step and finishes the activity instead.
 */
package app.ui.interest;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InterestFetchErrorCallback extends ResponseCallback {
	public final PreferenceSelectionActivity activity;

	@Override
	public void handleSuccess(Object responseBody, Response response) {
		BaseResponse baseResponse = (BaseResponse)responseBody;
		if (!baseResponse.isSuccess())  {
			this.activity.openNextStep();
			this.activity.finish();
		}else {
			this.activity.followedInterests = (List)baseResponse.getData();
			PreferenceSelectionActivity.refreshInterests(this.activity);
		}
	}

	@Override
	public void onFailure(Call call, Throwable th) {
		// The base failure handling runs first; openNextStep is called before finish, so it runs
		// while the activity is still alive.
		super.onFailure(call, th);
		this.activity.openNextStep();
		this.activity.finish();
	}

	public InterestFetchErrorCallback(PreferenceSelectionActivity activity) {
		this.activity = activity;

	}
}
