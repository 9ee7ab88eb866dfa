package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import r.e.a.d.b;

/**
 * One shared instance. The received throwable is ignored and no state changes.
 */
public final class ThrowableIgnoreHandler implements b {
    public static final ThrowableIgnoreHandler INSTANCE =
            new ThrowableIgnoreHandler();

    @Override
    public final void a(final Object throwable) {
        int defaultFlag = FeedAnnouncementListView.defaultFlag;
    }
}
