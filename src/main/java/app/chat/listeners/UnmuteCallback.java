/*
 * Finishes an unmute request for a chat list row. When handleSuccess runs, it clears the summary's
 * muted flag. If a listener exists, it replays onSummaryClicked with the row's position, selection
 * and partner id. It then updates the mute icon.
 */
package app.chat.listeners;

import app.chat.ui.MessageSummaryTab.ChatActionListener;
import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Response;

public class UnmuteCallback extends ResponseCallback {
    public final ChatSummaryView holder;

    public UnmuteCallback(ChatSummaryView summaryItemView) {
        holder = summaryItemView;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        JsonElement apiResponse = (JsonElement) object;
        holder.summary.setMuted(false);
        ChatSummaryView summaryItemView = holder;
        if (summaryItemView.listener != null) {
            ((ChatActionListener) summaryItemView.listener).onSummaryClicked(summaryItemView.position, summaryItemView.selected, summaryItemView.partnerUserId);
        }
        holder.updateMuteIcon();
    }
}
