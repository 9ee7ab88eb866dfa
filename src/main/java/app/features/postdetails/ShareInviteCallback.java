/*
 * Closes the share screen once an invitation request succeeds, after telling the user with a
 * toast.
 */
package app.features.postdetails;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.FenrozaShareActivity;
import com.google.gson.JsonElement;

import retrofit2.Response;
import app.common.api.ResponseCallback;

public class ShareInviteCallback extends ResponseCallback {
    public final FenrozaShareActivity activity;

    public ShareInviteCallback(FenrozaShareActivity fenrozaShareActivity) {
        this.activity = fenrozaShareActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        JsonElement jsonElement = (JsonElement) o;
        // The response body is not checked, so any success response shows the toast; finish() runs
        // after it, with the activity used as the toast's context.
        FenrozaApp.showToast(this.activity, "Invitation sent successfully");
        this.activity.finish();
    }
}
