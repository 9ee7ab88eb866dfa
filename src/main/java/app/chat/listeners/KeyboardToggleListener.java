package app.chat.listeners;

import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.features.chat.ChatActivity;

public class KeyboardToggleListener implements BaseLocationActivity.BooleanCallback {
    public final ChatActivity activity;
    public final View view;

    public KeyboardToggleListener(ChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view hides only when the keyboard is down and the input is empty; otherwise it shows.
     * The GIF button is visible exactly while the keyboard is hidden.
     */
    @Override
    public void onResult(boolean visible) {
        if (!visible && activity.messageInput.getText().length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        activity.gifUploadButton.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }
}
