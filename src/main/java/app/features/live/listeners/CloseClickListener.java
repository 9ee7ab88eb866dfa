package app.features.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * The close button leaves the program screen like Back does.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public CloseClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
