package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

/**
 * Accepts the result and does nothing; the activity is not kept.
 */
public class ErrorListener implements r.e.a.d.b {

    public ErrorListener(LiveMeetupActivity activity) {

    }

    @Override
    public void a(Object result) throws Throwable {
    }
}
