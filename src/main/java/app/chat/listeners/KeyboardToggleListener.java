package app.chat.listeners;

import android.view.View;

import app.widgets.emoji.listeners.KeyboardListener;

import com.fenroza.app.features.chat.ChatActivity;

public class KeyboardToggleListener implements KeyboardListener {
    public final ChatActivity activity;
    public final View view;

    public KeyboardToggleListener(ChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view hides only when the keyboard is down and the input is empty; otherwise it shows.
     * actionsView is visible exactly while the keyboard is hidden.
     */
    @Override
    public void onKeyboardToggled(boolean visible) {
        int gone = 8;
        if (!visible && activity.messageInput.getText().length() == 0) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
        activity.actionsView.setVisibility(!visible ? 0 : gone);
    }
}
