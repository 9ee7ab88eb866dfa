/*
 * Handles the server reply to a request that creates a meetup from CreateMeetupActivity. If
 * ServiceManager.isStatusPass accepts the reply, it opens MeetupDetailsActivity for the new meetup
 * and closes the form. If the reply is rejected or the call fails, it makes the form editable
 * again: it clears isSubmitting, refreshes the submit buttons and swaps each progress bar back for
 * its submit button.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import com.google.gson.JsonElement;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class CreateMeetupCallback extends ResponseCallback<JsonElement> {

    public final CreateMeetupActivity activity;

    public CreateMeetupCallback(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public void onSuccess(JsonElement response, Response raw) {
        if (ServiceManager.isStatusPass(response, raw)) {
            Toast.makeText(this.activity, "Created Succesfully!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.activity, MeetupDetailsActivity.class);
            // The new id comes from the response's "meetup" object, after MeetupItem.initilize
            // builds an item from it. isNewPost tells the details screen it was opened right after
            // creation.
            intent.putExtra("meetupId", MeetupItem.initilize(response.getAsJsonObject().get("meetup")).getId());
            intent.putExtra("isNewPost", true);
            this.activity.startActivity(intent);
            // Finishing the form removes it from the back stack, so Back on the details screen
            // does not return to it.
            this.activity.finish();
        } else {
            activity.isSubmitting = false;
            activity.updateSubmitButtons();
            activity.doneProgressBar.setVisibility(View.INVISIBLE);
            activity.primarySubmitButton.setVisibility(View.VISIBLE);
            activity.doneProgressBar2.setVisibility(View.INVISIBLE);
            activity.secondarySubmitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.doneProgressBar.setVisibility(View.INVISIBLE);
        activity.primarySubmitButton.setVisibility(View.VISIBLE);
        activity.doneProgressBar2.setVisibility(View.INVISIBLE);
        activity.secondarySubmitButton.setVisibility(View.VISIBLE);
        activity.isSubmitting = false;
        activity.updateSubmitButtons();
    }
}
