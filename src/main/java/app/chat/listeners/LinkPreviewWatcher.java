/*
 * Watches the message box for two jobs. Before each change it emits a socket "typing" event,
 * unless the chat is blocked, at most once per throttle window. After each change it sends
 * stop-typing when the box is empty and not blocked. It then either fetches a preview for the
 * first web address in the text or clears the preview when none is found.
 */
package app.chat.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkPreviewWatcher implements TextWatcher {
    public final ChatActivity activity;
    public Pattern urlPattern;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public LinkPreviewWatcher(ChatActivity chatActivity) {
        activity = chatActivity;
        urlPattern = Pattern.compile("((http://|https://)?(www.|m.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(/([a-zA-Z-_/.0-9#:?=&;,]*)?)?)");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.messageInput.getText().length() == 0 && !activity.isBlocked()) {
            activity.sendStopTyping();
        }
        Matcher matcher = urlPattern.matcher(editable);
        // Only the first match is used, and every edit that still contains an address, even an
        // unchanged one, enqueues a new fetch through LinkPreviewCallback.
        if (matcher.find()) {
            ChatActivity chatActivity = activity;
            String group = matcher.group(0);
            ServiceManager.fenrozaServices.fetchPreview(group)
                    .enqueue(new LinkPreviewCallback(chatActivity));
        } else {
            activity.linkPreviewData.setPreview(null);
            activity.linkPreview.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        ChatActivity chatActivity = activity;
        // A blocked chat sends no typing events and does not arm the throttle.
        if (chatActivity.isBlocked()) {
            return;
        }
        // socketConnected works as a throttle: once set, no further typing event is sent until it
        // is false again. ClearLoadingFlag is posted on messageInput 3000 ms later. The flag is set
        // even when socket is null or building the JSON fails.
        if (!activity.socketConnected) {
            activity.socketConnected = true;
            JSONObject json = new JSONObject();
            try {
                json.put("room_id", activity.roomId);
                json.put("from_user_id", SessionPrefs.getUserId());
                json.put("to_user_id", activity.getOtherUserId());
                json.put("from_user_image", SessionPrefs.getProfilePicture());
                json.put("blocked", activity.isBlocked());
                io.socket.client.Socket socketEmitter = activity.socket;
                if (socketEmitter != null) {
                    socketEmitter.emit("typing", json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.messageInput.postDelayed(new ClearLoadingFlag(this), 3000L);
        }
    }
}
