/*
 * Switches the post detail comment area between two views from a boolean result, hiding the GIF
 * upload control while the first view shows and scrolling the comments to the end.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

import app.common.listeners.BaseLocationActivity.BooleanCallback;

public class LoadingStateListener implements BooleanCallback {
    public final View visibleWhenTrue;

    public final View hiddenWhenTrue;

    public final PostDetailActivity activity;

    public LoadingStateListener(PostDetailActivity activity, View visibleWhenTrue, View hiddenWhenTrue) {
        this.activity = activity;
        this.visibleWhenTrue = visibleWhenTrue;
        this.hiddenWhenTrue = hiddenWhenTrue;
    }

    @Override // app.common.listeners.BooleanCallback
    public void onResult(boolean state) {
        // The two views passed in are always opposite: true shows visibleWhenTrue and removes
        // hiddenWhenTrue from layout with GONE, and false does the reverse. gifUpload follows
        // hiddenWhenTrue.
        this.visibleWhenTrue.setVisibility(state ? View.VISIBLE : View.GONE);
        this.hiddenWhenTrue.setVisibility(state ? View.GONE : View.VISIBLE);
        this.activity.gifUpload.setVisibility(state ? View.GONE : View.VISIBLE);
        if (state) {
            try {
                PostDetailActivity postDetailActivity = this.activity;
                // Targets the last inner comment, so with ten comments it scrolls to 9. Any
                // exception here, such as a NullPointerException, is caught and ignored, so the
                // visibility changes above still stand.
                postDetailActivity.commentsList.scrollToPosition(postDetailActivity.commentsAdapter.getInnerItemCount() - 1);
            } catch (Exception e) {
            }
        }
    }
}
