/*
 * Connects mention detection in the comment input to user search. Each callback turns mentions on
 * and fetches page 1 of the suggestions.
 */
package app.comments.ui;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class MentionTextWatcher extends MentionEditText.MentionDetectCallback {
    public final ComplaintDetailActivity activity;
    public MentionTextWatcher(ComplaintDetailActivity complaintDetailActivity) {
        this.activity = complaintDetailActivity;
    }


    @Override
    public void onMentionQuery(CharSequence charSequence, int mentionStart, int queryEnd) {
        activity.mentionsEnabled = true;
        // Drops the first character of the detected text before searching, so a 4-character
        // sequence searches on its last 3 characters.
        activity.pendingText = charSequence.subSequence(1,charSequence.length());
        ComplaintDetailActivity.fetchMentions(activity,1, activity.pendingText);
    }

    @Override
    public void onMentionStarted(MentionEditText mentionEditText, int start) {
        activity.mentionsEnabled = true;
        // When a mention has only just started there is no query text yet, so an empty pendingText
        // fetches the first page of suggestions.
        activity.pendingText = "";
        ComplaintDetailActivity.fetchMentions(activity,1, activity.pendingText);
    }
}
