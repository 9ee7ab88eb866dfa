/*
 * Clears the activity's backPressedOnce flag when run, so a back press that follows no longer
 * counts as the second press.
 */
package app.location.permission;

import com.fenroza.app.features.location.AskLocationAccessActivity;

public final class LocationResetRunnable implements Runnable {
    public final AskLocationAccessActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.backPressedOnce = false;
    }

    public LocationResetRunnable(AskLocationAccessActivity askLocationAccessActivity) {
        this.activity = askLocationAccessActivity;
    }
}
