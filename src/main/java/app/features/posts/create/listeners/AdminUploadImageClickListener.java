package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

/**
 * Click handler that forwards straight to the fragment's openImagePicker and does no checks of its
 * own.
 */
public final class AdminUploadImageClickListener implements View.OnClickListener {
    public final CreateAdminPostFragment  host;

    public AdminUploadImageClickListener(CreateAdminPostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.openImagePicker();
    }
}
