package app.features.live.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * While comments are locked, a tap on the input, send button, media or avatar only tells why.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public ContentClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FenrozaApp.showToast(activity, String.valueOf(activity.commentInput.getHint()));
    }
}
