/*
 * Logs a tap on the members ribbon and opens the people discovery screen filtered to recently
 * active members. Unlike the chat and meetup listeners, it leaves notifications alone.
 */
package app.ui.topbar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import java.util.Objects;

public final class MembersRibbonClickListener implements View.OnClickListener {
  public final SmartTopBar topBar;

  @Override
  public final void onClick(View __) {
    final SmartTopBar topBar = this.topBar;
    Objects.requireNonNull(topBar);
    AppUtils.logEvent("Clicked on Members ribbon");
    final Context context = topBar.getContext();
    final String tag = DiscoverPeopleActivity.TAG;
    final Intent intent = new Intent(context, DiscoverPeopleActivity.class);
    // The filter is passed as a plain string extra, which the discovery screen must recognise.
    intent.putExtra("FILTER_TYPE", "RESULT_RECENTLY_ACTIVE");
    context.startActivity(intent);
  }

  public MembersRibbonClickListener(SmartTopBar topBar) {
    this.topBar = topBar;
  }
}
