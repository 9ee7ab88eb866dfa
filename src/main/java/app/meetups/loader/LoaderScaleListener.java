/*
 * Animator update callback that scales the loader view evenly on both axes from one value, so 0.5
 * halves both its width and height around its pivot.
 */
package app.meetups.loader;

import android.animation.ValueAnimator;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Listens to changes in the scale of the loader animation
 */
public final class LoaderScaleListener implements ValueAnimator.AnimatorUpdateListener {
   public final InfinityLoaderAnimation loader;

   public LoaderScaleListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The animator must produce Float values, as ValueAnimator.ofFloat does.
      float scale = (Float) animation.getAnimatedValue();
      loader.animatedLoader.setScaleX(scale);
      loader.animatedLoader.setScaleY(scale);
   }
}
