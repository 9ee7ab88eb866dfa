/*
 * Handles the reply to taking a meetup off the web. Only an accepted reply clears the meetup's
 * pushed-to-web flag and shows a confirmation toast. A rejected reply changes nothing and shows
 * nothing.
 */
package app.meetups.callbacks;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class MeetupRemoveFromWebCallback extends ResponseCallback<JsonElement> {

    public final MeetupDetailsActivity activity;

    public MeetupRemoveFromWebCallback(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonElement data, Response raw) {
        if (ServiceManager.isStatusPass(data, raw)) {
            activity.meetup.setPushedToWeb(false);
            Toast.makeText(activity, "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
