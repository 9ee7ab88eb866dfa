package com.fenroza.app.features.tabscreen;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;
import com.google.android.material.tabs.TabLayout;

import n.b.a;

/**
 * Assigns LiveVideoTabScreen's three view fields from the given view. Each id must be present in
 * that view with the class named beside it.
 */
public class LiveVideoTabScreen_ViewBinding implements Unbinder {
    public LiveVideoTabScreen_ViewBinding(LiveVideoTabScreen liveVideoTabScreen, View view) {
        liveVideoTabScreen.viewPager = a.a(a.b(view, R.id.view_pager_live_tab, "field 'viewPager'"), R.id.view_pager_live_tab, "field 'viewPager'", NonSwipeableViewPager.class);
        liveVideoTabScreen.loadingPage = a.a(a.b(view, R.id.loading_page_live_tab, "field 'loadingPage'"), R.id.loading_page_live_tab, "field 'loadingPage'", LoadingPage.class);
        liveVideoTabScreen.liveTabLayout = a.a(a.b(view, R.id.tab_layout_live, "field 'liveTabLayout'"), R.id.tab_layout_live, "field 'liveTabLayout'", TabLayout.class);
    }
}
