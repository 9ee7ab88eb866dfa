package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Singleton RxJava Consumer for errors: accept takes any throwable, reads defaultFlag into a local
 * and changes no state.
 */
public final class ThrowableIgnoreHandler implements Consumer {
    public static final ThrowableIgnoreHandler INSTANCE =
            new ThrowableIgnoreHandler();

    @Override
    public final void accept(final Object throwable) {
        int defaultFlag = FeedAnnouncementListView.defaultFlag;
    }
}
