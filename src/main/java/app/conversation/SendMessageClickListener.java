/*
 * Sends the typed message when the button is clicked. Trimmed, non-empty text is first shown as a
 * local CHAT entry at the end of the adapter. That entry is built from the session user's id, name
 * and picture plus a UTC timestamp. The box is then cleared and the message is posted with a
 * CreateConversationCallback.
 */
package app.conversation;

import android.text.TextUtils;
import android.view.View;

import app.model.MessageStatus;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.network.ServiceManager;

public class SendMessageClickListener implements View.OnClickListener {

    public final BusinessPlaceActivity activity;

    public SendMessageClickListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = this.activity.messageEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            PlaceConversationAdapter adapter = this.activity.getPlaceAdapter();
            MessageStatus status;
            // Without an adapter, the message is not echoed locally, but it is still cleared and
            // sent.
            if (adapter != null) {
                status = new MessageStatus();
                status.setUserId(SessionPrefs.getUserId());
                status.setName(SessionPrefs.getFullName());
                status.setUserPic(SessionPrefs.getProfilePicture());
                status.setMessage(message);
                status.setType("CHAT");
                status.setTimestampStr(AppUtils.getUtcTimestamp());
                adapter.items.add(status);
                adapter.notifyDataSetChanged();
                // Moves the list to the end so the new entry is in view.
                this.activity.feedListView.setSelection(adapter.getCount());
            }
            // The text is already held in message, so clearing the box does not change what is
            // sent.
            this.activity.messageEditText.setText("");
            ServiceManager.fenrozaServices.createPlaceConversation(this.activity.placeId, message).enqueue(new CreateConversationCallback(this.activity));
        }
    }
}
