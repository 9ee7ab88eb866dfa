package app.meetups.loader;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

/**
 * Listens to various state event of animation and changes state of the view accordingly
 */
public class LoaderEventHandler implements InfinityLoaderAnimation.LoaderListener {

   /**
    * The loader whose state changes are handled
    **/
   public final InfinityLoaderAnimation loader;

   /**
    * Initializes the state event handler object which changes the view related
    * to the state change of the animation
    *
    * @param loader the loader to be controlled and changed
    */
   public LoaderEventHandler(InfinityLoaderAnimation loader) {
      this.loader = loader;
   }

   @Override
   public void onReset() {
      // Details open only when a meetup and a non-empty status were recorded; otherwise reset only
      // clears state.
      if (loader.meetup != null && loader.status != null && !loader.status.isEmpty()) {
         // 101 for a newly created meetup, 102 otherwise
         int source = loader.status.equals("NEW_MEETUP_CREATED") ? 101 : 102;
         MeetupDetailsActivity.openMeetup(loader.getContext(), loader.meetup.getId(), null, (byte) source);
      }

      // State is cleared only after openMeetup has read meetup and status; clearing earlier would
      // skip opening.
      InfinityLoaderAnimation.updateAnimationRunning(loader, false);
      loader.matched = false;
      loader.status = null;
      loader.meetup = null;
      loader.activities = null;
      loader.selectedActivity = null;
   }

   @Override
   public void onLoadingStarted() {
      InfinityLoaderAnimation.updateAnimationRunning(loader, true);
      // Both texts are blanked so text from an earlier run does not show during loading.
      loader.animateTextView.setText("");
      loader.animationTextSwitcher.setText("");
   }

   @Override
   public void onError() {
   }

}
