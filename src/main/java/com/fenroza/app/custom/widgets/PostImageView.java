/*
 * An image view that hands an image URL and aspect ratio to a size callback, PostImageSizer or
 * ThumbnailSizer, once the view's size is known.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.topbar.PostImageSizer;
import app.ui.topbar.PreDrawSizeListener;
import app.ui.topbar.ThumbnailSizer;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;

public final class PostImageView extends AppCompatImageView {
    public float ratio;
    public float multiplier = 1.25f;

    public PostImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(byte feedUsed, int ratioWidth, int ratioHeight, String url) {
        loadImageWithListener(feedUsed, ratioWidth, ratioHeight, url, null);
    }

    /**
     * The listener may be null; only usage 21 passes it on, and the thumbnail sizer never receives
     * it.
     */
    public void loadImageWithListener(byte feedUsed, int ratioWidth, int ratioHeight, String imageUrl, RequestListener listener) {
        SizeReadyCallback target = null;

        // Usage 21 gets the sizer that reports to the listener.
        if (feedUsed == 21) {
            target = new PostImageSizer(this, ratioWidth, ratioHeight, imageUrl, listener);
        } else {
            target = new ThumbnailSizer(this, ratioWidth, ratioHeight, imageUrl);
        }

        // Wait for the first layout pass when the view has no size yet.
        if (getWidth() > 0 || getHeight() > 0) {
            target.onSizeReady(getWidth(), getHeight());
        } else {
            getViewTreeObserver().addOnPreDrawListener(new PreDrawSizeListener(this, target));
        }
    }

    public void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }
}
