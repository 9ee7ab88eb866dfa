/*
 * Animator update callback that sets the loader view's height from each integer animator value,
 * triggering one layout request per frame.
 */
package app.meetups.loader;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Listens to changes in the height of the loader animation
 */
public final class LoaderHeightListener implements ValueAnimator.AnimatorUpdateListener {
   public final InfinityLoaderAnimation loader;

   public LoaderHeightListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The values must be Integer, as ValueAnimator.ofInt produces, and they are used as heights
      // in pixels.
      int height = (Integer) animation.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = loader.animatedLoader.getLayoutParams();
      layoutParams.height = height;
      // Assigning the params back makes the new height take effect at the next layout.
      loader.animatedLoader.setLayoutParams(layoutParams);
   }
}
