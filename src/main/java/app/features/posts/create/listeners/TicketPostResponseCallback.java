/*
 * Handles the server reply to posting a complaint ticket. On a passing status it logs the event,
 * shows a success toast, returns RESULT_OK to the caller and finishes. A network failure runs the
 * base handling, then restores the header's text, image and spinner by hand and refreshes the
 * submit button.
 */
package app.features.posts.create.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class TicketPostResponseCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public TicketPostResponseCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        JsonElement apiResponse = (JsonElement) resp;
        if (ServiceManager.isStatusPass(apiResponse,response)) {
            FenrozaApp.logAppEvent(activity.getApplicationContext(), "Submit Share");
            Toast.makeText(activity, "Ticket posted successfully", Toast.LENGTH_LONG).show();
            // setResult is called before finish so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // On a server rejection a toast shows and the header is restored so the user can retry.
            Toast.makeText(activity, "Something went wrong! Try again later.", Toast.LENGTH_SHORT).show();
            activity.headerFragment.setPostLoading(false);
            activity.updateSubmitButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base failure handling runs before the header views are reset one by one.
        super.onFailure(call,t);
        activity.headerFragment.createPostText.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostImage.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostProgress.setVisibility(View.GONE);
        activity.updateSubmitButton();
    }
}
