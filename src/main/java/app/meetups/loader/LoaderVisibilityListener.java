package app.meetups.loader;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Shows the loader view while the animation runs, then hides it and starts the next animator
 */
public class LoaderVisibilityListener implements Animator.AnimatorListener {

   /** The loader whose view is animated **/
   public final InfinityLoaderAnimation loader;
   /**
    * This animator starts from onAnimationEnd; Android also calls onAnimationEnd after a cancel,
    * so a canceled animation still starts it.
    */
   public final ValueAnimator animator;

   /**
    * Initializes the loader visibility listener
    *
    * @param loader the loader related to animation
    * @param animator the animator object
    */
   public LoaderVisibilityListener(InfinityLoaderAnimation loader, ValueAnimator animator) {
      this.loader = loader;
      this.animator = animator;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      loader.animatedLoader.setVisibility(View.INVISIBLE);
      // Alpha is restored to 1 so the view is not left faded when it is shown again.
      loader.animatedLoader.setAlpha(1f);
      animator.start();
   }

   @Override
   public void onAnimationStart(Animator animation) {
      loader.animatedLoader.setVisibility(View.VISIBLE);
      // Alpha is forced to 1 so the view starts fully opaque.
      loader.animatedLoader.setAlpha(1f);
   }

   @Override
   public void onAnimationCancel(Animator animation) {

   }

   @Override
   public void onAnimationRepeat(Animator animation) {

   }
}
