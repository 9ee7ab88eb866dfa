/*
 * RxJava error consumer for the notification list. For any throwable it receives, it switches the
 * activity's loading page to its error state.
 */
package app.notifications.card;

import com.fenroza.app.features.notifications.NotificationListActivity;

public class NotificationsErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final NotificationListActivity activity;

    public NotificationsErrorConsumer(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Object object) throws Throwable {
        Throwable throwable = (Throwable) object;
        activity.loadingPage.showError();
    }
}
