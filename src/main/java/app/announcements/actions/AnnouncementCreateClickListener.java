/*
 * Opens the screen for creating content that matches the hosting announcement activity's uniqueId,
 * compared ignoring case. "Polls", "Complaints" and "Events" each get their own screen, and any
 * other value falls through to the general post screen. The complaint and post screens also
 * receive the activity's feedId, but under different extra keys and value types.
 */
package app.announcements.actions;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementActivity;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;

/**
 * Create button click listener
 */
public final class AnnouncementCreateClickListener implements View.OnClickListener {

    public final AnnouncementActivity activity;

    public AnnouncementCreateClickListener(final AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // uniqueId must be non-null here, since equalsIgnoreCase is called on it. For example,
        // "polls" and "POLLS" both match this branch.
        if (activity.uniqueId.equalsIgnoreCase("Polls")) {
            intent = new Intent(activity, CreatePollsActivity.class);

        } else if (activity.uniqueId.equalsIgnoreCase("Complaints")) {
            intent = new Intent(activity, CreateComplaintsActivity.class);
            intent.putExtra("argPeopleToMeetId", String.valueOf(activity.feedId));
        } else if(activity.uniqueId.equalsIgnoreCase("Events")) {
            intent = new Intent(activity, CreateEventActivity.class);
        } else {
            // feedId must be a decimal integer here; for example "17" gives 17, while a
            // non-numeric value makes parseInt throw NumberFormatException.
            final int communityId = Integer.parseInt(activity.feedId);
            intent = new Intent(activity, CreatePostActivity.class);
            intent.putExtra("ARG_PEOPLE_TO_MEET_ID", communityId);
        }

        activity.startActivity(intent);
    }
}
