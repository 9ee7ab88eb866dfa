/*
 * Confirms deleting a chat from the chat list. "No" just closes the dialog. "Yes" shows a toast,
 * clears the row summary's last message and unread count and resets the list selection. It then
 * sends the delete request for the current user and the row's room id and closes without waiting
 * for the reply.
 */
package app.chat.listeners;

import android.content.Context;

import app.chat.ui.MessageSummaryTab.ChatActionListener;
import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ChatServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteChatFromListDialog extends YesNoDialog {
    /**
     * The list row the dialog acts on; its summary, name, room id and listener are read when the
     * user confirms.
     */
    public final ChatSummaryView chatItem;

    public DeleteChatFromListDialog(ChatSummaryView summaryItemView, Context context) {
        super(context);
        chatItem = summaryItemView;
    }

    @Override
    public void onNoClicked() {
        dismiss();
    }

    @Override
    public void onYesClicked() {
        FenrozaApp.showToast(getContext(), UiHelpers.createBuilder("You've deleted the chat with ").append(chatItem.firstName).toString());
        chatItem.summary.setLastMessage(null);
        chatItem.summary.setUnreadCount(0);
        // With a null listener the adapter is not refreshed; a set listener must be a
        // ChatActionListener, because the cast is how the search screen's adapter is reached.
        ChatSummaryView.SummaryListener itemListener = chatItem.listener;
        if (itemListener != null) {
            ChatSummaryAdapter summaryAdapter = ((ChatActionListener) itemListener).searchScreen.summaryAdapter;
            summaryAdapter.selectedPosition = -1;
            summaryAdapter.notifyDataSetChanged();
        }
        ChatServiceManager.chatServices
                .deleteChat(SessionPrefs.getUserId(), chatItem.roomId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object object, Response response) {
                        JsonElement apiResponse = (JsonElement) object;
                        // The local changes made above stay in place whether or not the server
                        // accepts the delete; a rejected reply or a transport failure only shows a
                        // retry toast.
                        if (!ChatServiceManager.isSuccessful(response)) {
                            FenrozaApp.showToast(DeleteChatFromListDialog.this.getContext(), "Something went wrong. Try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable th) {
                        FenrozaApp.showToast(DeleteChatFromListDialog.this.getContext(), "Something went wrong. Try again.");
                    }
                });
        dismiss();
    }
}
