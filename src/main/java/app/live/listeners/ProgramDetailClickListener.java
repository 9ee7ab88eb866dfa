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
        // Every click calls toggleDetails. The clicked view itself is never inspected.
        activity.toggleDetails();
    }
}
