/*
 * Back button handler for the photo preview: it calls the host activity's onBackPressed, so the
 * back arrow and system back take the same path. The fragment must be attached, since getActivity
 * is cast and used directly.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;

public final class PhotoPreviewBackClickListener implements View.OnClickListener {
    public final PhotoPreviewFragment fragment;

    public PhotoPreviewBackClickListener(final PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final PhotoPreviewActivity activity = (PhotoPreviewActivity) fragment.getActivity();
        activity.onBackPressed();
    }
}
