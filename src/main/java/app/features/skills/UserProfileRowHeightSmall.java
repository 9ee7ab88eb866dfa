/*
 * Shared PlayerDispatcher instance that gives every player the same fixed delay of 250 before
 * playback starts.
 */
package app.features.skills;

import im.ene.toro.PlayerDispatcher;
import im.ene.toro.ToroPlayer;

public final class UserProfileRowHeightSmall implements PlayerDispatcher {

    public static final UserProfileRowHeightSmall INSTANCE = new UserProfileRowHeightSmall();

    @Override
    public final int getDelayToPlay(ToroPlayer child) {
        return 250;
    }

}
