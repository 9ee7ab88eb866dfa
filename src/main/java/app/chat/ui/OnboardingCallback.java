/*
 * Handles the onboarding response. On a passing status it saves the user data, applies the remote
 * configuration and stores the onboarding steps for the activity.
 */
package app.chat.ui;

import app.navigation.AppRestarter;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import retrofit2.Response;

public class OnboardingCallback extends ResponseCallback {
    public final TabScreenActivity activity;

    public OnboardingCallback(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement json = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(json, rawResponse)) {
            SessionPrefs.saveUserData(json);
            AppUtils.applyRemoteConfig(json, activity);
            // The steps are read from the "onboarding_steps" array inside the "configurations"
            // object. Both must be present in a passing response for this chain to succeed.
            com.google.gson.JsonArray jsonArray = json.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps");
            AppRestarter.saveOnboardingSteps(activity, jsonArray);
        }
    }
}
