/*
 * Fills the fragment's keyword layout with the list from the server, replacing what was shown. A
 * failed request shows a generic toast.
 */
package app.admincontrol.fragments.callbacks;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class KeywordsLoadCallback extends ResponseCallback {

    public final KeywordsModerationFragment fragment;

    public KeywordsLoadCallback(KeywordsModerationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        // Both callbacks stop early when the fragment is no longer added, since a late reply would
        // otherwise touch the views and requireActivity of a detached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        com.google.gson.JsonElement apiResponse = ((com.google.gson.JsonElement) responseBody);
        if (ServiceManager.isStatusPass(apiResponse, originalResponse)) {
            // Clearing first keeps a reload from showing each keyword twice.
            fragment.flowLayoutKeywords.removeAllViews();
            for (com.google.gson.JsonElement jKeyword : apiResponse.getAsJsonObject().get("keywords").getAsJsonArray()) {
                fragment.addKeyword(jKeyword);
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
