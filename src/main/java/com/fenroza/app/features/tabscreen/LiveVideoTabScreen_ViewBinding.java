/*
 * Binds the three views of LiveVideoTabScreen by id onto its public fields and clears them again
 * on unbind.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class LiveVideoTabScreen_ViewBinding implements Unbinder {
    private LiveVideoTabScreen target;

    public LiveVideoTabScreen_ViewBinding(LiveVideoTabScreen liveVideoTabScreen, View view) {
        this.target = liveVideoTabScreen;
        // Each lookup fails with an error naming the field if the id is missing from view or the
        // view has another type, so the layout must hold all three views.
        liveVideoTabScreen.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager_live_tab, "field 'viewPager'"), R.id.view_pager_live_tab, "field 'viewPager'", NonSwipeableViewPager.class);
        liveVideoTabScreen.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page_live_tab, "field 'loadingPage'"), R.id.loading_page_live_tab, "field 'loadingPage'", LoadingPage.class);
        liveVideoTabScreen.liveTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout_live, "field 'liveTabLayout'"), R.id.tab_layout_live, "field 'liveTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LiveVideoTabScreen target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.loadingPage = null;
        target.liveTabLayout = null;
    }
}
