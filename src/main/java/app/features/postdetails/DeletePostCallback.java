/*
 * Handles the server reply to a delete request sent from the news details screen. When
 * ServiceManager's status check passes, it returns RESULT_OK with the action "user_post_deleted"
 * to the caller, closes the screen and shows a toast.
 */
package app.features.postdetails;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class DeletePostCallback extends ResponseCallback {
	public DeletePostCallback(NewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleSuccess(Object result, Response response)  {
		com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) result;
		if(ServiceManager.isStatusPass(apiResponse, response)) {
			Intent intent = new Intent();
			intent.setAction("user_post_deleted");
			// The result is set before finish() so the caller receives it. If the status check
			// fails, nothing happens and the screen stays open.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			Toast.makeText(activity.getApplicationContext(), "Post deleted", Toast.LENGTH_LONG).show();
		}
	}

	private final NewsDetailsActivity activity;
}
