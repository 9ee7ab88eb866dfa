/*
 * Feeds mention typing in the comment field into the poll details activity. Each event turns
 * mentions back on, records the pending query and requests page 1 of matching users.
 * UserSearchCallback later checks each reply against that pending query.
 */
package app.features.polls;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.polls.PollsDetailActivity;

public class MentionTextListener extends MentionEditText.MentionDetectCallback
{
    public final PollsDetailActivity activity;

    public MentionTextListener(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMentionQuery(CharSequence mention, int mentionStart, int index)
    {
        activity.mentionsEnabled = true;

        // Drop the leading mention character
        activity.pendingMentionQuery = mention.subSequence(1, mention.length());

        PollsDetailActivity.loadMentions(activity, 1, activity.pendingMentionQuery);
    }

    @Override
    public void onMentionStarted(MentionEditText mentionEditText, int mStartIndex)
    {
        activity.mentionsEnabled = true;

        // An empty query matches a mention that has only just started, so replies for the bare
        // mention character are accepted.
        activity.pendingMentionQuery = "";

        PollsDetailActivity.loadMentions(activity, 1, "");

    }
}
