/*
 * Shows a live video player above a paged, pull-to-refresh feed of programs, loading both through
 * RxJava chains that run on the io scheduler and deliver on the main thread. onViewCreated reads
 * the fragment arguments, builds the adapter, scroll and refresh listeners, and then starts the
 * first load; results go to consumer objects that are constructed with this fragment. Paging
 * compares currentPage with loadedPage so only one feed page request is started at a time.
 * Playback is paused in onPause and resumed in onResume only if this fragment paused it. While the
 * player is playing, orientation changes switch it between fullscreen and the normal layout.
 */
package com.fenroza.app.features.live.streaming;

import app.navigation.AppRestarter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.LiveCardAdapter;
import app.chat.ui.LiveVideoFragmentListener;
import app.live.listeners.FeedRefreshListener;
import app.live.listeners.LiveFeedErrorAction;
import app.live.listeners.LiveFeedSuccessAction;
import app.live.listeners.LivePlayerCallback;
import app.live.listeners.LiveVideoScrollListener;
import app.live.listeners.ScrubRefreshListener;
import app.live.listeners.LiveInfoConsumer;
import app.live.listeners.ErrorConsumer;
import app.common.api.LiveCacheKeys;
import app.common.api.LiveFeedCacheKeys;
import app.language.AppLanguageManager;
import app.model.TvProgram;
import app.ui.scroll.RecyclerPageScrollListener;
import app.ui.topbar.OrientationManager;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CustomSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.CustomTimeBar;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.features.feed.cardview.LiveHeaderCard;
import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;


import io.reactivex.rxjava3.core.Observable;

/**
 * Registered for orientation events only when canLoadPlayer is set, from onResume until onPause.
 */
public class LiveVideoFragment extends Fragment implements OrientationManager.OrientationListener {

