/*
 * Turns mention detection in a MentionEditText into mention lookups: each callback sets
 * mentionsEnabled, stores the search text as hintText on the activity and fetches page 1.
 */
package app.features.postdetails;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public class PostMentionListener extends MentionEditText.MentionDetectCallback {
  public final PostDetailActivity activity;

  public PostMentionListener(PostDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onMentionQuery(CharSequence query, int queryStart, int queryLength) {
    activity.mentionsEnabled = true;
    // Drops the query's first character, so "@ann" searches for "ann"; an empty query would make
    // subSequence(1, 0) throw.
    activity.hintText = query.subSequence(1, query.length());
    PostDetailActivity.fetchMentions(activity, 1, activity.hintText);
  }

  @Override public void onMentionStarted(MentionEditText whoSent, int mentionStart) {
    activity.mentionsEnabled = true;
    // A mention just begun has no text, so the hint is cleared and the unfiltered first page is
    // requested.
    activity.hintText = "";
    PostDetailActivity.fetchMentions(activity, 1, "");
  }
}
