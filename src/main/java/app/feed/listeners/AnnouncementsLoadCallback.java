/*
 * Acts as an RxJava consumer for an announcements request. On success it stores the returned list
 * on the announcement view and starts prefetching.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Objects;

import app.model.BaseResponse;
import retrofit2.Response;

public final class AnnouncementsLoadCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final FeedAnnouncementListView listView;

    @Override
    public final void accept(Object obj) {
        FeedAnnouncementListView feedAnnouncementListView = this.listView;
        Response response = (Response) obj;
        Objects.requireNonNull(feedAnnouncementListView);
        // Three checks must all pass: HTTP success, a non-null body and the body's own success
        // flag. Any other response is dropped without feedback.
        if (response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).isSuccess()) {
            // An exception from the unchecked List cast or from prefetchScreens is recorded to
            // Crashlytics instead of reaching the Rx chain.
            try {
                if (((BaseResponse) response.body()).isSuccess()) {
                    feedAnnouncementListView.announcements = (List) ((BaseResponse) response.body()).getData();
                    feedAnnouncementListView.prefetchScreens();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public AnnouncementsLoadCallback(FeedAnnouncementListView feedAnnouncementListView) {
        this.listView = feedAnnouncementListView;
    }
}
