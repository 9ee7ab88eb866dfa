/*
 * Confirms unfriending a chat partner from the chat list. "No" only closes the dialog. "Yes" shows
 * a toast and removes the partner's row from the list adapter when a listener is set. It then
 * sends the unfriend request and closes at once; the reply's callback only shows an error toast.
 */
package app.chat.listeners;

import android.content.Context;

import app.chat.ui.MessageSummaryTab.ChatActionListener;
import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import app.ui.util.UiHelpers;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

import app.model.ChatRoom;

import retrofit2.Call;
import retrofit2.Response;

public class UnfriendFromListDialog extends YesNoDialog {
    public final ChatSummaryView chatItem;

    public UnfriendFromListDialog(ChatSummaryView summaryItemView, Context context) {
        super(context);
        chatItem = summaryItemView;
    }

    @Override
    public void onNoClicked() {
        dismiss();
    }

    @Override
    public void onYesClicked() {
        FenrozaApp.showToast(getContext(), UiHelpers.createBuilder("You've unfriended ").append(chatItem.firstName).append("!").toString());
        ChatSummaryView summaryItemView = chatItem;
        // With no listener the list is left as it is and only the server request is made; a set
        // listener must be a ChatActionListener for the adapter lookup.
        ChatSummaryView.SummaryListener itemListener = summaryItemView.listener;
        if (itemListener != null) {
            String partnerUserId = summaryItemView.partnerUserId;
            ChatSummaryAdapter summaryAdapter = ((ChatActionListener) itemListener).searchScreen.summaryAdapter;
            ArrayList<ChatRoom> arrayList = summaryAdapter.summaries;
            // Only the first row whose partner id matches is removed, and the loop stops there;
            // for rows A, B, A with partner A, only index 0 goes.
            for (int i = 0; i < arrayList.size(); i++) {
                ChatRoom chatRoom = arrayList.get(i);
                if (partnerUserId.equals(chatRoom.getPartnerUserId())) {
                    arrayList.remove(i);
                    break;
                }
            }
            summaryAdapter.selectedPosition = -1;
            summaryAdapter.notifyDataSetChanged();
        }
        ServiceManager.fenrozaServices.unFriendUser(chatItem.partnerUserId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object object, Response response) {
                        JsonElement apiResponse = (JsonElement) object;
                        // The row stays removed even when the server rejects the request or the
                        // call fails.
                        if (!ServiceManager.isStatusPass(apiResponse, response)) {
                            FenrozaApp.showToast(UnfriendFromListDialog.this.getContext(), "Something went wrong. Try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable th) {
                        FenrozaApp.showToast(UnfriendFromListDialog.this.getContext(), "Something went wrong. Try again.");
                    }
                });
        dismiss();
    }
}
