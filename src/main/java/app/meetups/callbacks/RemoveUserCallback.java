/*
 * Reports the result of removing a user from the live meetup with a short toast.
 */
package app.meetups.callbacks;

import android.widget.Toast;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class RemoveUserCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;

    public RemoveUserCallback(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response rawResponse) {
        // Every success callback shows the removed message without reading the body.
        Toast.makeText(activity, "User Removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Failure shows only this toast, without calling the base handler.
        Toast.makeText(activity, "User Not Removed", Toast.LENGTH_SHORT).show();
    }
}
