/*
 * Click listener that opens the create-complaint screen. It passes the activity's complaintId
 * under argPeopleToMeetId and starts the screen for a result with request code 6666.
 */
package app.comments.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import java.util.Objects;

public final class CreateComplaintClickListener implements View.OnClickListener {
    public final MyComplaintsActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent createPost = new Intent(activity, CreateComplaintsActivity.class);
        createPost.putExtra("argPeopleToMeetId", activity.complaintId);
        activity.startActivityForResult(createPost, 6666);
    }

    public CreateComplaintClickListener(MyComplaintsActivity activity) {
        this.activity = activity;
    }
}
