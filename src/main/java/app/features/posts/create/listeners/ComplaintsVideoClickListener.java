/*
 * Starts the video pick flow on the complaints form by asking CreateComplaintsActivity for
 * permission with UploadMediaKind.VIDEO and a label describing the tap.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class ComplaintsVideoClickListener implements View.OnClickListener {
    public final CreateComplaintsActivity activity;

    public ComplaintsVideoClickListener(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPickPermission("Clicked on upload Video", UploadMediaKind.VIDEO);
    }
}
