/*
 * Fades in a circular image once Glide delivers its bitmap. On success the view starts at 20%
 * opacity and animates linearly to full opacity over 500 ms. A failed load leaves the view
 * unchanged.
 */
package app.onboarding.listeners;

import android.graphics.Bitmap;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.load.engine.GlideException;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide image request listener
 */
public class GlideImageLoadListener implements RequestListener<Bitmap> {

    /**
     * image view faded in once the bitmap is ready
     */
    public final CircularImageView imageView;

    public GlideImageLoadListener(final OnBoardingQuestionsActivity activity,
                                  final CircularImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling, such as showing an
        // error placeholder set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model,
                                   Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Opacity is set before the animation starts, so each load fades from 0.2 rather than from
        // whatever alpha the view had.
        imageView.setAlpha(0.2f);
        imageView.animate().setInterpolator(new LinearInterpolator()).alpha(1f).setDuration(500);
        // Returning false lets Glide still place the bitmap on the target; this listener only
        // changes the alpha.
        return false;
    }
}
