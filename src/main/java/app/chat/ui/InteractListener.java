/*
 * Holds the interact tab screen as a location-card callback and declares no methods of its own.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import app.feed.listeners.EnableLocationCard;

public class InteractListener implements EnableLocationCard.LocationCallbacks {
    public final InteractTabScreen screen;

    public InteractListener(InteractTabScreen screen) {
        this.screen = screen;
    }
}
