/*
 * Back button click handler that makes the moderation activity act as if the system back key was
 * pressed.
 */
package app.admincontrol.moderation.listeners;

import android.view.View;

import com.fenroza.app.features.admincontrol.contentmoderation.ModerationActivity;

public final class ModerationBackListener implements View.OnClickListener {
    public final ModerationActivity activity;

    public ModerationBackListener(ModerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
