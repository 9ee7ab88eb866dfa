/*
 * Registers one scrub listener with the player's time bar in its constructor, and that listener
 * passes each scrub start, move and stop on to every listener in scrubListeners.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's time bar; every listener in {@link #scrubListeners} hears the user's scrubbing.
 */
public class CustomTimeBar extends DefaultTimeBar {

    /**
     * A copy-on-write set: adding the same listener twice keeps one entry, and a listener may add
     * or remove listeners during a callback, since each loop runs over a snapshot.
     */
    public final CopyOnWriteArraySet<TimeBar.OnScrubListener> scrubListeners = new CopyOnWriteArraySet<>();

    public CustomTimeBar(Context context) {
        this(context, null);
    }

    public CustomTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The set may be empty; the scrub events then go nowhere.
        super.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                for (TimeBar.OnScrubListener listener : scrubListeners) {
                    listener.onScrubStart(timeBar, position);
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                for (TimeBar.OnScrubListener listener : scrubListeners) {
                    listener.onScrubMove(timeBar, position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                for (TimeBar.OnScrubListener listener : scrubListeners) {
                    listener.onScrubStop(timeBar, position, canceled);
                }
            }
        });
    }
}
