package app.announcements.actions;

/**
 * Returns a fixed value of 300 for every post card
 */
public final class PostCardHeightProvider implements im.ene.toro.PlayerDispatcher {

    public static final PostCardHeightProvider INSTANCE = new PostCardHeightProvider();

    @Override
    public int getDelayToPlay(im.ene.toro.ToroPlayer item) {
        // Same 300 for every card, whatever item is passed.
        return 300;
    }
}
