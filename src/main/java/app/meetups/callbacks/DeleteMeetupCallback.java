/*
 * Handles the response to a meetup delete request started from CreateMeetupActivity. Only when
 * ServiceManager.isStatusPass accepts the body and response does it save an empty user key, post a
 * sticky UserDeleteMeetupEvent with the meetup id, and cancel notification id 3. It then shows a
 * toast and finishes the activity; otherwise it does nothing.
 */
package app.meetups.callbacks;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

import app.common.api.ResponseCallback;
import app.model2.UserDeleteMeetupEvent;
import app.util.SessionPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Delete meetup callback.
 */
public class DeleteMeetupCallback extends ResponseCallback {
    /**
     * This activity supplies the meetup id, the notification service and the toast context, and it
     * is finished on success.
     */
    public final CreateMeetupActivity activity;

    /**
     * Instantiates a new Delete meetup callback.
     *
     * @param activity the activity
     */
    public DeleteMeetupCallback(CreateMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object baseResponse, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) baseResponse, response)) {
            SessionPrefs.saveUserKey("");

            // Because the event is sticky, EventBus also delivers it to subscribers that register
            // after this post.
            EventBus.getDefault().postSticky(new UserDeleteMeetupEvent(activity.meetupData.getId()));

            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != mNotificationManager) {
                mNotificationManager.cancel(3);
            }

            Toast.makeText(activity, "You deleted the activity.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
