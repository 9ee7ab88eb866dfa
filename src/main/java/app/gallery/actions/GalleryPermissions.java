package app.gallery.actions;

import android.Manifest;

import com.fenroza.app.features.gallery.CommunitiesGallery;

import java.lang.ref.WeakReference;
import java.util.List;

import x.a.c_2;

/**
 * Gates media picking on storage and camera permissions.
 */
public final class GalleryPermissions {

    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static x.a.a pendingRequest;

    /**
     * Picks at once when the permissions are held. Otherwise a PermissionCallback for this
     * position is kept in pendingRequest before any request is made.
     */
    public static void requestPermissionsAndSelect(final CommunitiesGallery gallery, final int position, List<String> items) {
        if (c_2.a(gallery, permissions)) {
            gallery.pickMedia(position);
        } else {
            pendingRequest = new PermissionCallback(gallery, position, items);
            if (c_2.b(gallery, permissions)) {
                pendingRequest.b();
            } else {
                m.i.e.a.d(gallery, permissions, 1);
            }
        }
    }

    /**
     * Holds the gallery weakly, so a stored request does not keep the activity reachable. Both
     * callbacks do nothing once it has been collected.
     */
    public static final class PermissionCallback implements x.a.a {

        public final WeakReference<CommunitiesGallery> galleryRef;
        public final List<String> items;
        public final int position;

        public PermissionCallback(CommunitiesGallery gallery, int position, List items) {
            this.galleryRef = new WeakReference<>(gallery);
            this.position = position;
            this.items = items;
        }

        @Override
        public void a() {
            CommunitiesGallery target = galleryRef.get();
            if (target == null) return;
            target.pickMedia(position);
        }

        @Override
        public void b() {
            CommunitiesGallery target = galleryRef.get();
            if (target == null) return;
            // Uses the same request code, 1, as the direct request in requestPermissionsAndSelect.
            m.i.e.a.d(target, permissions, 1);
        }
    }
}
