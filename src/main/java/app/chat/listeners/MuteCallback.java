package app.chat.listeners;

import app.chat.ui.SearchScreen.ChatActionListener;
import app.common.api.ResponseCallback;

import c.q.d.q_2;

import retrofit2.Response;

/**
 * On a successful response, marks the summary muted and tells the listener, if set, about the
 * changed row. The mute icon is redrawn last so it reflects the new state.
 */
public class MuteCallback extends ResponseCallback {
    public final SummaryItemView holder;

    public MuteCallback(SummaryItemView summaryItemView) {
        holder = summaryItemView;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        q_2 apiResponse = (q_2) object;
        holder.summary.setMuted(true);
        SummaryItemView summaryItemView = holder;
        if (summaryItemView.listener != null) {
            ((ChatActionListener) summaryItemView.listener).onChatUpdated(summaryItemView.position, summaryItemView.selected, summaryItemView.partnerUserId);
        }
        holder.bindMuteIcon();
    }
}
