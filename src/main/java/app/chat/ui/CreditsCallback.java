/*
 * Response handler for a credits lookup: it reads eight integer credit values from the JSON object
 * in the reply and stores each under its own key in the shared session preferences editor. All
 * eight are then applied in one batch. The activity passed to the constructor is not kept.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class CreditsCallback extends ResponseCallback {

    /**
     * The activity argument is accepted but never stored or used.
     */
    public CreditsCallback (TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement base = (JsonElement) data;
        JsonObject g = base.getAsJsonObject();
        // getAsJsonPrimitive gives null for an absent key, so a missing field makes getAsInt throw
        // before anything is put, and no value is saved.
        int signUpCredits = g.getAsJsonPrimitive("sign_up").getAsInt();
        int activeUserCredits = g.getAsJsonPrimitive("active_user").getAsInt();
        int dailyAcitveCredits = g.getAsJsonPrimitive("daily_active").getAsInt();
        int likeCredits = g.getAsJsonPrimitive("like").getAsInt();
        int inviteFriendCredits = g.getAsJsonPrimitive("invite_friend").getAsInt();
        int chatRequestCredit = g.getAsJsonPrimitive("chat_request").getAsInt();
        int createMeetupCredits = g.getAsJsonPrimitive("create_meetup").getAsInt();
        int joinMeetupCredits = g.getAsJsonPrimitive("join_meetup").getAsInt();
        // Each key string is used exactly as written, so code that reads these values must use the
        // same spellings.
        SessionPrefs.editor.putInt("KEY_SIGN_UP_CREDITS", signUpCredits);
        SessionPrefs.editor.putInt("KEY_ACTIVE_USER_CREDITS", activeUserCredits);
        SessionPrefs.editor.putInt("KEY_DAILY_ACTIVE_CREDITS", dailyAcitveCredits);
        SessionPrefs.editor.putInt("KEY_LIKE_CREDITS", likeCredits);
        SessionPrefs.editor.putInt("KEY_INVITE_FREIND_CREDITS", inviteFriendCredits);
        SessionPrefs.editor.putInt("KEY_CHAT_REQUEST_CREDIT", chatRequestCredit);
        SessionPrefs.editor.putInt("KEY_CREATE_MEETUP_CREDITS", createMeetupCredits);
        SessionPrefs.editor.putInt("KEY_JOIN_MEETUP_CREDITS", joinMeetupCredits);
        // Nothing put above takes effect until apply, which commits all eight values together.
        SessionPrefs.editor.apply();
    }

}
