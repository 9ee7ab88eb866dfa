package app.announcements.actions;

/**
 * Returns a fixed value of 300 for every post card
 */
public final class PostCardHeightProvider implements q.a.a.b {

    public static final PostCardHeightProvider INSTANCE = new PostCardHeightProvider();

    @Override
    public int a(q.a.a.d item) {
        // Same 300 for every card, whatever item is passed.
        return 300;
    }
}
