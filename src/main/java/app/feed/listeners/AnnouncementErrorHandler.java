package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

public final class AnnouncementErrorHandler implements r.e.a.d.b {

    /**
     * Holds no state, so one shared INSTANCE serves all callers.
     */
    public static final AnnouncementErrorHandler INSTANCE = new AnnouncementErrorHandler();

    @Override
    public final void a(Object obj) {
        int i = FeedAnnouncementListView.defaultFlag;
    }
}
