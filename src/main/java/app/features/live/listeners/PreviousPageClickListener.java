package app.features.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * "Show previous comments": requests the page before the lowest one loaded, so minPage 3 loads
 * page 2.
 */
public final class PreviousPageClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public PreviousPageClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadComments(activity.minPage - 1, null, false);
    }
}
