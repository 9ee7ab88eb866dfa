/*
 * Yes/no confirmation for deleting the open chat. Confirming clears the messages on screen,
 * removes the room locally and then asks the chat service to delete it. The dialog dismisses at
 * once without waiting for the reply; saying no only dismisses.
 */
package app.chat.listeners;

import android.content.Context;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ChatServiceManager;

import java.util.ArrayList;

import com.google.gson.JsonElement;
import app.util.AppUtils;
import app.util.SessionPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The Dialog to show delete confirmation for the chat.
 * On delete, also emptys the list in @ChatMessageAdapter so
 * that the list is not retained on the UI.
 */
public class DeleteChatDialog extends YesNoDialog {

    public final ChatActivity activity;

    public DeleteChatDialog(ChatActivity chatActivity, Context context) {
        super(context);
        this.activity = chatActivity;
    }


    @Override
    public void onYesClicked() {
        ChatActivity chatActivity = this.activity;
        ChatMessageAdapter messageAdapter = chatActivity.getMessageAdapter();
        // The adapter now points at a new empty list, so getCount returns 0. The old list object
        // itself is left untouched.
        messageAdapter.messages = new ArrayList<>();
        messageAdapter.notifyDataSetChanged();
        FenrozaApp.showToast(this.activity, "You've deleted this chat");

        AppUtils.removeRoom(this.activity.roomId);

        // A failed or unsuccessful delete only shows a toast. The cleared messages and the removed
        // room are not restored.
        ChatServiceManager.chatServices.deleteChat(SessionPrefs.getUserId(), this.activity.roomId).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object data, Response resp) {
                JsonElement ob = (JsonElement) data;

                if (!ChatServiceManager.isSuccessful(resp)) {
                    FenrozaApp.showToast(activity, "Something went wrong. Try again.");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                FenrozaApp.showToast(activity, "Something went wrong. Try again.");
            }
        });
        dismiss();
    }


    @Override
    public void onNoClicked() {
        dismiss();
    }

}
