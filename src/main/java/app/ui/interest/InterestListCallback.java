package app.ui.interest;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;
import app.model.PagedResponse;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

import java.util.List;

import retrofit2.Response;

/**
 * Stores the list in the static UserSession.following, shared across the process. An
 * unsuccessful response keeps the previous value. The activity argument is not kept.
 */
public class InterestListCallback extends ResponseCallback {
	@Override
	public void handleSuccess(Object responseBody, Response response) {
		BaseResponse communityPagedResponse = (PagedResponse) responseBody;
		if (communityPagedResponse.isSuccess()) {
			UserSession.following = (List) communityPagedResponse.getData();
		}
	}

	public InterestListCallback(PreferenceSelectionActivity activity) {
	}
}
