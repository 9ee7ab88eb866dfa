/*
 * Reacts to a boolean state from MeetupDetailsActivity by showing or hiding the send action view
 * and the character-limit text together.
 */
package app.meetups.callbacks;

import android.view.View;

import app.common.listeners.BaseLocationActivity.BooleanCallback;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

/**
 * Shows the send controls while the state is on and then scrolls to the latest item
 */

public final class MeetupSendButtonListener implements BooleanCallback {
    public final MeetupDetailsActivity activity;

    public MeetupSendButtonListener(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean hasFocus) {


        activity.sendActionButtonView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        activity.charLimitText.setVisibility(hasFocus? View.VISIBLE : View.GONE);
        // When the controls are shown, the list scrolls to its end. Any exception from that call,
        // such as one from a null commentsAdapter, is swallowed.
        if (hasFocus) {
            try {
                activity.meetupItemsList.smoothScrollToPosition(activity.commentsAdapter.getCount());
            } catch (Exception ignored) {

            }
        }
    }
}
