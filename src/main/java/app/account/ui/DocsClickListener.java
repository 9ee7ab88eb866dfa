/*
 * Opens the communities gallery filtered to one user's documents when the Docs tile on a profile
 * is tapped. The user id, a profile flag, the "DOCUMENT" media type and the documents count travel
 * as intent extras. PhotosClickListener and VideosClickListener follow the same steps with other
 * types and counts.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.account.ProfileFilesAdapter;
import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.util.AppUtils;

public class DocsClickListener implements View.OnClickListener {
    public final ProfileFilesAdapter.AddImageViewHolder holder;

    public DocsClickListener(ProfileFilesAdapter.AddImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEvent("Clicked on Docs in User profile");
        Intent i = new Intent(holder.adapter.context, CommunitiesGallery.class);
        i.putExtra("argUserID", holder.adapter.user.id);
        i.putExtra("isUserProfile", true);
        i.putExtra("mediaType", "DOCUMENT");
        i.putExtra("mediaCount", holder.adapter.user.documentsCount);
        // Inside a TabScreenActivity the gallery starts for a result with request code 568, so
        // that activity can receive it. From any other context it starts without a result.
        if (holder.adapter.context instanceof TabScreenActivity) {
            ((TabScreenActivity) holder.adapter.context).startActivityForResult(i, 568);
        } else {
            holder.adapter.context.startActivity(i);
        }
    }
}
