/*
 * RxJava Consumer created with the live meetup activity; accept returns without acting on the
 * value.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class ErrorListener implements io.reactivex.rxjava3.functions.Consumer {

    public ErrorListener(LiveMeetupActivity activity) {

    }

    @Override
    public void accept(Object result) throws Throwable {
    }
}
