/*
 * On a successful response, stores the returned list as the activity's allInterests and calls
 * refreshInterests; an unsuccessful one keeps the previous list and skips the refresh.
 */
package app.ui.interest;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

import java.util.List;

import retrofit2.Response;

public class InterestFetchCallback extends ResponseCallback {
	public final PreferenceSelectionActivity activity;

	@Override
	public void handleSuccess(Object responseBody, Response response) {
		BaseResponse baseResponse = (BaseResponse)responseBody;
		if (baseResponse.isSuccess()) {
			// The raw List cast checks no element type.
			this.activity.allInterests = (List)baseResponse.getData();
			PreferenceSelectionActivity.refreshInterests(this.activity);
		}
	}

	public InterestFetchCallback(PreferenceSelectionActivity activity) {
		this.activity = activity;

	}
}
