/*
 * Animator end callback that returns the loader to its idle state. The animated view is stretched
 * back to fill its parent, loses its click handler, and has its Lottie animation cancelled. Only
 * then is every registered loader listener called with onReset, so the listeners see the view
 * already reset.
 */
package app.meetups.loader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * After Animation ends, the view is reset
 */
public class LoaderEndListener extends AnimatorListenerAdapter {

   public final InfinityLoaderAnimation loader;

   /**
    * Initializes the loader end listener
    *
    * @param loader the loader related to the animation
    */
   public LoaderEndListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      ViewGroup.LayoutParams layoutParams = loader.animatedLoader.getLayoutParams();
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      // The params are assigned back so the view requests a new layout; editing the object alone
      // does not resize the view on screen.
      loader.animatedLoader.setLayoutParams(layoutParams);
      loader.animatedLoader.setOnClickListener(null);
      loader.lottieAnimationView.cancelAnimation();
      // The listeners are called in the list's iteration order, all on the same end event.
      for (InfinityLoaderAnimation.LoaderListener loaderListener : loader.loaderListeners) {
         loaderListener.onReset();
      }
   }
}
