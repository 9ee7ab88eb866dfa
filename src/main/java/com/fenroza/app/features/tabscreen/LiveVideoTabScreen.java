/*
 * Shows a tab screen whose content is a view pager of fragments, loads its category data through
 * an RxJava stream, and drives the player of the first page as the tab is selected, scrolled or
 * hidden. onViewInflated binds the views, builds the pager adapter and the disposable container,
 * then starts getData; the loading page's retry also calls getData. Each subscription goes into
 * the shared CompositeDisposable, which detach disposes. The playback hooks all read page 0 of the
 * adapter and expect it to be a LiveVideoFragment.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ErrorFallbackA;
import app.model.Community;
import app.chat.ui.LiveVideoErrorHandler;
import app.chat.ui.LiveVideoLoadCallback;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

public class LiveVideoTabScreen extends TabScreenView {
    public List<Community> categories;
    public int currentTabPosition;
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public static final int INITIAL_PAGE = 0;
    /**
     * Built in onViewInflated and null before that, which is why each playback hook checks it
     * before use.
     */
    public TabPagerAdapter tabAdapter;

    @BindView(R.id.tab_layout_live)
    public TabLayout liveTabLayout;

    @BindView(R.id.loading_page_live_tab)
    public LoadingPage loadingPage;

    @BindView(R.id.view_pager_live_tab)
    public NonSwipeableViewPager viewPager;

    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        @Override
        public int getItemPosition(Object obj) {
            // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged the pager treats every
            // page as removed and rebuilds it from fragments instead of keeping the old pages.
            return -2;
        }

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Titles are indexed like fragments, so titles must hold at least as many entries as
            // fragments; getCount counts only fragments.
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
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
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() > 0) {
            // Page 0 must be a LiveVideoFragment or this cast throws ClassCastException; an empty
            // adapter returns before reaching it.
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.getItem(0);
            if (liveVideoFragment != null) {
                liveVideoFragment.lhcLiveView.pause();
            }
        }
    }

    @Override
    public void onSelected() {
        TabPagerAdapter tabPagerAdapter = this.tabAdapter;
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() > 0) {
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.getItem(0);
            // Playback starts only when page 0 is the page on screen and the autoplay preference
            // is on; otherwise selecting the tab leaves the player as it is.
            if (liveVideoFragment != null && this.viewPager.getCurrentItem() == 0 && SessionPrefs.isAutoplayEnabled()) {
                if (liveVideoFragment.lhcLiveView.getPlayer() == null) {
                    // With no player yet, the live stream mode is chosen before play() is called
                    // on getPlayer().
                    liveVideoFragment.lhcLiveView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
                }
                liveVideoFragment.lhcLiveView.getPlayer().play();
            }
        }
    }

    @Override
    public void onPageHidden() {
        if (SessionPrefs.isAutoplayEnabled()) {
            TabPagerAdapter tabPagerAdapter = this.tabAdapter;
            if (tabPagerAdapter == null || tabPagerAdapter.getCount() <= 0) {
                return;
            }
            LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.tabAdapter.getItem(0);
            // Resuming depends on currentTabPosition rather than the pager's current item, which
            // onSelected reads instead.
            if (liveVideoFragment != null && this.currentTabPosition == 0) {
                liveVideoFragment.lhcLiveView.resume();
            }
        }
    }

    @Override
    public void onViewInflated(View view) {
        // Binding must come first, since the following lines read viewPager and the other bound
        // fields.
        ButterKnife.bind(this, view);
        this.viewPager.setSwipeEnabled(true);
        this.tabAdapter = new TabPagerAdapter(this.hostActivity.getSupportFragmentManager());
        // The container is made before getData runs, because getData adds its subscription to it.
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // A retry from the loading page starts another getData call, whose subscription joins the
        // same container.
        loadingPage.setLoadingListener(this::getData);
        getData();
    }

    public LiveVideoTabScreen(Context context) {
        super(context);
        this.currentTabPosition = 0;
    }

    // Loads the cached categories first, then the ones from the network
    private void getData() {
        // A failed cache request falls back to nothing; results go to
        // LiveVideoLoadCallback and errors to LiveVideoErrorHandler.
        Disposable disposable = io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getProgramFeedCategoriesFromCache().onErrorResumeNext(ErrorFallbackA.instance()),
                ServiceManager.cacheServices.getProgramFeedCategoriesFromNetwork()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LiveVideoLoadCallback(this), new LiveVideoErrorHandler(this));
        // Holding the subscription here lets detach cancel it; if the container has already been
        // disposed, RxJava disposes the new subscription at once.
        this.disposables.add(disposable);
    }

    @Override
    public void detach() {
        this.hostActivity = null;
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // The null check covers detach before onViewInflated created the container; disposing
            // cancels any cache or network load still in flight.
            disposables.dispose();
        }
    }

    @Override
    public String getHeaderTitle() {
        // A title stored under meetup_tab_header wins; without one the default string resource is
        // used.
        return SessionPrefs.preferences.getString("meetup_tab_header", getContext().getString(R.string.default_live_tab_header));
    }

    public int getCurrentTabPosition() {
        return this.currentTabPosition;
    }
}
