/*
 * Runs when the welcome card on the messages moderation screen is dismissed. It shows the
 * empty-state text and hides the fragment's header view if it exists.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import app.ui.welcome.callback.WelcomeDismissCallback;

import com.fenroza.app.features.admincontrol.fragments.MessagesModerationFragment;

public final class MessagesEmptyStateListener implements WelcomeDismissCallback {
    public final MessagesModerationFragment fragment;

    public MessagesEmptyStateListener(MessagesModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismissed() {
        fragment.textViewEmpty.setVisibility(View.VISIBLE);
        if (fragment.headerView != null) {
            fragment.headerView.setVisibility(View.GONE);
        }
    }
}
