package app.features.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Tapping the "new comments" indicator reloads the newest page, scrolls to its end and hides the
 * indicators.
 */
public final class NewCommentsClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public NewCommentsClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProgramDetailActivity.fadeOutIndicators(activity);
        activity.scrollToNewest = true;
        activity.minPage = 0;
        activity.maxPage = 0;
        activity.loadComments(1, null, true);
    }
}
