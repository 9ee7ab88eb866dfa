/*
 * Hands each click straight to the complaints activity's pick permission request, with an empty
 * string and null; the activity decides what follows.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class ComplaintsSearchClickListener implements View.OnClickListener {
    public final CreateComplaintsActivity activity;
    public ComplaintsSearchClickListener(CreateComplaintsActivity complaintsActivity) {
        this.activity=complaintsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPickPermission("", null);
    }
}
