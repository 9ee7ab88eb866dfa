/*
 * On a passing status, stores the people_to_meet array in UserSession.settings and also saves it
 * as JSON in SessionPrefs. A failing status changes neither. The constructor's activity is not
 * kept.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.util.SessionPrefs;
import retrofit2.Response;

public class MyPeopleToMeetOptionsCallback extends ResponseCallback {
    public MyPeopleToMeetOptionsCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement json = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(json, rawResponse)) {
            // The people_to_meet array is cached in the session, then committed as a string under
            // KEY_MY_PREF_LIST_JSON.
            UserSession.settings = json.getAsJsonObject().getAsJsonArray("people_to_meet");

            com.google.gson.Gson gson = new com.google.gson.Gson();
            String list = gson.toJson(UserSession.settings);
            // commit writes synchronously, so the list is stored by the time handleSuccess
            // returns.
            SessionPrefs.editor.putString("KEY_MY_PREF_LIST_JSON", list).commit();
        }
    }
}
