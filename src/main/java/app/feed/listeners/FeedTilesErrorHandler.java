package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

/**
 * Shared stateless instance; its argument is ignored, so one object serves every call.
 */
public final class FeedTilesErrorHandler implements io.reactivex.rxjava3.functions.Consumer {

    final public static FeedTilesErrorHandler INSTANCE = new FeedTilesErrorHandler();

    @Override
    public final void accept(Object obj) {
        // The error is ignored; only the flag is read.
        int flag = FeedAnnouncementListView.defaultFlag;
    }
}
