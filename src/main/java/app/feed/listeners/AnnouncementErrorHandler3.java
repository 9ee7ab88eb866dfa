package app.feed.listeners;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class AnnouncementErrorHandler3 implements io.reactivex.rxjava3.functions.Consumer {
    public static final AnnouncementErrorHandler3 INSTANCE = new AnnouncementErrorHandler3();

    @Override
    public final void accept(Object error) {
        // The error is ignored.
    }
}
