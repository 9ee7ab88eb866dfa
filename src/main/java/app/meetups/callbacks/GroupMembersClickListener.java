/*
 * Opens the people-discovery screen filtered to this live meetup's members when the members view
 * is tapped, passing the meetup id as the source id.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;

public final class GroupMembersClickListener implements View.OnClickListener {
    public final LiveMeetupActivity activity;

    public GroupMembersClickListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logEvent("Clicked on Group Chat Members");
        String meetupId = activity.meetupId;
        Intent intent = new Intent(activity, DiscoverPeopleActivity.class);
        // These three extras tell DiscoverPeopleActivity to list meetup members and which meetup
        // to list them for.
        intent.putExtra("FILTER_TYPE", "RESULT_MEETUP_MEMBERS");
        intent.putExtra("ARG_SOURCE", "MEETUP");
        intent.putExtra("ARG_SOURCE_ID", meetupId);
        activity.startActivity(intent);
    }
}
