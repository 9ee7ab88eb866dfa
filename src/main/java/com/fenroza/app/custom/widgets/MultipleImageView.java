/*
 * Shows a set of images in an auto-scrolling pager with a page indicator and a delete button, and
 * relays pager events to a MultipleImageViewListener. The constructor inflates the layout and
 * swaps in a different scroller. bindImages then builds an ImagePagerAdapter from a JsonArray and
 * sets the button and indicator state from the image count and usageKey. The adapter receives
 * usageKey and enableTouchZoom when it is built, so setUsedForFeed and setEnableTouchZoom must be
 * called before bindImages to affect it.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.features.posts.create.listeners.ImagePagerAdapter;
import app.ui.topbar.DurationScroller;
import app.ui.topbar.MultipleImageClickListener;
import com.google.gson.JsonArray;

import com.fenroza.app.custom.widgets.autoscrollviewpager.AutoScrollViewPager;
import com.fenroza.moschool.R;

import java.lang.reflect.Field;

public class MultipleImageView extends RelativeLayout {

    public ImageView deleteButton;
    public boolean enableTouchZoom = false;

    public interface MultipleImageViewListener {
        void onImageSelected(int position);

        void onImagesEmpty();

        void onImageDeleted(int position);

        void onImageLongPressed(int position);

        void onImageScrolled(int position);
    }

    /**
     * Names the screen the view is used on; the keys compared in bindImages and setUsedForFeed
     * decide the delete button, the indicator and auto scroll.
     */
    public String usageKey = "KEY_ON_FEED";

    public MultipleImageViewListener listener;

    public AutoScrollViewPager viewPager;
    public CircleIndicator indicator;

    public ImagePagerAdapter pagerAdapter;
    /**
     * Holder of image views added outside the pager; this layout has none, so it stays null and
     * the feed's recycling skips it.
     */
    public ViewGroup imageContainer;

    public MultipleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.multiple_image_view, this);
        deleteButton = ((ImageView) findViewById(R.id.imageButton_delete_image));
        deleteButton.setOnClickListener(new MultipleImageClickListener(this));

        viewPager = (AutoScrollViewPager) findViewById(R.id.viewpager_multiple_images);
        // Swap the pager's internal scroller for one with a slower page transition.
        try {
            // mScroller is a private field of ViewPager, so it is replaced by reflection. If the
            // field is missing or inaccessible, the exception is printed and the pager keeps its
            // own scroller.
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            DurationScroller scroller = new DurationScroller(viewPager.getContext());
            scroller.duration = 1500;
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        indicator = (CircleIndicator) findViewById(R.id.circleIndicator);
    }

    public void bindImages(JsonArray images) {
        pagerAdapter = new ImagePagerAdapter(getContext(), images, usageKey, enableTouchZoom);

        pagerAdapter.listener = new MultipleImageSlot(this) {
            @Override
            public void onItemSelected(int position) {

            }

            @Override
            public void onCancelled(int position) {
                // The delete button's visibility is only refreshed when a listener is set;
                // onImagesEmpty fires once the adapter count reaches zero after a deletion.
                if (listener != null) {
                    listener.onImageDeleted(position);
                    if (pagerAdapter.getCount() == 0) {
                        listener.onImagesEmpty();
                    }
                    if (pagerAdapter.getCount() > 0) {
                        deleteButton.setVisibility(VISIBLE);
                    } else {
                        deleteButton.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onItemLongPressed(int position) {
                if (listener != null)
                    listener.onImageLongPressed(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        if (pagerAdapter.getCount() > 0) {
            deleteButton.setVisibility(VISIBLE);
        } else {
            deleteButton.setVisibility(GONE);
        }

        // Read-only screens always hide the delete button, even when images exist.
        if (usageKey.equals("KEY_ON_FEED") || usageKey.equals("KEY_IMAGE_VIEWER")
                || usageKey.equals("KEY_ON_POST_DETAILS") || usageKey.equals("KEY_ON_NEWS_FEED")
                || usageKey.equals("KEY_ON_NEWS_POST_DETAILS")) {
            deleteButton.setVisibility(GONE);
        }

        // Only two or more images show the indicator, linked to the pager; a single image leaves
        // it INVISIBLE, so it keeps its space.
        if (pagerAdapter.getCount() > 1) {
            indicator.setVisibility(VISIBLE);
            indicator.setViewPager(viewPager);
        } else {
            indicator.setVisibility(INVISIBLE);
        }
        // The news feed hides the indicator completely, overriding the step above.
        if (usageKey.equals("KEY_ON_NEWS_FEED")) {
            indicator.setVisibility(GONE);
        }
    }

    public void setEnableTouchZoom(boolean enableTouchZoom){
        this.enableTouchZoom = enableTouchZoom;
    }



    public void setMultipleImageViewListener(MultipleImageViewListener listener) {
        this.listener = listener;
    }

    public void setUsedForFeed(String usedForFeed) {
        this.usageKey = usedForFeed;
        // Auto scroll starts at once for these three keys and keeps running when the user touches
        // the pager. Other keys change nothing here, so a scroll started by an earlier call keeps
        // running.
        if (usageKey.equals("KEY_ON_FEED") || usageKey.equals("KEY_ON_NEWS_FEED")
                || usageKey.equals("KEY_ON_NEWS_POST_DETAILS")) {
            viewPager.startAutoScroll();
            viewPager.stopScrollWhenTouch = false;
        }
    }
}
