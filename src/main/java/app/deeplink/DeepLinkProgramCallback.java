/*
 * Resolves a program deep link from the API reply, in the same way as post links. A passing reply
 * with a non-empty program_id hands the id and the link URI to
 * ProgramDetailActivity.launchWithUri. A failed status, a missing or empty id, or a request
 * failure calls openAppLauncher instead.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.deeplinking.DeepLinkRedirectionActivity;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class DeepLinkProgramCallback extends ResponseCallback {

    public final DeepLinkRedirectionActivity activity;
    public final Uri uri;

    public DeepLinkProgramCallback(DeepLinkRedirectionActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement objectApiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {
            // The has() check guards the lookup, so an absent key gives null, which isEmpty
            // handles like an empty id.
            String programId = objectApiResponse.getAsJsonObject().has("program_id")
                    ? objectApiResponse.getAsJsonObject().get("program_id").getAsString() : null;
            if (TextUtils.isEmpty(programId)) {
                activity.openAppLauncher();
            } else {
                ProgramDetailActivity.launchWithUri(activity, programId, uri);
            }
        } else {
            activity.openAppLauncher();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.openAppLauncher();
    }
}
