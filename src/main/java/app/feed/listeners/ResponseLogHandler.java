package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import r.e.a.d.b;

/**
 * One shared instance. The received response is ignored and no state changes.
 */
public final class ResponseLogHandler implements b {
    public static final ResponseLogHandler INSTANCE =
            new ResponseLogHandler();

    @Override
    public final void a(final Object response) {
        int defaultFlag = FeedAnnouncementListView.defaultFlag;
    }
}
