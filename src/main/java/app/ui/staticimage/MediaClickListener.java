/*
 * Opens a tapped media item from the static image adapter. An "IMAGE" item goes to
 * PhotoPreviewActivity as a one-post list. Any other type opens SinglePlayerActivity for a result.
 */
package app.ui.staticimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.model.Media;
import app.model.Post;

import com.fenroza.app.features.staticinfo.StaticImageAdapter;
import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.ArrayList;

public class MediaClickListener implements View.OnClickListener {
    public final StaticImageAdapter.HorizontalViewHolder holder;
    public final Media item;

    public MediaClickListener(StaticImageAdapter.HorizontalViewHolder holder, Media item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The compare is case-sensitive, so "image" takes the video branch.
        if (this.item.getType().equals("IMAGE")) {
            // Show the single image in the photo preview screen
            Post post = new Post();
            post.setImage(this.item.getImage());
            post.setUrlizedText("");
            ArrayList<Post> list = new ArrayList<>();
            list.add(post);
            Context context = this.holder.adapter.context;
            String simpleName = context.getClass().getSimpleName();
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            // The flag lets startActivity work when the adapter context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ARG_USER_ACTIVITIES", list);
            intent.putExtra("ARG_USER_ID", "");
            intent.putExtra("ARG_POSITION", 0);
            intent.putExtra("ARG_TYPE", "IS_USER_PHOTOS");
            intent.putExtra("ARG_PAGE_NO", 1);
            // The calling screen is identified by its class's simple name.
            intent.putExtra("ARG_CALLING_ACTIVITY", simpleName);
            intent.putExtra("ARG_STARTED_FROM_GALLERY", false);
            context.startActivity(intent);
        } else {
            // A null or empty video string yields a null URI instead of parsing an empty string.
            Uri uri = TextUtils.isEmpty(this.item.getVideo()) ? null : Uri.parse(this.item.getVideo());
            Intent intent = SinglePlayerActivity.createIntentWithDelete(this.holder.adapter.context, 0, uri, null, false, 1);
            ((BaseLocationActivity) this.holder.adapter.context).startActivityForResult(intent, 569);
        }
    }
}
