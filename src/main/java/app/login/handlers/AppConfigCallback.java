package app.login.handlers;

import android.content.Intent;

import app.common.api.ResponseCallback;
import app.events.ConfigErrorEvent;
import app.model2.OnboardingEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;

import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.features.TrialExperience.TrialExperienceActivity;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.login.ForceUpdateActivity;
import com.fenroza.app.features.login.NoConnectionActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseInstanceIDService;

import retrofit2.Call;
import retrofit2.Response;

public class AppConfigCallback extends ResponseCallback {
    public final AppLauncherActivity activity;

    public AppConfigCallback(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object obj, Response response) {
        q_2 apiResponse = (q_2) obj;
        s_2 json = apiResponse.g();
        int minAppVersion = json.z("min_app_version").e();
        int latestAppVersion = json.z("latest_app_version").e();
        // Falls back to the installed version code when no latest version has been saved yet.
        int savedLatestVersion = SessionPrefs.prefs.getInt("KEY_LATEST_APP_VERSION", this.activity.appVersionCode);
        AppLauncherActivity appLauncherActivity = this.activity;
        // Being below the server minimum overrides every other outcome, even a failing status. The
        // launch is marked handled and the forced-update screen replaces this one.
        if (appLauncherActivity.appVersionCode < minAppVersion) {
            appLauncherActivity.launchHandled = true;
            AppLauncherActivity updatingActivity = this.activity;
            updatingActivity.startActivity(new Intent(updatingActivity, ForceUpdateActivity.class));
            this.activity.finish();
        } else if (ServiceManager.isStatusPass(apiResponse, response)) {
            // Stores the server's latest version and flags an update whenever it is at least the
            // saved value. For example, saved 390 and server 394 saves 394 with the flag set;
            // equal values also set the flag.
            if (savedLatestVersion <= latestAppVersion) {
                SessionPrefs.editor.putInt("KEY_LATEST_APP_VERSION", latestAppVersion);
                SessionPrefs.editor.putBoolean("KEY_HAS_NEW_UPDATE", true);
                SessionPrefs.editor.commit();
                this.activity.setupInAppUpdates();
            }
            m.y.n_2.q0(apiResponse);
            MyFirebaseInstanceIDService.syncToken(this.activity, false);
            SessionPrefs.saveUserData(apiResponse);
            AppUtils.applyRemoteConfig(apiResponse, this.activity);
            m.y.n_2.G0(this.activity, apiResponse.g().y("configurations").q("onboarding_steps"));
            w.b.a.c_2.b().f(new OnboardingEvent());
        } else if (json.A("error") && json.p("error").i().equals("INVITE_TRIAL_ENDED")) {
            AppLauncherActivity trialActivity = this.activity;
            SessionPrefs.logout(trialActivity, TrialExperienceActivity.createIntent(trialActivity));
        } else {
            // Any other failing status posts a config error event and logs out only a user who is
            // logged in.
            w.b.a.c_2.b().f(new ConfigErrorEvent());
            if (SessionPrefs.isLoggedIn()) {
                SessionPrefs.logout(this.activity, null);
            }
        }
    }

    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
        // Only a lost connection leads to the no-connection screen; other failures are silent.
        if (!ServiceManager.isNetworkConnected(this.activity)) {
            AppLauncherActivity appLauncherActivity = this.activity;
            appLauncherActivity.startActivity(new Intent(appLauncherActivity, NoConnectionActivity.class));
        }
    }
}
