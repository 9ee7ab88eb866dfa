package app.features.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.zennonia.GifSelectionActivity;

/**
 * Opens GIF selection; its result (request 641) comes back to the program screen.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public AvatarClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GifSelectionActivity.launch(activity);
    }
}
