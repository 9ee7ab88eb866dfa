/*
 * Starts user searches for mentions typed into the program detail comment input. Both callbacks
 * set mentionSearching, store the query on the activity and request page 1, so every new query
 * starts from the first page.
 */
package app.live.listeners;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

public class MentionSearchListener extends MentionEditText.MentionDetectCallback {
    public final ProgramDetailActivity activity;

    public MentionSearchListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMentionQuery(CharSequence query, int start, int before) {
        activity.mentionSearching = true;
        // subSequence(1, ...) drops the first character, so a query of length 4 keeps its last 3.
        // query must be at least one character long.
        activity.mentionQuery = query.subSequence(1, query.length());
        ProgramDetailActivity.searchUsers(activity, 1, activity.mentionQuery);
    }

    @Override
    public void onMentionStarted(MentionEditText view, int position) {
        activity.mentionSearching = true;
        // A mention that has just started searches with an empty query.
        activity.mentionQuery = "";
        ProgramDetailActivity.searchUsers(activity, 1, activity.mentionQuery);
    }
}
