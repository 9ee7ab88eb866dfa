/*
 * Cancels a pending reply on the live meetup screen when clicked.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.moschool.R;

public final class ClearReplyClickListener implements View.OnClickListener {
    public final LiveMeetupActivity activity;

    @Override
    public final void onClick(View view) {
        // Hides the reply bar and drops the stored replyMessage together, so the view and the
        // state stay in step.
        this.activity.findViewById(R.id.ll_reply_to_view).setVisibility(View.GONE);
        this.activity.replyMessage = null;
    }

    public ClearReplyClickListener(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }
}
