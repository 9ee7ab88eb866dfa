/*
 * Popup menu dismiss listener that sets the menu's icon back to the white dots drawable whenever
 * the photo menu closes, however it is closed. The activity argument is not kept.
 */
package app.meetups.callbacks;

import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.moschool.R;

public class MeetupAlbumPhotoMenuDismissListener implements PopupMenu.OnDismissListener {

    public final ImageView imageView;

    public MeetupAlbumPhotoMenuDismissListener(MeetupAlbumViewActivity activity, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        imageView.setImageResource(R.drawable.dots_white);
    }
}
