package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;

public final class SearchFocusChangeListener
  implements View.OnFocusChangeListener
{
  public final DiscoverPeopleActivity activity;

  public SearchFocusChangeListener(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    DiscoverPeopleActivity localDiscoverPeopleActivity = this.activity;
    if (paramBoolean)
    {
      // On focus the backdrop starts fully transparent and fades in.
      localDiscoverPeopleActivity.backdropLayout.setAlpha(0.0F);
      localDiscoverPeopleActivity.backdropLayout.setVisibility(0);
      // The null listener drops a hide listener left over from an earlier blur.
      localDiscoverPeopleActivity.backdropLayout.animate().alpha(1.0F).setListener(null);
      AppUtils.logEvent("Tapped to search");
      return;
    }
    // On blur, FadeInListener is attached to the backdrop animation, and auto-suggest hides at
    // once.
    localDiscoverPeopleActivity.backdropLayout.animate().alpha(0.0F).setListener(new FadeInListener(localDiscoverPeopleActivity));
    localDiscoverPeopleActivity.setAutoSuggestVisible(false);
  }
}
