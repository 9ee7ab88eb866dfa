package app.feed.listeners;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class AnnouncementResponseHandler2 implements r.e.a.d.b {
    public static final AnnouncementResponseHandler2 INSTANCE = new AnnouncementResponseHandler2();

    @Override
    public final void a(Object response) {
        // The response is ignored.
    }
}
