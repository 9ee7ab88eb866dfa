package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

import app.common.listeners.BaseLocationActivity.BooleanCallback;

/**
 * Shows one view and hides the other view and the GIF upload button when true; false reverses all
 * three.
 */
public class LoadingStateListener implements BooleanCallback {
    public final View visibleWhenTrue;

    public final View hiddenWhenTrue;

    public final PostDetailActivity activity;

    public LoadingStateListener(PostDetailActivity postDetailActivity, View view, View view2) {
        this.activity = postDetailActivity;
        this.visibleWhenTrue = view;
        this.hiddenWhenTrue = view2;
    }

    @Override // app.common.listeners.BooleanCallback
    public void onResult(boolean state) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.visibleWhenTrue.setVisibility(state ? 0 : 8);
        this.hiddenWhenTrue.setVisibility(state ? 8 : 0);
        this.activity.gifUpload.setVisibility(state ? 8 : 0);
        if (state) {
            try {
                PostDetailActivity postDetailActivity = this.activity;
                // On true, scrolls to the last comment. An empty list gives index -1, and any
                // exception from the scroll is ignored.
                postDetailActivity.commentsList.scrollToPosition(postDetailActivity.commentsAdapter.getInnerItemCount() - 1);
            } catch (Exception e) {
            }
        }
    }
}
