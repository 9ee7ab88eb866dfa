package app.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

public final class ProgramDetailClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public ProgramDetailClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The arrow of the "show previous comments" row loads the page before the lowest one
        // loaded, like the row's text.
        activity.loadComments(activity.minPage - 1, null, false);
    }
}
