package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

/**
 * Shared stateless instance; its argument is ignored, so one object serves every call.
 */
public final class AnnouncementResponseNoopHandler implements r.e.a.d.b {

    final public static AnnouncementResponseNoopHandler INSTANCE = new AnnouncementResponseNoopHandler();

    @Override
    public final void a(Object obj) {
        // The response is ignored; only the flag is read.
        int flag = FeedAnnouncementListView.defaultFlag;
    }
}
