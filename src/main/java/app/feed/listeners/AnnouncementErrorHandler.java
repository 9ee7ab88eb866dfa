/*
 * An RxJava Consumer kept as one shared instance; accept reads a static flag from the announcement
 * list view and ignores its argument, so any value passed in, such as an error, is dropped.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

public final class AnnouncementErrorHandler implements io.reactivex.rxjava3.functions.Consumer {

    public static final AnnouncementErrorHandler INSTANCE = new AnnouncementErrorHandler();

    @Override
    public final void accept(Object obj) {
        int i = FeedAnnouncementListView.defaultFlag;
    }
}
