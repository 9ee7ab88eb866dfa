package app.announcements.actions;

/**
 * Returns a fixed value of 300 for every item
 */
public final class FeedItemHeightProvider implements q.a.a.b {

    public static final FeedItemHeightProvider INSTANCE = new FeedItemHeightProvider();

    @Override
    public int a(q.a.a.d item) {
        // Same 300 for every item, whatever item is passed.
        return 300;
    }
}
