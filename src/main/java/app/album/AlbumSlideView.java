/*
 * Pages through an album's photos one full-size image at a time and shows who uploaded the current
 * one. The position field tracks the visible page: the constructor, onPageSelected and setPhotos
 * set it. updateUploaderInfo reads it to fill the uploader picture and name, and copies it into
 * the owning activity's currentPosition. Paging and the info update both cast this view to
 * MeetupAlbumPageAdapter, so only instances of that subclass work. Tapping the uploader's picture
 * or info area opens their profile.
 */
package app.album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.meetups.callbacks.MeetupAlbumPageAdapter;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.TouchImageView;
import com.fenroza.app.datamodel.EventAlbumPhoto;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import java.util.List;

/**
 * Shows the photos of an album one at a time in a pager, with the uploader's details.
 */
public abstract class AlbumSlideView extends RelativeLayout implements View.OnClickListener {

    public List<EventAlbumPhoto> photos;
    public int position;
    public ViewPager pager;

    public CircularImageView uploaderPicture;
    public TextView uploaderName;


    /**
     * pos is the photo to open on and must index into photosInAlbum, because updateUploaderInfo
     * reads that element straight away.
     */
    public AlbumSlideView(Context context, List<EventAlbumPhoto> photosInAlbum, int pos) {
        super(context);
        this.photos = photosInAlbum;
        this.position = pos;

        View v = LayoutInflater.from(context).inflate(R.layout.cardview_album_slide, this);

        pager = (ViewPager) v.findViewById(R.id.photoPager);
        uploaderPicture = (CircularImageView) v.findViewById(R.id.uploader_picture);
        uploaderName = (TextView) v.findViewById(R.id.photo_uploader_name);

        TextView percentageMatch = (TextView) v.findViewById(R.id.percentage_match);
        View uploaderDetailContainer = v.findViewById(R.id.uploader_info_container);
        uploaderDetailContainer.setOnClickListener(this);

        pager.setAdapter(new AlbumSlidePagerAdapter(photos, context));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageId) {
                // Keeps position in step with the pager so that updateUploaderInfo and onClick use
                // the photo on screen. For example, with 10 photos, selecting page 9 gives 9 + 1
                // == 10, so the next album page is requested.
                position = pageId;
                // Reaching the last photo loads the next page of the album
                if(pageId + 1 == photos.size()){
                    ((MeetupAlbumPageAdapter)AlbumSlideView.this).activity.loadAlbumPage();
                }
                updateUploaderInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        uploaderPicture.setOnClickListener(this);

        // Jumps to the starting photo without animation. updateUploaderInfo is then called
        // directly, so the header is filled even if no page-selected event fires.
        pager.setCurrentItem(position, false);
        updateUploaderInfo();
        v.setOnClickListener(this);
    }

    /**
     * Builds a new adapter over the new list instead of notifying the old one, since each
     * AlbumSlidePagerAdapter keeps its own list reference. It then moves to position with the
     * default smooth scroll.
     */
    public void setPhotos(List<EventAlbumPhoto> photos, int position) {
        this.position = position;
        this.photos = photos;
        pager.setAdapter(new AlbumSlidePagerAdapter(photos, getContext()));
        pager.setCurrentItem(this.position);
    }

    /**
     * Creates one TouchImageView per page on demand and returns that view as the page key.
     * isViewFromObject therefore compares by identity, and destroyItem removes the same object.
     */
    public class AlbumSlidePagerAdapter extends PagerAdapter {

        public List<EventAlbumPhoto> photos;

        public AlbumSlidePagerAdapter(List<EventAlbumPhoto> photos,Context context) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView img = new TouchImageView(container.getContext());
            final String thumbUrl = photos.get(position).uri;

            AppUtils.loadImageSimple(img, thumbUrl);
            container.addView(img, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public final void updateUploaderInfo() {

        // A missing or empty album has nothing to show, so the activity's position is left
        // untouched too.
        if(photos == null || photos.size() == 0) {
            return;
        }

        ((MeetupAlbumPageAdapter) this).activity.currentPosition = position;

        final EventAlbumPhoto photo = photos.get(position);
        AppUtils.loadImageSimple(uploaderPicture, photo.uploadedBy.profilePicture);

        uploaderName.setText(photo.uploadedBy.firstName + " " + photo.uploadedBy.lastName);
    }

    @Override
    public void onClick(View v) {
        // The uploader picture and the info container lead to the same profile screen, passed the
        // current photo's uploader id under argUserID. Other ids fall through with no action.
        switch(v.getId()){
            case R.id.uploader_info_container:
            case R.id.uploader_picture:
                Intent i = new Intent(getContext(), UserProfileActivity.class);
                i.putExtra("argUserID", photos.get(position).uploadedBy.id);
                getContext().startActivity(i);
                break;

        }
    }
}
