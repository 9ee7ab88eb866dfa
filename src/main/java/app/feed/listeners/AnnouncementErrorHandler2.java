package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

/**
 * Shared stateless instance; its argument is ignored, so one object serves every call.
 */
public final class AnnouncementErrorHandler2 implements r.e.a.d.b {

    final public static AnnouncementErrorHandler2 INSTANCE = new AnnouncementErrorHandler2();

    @Override
    public final void a(Object obj) {
        // The error is ignored; only the flag is read.
        int flag = FeedAnnouncementListView.defaultFlag;
    }
}
