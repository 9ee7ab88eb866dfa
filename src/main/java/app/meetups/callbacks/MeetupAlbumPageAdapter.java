/*
 * AlbumSlideView for the meetup album screen that passes the context, photos and starting position
 * to its parent and adds only a reference to the activity.
 */
package app.meetups.callbacks;

import android.content.Context;

import app.album.AlbumSlideView;

import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;

import java.util.List;

public class MeetupAlbumPageAdapter extends AlbumSlideView {

    public final MeetupAlbumViewActivity activity;

    public MeetupAlbumPageAdapter(MeetupAlbumViewActivity activity, Context context, List photos, int startingPosition) {
        super(context, photos, startingPosition);
        this.activity = activity;
    }
}
