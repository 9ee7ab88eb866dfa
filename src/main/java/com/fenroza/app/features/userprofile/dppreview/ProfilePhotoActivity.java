/*
 * Shows a user's profile pictures full screen, as pages the user can swipe. onCreate reads the
 * user id from the launching intent and wires up the back button, the retry handler and the
 * page-change listener. It then attaches an adapter backed by the shared photos array and requests
 * the pictures, passing this activity to the callback. The adapter reads photos on every call, so
 * whatever updates that array decides what the pager shows.
 */
package com.fenroza.app.features.userprofile.dppreview;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.profile.dppreview.DotPageChangeListener;
import app.profile.dppreview.ProfilePicturesCallback;
import app.profile.dppreview.RetryLoadListener;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class ProfilePhotoActivity
extends BaseLocationActivity
implements View.OnClickListener {
    public PhotoPagerAdapter adapter;
    public LoadingPage loadingPage;
    public LinearLayout pointsLayout;
    /**
     * Starts empty, so getCount() is zero until pictures arrive. Each element is read as a JSON
     * object with a profile_picture_large string.
     */
    public JsonArray photos = new JsonArray();
    public String userId;
    public ViewPager viewPager;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_button) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_dp_preview);
        // Null when the intent lacks KEY_USER_ID; the value goes to the request below without a
        // check.
        this.userId = this.getIntent().getStringExtra("KEY_USER_ID");
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.findViewById(R.id.header_back_button).setOnClickListener(this);
        this.loadingPage = (LoadingPage)this.findViewById(R.id.loading_page);
        this.loadingPage.setLoadingListener(new RetryLoadListener(this));
        this.adapter = new PhotoPagerAdapter();
        this.pointsLayout = (LinearLayout)this.findViewById(R.id.ll_points);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.viewPager.addOnPageChangeListener(new DotPageChangeListener(this));
        this.viewPager.setAdapter(this.adapter);
        // Enqueued last, after the pager and adapter exist, so the asynchronous callback can use
        // them when the response arrives. VIEW_ORDER is the second argument.
        ServiceManager.fenrozaServices.getProfilePictures(this.userId, "VIEW_ORDER").enqueue(new ProfilePicturesCallback(this));
    }

    /**
     * Builds one page per element of photos. Each page is a freshly inflated item_pager_photo
     * view, and that view is itself the key object that ViewPager passes back to destroyItem and
     * isViewFromObject.
     */
    public class PhotoPagerAdapter
    extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            viewGroup.removeView((View)object);
        }

        @Override
        public int getCount() {
            return ProfilePhotoActivity.this.photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View view = View.inflate(ProfilePhotoActivity.this, R.layout.item_pager_photo, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.photo_view);
            // A position past the current array returns a page that is never added to the
            // container and loads no image. For example, position 3 when photos holds 3 items.
            if (position >= ProfilePhotoActivity.this.photos.size()) {
                return view;
            }
            JsonObject object = (JsonObject)ProfilePhotoActivity.this.photos.get(position);
            object.getAsJsonPrimitive("profile_picture").getAsString();
            // Only the large picture URL is shown. If that key is missing, getAsJsonPrimitive
            // returns null and the call throws.
            AppUtils.loadImageSimple(imageView, object.getAsJsonPrimitive("profile_picture_large").getAsString());
            viewGroup.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
