/*
 * Opens the communities gallery filtered to one user's images when the Photos tile on a profile is
 * tapped. The extras match DocsClickListener, except for the "IMAGE" type and a count taken from
 * getPhotoCount() rather than a field.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.account.ProfileFilesAdapter;
import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.util.AppUtils;

public class PhotosClickListener implements View.OnClickListener {
    public final ProfileFilesAdapter.AddImageViewHolder holder;

    public PhotosClickListener(ProfileFilesAdapter.AddImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEvent("Clicked on Photos in User profile");
        Intent i = new Intent(holder.adapter.context, CommunitiesGallery.class);
        i.putExtra("argUserID", holder.adapter.user.id);
        i.putExtra("isUserProfile", true);
        i.putExtra("mediaType", "IMAGE");
        i.putExtra("mediaCount", holder.adapter.user.getPhotoCount());
        // Request code 568 is used only when the context is a TabScreenActivity. Otherwise the
        // gallery opens without a result.
        if (holder.adapter.context instanceof TabScreenActivity) {
            ((TabScreenActivity) holder.adapter.context).startActivityForResult(i, 568);
        } else {
            holder.adapter.context.startActivity(i);
        }
    }
}
