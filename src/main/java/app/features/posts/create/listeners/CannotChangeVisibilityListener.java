/*
 * Shows a "Cannot change visibility" toast when its view is tapped, using the activity held by the
 * PostDetailsCallback as context; nothing else on the form changes.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;

public final class CannotChangeVisibilityListener implements View.OnClickListener {
    public final PostDetailsCallback holder;

    public CannotChangeVisibilityListener(PostDetailsCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FenrozaApp.showToast(holder.activity, "Cannot change visibility");
    }
}
