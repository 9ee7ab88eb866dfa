/*
 * Finishes a mute request for a chat list row. When handleSuccess runs, it marks the row's summary
 * as muted. If a listener is set, it replays onSummaryClicked with the row's position, selection
 * and partner id. It then redraws the mute icon.
 */
package app.chat.listeners;

import app.chat.ui.MessageSummaryTab.ChatActionListener;
import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Response;

public class MuteCallback extends ResponseCallback {
    public final ChatSummaryView holder;

    public MuteCallback(ChatSummaryView summaryItemView) {
        holder = summaryItemView;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        JsonElement apiResponse = (JsonElement) object;
        holder.summary.setMuted(true);
        ChatSummaryView summaryItemView = holder;
        if (summaryItemView.listener != null) {
            ((ChatActionListener) summaryItemView.listener).onSummaryClicked(summaryItemView.position, summaryItemView.selected, summaryItemView.partnerUserId);
        }
        holder.updateMuteIcon();
    }
}
