/*
 * Binds three ImageView fields of ComplaintDetailActivity to the views with matching ids under the
 * given root view, and sets them back to null on unbind. The constructor fills all three at once,
 * so the activity can use them right after binding; unbind clears the target first and throws if
 * it has already run.
 */
package com.fenroza.app.features.complaints.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
    private ComplaintDetailActivity target;

    public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity complaintDetailActivity, View view) {
        this.target = complaintDetailActivity;
        complaintDetailActivity.imageUpload = Utils.castView(Utils.findRequiredView(view, R.id.image_upload_button, "field 'imageUpload'"), R.id.image_upload_button, "field 'imageUpload'", ImageView.class);
        complaintDetailActivity.gifUpload = Utils.castView(Utils.findRequiredView(view, R.id.gif_upload_button, "field 'gifUpload'"), R.id.gif_upload_button, "field 'gifUpload'", ImageView.class);
        complaintDetailActivity.sendButton = Utils.castView(Utils.findRequiredView(view, R.id.comment_action_send, "field 'sendButton'"), R.id.comment_action_send, "field 'sendButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        ComplaintDetailActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageUpload = null;
        target.gifUpload = null;
        target.sendButton = null;
    }
}
