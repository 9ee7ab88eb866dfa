package app.meetups.loader;

import android.view.animation.Animation;

import app.common.share.AnimationAdapter;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Listens to animation state of the loader animation
 */
public class LoaderAnimationListener extends AnimationAdapter {

   public final InfinityLoaderAnimation loader;

   /**
    * Initializes the loader animation listener
    *
    * @param loader the loader to be controlled and changed according to the state
    */
   public LoaderAnimationListener(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The status update runs once, after the animation has finished.
      loader.updateStatus();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
      // Each repeat sets this text, so it appears from the first repeat and is set again on every
      // later one.
      loader.animationTextSwitcher.setText("Do other activities");
   }
}
