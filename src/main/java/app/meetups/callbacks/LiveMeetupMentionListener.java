/*
 * Turns mention typing in the live meetup chat into mention lookups. Each callback sets
 * isMentionsEnabled, stores the search text in mentionQuery and asks for the first page of
 * matches.
 */
package app.meetups.callbacks;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupMentionListener extends MentionEditText.MentionDetectCallback {
    public final LiveMeetupActivity activity;

    public LiveMeetupMentionListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMentionStarted(MentionEditText editText, int position) {
        activity.isMentionsEnabled = true;
        activity.mentionQuery = "";
        LiveMeetupActivity.fetchMentions(activity, 1, "");
    }

    @Override
    public void onMentionQuery(CharSequence query, int from, int to) {
        activity.isMentionsEnabled = true;
        // The first character of the reported query is dropped, so a one-character query searches
        // with empty text. LiveMeetupPagingListener reuses mentionQuery when it loads further
        // pages.
        activity.mentionQuery = query.subSequence(1, query.length());
        LiveMeetupActivity.fetchMentions(activity, 1, activity.mentionQuery);
    }
}