    /**
     * Starting value of both page counters, so the first feed request is for page DEFAULT_STATE +
     * 1.
     */
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.rv_tv_program_feed_list) public RecyclerView liveProgramFeedList;
    @BindView(R.id.swipe_refresh_layout) public CustomSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lhc_live_view) public LivePlayerView lhcLiveView;

    /**
     * Read from the "people_to_meet_id" argument and sent with every feed page request.
     */
    public String peopleToMeetId;
    /**
     * Created with the Looper of the constructing thread and used here only to debounce
     * orientation changes.
     */
    public Handler handler = new Handler();

    public RecyclerPageScrollListener feedPager;
    /**
     * Page most recently requested; it differs from loadedPage while a request is outstanding.
     */
    public int currentPage = DEFAULT_STATE;
    public int loadedPage = DEFAULT_STATE;

    public LiveTabHost tabHost;

    /**
     * Created in onViewCreated and disposed in onDestroy; every live-stream and feed subscription
     * is added to it.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public boolean canLoadPlayer;
    public boolean canStartPlaying;
    /**
     * Set only when onPause itself paused playback, so onResume does not start a stream that was
     * already stopped.
     */
    public boolean pausedByFragment;

    public LiveHeaderCard liveHeaderCard;
    public View swipeHintView;
    public View loadingView;

    public LiveCardAdapter feedAdapter;
    public TvProgram currentProgram;

    public LiveVideoFragment() {
    }

    /**
     * Landscape makes the player fullscreen and hides the feed list and, when a tab host is
     * attached, the tab strip; portrait restores all three.
     */
    public static void updateLayoutForOrientation(LiveVideoFragment f, boolean isLandscape) {
        if (isLandscape) {
            f.lhcLiveView.setFullscreen(true);
            f.liveProgramFeedList.setVisibility(View.GONE);
        } else {
            f.lhcLiveView.setFullscreen(false);
            f.liveProgramFeedList.setVisibility(View.VISIBLE);
        }

        if (f.tabHost != null) {
            HorizontalScrollView tabLayout = ((LiveVideoFragmentListener) f.tabHost).screen.liveTabLayout;
            if (tabLayout != null) {
                tabLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onOrientationChanged(final int orientation) {
        // Dropping pending messages means only the last orientation reported within 500 ms is
        // applied; for example, 90 followed by 0 within 200 ms leaves only the 0 update, which
        // runs as portrait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isLandscape = orientation == 90 || orientation == 270;
                // The layout changes only while the player is playing, so a stopped player keeps
                // its current layout.
                if (lhcLiveView.playing) {
                    updateLayoutForOrientation(LiveVideoFragment.this, isLandscape);
                }
            }
        }, 500);
    }

    /**
     * refresh makes the live-stream request network-only and is passed on to loadFeedPage; the
     * live stream is requested only with both canLoadPlayer and forceRefresh, while a feed page is
     * requested in every case.
     */
    public final void loadLiveData(boolean refresh, boolean forceRefresh) {
        if (canLoadPlayer && forceRefresh) {
            // Without refresh, concat emits the cached stream info first and subscribes to the
            // network only after the cache completes; a cache error is handed to
            // LiveCacheKeys.INSTANCE instead of ending the chain.
            io.reactivex.rxjava3.disposables.Disposable disposable = (refresh ? ServiceManager.cacheServices.getLiveStreamFromNetwork() :
                    Observable.concat(ServiceManager.cacheServices.getLiveStreamFromCache().onErrorResumeNext(LiveCacheKeys.INSTANCE), ServiceManager.cacheServices.getLiveStreamFromNetwork()))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LiveInfoConsumer(this), new ErrorConsumer(this));
            // Adding the request to the composite lets onDestroy cancel it.
            disposables.add(disposable);
        }
        loadFeedPage(refresh);
    }

    public final void loadFeedPage(final boolean forcedRefresh) {
        // A new page starts only once the previous one is recorded as loaded: with 0/0 this call
        // requests page 1, and a second call before loadedPage reaches 1 returns here, since this
        // method never raises loadedPage.
        if (currentPage != loadedPage) return;
        currentPage += 1;
        // The footer loader is hidden as soon as the first page is requested.
        if (currentPage == 1 && loadingView != null) loadingView.setVisibility(View.GONE);
        if (loadedPage == currentPage) return;
        // Page, id and language are captured now so the request uses this call's values even if
        // the fields change later.
        final int page = currentPage;
        final String peopleToMeetId = this.peopleToMeetId;
        final String language = AppLanguageManager.getAppLanguage();
        // When AppRestarter.i(forcedRefresh, page) holds, the cached page is combined with the network one;
        // otherwise only the network is asked.
        io.reactivex.rxjava3.disposables.Disposable disposable = (AppRestarter.i(forcedRefresh, page) ?
                Observable.concat(ServiceManager.cacheServices.getLiveFeedFromCache(page, peopleToMeetId, language).onErrorResumeNext(LiveFeedCacheKeys.INSTANCE), ServiceManager.cacheServices.getLiveFeedFromNetwork(page, peopleToMeetId, language)) :
                ServiceManager.cacheServices.getLiveFeedFromNetwork(page, peopleToMeetId, language))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LiveFeedSuccessAction(this), new LiveFeedErrorAction(this));
        disposables.add(disposable);
    }

    /**
     * Requires the hosting activity to be a TabScreenActivity, otherwise the cast throws; it is
     * true only when the current screen is the live tab screen at tab position 0.
     */
    public final boolean isLiveTabSelected() {
        return (((TabScreenActivity) requireActivity()).currentScreen instanceof LiveVideoTabScreen) &&
                ((LiveVideoTabScreen) ((TabScreenActivity) requireActivity()).currentScreen).getCurrentTabPosition() == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a RESULT_OK return for this request code, the player switches back to the live
        // stream; playback resumes unless the result sets CURRENT_PLAYBACK_STATE to false.
        if (requestCode == 846 && resultCode == Activity.RESULT_OK) {
            lhcLiveView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
            if (data.getBooleanExtra("CURRENT_PLAYBACK_STATE", true)) lhcLiveView.resume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_streaming, container, false);
        // Binding must happen here because onViewCreated uses the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        feedAdapter.removeHeaderView(liveHeaderCard);
        // Disposing cancels outstanding requests so no result reaches this fragment after
        // destruction.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean restartApp = TabScreenActivity.restartAppWhenForegrounded;
        try {
            // A NullPointerException from the player is swallowed so that pausing cannot make
            // onPause fail.
            if (lhcLiveView.playing) {
                lhcLiveView.pause();
                pausedByFragment = true;
            }
        } catch (NullPointerException ignored) {}
        // Matches the addListener in onResume, so orientation events arrive only while the
        // fragment is resumed.
        if (canLoadPlayer) {
            OrientationManager.getInstance(requireActivity()).removeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lhcLiveView.playing) {
            boolean restartApp = TabScreenActivity.restartAppWhenForegrounded;
            // Resumes only playback this fragment paused, and only with autoplay on,
            // canStartPlaying set, no picture-in-picture program and the live tab at position 0. The flag is
            // cleared only after resume returns, so a failed resume is retried on the next call.
            if (pausedByFragment && SessionPrefs.isAutoplayEnabled() && canStartPlaying && !AppRestarter.inPipMode && isLiveTabSelected()) {
                try {
                    lhcLiveView.resume();
                    pausedByFragment = false;
                } catch (NullPointerException ignored) {}
            }
        }
        if (canLoadPlayer) {
            OrientationManager.getInstance(requireActivity()).addListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        liveProgramFeedList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The composite must exist before loadLiveData below adds subscriptions to it.
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // getArguments() must be non-null here; boolean keys that are missing read as false.
        peopleToMeetId = getArguments().getString("people_to_meet_id");
        canLoadPlayer = getArguments().getBoolean("can_load_player");
        canStartPlaying = getArguments().getBoolean("can_start_playing");
        feedAdapter = new LiveCardAdapter(requireActivity());
        // The loader is a footer row of the adapter and stays visible until page one is requested.
        loadingView = AppUtils.createLoaderFooter(requireActivity());
        feedAdapter.addFooterView(loadingView);
        liveProgramFeedList.setAdapter(feedAdapter);

        swipeRefreshLayout.setOnRefreshListener(new FeedRefreshListener(this));

        // Scrolling the list drives further feed loading through this listener.
        feedPager = new LiveVideoScrollListener(this, (LinearLayoutManager) liveProgramFeedList.getLayoutManager());
        liveProgramFeedList.addOnScrollListener(feedPager);

        swipeHintView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_live_video_swipe_hint, null);
        // The player is configured only when this instance may load one; otherwise the player view
        // is left unconfigured.
        if (canLoadPlayer) {
            lhcLiveView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
            lhcLiveView.setLivePlayerViewListener(new LivePlayerCallback(this));
            ScrubRefreshListener scrubListener = new ScrubRefreshListener(this);
            ((CustomTimeBar) lhcLiveView.findViewById(R.id.exo_progress)).scrubListeners.add(scrubListener);
        }

        // Both counters are reset so the first request below is for page 1.
        currentPage = DEFAULT_STATE;
        loadedPage = DEFAULT_STATE;
        // Initial load without refresh; the live stream is requested as well when canLoadPlayer is
        // set.
        loadLiveData(false, true);
    }

    public interface LiveTabHost {

    }
}
