package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

/**
 * Shared stateless consumer that takes a Throwable and drops it.
 */
public final class ThrowableIgnoreConsumer implements r.e.a.d.b {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    @Override
    public final void a(Object value) {
        Throwable error = (Throwable) value;
        int flag = FeedAnnouncementListView.defaultFlag;
    }

}
