/*
 * Handles the reply to a save request from the news details screen. On a passing status it marks
 * the activity as saved, refreshes its menu items through NewsDetailsActivity.updateMenuItems, and
 * shows a confirmation toast.
 */
package app.features.postdetails;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class SavePostCallback extends ResponseCallback {
	public SavePostCallback(NewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleSuccess(Object result, Response response)  {
		com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) result;
		// A failed status check leaves isSaved and the menu unchanged and shows no toast.
		if(ServiceManager.isStatusPass(apiResponse, response)) {
			activity.isSaved = true;
			NewsDetailsActivity.updateMenuItems(activity);
			FenrozaApp.showToast(activity, "Added to saved stories");
		}
	}

	private final NewsDetailsActivity activity;
}
