/*
 * Fades the search backdrop in when the search box gains focus. On blur it fades the backdrop out
 * and hides auto-suggest.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;

public final class SearchFocusChangeListener
  implements View.OnFocusChangeListener
{
  public final DiscoverPeopleActivity activity;

  public SearchFocusChangeListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      // Alpha is set to 0 before the view is shown, so the fade starts from transparent.
      activity.backdropLayout.setAlpha(0.0F);
      activity.backdropLayout.setVisibility(View.VISIBLE);
      // The animator keeps its listener between animations. Clearing it stops a FadeInListener
      // from an earlier blur from being called when this fade-in ends.
      activity.backdropLayout.animate().alpha(1.0F).setListener(null);
      AppUtils.logEvent("Tapped to search");
      return;
    }
    // On blur, FadeInListener is attached to the backdrop animation, and auto-suggest hides at
    // once.
    activity.backdropLayout.animate().alpha(0.0F).setListener(new FadeInListener(activity));
    activity.setAutoSuggestVisible(false);
  }
}
