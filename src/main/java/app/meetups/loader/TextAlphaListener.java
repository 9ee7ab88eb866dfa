/*
 * Animator update callback that fades the loader's text view by copying each animated alpha value
 * onto it on every frame.
 */
package app.meetups.loader;

import android.animation.ValueAnimator;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Applies the animated alpha to the loader's text view
 */
public final class TextAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   public final InfinityLoaderAnimation loader;

   public TextAlphaListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // Alpha runs from 0, invisible, to 1, opaque, and the animator must supply Float values.
      float alpha = (Float) animation.getAnimatedValue();
      loader.animateTextView.setAlpha(alpha);
   }
}
