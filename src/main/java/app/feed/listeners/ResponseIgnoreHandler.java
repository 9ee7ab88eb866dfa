package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared stateless RxJava Consumer that accepts any response and changes nothing beyond reading
 * defaultFlag into a local.
 */
public final class ResponseIgnoreHandler implements Consumer {
    public static final ResponseIgnoreHandler INSTANCE =
            new ResponseIgnoreHandler();

    @Override
    public final void accept(final Object response) {
        int defaultFlag = FeedAnnouncementListView.defaultFlag;
    }
}
