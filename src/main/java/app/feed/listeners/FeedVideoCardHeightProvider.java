package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

/**
 * Shared stateless instance; a returns 300 for every item, whatever is passed.
 */
public final class FeedVideoCardHeightProvider implements im.ene.toro.PlayerDispatcher {

    final public static FeedVideoCardHeightProvider INSTANCE = new FeedVideoCardHeightProvider();

    @Override
    public final int getDelayToPlay(im.ene.toro.ToroPlayer item) {
        // The flag is read but does not change the result.
        boolean volumeUp = FeedVideoCard.isVolumeUp;
        return 300;
    }
}
