/*
 * Click listener that forwards any click to the post detail activity's onCancel, whatever view was
 * clicked.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class PostDetailClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public PostDetailClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCancel();
    }
}
