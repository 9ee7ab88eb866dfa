package app.meetups.callbacks;

import app.common.api.ResponseCallback;
import c.q.d.q_2;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import retrofit2.Response;

public class LiveMeetupNoopCallback extends ResponseCallback<q_2> {


    /**
     * The activity argument is not kept, and a successful response is ignored.
     */
    public LiveMeetupNoopCallback(LiveMeetupActivity activity) {
    }

    @Override
    public void onSuccess(q_2 data, Response raw) {
    }
}
