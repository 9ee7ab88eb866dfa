/*
 * Menu handler for one album photo. Remove asks the server to delete the photo and reports back
 * through MeetupAlbumRemovePhotoCallback; report passes the photo id to the activity's
 * reportPhoto.
 */
package app.meetups.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.datamodel.EventAlbumPhoto;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class MeetupAlbumPhotoMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final MeetupAlbumViewActivity activity;
    public final EventAlbumPhoto photo;

    public MeetupAlbumPhotoMenuListener(MeetupAlbumViewActivity activity, EventAlbumPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.remove:
                // The position is captured now, so the delete callback gets the index from when
                // the menu was used, even if currentPosition changes before the reply arrives.
                int position = activity.currentPosition;
                ServiceManager.fenrozaServices.deleteMeetupPhoto(photo.id).enqueue(new MeetupAlbumRemovePhotoCallback(activity, position));
                break;
            case R.id.report:
                activity.reportPhoto(photo.id);
                break;
        }
        // It returns false for every item, including ids not handled above, so the click is never
        // marked as consumed.
        return false;
    }
}
