/*
 * Long-press handler that opens the crash activity's error dialog. It returns true, so the long
 * press counts as consumed and no click follows it.
 */
package app.ui.crash;

import android.view.View;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;

public final class CrashLongClickListener implements View.OnLongClickListener {
    public final CustomCrashActivity activity;

    public CrashLongClickListener(CustomCrashActivity customCrashActivity) {
        this.activity = customCrashActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.showErrorDialog();
        return true;
    }
}
