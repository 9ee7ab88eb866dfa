package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

import retrofit2.Response;

/**
 * Shared stateless consumer that accepts a Response and does nothing with it.
 */
public final class ResponseDiscardConsumer implements r.e.a.d.b {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer();

    @Override
    public final void a(Object value) {
        // A value that isn't a Response throws ClassCastException.
        Response response = (Response) value;
        int flag = FeedAnnouncementListView.defaultFlag;
    }

}
