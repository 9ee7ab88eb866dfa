/*
 * Sends a comment typed in the meetup details box to the server. isSending blocks a second send
 * while one is in flight. The send button is swapped for a fading-in progress bar and the text's
 * mentions are serialized to a JSON list. The request is then enqueued with a CommentPostCallback
 * that receives the same mentions.
 */
package app.meetups.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.ui.mention.MentionUtils;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.List;
import java.util.Objects;

/**
 * On send click listener for comment edit text
 */

public final class MeetupSendClickListener implements View.OnClickListener {
    public final MeetupDetailsActivity activity;

    public MeetupSendClickListener(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);

        AppUtils.logEvent("Chat in Meetup");

        if (!activity.isSending) {

            String message = activity.commentEditText.getMentionText().trim();
            // Blank or whitespace-only text returns before isSending is set, so the guard is not
            // left on.
            if (message.trim().length() == 0) {
                return;
            }

            activity.isSending = true;

            if (!TextUtils.isEmpty(message)) {
                activity.sendButton.setVisibility(View.GONE);
                activity.doneProgressBar.setVisibility(View.VISIBLE);
                activity.doneProgressBar.animate().alpha(1);
                List<MentionUtils> mentions =  this.activity.commentEditText.getMentions();
                String mentionsList = UiHelpers.toJsonList(mentions);

                ServiceManager.fenrozaServices
                        .createMeetupComment(activity.meetupId, message, mentionsList)
                        .enqueue(new CommentPostCallback(activity, mentions));
            }
        }
    }
}
