package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import c.q.d.q_2;
import retrofit2.Response;

public class PeopleToMeetCallback extends ResponseCallback {

    /**
     * The activity argument is not kept.
     */
    public PeopleToMeetCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        q_2 base = (q_2) data;
        // followData is replaced only when the status passes. Otherwise the previous value stays.
        if (ServiceManager.isStatusPass(base, response)) {
            UserSession.followData = base.g().q("people_to_meet");
        }
    }

}
