/*
 * Click handler that moves the live meetup's message list to its end and then hides the
 * view-latest button.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupScrollToLatestListener implements View.OnClickListener {

    public final LiveMeetupActivity activity;

    public LiveMeetupScrollToLatestListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The position passed is the message count, for example 40 when the indices run from 0 to
        // 39, which is one past the last message.
        activity.messagesListView.setSelection(activity.getMessagesAdapter().messages.size());
        activity.viewLatestButton.setVisibility(View.GONE);
    }
}
