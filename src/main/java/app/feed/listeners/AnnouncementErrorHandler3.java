package app.feed.listeners;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class AnnouncementErrorHandler3 implements r.e.a.d.b {
    public static final AnnouncementErrorHandler3 INSTANCE = new AnnouncementErrorHandler3();

    @Override
    public final void a(Object error) {
        // The error is ignored.
    }
}
