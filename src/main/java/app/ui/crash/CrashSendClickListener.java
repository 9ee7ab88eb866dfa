package app.ui.crash;

import android.view.View;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;

public final class CrashSendClickListener implements View.OnClickListener {
    public final CustomCrashActivity activity;
    public final o.a.a.j.a config;

    public CrashSendClickListener(CustomCrashActivity customCrashActivity, o.a.a.j.a config) {
        this.activity = customCrashActivity;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        CustomCrashActivity customCrashActivity = this.activity;
        // Passes the activity and the config captured at construction to c_2.e on every click.
        o.a.a.c_2.e(customCrashActivity, this.config);
    }
}
