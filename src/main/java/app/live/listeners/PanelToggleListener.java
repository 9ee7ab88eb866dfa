/*
 * Switches the program detail screen between a content panel and a placeholder from a boolean
 * result. true shows the content and hides the placeholder and bottom frame; false does the
 * reverse.
 */
package app.live.listeners;

import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

public class PanelToggleListener implements BaseLocationActivity.BooleanCallback {
    public final ProgramDetailActivity activity;
    public final View contentView;
    public final View placeholderView;

    public PanelToggleListener(ProgramDetailActivity activity, View contentView, View placeholderView) {
        this.activity = activity;
        this.contentView = contentView;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onResult(boolean result) {
        contentView.setVisibility(result ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(result ? View.GONE : View.VISIBLE);
        activity.binding.bottomFrame.setVisibility(result ? View.GONE : View.VISIBLE);

        // On true, the list scrolls to its last inner item. With an empty adapter the index is -1,
        // and any exception thrown by the scroll is caught and ignored.
        if (result) {
            try {
                activity.binding.commentList.scrollToPosition(activity.commentAdapter.getInnerItemCount() - 1);
            } catch (Exception e) {

            }
        }
    }
}
