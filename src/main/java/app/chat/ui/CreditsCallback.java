package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Stores the credit amount for each of eight actions. No status check is made, and every field is
 * read from the response body.
 */
public class CreditsCallback extends ResponseCallback {

    public CreditsCallback (TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        q_2 base = (q_2) data;
        s_2 g = base.g();
        int signUpCredits = g.z("sign_up").e();
        int activeUserCredits = g.z("active_user").e();
        int dailyAcitveCredits = g.z("daily_active").e();
        int likeCredits = g.z("like").e();
        int inviteFriendCredits = g.z("invite_friend").e();
        int chatRequestCredit = g.z("chat_request").e();
        int createMeetupCredits = g.z("create_meetup").e();
        int joinMeetupCredits = g.z("join_meetup").e();
        SessionPrefs.editor.putInt("KEY_SIGN_UP_CREDITS", signUpCredits);
        SessionPrefs.editor.putInt("KEY_ACTIVE_USER_CREDITS", activeUserCredits);
        SessionPrefs.editor.putInt("KEY_DAILY_ACTIVE_CREDITS", dailyAcitveCredits);
        SessionPrefs.editor.putInt("KEY_LIKE_CREDITS", likeCredits);
        // Each key string is stored exactly as written. Changing one writes the value under a new
        // key, and values saved under the old key are no longer found.
        SessionPrefs.editor.putInt("KEY_INVITE_FREIND_CREDITS", inviteFriendCredits);
        SessionPrefs.editor.putInt("KEY_CHAT_REQUEST_CREDIT", chatRequestCredit);
        SessionPrefs.editor.putInt("KEY_CREATE_MEETUP_CREDITS", createMeetupCredits);
        SessionPrefs.editor.putInt("KEY_JOIN_MEETUP_CREDITS", joinMeetupCredits);
    }

}
