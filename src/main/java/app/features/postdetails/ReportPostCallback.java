/*
 * Handles the server reply to reporting a post from the post detail screen. When ServiceManager's
 * status check accepts the JSON reply and the response, it shows a long toast confirming the
 * report; otherwise it does nothing.
 */
package app.features.postdetails;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class ReportPostCallback extends ResponseCallback {
	public ReportPostCallback(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleSuccess(Object result, Response response)  {
		com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) result;
		if(ServiceManager.isStatusPass(apiResponse, response)) {
			Toast.makeText(activity.getApplicationContext(), "Post reported for moderation", Toast.LENGTH_LONG).show();
		}
	}

	private final  PostDetailActivity activity;
}
