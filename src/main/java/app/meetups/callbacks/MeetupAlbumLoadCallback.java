package app.meetups.callbacks;

import android.widget.TextView;

import app.common.api.ResponseCallback;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

/**
 * Loads the meetup behind the album screen, then sets its title and wires the header controls.
 */
public class MeetupAlbumLoadCallback extends ResponseCallback {

    public final MeetupAlbumViewActivity activity;

    public MeetupAlbumLoadCallback(MeetupAlbumViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        c.q.d.q_2 apiResponse = (c.q.d.q_2) response;
        if (ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
            c.q.d.s_2 body = apiResponse.g();
            // Only the first entry of "meetups" is used.
            c.q.d.n_2 meetupsJson = body.p("meetups").f();
            activity.meetupJson = meetupsJson.m(0).g();
            // currentUser is built from the meetup's "created_by" object.
            activity.currentUser = new User(activity.meetupJson.y("created_by"));
            String title = activity.meetupJson.z("title").i();
            TextView eventTitleView = activity.findViewById(R.id.event_title);
            eventTitleView.setText(title);
            // The toggle starts unselected. The activity itself handles clicks on the back, toggle
            // and dots views.
            activity.toggleButton = activity.findViewById(R.id.toggle);
            activity.toggleButton.setSelected(false);
            activity.findViewById(R.id.footer_back_button).setOnClickListener(activity);
            activity.toggleButton.setOnClickListener(activity);
            activity.placeholderView = activity.findViewById(R.id.bottom_dots);
            activity.placeholderView.setOnClickListener(activity);
        }

    }
}
