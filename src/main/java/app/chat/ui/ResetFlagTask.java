/*
 * Runnable that sets the activity's backPressedOnce flag back to false. It holds no other state.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class ResetFlagTask implements Runnable {
    public final TabScreenActivity activity;

    public ResetFlagTask(TabScreenActivity tabScreenActivity) {
        this.activity = tabScreenActivity;
    }

    @Override
    public final void run() {
        this.activity.backPressedOnce = false;
    }
}
