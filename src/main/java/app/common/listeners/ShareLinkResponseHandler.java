/*
 * Stores the id of the returned MeetupItem through SessionPrefs.saveUserKey, or saves an empty key
 * when the response or its data is null; the activity argument is not kept.
 */
package app.common.listeners;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.util.SessionPrefs;

import retrofit2.Response;

public class ShareLinkResponseHandler extends ResponseCallback {
	@Override
	public void handleSuccess(Object obj, Response response) {
		BaseResponse messageResponse = (MessageResponse) obj;
		if (messageResponse != null && messageResponse.getData() != null) {
			SessionPrefs.saveUserKey(((MeetupItem) messageResponse.getData()).getId());
		} else {
			SessionPrefs.saveUserKey("");
		}
	}

	public ShareLinkResponseHandler(BaseLocationActivity activity) {
	}
}
