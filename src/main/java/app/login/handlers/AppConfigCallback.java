/*
 * Handles the app-config response on the launch screen and chooses one outcome from the version
 * numbers and the response status. If the installed version is below the minimum, a forced update
 * screen opens. Otherwise a passing status stores update info, user data, remote config and
 * onboarding steps, then posts an OnboardingEvent. A failing status either logs out into the trial
 * screen or posts a ConfigErrorEvent. A failed call only reacts when there is no network.
 */
package app.login.handlers;

import app.navigation.AppRestarter;

import android.content.Intent;

import app.common.api.ResponseCallback;
import app.events.ConfigErrorEvent;
import app.model2.OnboardingEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    public void handleSuccess(Object responseBody, Response response) {
        JsonElement apiResponse = (JsonElement) responseBody;
        JsonObject json = apiResponse.getAsJsonObject();
        // Both version fields are read before the status is checked, so they are parsed for every
        // response body.
        int minAppVersion = json.getAsJsonPrimitive("min_app_version").getAsInt();
        int latestAppVersion = json.getAsJsonPrimitive("latest_app_version").getAsInt();
        // With no stored value this falls back to the installed version code, so a first run
        // compares the installed version against latest_app_version.
        int savedLatestVersion = SessionPrefs.prefs.getInt("KEY_LATEST_APP_VERSION", this.activity.appVersionCode);
        AppLauncherActivity appLauncherActivity = this.activity;
        // The minimum-version check comes before the status check. For example, installed 120 and
        // min_app_version 130 opens ForceUpdateActivity and finishes the launcher, whatever the
        // status says.
        if (appLauncherActivity.appVersionCode < minAppVersion) {
            // Marks the launch as handled before leaving, so the launcher does not also carry on
            // with its normal flow.
            appLauncherActivity.launchHandled = true;
            AppLauncherActivity updatingActivity = this.activity;
            updatingActivity.startActivity(new Intent(updatingActivity, ForceUpdateActivity.class));
            this.activity.finish();
        } else if (ServiceManager.isStatusPass(apiResponse, response)) {
            // Equal versions also pass. For example, stored 120 and latest 125 stores 125, sets
            // the update flag and starts the in-app update setup.
            if (savedLatestVersion <= latestAppVersion) {
                SessionPrefs.editor.putInt("KEY_LATEST_APP_VERSION", latestAppVersion);
                SessionPrefs.editor.putBoolean("KEY_HAS_NEW_UPDATE", true);
                SessionPrefs.editor.commit();
                this.activity.setupInAppUpdates();
            }
            AppUtils.identifyUser(apiResponse);
            MyFirebaseInstanceIDService.syncToken(this.activity, false);
            SessionPrefs.saveUserData(apiResponse);
            AppUtils.applyRemoteConfig(apiResponse, this.activity);
            // Requires configurations.onboarding_steps to be present in a passing response.
            AppRestarter.saveOnboardingSteps(this.activity, apiResponse.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnboardingEvent());
        } else if (json.has("error") && json.get("error").getAsString().equals("INVITE_TRIAL_ENDED")) {
            AppLauncherActivity trialActivity = this.activity;
            SessionPrefs.logout(trialActivity, TrialExperienceActivity.createIntent(trialActivity));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigErrorEvent());
            // Only a logged-in session is logged out; a guest simply gets the error event.
            if (SessionPrefs.isLoggedIn()) {
                SessionPrefs.logout(this.activity, null);
            }
        }
    }

    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
        // Failures while a network is present are ignored here. Only the no-connection case opens
        // a screen.
        if (!ServiceManager.isNetworkConnected(this.activity)) {
            AppLauncherActivity appLauncherActivity = this.activity;
            appLauncherActivity.startActivity(new Intent(appLauncherActivity, NoConnectionActivity.class));
        }
    }
}
