/*
 * Removes a keyword chip from the fragment's flow layout once the server confirms the deletion.
 */
package app.admincontrol.fragments.callbacks;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class KeywordRemoveCallback extends ResponseCallback {

    public final KeywordsModerationFragment fragment;
    public final KeywordsModerationFragment.KeywordView keywordView;

    public KeywordRemoveCallback(KeywordsModerationFragment fragment, KeywordsModerationFragment.KeywordView keywordView) {
        this.fragment = fragment;
        this.keywordView = keywordView;
    }
    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        if (ServiceManager.isStatusPass(((com.google.gson.JsonElement) responseBody), originalResponse)) {
            // Only the exact view given at click time is removed, so other chips are unaffected.
            // When the status check fails, the chip stays on screen.
            fragment.flowLayoutKeywords.removeView(keywordView);
        }
    }
}
