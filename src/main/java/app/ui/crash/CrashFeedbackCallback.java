/*
 * Retrofit success handler for the crash feedback request. It shows a short "Crash reported
 * successfully" toast on the crash activity. The reply body must be a JsonElement, and its content
 * is not checked.
 */
package app.ui.crash;

import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.crashactivity.CustomCrashActivity;

import retrofit2.Response;

public class CrashFeedbackCallback extends ResponseCallback {
    public final CustomCrashActivity activity;

    public CrashFeedbackCallback(CustomCrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
        Toast.makeText(activity, "Crash reported successfully", Toast.LENGTH_SHORT).show();
    }
}
