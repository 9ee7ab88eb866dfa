/*
 * Click handler that calls the crash activity's showErrorDialog, the same action
 * CrashLongClickListener takes on a long press.
 */
package app.ui.crash;

import android.view.View;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;

public final class CrashRestartClickListener implements View.OnClickListener {
    public final CustomCrashActivity activity;

    public CrashRestartClickListener(CustomCrashActivity customCrashActivity) {
        this.activity = customCrashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showErrorDialog();
    }
}
