/*
 * Handles the server reply to saving edits to a meetup from CreateMeetupActivity. On an accepted
 * reply, the next step depends on isEditFromDetail: either a result goes back to the screen that
 * started the editor, or MeetupDetailsActivity opens for the edited meetup. The editor finishes in
 * both cases. A rejected reply or a failed call restores the submit controls: isSubmitting is
 * cleared, the buttons are refreshed, both progress bars are hidden and both submit buttons are
 * shown.
 */
package app.meetups.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class CreateMeetupEditCallback extends ResponseCallback<JsonElement> {

    public final CreateMeetupActivity activity;

    public CreateMeetupEditCallback(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public void onSuccess(JsonElement response, Response raw) {

        if (ServiceManager.isStatusPass(response, raw)) {
            Toast.makeText(this.activity, "Edited Successfully!", Toast.LENGTH_SHORT).show();
            // When editing started from the details screen, this returns RESULT_OK with a flag
            // instead of starting a new details screen, so the caller decides what to show next.
            if (activity.isEditFromDetail) {
                Intent data = new Intent();
                data.putExtra("argMeetupEditFromDetailScreen", true);
                activity.setResult(Activity.RESULT_OK, data);
            } else {
                // Here the id is read from the top-level "meetup_id" primitive of the response,
                // while the create flow reads it from a "meetup" object.
                String meetupId = response.getAsJsonObject().getAsJsonPrimitive("meetup_id").getAsString();
                Intent intent = new Intent(this.activity, MeetupDetailsActivity.class);
                intent.putExtra("meetupId", meetupId);
                intent.putExtra("KEY_STARTED_AFTER_EDIT", true);
                this.activity.startActivity(intent);
            }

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
