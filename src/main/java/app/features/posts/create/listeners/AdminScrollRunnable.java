/*
 * Scrolls the form to the y position 200 dp below the bottom of the post editor; for example, at
 * density 2.0 with the editor's bottom at 600 px it scrolls to y 1000.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class AdminScrollRunnable implements Runnable {
    public final CreateAdminPostActivity activity;

    @Override
    public final void run() {
        this.activity.scrollView.smoothScrollTo(0, this.activity.postEditText.getBottom() + ((int) (this.activity.density * 200.0F)));
    }

    public AdminScrollRunnable(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }
}
