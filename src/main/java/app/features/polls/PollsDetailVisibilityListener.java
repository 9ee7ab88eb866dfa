/*
 * Switches the poll detail screen between two states from a boolean. True shows the progress view
 * and the character limit text, hides the content view and scrolls to the last comment. False
 * reverses the three visibilities.
 */
package app.features.polls;

import android.view.View;

import app.common.listeners.BaseLocationActivity.BooleanCallback;
import com.fenroza.app.features.polls.PollsDetailActivity;

public class PollsDetailVisibilityListener implements BooleanCallback {
    public final PollsDetailActivity activity;
    public final View progressView;
    public final View contentView;

    public PollsDetailVisibilityListener(PollsDetailActivity activity, View progressView, View contentView) {
        this.activity = activity;
        this.progressView = progressView;
        this.contentView = contentView;
    }

    @Override
    public void onResult(boolean value) {
        progressView.setVisibility(value ? View.VISIBLE : View.GONE);
        contentView.setVisibility(value ? View.GONE : View.VISIBLE);
        activity.charLimitText.setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            // Any exception from the scroll is swallowed, so the visibility changes above stand
            // regardless.
            try {
                activity.commentsList.scrollToPosition(activity.commentsAdapter.getInnerItemCount() - 1);
            } catch (Exception ignored) {
            }
        }
    }
}
