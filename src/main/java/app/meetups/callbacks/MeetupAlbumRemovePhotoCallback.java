/*
 * Runs after the server confirms a photo deletion in MeetupAlbumViewActivity. It removes the photo
 * at the stored position from the activity's list and rebuilds the thumbnail grid, the pager and
 * the count text around a new current position. If the last photo was removed, it calls
 * finishWithResult instead. A failing status changes nothing.
 */
package app.meetups.callbacks;

import android.widget.TextView;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import retrofit2.Response;

public class MeetupAlbumRemovePhotoCallback extends ResponseCallback {

    public final MeetupAlbumViewActivity activity;
    /**
     * Index into activity.photos taken when the delete was requested; it must still point to the
     * same photo when the reply arrives.
     */
    public final int position;


    public MeetupAlbumRemovePhotoCallback(MeetupAlbumViewActivity meetupAlbumViewActivity, int position) {
        this.activity = meetupAlbumViewActivity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object responseBody, Response response) {
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) responseBody, response)) {
            FenrozaApp.showToast(this.activity.getApplicationContext(), "Photo Removed");
            // Since position is an int, remove(int) removes by index and not by element.
            this.activity.photos.remove(this.position);
            if (this.activity.photos.size() == 0) {
                this.activity.finishWithResult();
                return;
            }
            MeetupAlbumViewActivity meetupAlbumViewActivity = this.activity;
            // Selection moves to the previous photo, clamped at 0. Removing index 3 selects 2,
            // while removing index 0 stays at 0, which now holds the photo that followed.
            int newPosition = this.position - 1;
            if (newPosition == -1) {
                newPosition = 0;
            }
            meetupAlbumViewActivity.currentPosition = newPosition;
            meetupAlbumViewActivity.thumbnailGridView.setPhotos(meetupAlbumViewActivity.photos, newPosition);
            meetupAlbumViewActivity.photoPagerView.setAlbum(meetupAlbumViewActivity.photos);
            // totalPhotos is refreshed before the count text is built from it, for example "4
            // photos".
            meetupAlbumViewActivity.totalPhotos = meetupAlbumViewActivity.photos.size();
            TextView photoCountText = this.activity.photoCountText;
            UiHelpers.appendAndSetText(new StringBuilder(), this.activity.totalPhotos, " photos", photoCountText);
        }
    }
}
