/*
 * Handles the server's answer to an invite code submitted from InviteCodeActivity. It first clears
 * the next action's loading state. On a passing response status it records that the invite check
 * passed, hides the validation message and opens AppLauncherActivity; otherwise it shows the
 * validation message.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import app.common.api.ResponseCallback;
import app.util.PreferenceStore;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.login.InviteCodeActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class InviteCodeCallback extends ResponseCallback {

    public final InviteCodeActivity activity;

    public InviteCodeCallback(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement apiResponse = (JsonElement) data;
        activity.setNextLoading(false);
        if (ServiceManager.isResponseStatusPass(response)) {
            // commit() writes the flag synchronously, before the launcher activity is started.
            PreferenceStore.editor.putBoolean("KEY_INVITE_ONLY_CHECK_PASS", true).commit();
            activity.validationMsgTV.setVisibility(View.GONE);
            activity.startActivity(new Intent(activity, AppLauncherActivity.class));
        } else {
            activity.validationMsgTV.setVisibility(View.VISIBLE);
        }
    }
}
