package app.chat.listeners;

import app.chat.ui.SearchScreen.ChatActionListener;
import app.common.api.ResponseCallback;

import c.q.d.q_2;

import retrofit2.Response;

/**
 * Mirror of MuteCallback. On success, marks the summary unmuted and notifies the listener, if set,
 * with the row's position and selection. The mute icon is redrawn last.
 */
public class UnmuteCallback extends ResponseCallback {
    public final SummaryItemView holder;

    public UnmuteCallback(SummaryItemView summaryItemView) {
        holder = summaryItemView;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        q_2 apiResponse = (q_2) object;
        holder.summary.setMuted(false);
        SummaryItemView summaryItemView = holder;
        if (summaryItemView.listener != null) {
            ((ChatActionListener) summaryItemView.listener).onChatUpdated(summaryItemView.position, summaryItemView.selected, summaryItemView.partnerUserId);
        }
        holder.bindMuteIcon();
    }
}
