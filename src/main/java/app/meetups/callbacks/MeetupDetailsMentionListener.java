/*
 * Turns mention typing in the meetup comment box into mention lookups. Each callback sets
 * commentingEnabled, stores the search text in draftText and loads the first page of matches.
 */
package app.meetups.callbacks;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public class MeetupDetailsMentionListener extends MentionEditText.MentionDetectCallback {
    public final MeetupDetailsActivity activity;

    public MeetupDetailsMentionListener(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMentionStarted(MentionEditText editText, int position) {
        activity.commentingEnabled = true;
        activity.draftText = "";
        MeetupDetailsActivity.loadMentions(activity, 1, "");
    }

    @Override
    public void onMentionQuery(CharSequence query, int position, int to) {
        activity.commentingEnabled = true;
        // The query's first character is dropped before searching. MeetupPagingListener reads
        // draftText again when it loads later pages.
        activity.draftText = query.subSequence(1, query.length());
        MeetupDetailsActivity.loadMentions(activity, 1, activity.draftText);
    }
}
