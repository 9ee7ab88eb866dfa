/*
 * Consumer for the community list response of the live video tab. On a successful, non-empty reply
 * it stores the communities on the tab screen, hides the loading page and rebuilds the pager with
 * one LiveVideoFragment per community. A failed or empty reply changes nothing, so the loading
 * page stays as it was.
 */
package app.chat.ui;

import android.os.Bundle;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;

import java.util.List;

import app.model.BaseResponse;
import app.model.Community;
import retrofit2.Response;

public final class LiveVideoLoadCallback implements io.reactivex.rxjava3.functions.Consumer {
	public final com.fenroza.app.features.tabscreen.LiveVideoTabScreen tabScreen;

	public LiveVideoLoadCallback (LiveVideoTabScreen tabScreen) {
		this.tabScreen = tabScreen;
	}

	@java.lang.Override public final void accept (java.lang.Object data) {
		Response response = (Response) data;
		// The body must be a BaseResponse whose data is a List; any other shape makes the casts
		// throw.
		if (response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).getData() != null
				&& ((List) ((BaseResponse) response.body()).getData()).size() > 0) {
			tabScreen.categories = (List) ((BaseResponse) response.body()).getData();
			tabScreen.loadingPage.hide();
			List<Community> communities = tabScreen.categories;
			if (communities != null && communities.size() > 0) {
				LiveVideoTabScreen.TabPagerAdapter adapter = tabScreen.tabAdapter;
				int i = 0;
				// Clearing both lists first drops pages from an earlier load and keeps fragments
				// and titles index-aligned.
				adapter.fragments.clear();
				adapter.titles.clear();
				// one page per community; only the first one starts playing
				for (; i < communities.size(); i++) {
					LiveVideoFragment fragment = new LiveVideoFragment();
					Bundle bundle = new Bundle();
					bundle.putString("people_to_meet_id", String.valueOf(communities.get(i).getId()));
					// Only the first page gets the load and play flags, so just one player starts
					// when the pager appears.
					if (i == 0) {
						bundle.putBoolean("can_load_player", true);
						bundle.putBoolean("can_start_playing", true);
					}
					fragment.setArguments(bundle);
					// Each fragment gets its own listener that holds the tab screen.
					fragment.tabHost = new LiveVideoFragmentListener(tabScreen);
					LiveVideoTabScreen.TabPagerAdapter currentAdapter = tabScreen.tabAdapter;
					String name = communities.get(i).getName();
					currentAdapter.fragments.add(fragment);
					currentAdapter.titles.add(name);
				}
				// Once the lists change, the adapter is notified, older page listeners are removed
				// so they do not stack on reload, and the tab layout is bound again to the pager.
				tabScreen.tabAdapter.notifyDataSetChanged();
				tabScreen.viewPager.clearOnPageChangeListeners();
				tabScreen.viewPager.setAdapter(tabScreen.tabAdapter);
				tabScreen.liveTabLayout.setupWithViewPager(tabScreen.viewPager);
				tabScreen.viewPager.addOnPageChangeListener(new LiveVideoPageListener(tabScreen));
			}
		}
	}
}
