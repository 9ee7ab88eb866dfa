/*
 * Singleton Rx Consumer that casts each value to Throwable and reads
 * FeedAnnouncementListView.defaultFlag, with no other effect. A non-Throwable value makes the cast
 * throw.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

public final class ThrowableIgnoreConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        int flag = FeedAnnouncementListView.defaultFlag;
    }

}
