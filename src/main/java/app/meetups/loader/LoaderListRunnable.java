package app.meetups.loader;

import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;

import java.util.List;

/**
 * Shows the activity text of the given items at the given index
 */
public final class LoaderListRunnable implements Runnable {
   public final InfinityLoaderAnimation loader;
   public final List items;
   public final int index;

   public LoaderListRunnable(InfinityLoaderAnimation loader, List items, int index) {
      this.loader = loader;
      this.items = items;
      this.index = index;
   }

   @Override
   public final void run() {
      // The list and index are fixed at construction, and the flag is always true, so a later run
      // shows exactly what was given then.
      loader.showActivityText(items, true, index);
   }
}
