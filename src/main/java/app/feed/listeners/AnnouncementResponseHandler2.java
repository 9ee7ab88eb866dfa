package app.feed.listeners;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class AnnouncementResponseHandler2 implements io.reactivex.rxjava3.functions.Consumer {
    public static final AnnouncementResponseHandler2 INSTANCE = new AnnouncementResponseHandler2();

    @Override
    public final void accept(Object response) {
        // The response is ignored.
    }
}
