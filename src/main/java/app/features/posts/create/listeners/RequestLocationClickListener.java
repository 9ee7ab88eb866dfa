/*
 * When the event location field is clicked, it opens the location picker if fine location is
 * already granted and otherwise asks for it.
 */
package app.features.posts.create.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenroza.app.features.posts.create.CreateEventFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class RequestLocationClickListener implements View.OnClickListener {
    public final CreateEventFragment fragment;

    public RequestLocationClickListener(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateEventFragment createEventFragment = this.fragment;
        String[] permissions = LocationPermissions.LOCATION_PERMISSIONS;
        // 7 is the request code for the location permission
        if (PermissionUtils.hasSelfPermissions(createEventFragment.getActivity(), permissions)) {
            createEventFragment.openLocationPicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(createEventFragment, permissions)) {
            // In the rationale case the fragment is fetched through a weak reference, and the
            // request is skipped if that yields null.
            Fragment target = new WeakReference<>(createEventFragment).get();
            if (target != null) {
                target.requestPermissions(permissions, 7);
            }
        } else {
            // Both request paths use the same code, so the fragment's permission result handler
            // sees one code whichever path ran.
            createEventFragment.requestPermissions(permissions, 7);
        }
    }
}
