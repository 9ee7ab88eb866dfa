/*
 * Animator update callback that copies each animated alpha value onto the loader's animated view
 * on every frame.
 */
package app.meetups.loader;

import android.animation.ValueAnimator;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Applies the animated alpha to the loader view
 */
public final class LoaderAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   public final InfinityLoaderAnimation loader;

   public LoaderAlphaListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
      // type throws ClassCastException here.
      float alpha = (Float) animation.getAnimatedValue();
      loader.animatedLoader.setAlpha(alpha);
   }
}
