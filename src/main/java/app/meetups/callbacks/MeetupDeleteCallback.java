/*
 * Handles the server's answer to deleting a meetup from its details screen. On a pass it clears
 * the saved user key and posts a UserDeleteMeetupEvent with the meetup id. It then cancels
 * notification 3, shows a toast and closes the screen. On a non-passing response or a failed call,
 * it marks the details card as having a pending action and redraws its main action instead.
 */
package app.meetups.callbacks;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.model2.UserDeleteMeetupEvent;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class MeetupDeleteCallback extends ResponseCallback {

    public final MeetupDetailsActivity activity;

    public MeetupDeleteCallback(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement responseObj = (JsonElement) result;
        if (ServiceManager.isStatusPass(responseObj, response)) {
            SessionPrefs.saveUserKey("");
            // Posting the event lets other EventBus subscribers drop this meetup without
            // reloading.
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserDeleteMeetupEvent(activity.meetup.getId()));
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(3);
            }
            Toast.makeText(activity, "You deleted the activity.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            MeetupDetailsCardView cardView = activity.cardController.cardView;
            // The card view can be null if the card was never built; the screen then stays as it
            // is.
            if (cardView != null) {
                cardView.hasPendingAction = true;
                cardView.updateMainAction();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        MeetupDetailsCardView cardView = activity.cardController.cardView;
        if (cardView != null) {
            cardView.hasPendingAction = true;
            cardView.updateMainAction();
        }
    }
}
