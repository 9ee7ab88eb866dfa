/*
 * Watches the live meetup chat input to send typing events and to drive link previews. Before each
 * change it emits a typing payload over the socket. After each change it sends the first url-like
 * match in the text to the preview service, and LinkPreviewCallback handles the reply. When
 * nothing matches, it clears the stored preview and hides the layout.
 */
package app.meetups.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkPreviewWatcher implements TextWatcher {

    public final LiveMeetupActivity activity;
    public Pattern urlPattern;

    public LinkPreviewWatcher(LiveMeetupActivity activity) {
        this.activity = activity;
        this.urlPattern = Pattern.compile("((http://|https://)?(www.|m.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(/([a-zA-Z-_/.0-9#:?=&;,]*)?)?)");
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("room_id", activity.roomId);
            payload.put("from_user_id", app.util.SessionPrefs.getUserId());
            payload.put("from_user_name", app.util.SessionPrefs.getFirstName());
            payload.put("from_user_image", app.util.SessionPrefs.getProfilePicture());
            if(activity.socket != null) {
                activity.socket.emit("typing", payload);
            }

        } catch (JSONException e) {
            app.ui.util.UiHelpers.logJsonException(e);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(activity.chatEditText.getText().length() == 0) {
            activity.sendStopTyping();
            activity.previewLayout.setVisibility(View.GONE);
        }
        Matcher matcher = urlPattern.matcher(s);
        if (matcher.find()) {
            String link = matcher.group(0);
            ServiceManager.fenrozaServices.fetchPreview(link).enqueue(new LinkPreviewCallback(activity));
        } else {
            activity.linkPreviewData.setPreview(null);
            activity.previewLayout.setVisibility(View.GONE);
        }
    }
}
