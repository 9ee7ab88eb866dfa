/*
 * Gates media picking on the storage-read and camera permissions. When both are already held,
 * requestPermissionsAndSelect picks at once. Otherwise it stores a PermissionCallback in the
 * static pendingRequest and then asks the system, either directly or through proceed(). Once
 * permission is granted, grant() on the stored callback can resume pickMedia for the saved
 * position.
 */
package app.gallery.actions;

import android.Manifest;

import com.fenroza.app.features.gallery.CommunitiesGallery;

import java.lang.ref.WeakReference;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

public final class GalleryPermissions {

    /**
     * Both permissions are checked and requested together, so picking needs both to be granted.
     */
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Static, so only one request is pending at a time, and each new call replaces the earlier
     * one.
     */
    public static permissions.dispatcher.GrantableRequest pendingRequest;

    public static void requestPermissionsAndSelect(final CommunitiesGallery gallery, final int position, List<String> items) {
        if (PermissionUtils.hasSelfPermissions(gallery, permissions)) {
            gallery.pickMedia(position);
        } else {
            pendingRequest = new PermissionCallback(gallery, position, items);
            // Both branches end in the same system request with request code 1; the rationale
            // branch only routes it through proceed().
            if (PermissionUtils.shouldShowRequestPermissionRationale(gallery, permissions)) {
                pendingRequest.proceed();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(gallery, permissions, 1);
            }
        }
    }

    public static final class PermissionCallback implements permissions.dispatcher.GrantableRequest {

        /**
         * Weak, so the stored callback does not keep the activity alive; grant and proceed return
         * silently once it is gone.
         */
        public final WeakReference<CommunitiesGallery> galleryRef;
        public final List<String> items;
        public final int position;

        public PermissionCallback(CommunitiesGallery gallery, int position, List items) {
            this.galleryRef = new WeakReference<>(gallery);
            this.position = position;
            this.items = items;
        }

        @Override
        public void grant() {
            CommunitiesGallery target = galleryRef.get();
            if (target == null) return;
            target.pickMedia(position);
        }

        @Override
        public void proceed() {
            CommunitiesGallery target = galleryRef.get();
            if (target == null) return;
            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, 1);
        }

        // Not called by this app.

        @Override

        public void cancel() {

        }
    }
}
