/*
 * Starts the image pick flow on the complaints form by asking CreateComplaintsActivity for
 * permission with UploadMediaKind.IMAGE and a label describing the tap.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class ComplaintsImageClickListener implements View.OnClickListener {
    public final CreateComplaintsActivity activity;

    public ComplaintsImageClickListener(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPickPermission("Clicked on upload Image", UploadMediaKind.IMAGE);
    }
}
