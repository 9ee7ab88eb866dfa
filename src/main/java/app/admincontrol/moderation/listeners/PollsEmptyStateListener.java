/*
 * Runs when the welcome card on the polls moderation screen is dismissed. It shows the empty-state
 * text and hides the header view when the fragment has one.
 */
package app.admincontrol.moderation.listeners;

import android.view.View;

import app.ui.welcome.callback.WelcomeDismissCallback;

import com.fenroza.app.features.admincontrol.contentmoderation.PollsModerationFragment;

public class PollsEmptyStateListener implements WelcomeDismissCallback {

    public final PollsModerationFragment fragment;

    public PollsEmptyStateListener(PollsModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        fragment.textViewEmpty.setVisibility(View.VISIBLE);
        if (fragment.headerView != null) fragment.headerView.setVisibility(View.GONE);
    }
}
