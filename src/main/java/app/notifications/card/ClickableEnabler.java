package app.notifications.card;

import android.view.View;

/** Makes the given view clickable again when run. */
public class ClickableEnabler implements Runnable {
    public final View view;

    public ClickableEnabler(NotificationCardView context, View view){
        this.view = view;
    }

    @Override
    public void run() {
       // Only sets clickable to true, so running it more than once is harmless.
       view.setClickable(true);
    }
}
