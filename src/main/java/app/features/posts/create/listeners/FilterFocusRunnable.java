/*
 * Shows the soft keyboard for customBuildingFilterEt; AdminVisibilityClickListener posts this
 * runnable to that field after requesting its focus.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class FilterFocusRunnable implements Runnable {
    public final CreateAdminPostActivity activity;

    public FilterFocusRunnable(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showKeyboard(activity.customBuildingFilterEt);
    }
}
