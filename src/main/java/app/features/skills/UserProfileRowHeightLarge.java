/*
 * Shared PlayerDispatcher instance that gives every player the same fixed delay of 300 before
 * playback starts.
 */
package app.features.skills;

import im.ene.toro.PlayerDispatcher;
import im.ene.toro.ToroPlayer;

public final class UserProfileRowHeightLarge implements PlayerDispatcher {

    public static final UserProfileRowHeightLarge INSTANCE = new UserProfileRowHeightLarge();

    @Override
    public final int getDelayToPlay(ToroPlayer child) {
        return 300;
    }

}
