/*
 * Runs the activities bottom sheet's open call when executed. It reaches through the stored
 * listener's outer activity and changes nothing else.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class ActivitiesSheetRunnable implements Runnable {
    public final TabScreenActivity.ActivitiesSheetListener listener;

    public ActivitiesSheetRunnable(TabScreenActivity.ActivitiesSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.outer.activitiesBottomSheet.open();
    }
}
