package app.notifications.card;

import app.common.api.ResponseCallback;

import c.q.d.q_2;

import com.fenroza.app.features.notifications.NotificationListActivity;

import retrofit2.Response;

/** Response callback that does nothing on success. */
public class MarkAllReadCallback extends ResponseCallback<q_2> {
    public MarkAllReadCallback(NotificationListActivity context){ }

    /**
     * Success is ignored because MarkAllReadClickListener has already marked every loaded item
     * read.
     */
    @Override
    public void handleSuccess(q_2 response, Response rawResponse) { }
}
