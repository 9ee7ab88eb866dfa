/*
 * Grid of album photos for the meetup album screen. Tapping a photo brings the slide view to the
 * front at that photo and toggles the grid, and scrolling the grid asks the activity to load an
 * album page.
 */
package app.meetups.callbacks;

import android.content.Context;

import app.album.AlbumGridView;
import app.album.AlbumSlideView;

import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;

import java.util.List;

public class MeetupAlbumSelectionCallback extends AlbumGridView {

    public final MeetupAlbumViewActivity activity;

    public MeetupAlbumSelectionCallback(MeetupAlbumViewActivity activity, Context context, List photos) {
        super(context, photos);
        this.activity = activity;
    }

    @Override
    public void onPhotoClicked(int position) {
        activity.currentPosition = position;
        activity.fragmentContainer.bringChildToFront(activity.thumbnailGridView);
        AlbumSlideView slideView = activity.thumbnailGridView;
        // The pager is moved only when the slide view is at a different position; for example,
        // tapping photo 5 while the view already shows 5 skips the page change.
        if (slideView.position != activity.currentPosition) {
            slideView.position = activity.currentPosition;
            slideView.pager.setCurrentItem(activity.currentPosition);
        }
        activity.toggleGridView();
    }

    @Override
    public void onScrolled() {
        activity.loadAlbumPage();
    }

}
