package app.features.skills;

import media.player.playback.ItemHeightProvider;
import media.player.playback.PlayerItem;

/**
 * Gives every player item on the profile the same fixed height of 300.
 */
public final class UserProfileRowHeightLarge implements ItemHeightProvider {

    /**
     * One shared instance serves every caller because the class keeps no state.
     */
    public static final UserProfileRowHeightLarge INSTANCE = new UserProfileRowHeightLarge();

    @Override
    public final int getItemHeight(PlayerItem child) {
        return 300;
    }

}
