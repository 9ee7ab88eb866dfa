/*
 * Singleton Rx Consumer that casts each value to a Retrofit Response and reads
 * FeedAnnouncementListView.defaultFlag, with no other effect. A value of another type makes the
 * cast throw.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import retrofit2.Response;

public final class ResponseDiscardConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer();

    @Override
    public final void accept(Object value) {
        Response response = (Response) value;
        int flag = FeedAnnouncementListView.defaultFlag;
    }

}
