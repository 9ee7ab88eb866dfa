/*
 * Click handler for the crash screen that restarts the application through CustomActivityOnCrash.
 * It passes the crash activity and the CaocConfig stored at construction.
 */
package app.ui.crash;

import android.view.View;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;

public final class CrashSendClickListener implements View.OnClickListener {
    public final CustomCrashActivity activity;
    public final cat.ereza.customactivityoncrash.config.CaocConfig config;

    public CrashSendClickListener(CustomCrashActivity customCrashActivity, cat.ereza.customactivityoncrash.config.CaocConfig config) {
        this.activity = customCrashActivity;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        CustomCrashActivity customCrashActivity = this.activity;
        // Restarts the app with the config captured at construction, on every click.
        cat.ereza.customactivityoncrash.CustomActivityOnCrash.restartApplication(customCrashActivity, this.config);
    }
}
