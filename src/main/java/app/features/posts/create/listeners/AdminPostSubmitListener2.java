package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

/**
 * Click handler that forwards straight to the fragment's submitPost and does no checks of its own.
 */
public final class AdminPostSubmitListener2 implements View.OnClickListener {
    public final CreateAdminPostFragment  host;

    public AdminPostSubmitListener2(CreateAdminPostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.openImagePicker();
    }
}
