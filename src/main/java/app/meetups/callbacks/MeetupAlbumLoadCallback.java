/*
 * Applies the loaded meetup to the album view screen. The first entry of the response's meetups
 * array is stored on the activity, its creator becomes currentUser and its title fills the header.
 * It then finds the toggle, back button and dots views and registers the activity itself as their
 * click listener, so these views get that listener only after a successful response.
 */
package app.meetups.callbacks;

import android.widget.TextView;

import app.common.api.ResponseCallback;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class MeetupAlbumLoadCallback extends ResponseCallback {

    public final MeetupAlbumViewActivity activity;

    public MeetupAlbumLoadCallback(MeetupAlbumViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
            com.google.gson.JsonObject body = apiResponse.getAsJsonObject();
            com.google.gson.JsonArray meetupsJson = body.get("meetups").getAsJsonArray();
            // The meetups array must hold at least one object, and only the one at index 0 is
            // read.
            activity.meetupJson = meetupsJson.get(0).getAsJsonObject();
            activity.currentUser = new User(activity.meetupJson.getAsJsonObject("created_by"));
            String title = activity.meetupJson.getAsJsonPrimitive("title").getAsString();
            TextView eventTitleView = activity.findViewById(R.id.event_title);
            eventTitleView.setText(title);
            activity.toggleButton = activity.findViewById(R.id.toggle);
            // The toggle is reset to unselected each time a response is applied.
            activity.toggleButton.setSelected(false);
            activity.findViewById(R.id.footer_back_button).setOnClickListener(activity);
            activity.toggleButton.setOnClickListener(activity);
            activity.placeholderView = activity.findViewById(R.id.bottom_dots);
            activity.placeholderView.setOnClickListener(activity);
        }

    }
}
