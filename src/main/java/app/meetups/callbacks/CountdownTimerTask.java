/*
 * Drives the live meetup's countdown, one tick each time the Timer fires. Each tick moves to the
 * timer counter view's UI thread, decrements countdownSeconds on the activity and shows the time
 * left. Once the count is at or below zero, it stops the timer and disables every chat input.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.moschool.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {

    public final LiveMeetupActivity activity;
    public final Timer timer;

    public CountdownTimerTask(LiveMeetupActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's background thread, so the view work is posted to
        // the counter view's thread.
        activity.timerCounter.post(new Runnable() {
            public void run() {
                // The count is checked before it is decremented, so reaching zero first shows
                // "00:00", and the next tick ends the chat.
                if (activity.countdownSeconds <= 0) {
                    timer.cancel();
                    timer.purge();
                    activity.timerImageView.cancelAnimation();
                    activity.timerImageView.setVisibility(View.GONE);
                    activity.timerCounter.setVisibility(View.GONE);
                    activity.timerText.setText("This group chat has ended");
                    activity.setSendButtonEnabled(false);
                    activity.sendButton.setEnabled(false);
                    activity.chatEditText.setEnabled(false);
                    activity.chatEditText.setFocusable(false);
                    activity.findViewById(R.id.keyboard_switch_action).setEnabled(false);
                    activity.chatEditText.setHint("This group chat has ended");
                } else {
                    // The time shown is the value after this decrement. At 3726, 3725 remains: 1
                    // hour, shown as "01 hrs". At 126, 125 remains: 2 minutes 5 seconds, shown as
                    // "02:05".
                    activity.countdownSeconds--;
                    int seconds = activity.countdownSeconds % 60;
                    int minutes = (activity.countdownSeconds / 60) % 60;
                    int hours = activity.countdownSeconds / 3600;
                    String timeLeft = "";
                    if (hours != 0) {
                        if (hours < 10) {
                            timeLeft = "0" + hours;
                        } else {
                            timeLeft += hours;
                            // From 72 hours up, the expiring-time header is hidden; it is not
                            // shown again here when the count drops.
                            if (hours >= 72) {
                                activity.expiringTimeHeader.setVisibility(View.GONE);
                            }
                        }
                        timeLeft += " hrs";
                    } else {
                        if (minutes < 10) {
                            timeLeft += "0" + minutes;
                        } else {
                            timeLeft += minutes;
                        }
                        timeLeft += ":";

                        if (seconds < 10) {
                            timeLeft += "0" + seconds;
                        } else {
                            timeLeft += seconds;
                        }
                        timeLeft += "";
                    }

                    activity.timerCounter.setText(timeLeft);
                }
            }
        });
    }
}
