package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.shared.app.api.ApiSchedulers;
import app.model.Community;
import app.chat.ui.LiveVideoErrorHandler;
import app.chat.ui.LiveVideoLoadCallback;
import core.shared.app.util.AppPrefs;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import m.n.a.i;
import m.n.a.o_2;

import r.e.a.c.b;

/**
 * Tab screen holding a pager of live-video pages. Only the fragment at page 0 is driven by the
 * tab's select, scroll and hide callbacks, and that page is always cast to LiveVideoFragment.
 */
public class LiveVideoTabScreen extends TabScreenView {
    public List<Community> categories;
    public int currentTabPosition;
    public r.e.a.c.a disposables;
    public static final int INITIAL_PAGE = 0;
    public TabPagerAdapter tabAdapter;

    @BindView
    public TabLayout liveTabLayout;

    @BindView
    public LoadingPage loadingPage;

    @BindView
    public NonSwipeableViewPager viewPager;

    /**
     * Pager adapter backed by two parallel lists. titles needs an entry for every fragment index,
     * because e reads titles at the same index that m reads fragments.
     */
    public static class TabPagerAdapter extends o_2 {
        public List<Fragment> fragments;
        public List<String> titles;

        @Override
        public int d(Object obj) {
            return -2;
        }

        public TabPagerAdapter(i manager) {
            super(manager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        @Override
        public int c() {
            // The page count is the number of fragments; titles is not consulted.
            return this.fragments.size();
        }

        @Override
        public CharSequence e(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment m(int i) {
            return this.fragments.get(i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_screen_live;
    }

    @Override
    public void onScrollToTop() {
        TabPagerAdapter tabPagerAdapter = this.tabAdapter;
        // Guards against use before onViewInflated has built the adapter, and against a pager with
        // no pages.
        if (tabPagerAdapter != null && tabPagerAdapter.c() > 0) {
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.m(0);
            if (liveVideoFragment != null) {
                liveVideoFragment.lhcLiveView.pause();
            }
        }
    }

    @Override
    public void onSelected() {
        TabPagerAdapter tabPagerAdapter = this.tabAdapter;
        if (tabPagerAdapter != null && tabPagerAdapter.c() > 0) {
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.m(0);
            // Playback starts only when autoplay is on and the pager is showing page 0; otherwise
            // selecting this tab leaves the player untouched.
            if (liveVideoFragment != null && this.viewPager.getCurrentItem() == 0 && AppPrefs.isAutoplayEnabled()) {
                // When no player exists yet, selectStream runs first and getPlayer() is read again
                // on the next line.
                if (liveVideoFragment.lhcLiveView.getPlayer() == null) {
                    liveVideoFragment.lhcLiveView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
                }
                liveVideoFragment.lhcLiveView.getPlayer().H();
            }
        }
    }

    @Override
    public void onPageHidden() {
        if (AppPrefs.isAutoplayEnabled()) {
            TabPagerAdapter tabPagerAdapter = this.tabAdapter;
            if (tabPagerAdapter == null || tabPagerAdapter.c() <= 0) {
                return;
            }
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.m(0);
            // Checks currentTabPosition, not the pager's current item as onSelected does.
            if (liveVideoFragment != null && this.currentTabPosition == 0) {
                liveVideoFragment.lhcLiveView.resume();
            }
        }
    }

    @Override
    public void onViewInflated(View view) {
        ButterKnife.a(this, view);
        this.viewPager.setSwipeEnabled(true);
        this.tabAdapter = new TabPagerAdapter(this.hostActivity.R());
        // disposables has to exist before getData runs, since getData adds its subscription to it.
        this.disposables = new r.e.a.c.a();
        getData();
    }

    public LiveVideoTabScreen(Context context) {
        super(context);
        this.currentTabPosition = 0;
    }

    // Loads the cached categories first, then the ones from the network
    private void getData() {
        // The cache request is given ApiSchedulers.ioScheduler; results go to
        // LiveVideoLoadCallback and errors to LiveVideoErrorHandler.
        b disposable = r.e.a.b.g.b(ServiceManager.cacheServices.getProgramFeedCategoriesFromCache().e(ApiSchedulers.ioScheduler),
                ServiceManager.cacheServices.getProgramFeedCategoriesFromNetwork()).h(r.e.a.g.a.a_4).d(r.e.a.a.a.b.a())
                .f(new LiveVideoLoadCallback(this), LiveVideoErrorHandler.INSTANCE);
        // Kept so detach can dispose the pending request when the screen goes away.
        this.disposables.b(disposable);
    }

    @Override
    public void detach() {
        this.hostActivity = null;
        // disposables is still null if the view was never inflated, hence the check.
        r.e.a.c.a aVar = this.disposables;
        if (aVar != null) {
            aVar.dispose();
        }
    }

    @Override
    public String getHeaderTitle() {
        // Read from the "meetup_tab_header" preference, falling back to default_live_tab_header
        // when that key is absent.
        return AppPrefs.preferences.getString("meetup_tab_header", getContext().getString(R.string.default_live_tab_header));
    }

    public int getCurrentTabPosition() {
        return this.currentTabPosition;
    }
}
