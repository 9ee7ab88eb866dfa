/*
 * Connects the show-more-comments footer to comment paging on the program detail screen.
 */
package app.live.listeners;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;

public class ShowMoreCommentsListener implements ShowMoreCommentsFooter.LoadMoreListener {
    public final ProgramDetailActivity activity;

    public ShowMoreCommentsListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNext() {
        // loadNext removes the adapter's extra comments, then loads the page just below minPage;
        // for example, minPage 3 loads page 2.
        activity.commentAdapter.removeExtraComments();
        activity.loadComments(activity.minPage - 1, null, false);
    }

    @Override
    public void loadLatest() {
        // loadLatest resets both page bounds to 0 and loads page 1 with the last flag set to true.
        activity.minPage = 0;
        activity.maxPage = 0;
        activity.commentAdapter.removeExtraComments();
        activity.loadComments(1, null, true);
    }
}
