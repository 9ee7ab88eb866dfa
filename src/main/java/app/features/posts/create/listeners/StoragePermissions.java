package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public final static class StoragePermissionCallback implements permissions.dispatcher.PermissionRequest {
        /**
         * Held weakly so a pending callback does not keep the fragment alive; proceed() does nothing
         * once it is gone.
         */
        public final WeakReference fragmentRef;

        @Override
        public void proceed() {
            CreateAdminPostFragment fragment = (CreateAdminPostFragment) this.fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Asked through the fragment, so the result with request code 4 reaches the fragment's
            // own handler.
            fragment.requestPermissions(StoragePermissions.storagePermissions, 4);
        }

        public StoragePermissionCallback(CreateAdminPostFragment fragment) {
            this.fragmentRef = new WeakReference((CreateAdminPostFragment) fragment);
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }
}
