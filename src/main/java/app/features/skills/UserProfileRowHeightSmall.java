package app.features.skills;

import media.player.playback.ItemHeightProvider;
import media.player.playback.PlayerItem;

/**
 * Gives every player item on the profile the same fixed height of 250.
 */
public final class UserProfileRowHeightSmall implements ItemHeightProvider {

    /**
     * One shared instance serves every caller because the class keeps no state.
     */
    public static final UserProfileRowHeightSmall INSTANCE = new UserProfileRowHeightSmall();

    @Override
    public final int getItemHeight(PlayerItem child) {
        return 250;
    }

}
