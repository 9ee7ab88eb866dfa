/*
 * Handles a successful checkout reply by closing the place screen, then clearing the stored
 * check-in flag, place id and place name in the session preferences.
 */
package app.conversation;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

import retrofit2.Response;

public class CheckoutCallback extends ResponseCallback {

    public final BusinessPlaceActivity activity;

    public CheckoutCallback(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        this.activity.finish();
        SessionPrefs.editor.putBoolean("KEY_IS_CHECKED_IN", false);
        SessionPrefs.editor.putString("KEY_CHECKIN_PLACE_ID", "");
        SessionPrefs.editor.putString("KEY_CHECKIN_PLACE_NAME", "");
        // The three puts above are written out together by this commit, so none of the cleared
        // values are saved without it.
        SessionPrefs.editor.commit();
    }
}
