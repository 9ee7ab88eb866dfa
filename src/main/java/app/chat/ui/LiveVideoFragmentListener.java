/*
 * Implements the live video fragment's tab host interface by holding the live video tab screen,
 * adding no methods of its own.
 */
package app.chat.ui;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;

public class LiveVideoFragmentListener implements LiveVideoFragment.LiveTabHost {
    public final LiveVideoTabScreen screen;

    public LiveVideoFragmentListener(LiveVideoTabScreen screen) {
        this.screen = screen;
    }
}
