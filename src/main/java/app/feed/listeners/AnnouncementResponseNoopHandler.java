package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

/**
 * Shared stateless instance; its argument is ignored, so one object serves every call.
 */
public final class AnnouncementResponseNoopHandler implements io.reactivex.rxjava3.functions.Consumer {

    final public static AnnouncementResponseNoopHandler INSTANCE = new AnnouncementResponseNoopHandler();

    @Override
    public final void accept(Object obj) {
        // The response is ignored; only the flag is read.
        int flag = FeedAnnouncementListView.defaultFlag;
    }
}
