/*
 * Shows a "Cannot change visibility" toast on the activity held by the given
 * ComplaintsPostCallback whenever the locked visibility container is tapped.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;

public final class VisibilityToastClickListener implements View.OnClickListener {
    public final ComplaintsPostCallback owner;


    @Override
    public final void onClick(View view) {
        FenrozaApp.showToast(owner.activity, "Cannot change visibility");

    }

    public VisibilityToastClickListener(ComplaintsPostCallback complaintsPostCallback) {
        this.owner = complaintsPostCallback;
    }
}
