package app.announcements.actions;

/**
 * Returns a fixed value of 300 for every item
 */
public final class FeedItemHeightProvider implements im.ene.toro.PlayerDispatcher {

    public static final FeedItemHeightProvider INSTANCE = new FeedItemHeightProvider();

    @Override
    public int getDelayToPlay(im.ene.toro.ToroPlayer item) {
        // Same 300 for every item, whatever item is passed.
        return 300;
    }
}
