/*
 * Holds shared ExoPlayer instances and track selection state in one lazily created static
 * instance. getInstance builds it on the first call and returns the same object after that. The
 * fields start null.
 */
package app.live.listeners;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class PlayerManager {
    public static PlayerManager instance;

    public static PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public com.google.android.exoplayer2.SimpleExoPlayer primaryPlayer;

    public com.google.android.exoplayer2.SimpleExoPlayer secondaryPlayer;

    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackParameters;

    public PlayerManager() {
        // Constructing it after getInstance has created the instance throws. Construction before
        // then is not blocked.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the instance of this class.");
        }
    }
}
