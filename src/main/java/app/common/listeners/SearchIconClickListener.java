/*
 * Logs a HEADER/SEARCH_ICON analytics event on each click, then opens SearchActivity, or finishes
 * the owner when already coming from search.
 */
package app.common.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.search.SearchActivity;

public class SearchIconClickListener implements View.OnClickListener {
	public final boolean fromSearch;
	public final BaseLocationActivity owner;
	public final Context context;

	@Override
	public void onClick(View view) {
		FenrozaApp.sendAnalyticsEvent("HEADER","SEARCH_ICON");
		if (!fromSearch) {
			context.startActivity(new Intent(context, SearchActivity.class));
		} else {
			owner.finish();
		}
		// Zero enter and exit animations apply to either branch, so the switch happens without a
		// transition.
		owner.overridePendingTransition(0, 0);
	}

	public SearchIconClickListener(BaseLocationActivity activity, boolean from, Context context) {
		this.owner = activity;
		this.fromSearch = from;
		this.context = context;
	}
}
