/*
 * Runs when the welcome card on the content moderation screen is dismissed. It shows the
 * empty-state text and hides the header view when the fragment has one.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import app.ui.welcome.callback.WelcomeDismissCallback;

import com.fenroza.app.features.admincontrol.fragments.ContentModerationFragment;

public final class ContentEmptyStateListener implements WelcomeDismissCallback {
    public final ContentModerationFragment fragment;

    public ContentEmptyStateListener(ContentModerationFragment fragment) {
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
