/*
 * Handles the server reply to adding a moderation keyword. On a passing status with a "keyword"
 * object, the keyword is added to the fragment and the input is emptied and unfocused. An
 * "already_added" error shows a toast, and a transport failure shows a generic toast.
 */
package app.admincontrol.fragments.callbacks;

import android.text.TextUtils;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class KeywordAddCallback extends ResponseCallback {

    public final KeywordsModerationFragment fragment;

    public KeywordAddCallback(KeywordsModerationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        // The reply can arrive after the fragment is detached; returning early keeps
        // requireActivity and the views from being used then.
        if (!fragment.isAdded()) {
            return;
        }
        com.google.gson.JsonElement apiResponse = ((com.google.gson.JsonElement) responseBody);
        apiResponse.toString();
        if (ServiceManager.isStatusPass(apiResponse, originalResponse)) {
            com.google.gson.JsonObject data = apiResponse.getAsJsonObject();
            // A passing reply without a "keyword" member changes nothing.
            if (data.has("keyword")) {
                com.google.gson.JsonObject jKeyword = data.get("keyword").getAsJsonObject();
                fragment.addKeyword(jKeyword);
                fragment.etKeywords.setText("");
                fragment.etKeywords.clearFocus();
            }
        } else {
            // Any other error value is dropped without a message.
            if (apiResponse.getAsJsonObject().has("error") && TextUtils.equals(apiResponse.getAsJsonObject().get("error").getAsString(), "already_added")) {
                Toast.makeText(fragment.requireActivity(), "Keyword already added", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!fragment.isAdded()) {
            return;
        }
        FenrozaApp.showToast(fragment.requireActivity(), "Something went wrong");
    }
}
