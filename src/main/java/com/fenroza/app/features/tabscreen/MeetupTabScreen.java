/*
 * Shows a paged feed of meetups, or of events when the "meetup_type" preference is "EVENT", in a
 * RecyclerView inside a swipe-refresh layout, together with an empty state, end-of-feed footers, a
 * new-meetups popup and a shake prompt animation. loadMeetups fetches one page at a time through
 * RxJava, from cache then network or from network alone, and splits each page at a separator item:
 * items before it are shown now, and items after it are parked in the adapter's savedItems. The
 * fields currentPage, lastLoadedPage, allItemsLoaded and separatorItem decide whether another
 * request may start, and resetFeedState clears them before a reload. EventBus subscribers patch
 * single adapter items on join, leave, edit, delete and match events, and reload the feed on
 * location updates. onViewInflated must run first, because it binds the views and creates the
 * adapter and disposable container that every other method uses.
 */
package com.fenroza.app.features.tabscreen;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.EventBeyond5KmClick;
import app.chat.ui.MeetupBeyond5KmClick;
import app.chat.ui.MeetupFarAwayClickListener;
import app.chat.ui.MeetupInviteClickListener;
import app.chat.ui.MeetupJoinClickListener;
import app.chat.ui.MeetupLoadingListener;
import app.chat.ui.MeetupPopupAnimationListener;
import app.chat.ui.MeetupPopupAnimator;
import app.chat.ui.MeetupPopupDismissClick;
import app.chat.ui.MeetupRefreshListener;
import app.chat.ui.MeetupPopupHideRunnable;
import app.chat.ui.MeetupShakeListener;
import app.features.skills.FeedAdapter;
import app.ui.scroll.RecyclerPageScrollListener;
import app.model.MeetupFeedItem;
import app.model.MeetupItem;
import app.model.PagedResponse;
import app.model2.EditEventEvent;
import app.model2.ItemData;
import app.model2.LeaveEventEvent;
import app.model2.LocationUpdateEvent;
import app.model2.MatchMeetupEvent;
import app.model2.UserDeleteMeetupEvent;
import app.model2.UserJoinMeetupEvent;
import app.common.api.ApiClientFactory;
import app.common.api.ErrorFallbackA;
import app.data.UserSession;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.MultiSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

import app.navigation.AppRestarter;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import retrofit2.Response;

/**
 * Screen state lives in public fields, and the refresh, click, runnable and animator helpers are
 * each built with this screen passed in.
 */
public class MeetupTabScreen extends TabScreenView {

    public static final int DEFAULT_STATE = 0;

    /**
     * Footer states written to footerState; the code only compares them with each other, so only
     * their being distinct matters here.
     */
    private static final byte endMsgVisible = 107;
    private static final byte endMsgActVisible = 105;
    private static final byte endMsgHidden = 108;
    private static final byte loadingVisible = 106;

    /**
     * Load modes stored in loadMode: DEFAULT_LOAD is the field default, USER_FETCH is set by
     * scroll paging, PREF_CHANGE by a location reload and HARD_REFRESH by onSelected. Only
     * DEFAULT_LOAD and HARD_REFRESH post the nearby count when a separator arrives.
     */
    private static final byte DEFAULT_LOAD = 50;
    private static final byte USER_FETCH = 51;
    private static final byte PREF_CHANGE = 52;
    private static final byte HARD_REFRESH = 53;

    // value of scroll distance before the popup will be shown / hidden.
    public float scrollThreshold = 0;

    /**
     * Page most recently requested; loadMeetups increments it before each request, so 0 means
     * nothing has been requested since the last reset.
     */
    public int currentPage;
    /**
     * Page number taken from the last successful response; the error handler rolls currentPage
     * back to it so the failed page is requested again.
     */
    public int lastLoadedPage;

    public boolean beyondRangeShown = false; // tells whether the "meetups beyond 5kms" list item is shown or not.
    /**
     * True only when the last handled page had a page number of at least 1 and came from the
     * network; scroll paging runs only while it is true, so cached pages alone never trigger
     * loadMore.
     */
    public boolean fromNetwork = false;
    /**
     * updateFooterView clears this before removing a header or footer so the adapter observer
     * skips its empty-state check for that one removal; the observer then sets it back to true.
     */
    public boolean scrollToTopPending = true;
    /**
     * locationAccessGranted reloads the feed only while this is true.
     */
    public boolean waitingForLocation = false;
    /**
     * updateUserLocation acts only while this is true and clears it at once, so one pending update
     * causes one reload.
     */
    public boolean locationUpdatePending = false;
    /**
     * Keeps the location-off header from being added to the adapter more than once.
     */
    public boolean locationPromptShown = false;

    /**
     * Set when a page returns fewer than itemsPerPage shown items; it blocks loadMeetups unless
     * currentPage is 0.
     */
    public boolean allItemsLoaded = false;

    /**
     * Which footer state is current; setLoadingVisible and updateEndMessage write it, and
     * updateEndMessage reads it to decide whether the existing end view must be removed.
     */
    public byte footerState = endMsgHidden;
    public byte loadMode = DEFAULT_LOAD;

    /**
     * Holds header views (spacer, optional location-off view), the feed items and footer views
     * (loader, end message, beyond-range view); savedItems keeps the items that followed the
     * separator.
     */
    public FeedAdapter feedAdapter;

    /**
     * Non-null only while a shake sequence exists; cancelShakeAnimation cancels it and sets it
     * back to null.
     */
    public AnimatorSet shakeAnimatorSet;
    /**
     * Non-null while a popup hide is scheduled, which keeps further downward scrolls from
     * scheduling a second one.
     */
    public Runnable hidePopupRunnable;

    /**
     * Created on the first downward scroll that passes the threshold.
     */
    public Handler handler;
    /**
     * While non-null, loadMeetups returns before making any request.
     */
    public MeetupFeedItem separatorItem; // the "far away meetups" separator item.

    /**
     * Loader footer; setLoadingVisible toggles its visibility instead of removing it.
     */
    public View loadingFooterView;
    /**
     * Header inflated when the location prompt is shown and removed again by updateUserLocation.
     */
    public View locationOffView;
    public View endMessageView; // view shown at the end of feed. also used to show Invite button.
    public View beyondRangeView; // lazily inflated when required.

    // disposes Rx disposables from this screen.
    public CompositeDisposable disposables;

    /**
     * These views are bound by ButterKnife in onViewInflated and stay null before that call.
     */
    @BindView(R.id.meetup_feed) public RecyclerView meetupFeedListView;
    @BindView(R.id.meetup_feed_swipe_refresh_layout) public MultiSwipeRefreshLayout meetupFeedSwipeRefreshLayout;
    @BindView(R.id.new_meetups_popup) public LinearLayout lytNewMeetupsPopup;
    @BindView(R.id.loader_view) public LoadingPage loaderView;
    @BindView(R.id.root_empty_meetup_card) public FrameLayout emptyMeetupFeedCardView;
    @BindView(R.id.root_empty_event) public LinearLayout emptyEventView;
    @BindView(R.id.meetups_beyond_5kms_button) public TextView emptyFeedBeyond5KmsButton;
    @BindView(R.id.event_beyond_5kms_button) public TextView emptyEventdBeyond5KmsButton;
    @BindView(R.id.meetup_shake_label) public TextView textViewEmptyFeedDescription;
    @BindView(R.id.lotti_anim_shake_your_phone) public LottieAnimationView lottieShakeAnim;
    @BindView(R.id.progressBar) public FenrozaLoaderView progressBar;

    public MeetupTabScreen(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.meetup_feed_tab_screen;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        // Binding comes first because every following step uses the bound views.
        ButterKnife.bind(this, inflatedView);
        disposables = new CompositeDisposable();

        // Converts 3 dp to pixels; with a density of 2.0 the threshold is 6 px of scroll per
        // callback.
        scrollThreshold = getResources().getDisplayMetrics().density * 3;

        meetupFeedSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
        // Pull-to-refresh is handled by MeetupRefreshListener, which receives this screen.
        meetupFeedSwipeRefreshLayout.setOnRefreshListener(new MeetupRefreshListener(this));

        meetupFeedListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with an empty list; the first successful page 1 response replaces it.
        feedAdapter = new FeedAdapter(new ArrayList<>());

        // Add some spacing between the generated header and the content.
        int spacingHeight = AppUtils.dpToPx(getResources(), 4);

        // A plain view with a minimum height of 4 dp, added as the first header.
        View headerSpacer = new View(getContext());
        headerSpacer.setMinimumHeight(spacingHeight);

        feedAdapter.addHeaderView(headerSpacer);

        // Show the empty state once the feed has no items left.
        feedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Runs after items are removed: when no feed items remain and no header or footer
            // removal is being suppressed, the empty state is shown and a visible end message is
            // hidden.
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (feedAdapter.getInnerItemCount() == 0 && scrollToTopPending) {
                    updateEmptyState();
                    if (endMessageShown) {
                        updateEndMessage(false);
                    }
                }
                // Re-arms the check after a suppressed removal, so the suppression lasts for
                // exactly one callback.
                if (!scrollToTopPending) scrollToTopPending = true;
            }
        });

        // The loader footer is added before the adapter is attached, so it is present from the
        // first layout.
        loadingFooterView = AppUtils.createLoaderFooter(getContext());
        feedAdapter.addFooterView(loadingFooterView);
        meetupFeedListView.setAdapter(feedAdapter);

        // Moves the refresh spinner's start and end positions, given in pixels.
        meetupFeedSwipeRefreshLayout.setProgressViewOffset(false,  -50,  100);
        // Lets the pull gesture start from either the feed list or the empty meetup card.
        meetupFeedSwipeRefreshLayout.setSwipeableChildren(R.id.meetup_feed, R.id.root_empty_meetup_card);
        loaderView.setLoadingListener(new MeetupLoadingListener(this));

        // fetch the live meetup count on the first session.
        if (SessionPrefs.getNumSessions() == 1) {
            // getContext() must be an Activity here, otherwise the cast throws a
            // ClassCastException.
            Activity activity = (Activity) getContext();
            if(activity instanceof TabScreenActivity) {
                ((TabScreenActivity) activity).fetchLiveMeetup();
            }
        }

        // track hit on ga
        Tracker t = ((FenrozaApp)getContext().getApplicationContext()).getTracker();
        // Sets the analytics screen name to "MEETUP_FEED" before sending the screen-view hit.
        t.set("&cd", "MEETUP_FEED");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // First load with tryFromCache false; loadMode still holds DEFAULT_LOAD, so a separator in
        // this page posts the nearby count.
        loadMeetups(false);

        meetupFeedListView.addOnScrollListener(new RecyclerPageScrollListener(
                (LinearLayoutManager) meetupFeedListView.getLayoutManager()) {
            @Override
            public void loadMore(int current_page, int itemsBeforeLoading) {
                // Scroll paging requests the next page only after a network-backed page, and marks
                // it as USER_FETCH so no nearby count is posted.
                if (fromNetwork) {
                    loadMode = USER_FETCH;
                    loadMeetups(true);
                }
            }

            @Override
            public void onPostScroll(int dx, int dy) {
                // Scrolling down by at least the threshold schedules the popup to hide after 3000
                // ms; while a hide is pending, further downward scrolls schedule nothing.
                if (dy >= scrollThreshold) {
                    if (hidePopupRunnable == null) {
                        hidePopupRunnable = new MeetupPopupHideRunnable(MeetupTabScreen.this);
                        if (handler == null) handler = new Handler();
                        handler.postDelayed(hidePopupRunnable, 3000);
                    }
                } else if(dy <= -scrollThreshold) {
                    if (lytNewMeetupsPopup != null && lytNewMeetupsPopup.getVisibility() == View.VISIBLE) {
                        if (handler != null && hidePopupRunnable != null) handler.removeCallbacks(hidePopupRunnable);
                        hidePopupRunnable = null;
                        if(0 == lytNewMeetupsPopup.getAlpha()) {
                            ValueAnimator fadeViewAnim = ValueAnimator.ofFloat(0.0f, 1f).setDuration(400);
                            fadeViewAnim.setInterpolator(new OvershootInterpolator());
                            fadeViewAnim.addUpdateListener(new MeetupPopupAnimator(MeetupTabScreen.this));
                            fadeViewAnim.start();
                        }
                    }
                }
            }
        });

        // The popup starts transparent and gone; the upward-scroll branch only touches it once
        // something has made it visible.
        lytNewMeetupsPopup.setAlpha(0.0f);
        lytNewMeetupsPopup.setVisibility(GONE);
        lytNewMeetupsPopup.setOnClickListener(new MeetupPopupDismissClick(this));
    }

    @Override
    public void onSelected() {
        // A hard refresh restarts paging at page 1; allItemsLoaded no longer blocks because
        // currentPage is 0, but separatorItem is not reset here, so a stored separator still stops
        // the request.
        loadMode = HARD_REFRESH;
        currentPage = 0;
        lastLoadedPage = 0;
        loadMeetups(true);
    }

    @Override
    public String getHeaderTitle() {
        // Header text comes from the "meetup_tab_header" preference, with "Meetup" when it is
        // missing.
        return SessionPrefs.prefs.getString("meetup_tab_header", "Meetup");
    }

    // -------------------------------- Lifecycle --------------------------------
    @Override
    public void detach() {
        // Drops the view references and disposes the pending Rx subscriptions; a
        // CompositeDisposable that is already disposed disposes anything added later at once, so
        // requests started after this get no callbacks.
        hostActivity = null;
        emptyMeetupFeedCardView = null;
        emptyEventView = null;
        loadingFooterView = null;
        loaderView = null;
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        // EventBus registration happens here and unregistration in onRefreshData, so the
        // @Subscribe methods receive events only between these two calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // start the shaking animation only if empty state is actually visible.
        if (feedAdapter.getInnerItemCount() == 0 && hostActivity.currentScreen == this) {
            startShakeAnimation();
        }
    }

    @Override
    public void onRefreshData() {
        // Stops the shake prompt before unregistering from EventBus.
        cancelShakeAnimation();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScrollToTop() {
        // Scrolling to the top also stops the shake prompt.
        cancelShakeAnimation();
    }

    // ---------- Animation ------------
    public final void startShakeAnimation() {
        // Plays three 0-to-1 animators one after another, each lasting the Lottie animation's
        // duration and sharing one MeetupShakeListener. In a sequential set each start delay
        // counts from the end of the previous animator, so with a 2000 ms clip they start at 1000,
        // 6000 and 13000 ms.
        MeetupShakeListener updateListener = new MeetupShakeListener(this);

        long animDuration = lottieShakeAnim.getDuration();
        ValueAnimator shakePrompt1 = ValueAnimator.ofFloat(0f, 1f);
        shakePrompt1.setStartDelay(1000);
        shakePrompt1.setDuration(animDuration);
        shakePrompt1.addUpdateListener(updateListener);

        ValueAnimator shakePrompt2 = ValueAnimator.ofFloat(0f, 1f);
        shakePrompt2.setStartDelay(3000);
        shakePrompt2.setDuration(animDuration);
        shakePrompt2.addUpdateListener(updateListener);

        ValueAnimator shakePrompt3 = ValueAnimator.ofFloat(0f, 1f);
        shakePrompt3.setStartDelay(5000);
        shakePrompt3.setDuration(animDuration);
        shakePrompt3.addUpdateListener(updateListener);

        // Cancels any running set before replacing it, so two shake sequences never run at the
        // same time.
        cancelShakeAnimation();
        shakeAnimatorSet = new AnimatorSet();
        shakeAnimatorSet.playSequentially(shakePrompt1, shakePrompt2, shakePrompt3);
        shakeAnimatorSet.start();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void locationAccessGranted(LocationUpdateEvent event) {
        int numSessions = SessionPrefs.getNumSessions();

        boolean disableLocation = AppRestarter.R();

        if (!disableLocation && numSessions == 1 && waitingForLocation) {
            reloadAfterLocation();
        }
    }

    @Override
    public void onPageHidden() {
        // Starts the shake prompt when the feed holds no items.
        if (feedAdapter.getInnerItemCount() == 0) {
            startShakeAnimation();
        }
    }

    @Override
    public void onRecycle() {
        // When the first visible row is past 5, jumps to row 5 and then smooth-scrolls to 0, so
        // the smooth scroll never covers more than five rows. The cast relies on the
        // LinearLayoutManager set in onViewInflated.
        if (meetupFeedListView != null
                && ((LinearLayoutManager) meetupFeedListView.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            meetupFeedListView.scrollToPosition(5);
            meetupFeedListView.smoothScrollToPosition(0);
        }
    }

    // -------------------------- Data Loading --------------------------------
    public void loadMeetups(final boolean tryFromCache) {
        // allItemsLoaded blocks a request unless currentPage is 0. After a reset, when it is 0,
        // the request always goes ahead.
        if (currentPage != 0) {
            if (allItemsLoaded) return;
        }
        // dont proceed with the network request if the 'beyond 5 kms' item has come from the network in the current feed.
        if (separatorItem != null) return;

        // Pre-increment: after a reset currentPage goes from 0 to 1, page 1 is requested and the
        // loader footer is hidden for that first page.
        if (++currentPage == 1) {
            setLoadingVisible(false);
        }

        // When AppRestarter.i(tryFromCache, currentPage) is true, the cached page is emitted first
        // and the network page after it, so the success handler can run twice for one page. Cache
        // errors are passed to ErrorFallbackA instead of ending the stream, so the network request
        // can still follow. Work runs on the io scheduler and results arrive on the main thread.
        io.reactivex.rxjava3.disposables.Disposable disposable = (AppRestarter.i(tryFromCache, currentPage) ?
                io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getMeetupsFromCache(currentPage).onErrorResumeNext(ErrorFallbackA.instance()), ServiceManager.cacheServices.getMeetupsFromNetwork(currentPage)) : ServiceManager.cacheServices.getMeetupsFromNetwork(currentPage))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer() {
                    @Override
                    public void accept(Object result) throws Throwable {
                        // Each emission is a Retrofit Response wrapping a PagedResponse.
                        Response<PagedResponse> response = (Response<PagedResponse>) result;
                        // Unsuccessful responses, empty bodies, bodies not marked as success, or a
                        // screen that is not shown are dropped here, before the refresh spinner is
                        // stopped.
                        if (!(response.isSuccessful() && response.body() != null &&
                                response.body().isSuccess() && isShown())) return;

                        if (meetupFeedSwipeRefreshLayout != null)
                            meetupFeedSwipeRefreshLayout.setRefreshing(false);

                        // A missing accuracy reads as 0, which counts as too inaccurate in the
                        // check below.
                        float accuracy = SessionPrefs.prefs.getFloat("KEY_LOCATION_ACCURACY", 0);

                        boolean disableLocation = AppRestarter.R();

                        // show the location prompt when location is off or too inaccurate.
                        if (!locationPromptShown && !disableLocation && !AppUtils.isGpsEnabled(getContext()) && (0 == accuracy || accuracy > 500f)) {
                            // Inflated with the list as parent but not attached, so it gets
                            // RecyclerView layout params, which are MarginLayoutParams; margins
                            // are 32 raw pixels.
                            locationOffView = LayoutInflater.from(getContext())
                                    .inflate(R.layout.location_off_item, meetupFeedListView, false);

                            ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) locationOffView.getLayoutParams();
                            llp.setMargins(32, 0, 32, 0);
                            llp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            llp.height = FrameLayout.LayoutParams.WRAP_CONTENT;

                            locationOffView.setLayoutParams(llp);

                            // Added after the spacer header, so it sits at the top of the feed.
                            feedAdapter.addHeaderView(locationOffView);
                            locationOffView.findViewById(R.id.enable_location_button).setOnClickListener(new MeetupJoinClickListener(MeetupTabScreen.this));
                            locationPromptShown = true;
                        }

                        // The full-screen loader is hidden once any accepted page arrives.
                        loaderView.hide();

                        int itemsPerPage = response.body().getItemsPerPage();
                        int pageNumber = response.body().getPage();
                        // Recorded before any early return, so the error handler can roll back to
                        // this page.
                        lastLoadedPage = response.body().getPage();

                        List data = (List) response.body().getData();
                        List<MeetupFeedItem> unFilteredMeetups = new ArrayList<>(data.size());

                        // Convert each JSON element into a feed item.
                        for (JsonElement object : (List<JsonElement>) data) {
                            // Each raw JSON element is parsed with the app's Gson instance into a
                            // MeetupFeedItem.
                            MeetupFeedItem meetupFeedItem = (MeetupFeedItem) ApiClientFactory.createGson().fromJson(object, MeetupFeedItem.class);
                            unFilteredMeetups.add(meetupFeedItem);
                        }

                        // Items after the "FAR_AWAY_MEETUPS_SEPARATOR" object are kept aside as meetups beyond 5 kms.

                        boolean farMeetupsLoaded = false;
                        List<MeetupFeedItem> preceedingList = new ArrayList<>();
                        List<MeetupFeedItem> followerList = new ArrayList<>();

                        // look for the 'FAR_AWAY_MEETUPS_SEPARATOR' object and keep adding to preceding list.
                        // if it is found, then everything after that goes into the follower list.
                        for (int i = 0; i < unFilteredMeetups.size(); i++) {
                            if (unFilteredMeetups.get(i).getType().equals("FAR_AWAY_MEETUPS_SEPARATOR")) {
                                // post the number of meetups within 5 kms on the first load or a hard refresh.
                                if (loadMode == DEFAULT_LOAD || loadMode == HARD_REFRESH) {
                                    JsonObject separatorFeedItem = (JsonObject) unFilteredMeetups.get(i).getFeedItem();
                                    int nearbyCount = separatorFeedItem.getAsJsonPrimitive("meetups_less_then_5km").getAsInt();
                                    if (nearbyCount > 0) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new ItemData(nearbyCount));
                                    }
                                }

                                // if the separator comes first and the feed is empty, keep it aside and stop here.
                                if (i == 0 && feedAdapter.getInnerItemCount() == 0) {
                                    allItemsLoaded = unFilteredMeetups.size() < itemsPerPage;
                                    separatorItem = unFilteredMeetups.remove(i);
                                    feedAdapter.savedItems = (List) unFilteredMeetups;
                                    updateEmptyState();
                                    return;
                                }

                                farMeetupsLoaded = true;
                            }

                            MeetupFeedItem item = unFilteredMeetups.get(i);
                            if (!farMeetupsLoaded) {
                                preceedingList.add(item);
                            } else {
                                followerList.add(item);
                            }
                        }

                        // partition the unfiltered meetups into two sets if the 'FAR_AWAY_MEETUPS_SEPARATOR' object has been found.
                        List<MeetupFeedItem> meetups = unFilteredMeetups;
                        // With 10 items and the separator at index 6, six items are shown, the
                        // separator becomes separatorItem and the 3 items after it go to
                        // savedItems.
                        if (farMeetupsLoaded) {
                            separatorItem = followerList.remove(0);
                            feedAdapter.savedItems = (List) followerList; // save the remaining in a list so that they get shown when scrolls further.
                            meetups = preceedingList;
                        }

                        if (feedAdapter != null) {
                            // Page 1 replaces the whole list, while later pages are appended.
                            if (pageNumber == 1) {
                                feedAdapter.items = (List) meetups;
                                feedAdapter.notifyDataSetChanged();
                            } else {
                                feedAdapter.appendItems((List) meetups);
                            }
                            // We stop when data size is less than required for 1 page.
                            boolean canLoadMoreData;
                            // Counts only the shown items, so a page cut by a separator usually
                            // ends paging; 6 shown items against 10 per page set allItemsLoaded.
                            canLoadMoreData = meetups.size() >= itemsPerPage;

                            if (!canLoadMoreData) {
                                allItemsLoaded = true;
                                // With no items the empty state takes over instead of the end
                                // message.
                                if (feedAdapter.getInnerItemCount() > 0)
                                    updateEndMessage(true);
                            }

                            // networkResponse() is null when OkHttp served the response from its
                            // cache, so only network pages numbered 1 or more enable scroll
                            // paging.
                            fromNetwork = !(pageNumber < 1 || response.raw().networkResponse() == null);

                            updateEmptyState();
                            // The loader footer stays visible only while more pages can follow.
                            setLoadingVisible(canLoadMoreData);
                            progressBar.setVisibility(GONE);
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer() {
                    // On error currentPage is rolled back to lastLoadedPage, so the same page is
                    // requested again on the next call.
                    @Override
                    public void accept(Object throwable) throws Throwable {
                        // The spinner and progress bar are cleared on errors as well, so a failed
                        // pull-to-refresh does not keep spinning.
                        currentPage = lastLoadedPage;
                        meetupFeedSwipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(GONE);
                    }
                });

        disposables.add(disposable);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchMeetupApiResponse(MatchMeetupEvent response) {
        loaderView.hide();
        MeetupItem meetupItem = response.meetup;
        String message = response.message;
        if (message != null && meetupItem != null) {
            FeedAdapter feedAdapter = this.feedAdapter;
            if (feedAdapter != null) {
                MeetupFeedItem<MeetupItem> feedItem = new MeetupFeedItem<>();
                feedItem.setType("FEED_MEETUP");
                feedItem.setFeedItem(meetupItem);

                // The lookup finds an existing entry only if MeetupFeedItem.equals matches the
                // newly built item.
                int position = feedAdapter.items.indexOf(feedItem); // deep comparison via equals().

                // A match below the top is removed and handed to insertFeedItem; a match at the
                // top is replaced in place; a new meetup is inserted.
                if (position > 0) { // match not at top.
                    feedAdapter.items.remove(position); // remove from current position
                    feedAdapter.notifyItemRemoved(position + feedAdapter.getHeaderCount()); // notify the remove
                    feedAdapter.insertFeedItem(feedItem);
                } else if (position == 0) { // already at top so just replace the object
                    feedAdapter.items.set(0, feedItem);
                    feedAdapter.notifyItemChanged(position + feedAdapter.getHeaderCount());
                } else { // not in the list.
                    feedAdapter.insertFeedItem(feedItem);
                }
                if (meetupFeedSwipeRefreshLayout != null) meetupFeedSwipeRefreshLayout.setRefreshing(false);

                // When paging has ended, the end message is rebuilt so its text fits the new item
                // count; otherwise the loader footer is hidden.
                if(allItemsLoaded) {
                    updateEndMessage(true);
                } else {
                    setLoadingVisible(false);
                }

                setProgressVisible(false);
            }
        }

        updateEmptyState();
    }

    /**
     * Safe to call repeatedly; it does nothing when no set exists.
     */
    public final void cancelShakeAnimation() {
        if (shakeAnimatorSet != null) {
            shakeAnimatorSet.cancel();
            shakeAnimatorSet = null;
        }
    }

    /**
     * Runs only when the popup alpha is exactly 1, driving a 200 ms linear 0-to-1 animator whose
     * updates go to MeetupPopupAnimationListener.
     */
    public final void animatePopupFade() {
        if (1 == lytNewMeetupsPopup.getAlpha()) {
            ValueAnimator fadeAnimation = ValueAnimator.ofFloat(0, 1.0f)
                    .setDuration(200);
            fadeAnimation.setInterpolator(new LinearInterpolator());
            fadeAnimation.addUpdateListener(new MeetupPopupAnimationListener(MeetupTabScreen.this));
            fadeAnimation.start();
        }
    }

    /**
     * In event mode the empty event view is shown and the beyond-range button appears only when
     * the separator reports a positive "meetups_more_then_5km"; the end message and beyond-range
     * footer are left untouched there. Meetup mode shows the empty card, a label from preferences,
     * the shake prompt and the beyond-range button, and clears the footers. A non-empty feed hides
     * both empty views and stops the shake.
     */
    public final void updateEmptyState() {
        if (feedAdapter.getInnerItemCount() == 0) {
            if (isEventMode()) { // event mode.
                emptyEventView.setVisibility(View.VISIBLE);
                if (separatorItem == null || separatorItem.getFeedItem() == null)
                    return;

                if (((JsonObject) (separatorItem.getFeedItem())).getAsJsonPrimitive("meetups_more_then_5km").getAsInt() <= 0)
                    return;

                emptyEventdBeyond5KmsButton.setVisibility(View.VISIBLE);
                emptyEventdBeyond5KmsButton.setOnClickListener(new EventBeyond5KmClick(this));
            } else {
                emptyMeetupFeedCardView.setVisibility(View.VISIBLE);

                // The label comes from the "meetup_empty_screen_label" preference, falling back to
                // the shake-your-phone string resource.
                String meetupLabel = SessionPrefs.prefs
                        .getString("meetup_empty_screen_label", getResources().getString(R.string.description_shake_your_phone));
                textViewEmptyFeedDescription.setText(meetupLabel);


                // The shake prompt only starts while this tab is the host activity's current
                // screen.
                if (hostActivity.currentScreen == this) {
                    startShakeAnimation(); // only when this tab is the current one
                }

                if (separatorItem != null && separatorItem.getFeedItem() != null) {
                    // With no far meetups the button is skipped; hiding the end message and
                    // removing the beyond-range footer below still run.
                    if (((JsonObject) (separatorItem.getFeedItem())).getAsJsonPrimitive("meetups_more_then_5km").getAsInt() > 0) {
                        emptyFeedBeyond5KmsButton.setVisibility(View.VISIBLE);
                        if (isEventMode()) {
                            emptyFeedBeyond5KmsButton.setText(getContext().getString(R.string.view_events_beyond_5kms));
                        }
                        emptyFeedBeyond5KmsButton.setOnClickListener(new MeetupBeyond5KmClick(this));
                    }
                }

                updateEndMessage(false);
                if (beyondRangeShown) {
                    beyondRangeShown = false;
                    // updateFooterView removes the view only if it is a current footer, and clears
                    // scrollToTopPending for that removal.
                    updateFooterView(beyondRangeView, false);
                }
            }
        } else {
            emptyMeetupFeedCardView.setVisibility(GONE);
            emptyEventView.setVisibility(GONE);
            cancelShakeAnimation();
        }
    }

    public final boolean isEventMode() {
        // Only the exact value "EVENT" selects event mode; a missing preference counts as
        // "MEETUP".
        return "EVENT".equals(AppUtils.getPref("meetup_type", "MEETUP"));
    }

    // -------------------------- Location handling for Meetup tab -----------------------------------

    /**
     * Resets the feed state and reloads the meetups after a location change.
     */
    public final void reloadAfterLocation() {
        // PREF_CHANGE keeps the separator count from being posted; the reset must come before
        // loadMeetups, or a stored separator or allItemsLoaded would block the request, and with
        // currentPage reset to 0 the new page 1 replaces the list.
        loadMode = PREF_CHANGE;

        Activity activity = (Activity) getContext();
        if (activity instanceof TabScreenActivity) {
            ((TabScreenActivity) activity).fetchLiveMeetup();
        }
        resetFeedState();

        animatePopupFade();
        loadMeetups(true);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserLocation(LocationUpdateEvent event) {
        // Returns when AppRestarter.R() is true or no update is pending. Otherwise it removes the
        // location-off header and shows the refresh spinner before reloading.
        boolean disableLocation = AppRestarter.R();
        if (disableLocation || !locationUpdatePending) return;

        locationUpdatePending = false;
        meetupFeedSwipeRefreshLayout.setRefreshing(true);
        updateFooterView(locationOffView, true);

        reloadAfterLocation();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userDeleteEvent(UserDeleteMeetupEvent deleteMeetupEvent) {
        // A sticky event is delivered again on each registration; if the meetup is already gone,
        // findPositionById gives a negative index and nothing is removed. Index 2 with 2 headers
        // becomes adapter position 4.
        FeedAdapter adapter = this.feedAdapter;
        int position = adapter.findPositionById(deleteMeetupEvent.meetupId);
        if (position >= 0) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position + adapter.getHeaderCount());
        }

        // A visible end message is rebuilt while items remain, so its text follows the new item
        // count.
        if (endMessageShown && feedAdapter.getInnerItemCount() != 0) {
            updateEndMessage(true);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userEditEvent(EditEventEvent editMeetupEvent) {
        // Replaces the inner meetup of the matching feed item and redraws only that row.
        FeedAdapter adapter = this.feedAdapter;
        int position = adapter.findPositionById(editMeetupEvent.eventId);
        if (position >= 0) {
            ((MeetupFeedItem) adapter.items.get(position)).setFeedItem(editMeetupEvent.meetup);
            adapter.notifyItemChanged(position + adapter.getHeaderCount());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userJoinEvent(UserJoinMeetupEvent joinEvent) {
        if (endMessageShown) {
            updateEndMessage(true);
        }

        if (joinEvent.joined) {
            feedAdapter.notifyDataSetChanged();
        }

        FeedAdapter adapter = this.feedAdapter;
        int position = adapter.findPositionById(joinEvent.meetupId);

        if (position >= 0) {
            MeetupFeedItem<MeetupItem> meetupFeedItem = (MeetupFeedItem<MeetupItem>) adapter.items.get(position);
            MeetupItem item = meetupFeedItem.getFeedItem();
            List<User> usersGoing = item.getUsersGoing();
            int count = item.getNumGoing();
            item.setIsGoing(true);
            item.setNumGoing(count + 1);
            usersGoing.add(UserSession.loggedUser);
        }
        adapter.notifyItemChanged(position + adapter.getHeaderCount());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userLeaveEvent(LeaveEventEvent leaveEvent) {
        if (endMessageShown) {
            updateEndMessage(true);
        }

        boolean removeItem = false;

        FeedAdapter adapter = this.feedAdapter;
        int position = adapter.findPositionById(leaveEvent.meetupId);

        if (position >= 0) {
            MeetupFeedItem<MeetupItem> meetupFeedItem = (MeetupFeedItem<MeetupItem>) adapter.items.get(position);
            MeetupItem item = meetupFeedItem.getFeedItem();
            List<User> usersGoing = item.getUsersGoing();
            int count = item.getNumGoing();
            item.setIsGoing(false);
            item.setNumGoing(count - 1);
            usersGoing.remove(UserSession.loggedUser);

            if (item.getNumGoing() == 0) removeItem = true;
        }

        if (removeItem) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position + adapter.getHeaderCount());
        } else {
            adapter.notifyItemChanged(position + adapter.getHeaderCount());
        }
    }

    /**
     * Removes the given header or footer view from the feed if it is present.
     */
    public final void updateFooterView(View view, boolean isHeader) {
        // Handles headers as well as footers; does nothing when the view is not currently attached
        // to the adapter in that role.
        if (isHeader) {
            if (!feedAdapter.headerViews.contains(view)) return;
        } else {
            if (!feedAdapter.footerViews.contains(view)) return;
        }

        // Clears the flag before removing, so the adapter observer skips its empty-state check for
        // this removal.
        scrollToTopPending = false;
        if (isHeader) {
            feedAdapter.removeHeaderView(view);
        } else {
            feedAdapter.removeFooterView(view);
        }
    }

    /**
     * Resets the paging state of the feed and removes the "beyond range" footer.
     */
    public void resetFeedState() {
        // Page counters, allItemsLoaded, separatorItem and fromNetwork all go back to their start
        // values so the next loadMeetups requests page 1.
        currentPage = 0;
        lastLoadedPage = 0;
        allItemsLoaded = false;
        separatorItem = null;
        fromNetwork = false;

        feedAdapter.removeFooterView(beyondRangeView);
    }

    /**
     * True after updateEndMessage(true) and false after updateEndMessage(false); several event
     * handlers rebuild the end message only while it is true.
     */
    public boolean endMessageShown = false;

    /**
     * Shows or hides the end of feed message based on the state vars.
     */
    public final void updateEndMessage(boolean refreshRequested) {
        // An empty user key selects one end view, picked by AppRestarter.C(), event mode or the
        // default layout; a non-empty key selects the invite view. An existing view is reused when
        // its id matches, otherwise a new one is inflated.
        if (refreshRequested) {
            endMessageShown = true;
            // The existing end view is removed unless footerState already names the variant for
            // the current user-key state.
            if (endMessageView != null
                    && ((SessionPrefs.getUserKey()
                    .equals("") && footerState != endMsgVisible)
                    || (!SessionPrefs.getUserKey()
                    .equals("")
                    && footerState != endMsgActVisible))) {

                footerState = endMsgHidden;
                updateFooterView(endMessageView, false);
            }

            if (SessionPrefs.getUserKey().equals("")) {
                footerState = endMsgVisible;
                if (AppRestarter.C().equals(
                        "VC_FIRM")) { // check if the meetup feed is being run for the VC flavor of the app
                    if (endMessageView == null
                            || endMessageView.getId() != R.id.meetup_feed_end_message_vc_firm) {
                        endMessageView = LayoutInflater.from(getContext())
                                .inflate(R.layout.meetup_feed_end_message_vc_firm,
                                        meetupFeedListView, false);
                    }
                } else if(isEventMode()) {
                    if (endMessageView == null
                            || endMessageView.getId() != R.id.event_feed_end_message_corpgini) {
                        endMessageView = LayoutInflater.from(getContext())
                                .inflate(R.layout.event_feed_end_message_corpgini,
                                        meetupFeedListView, false);
                    }
                } else {
                    if (endMessageView == null
                            || endMessageView.getId() != R.id.meetup_feed_end_message) {
                        endMessageView = LayoutInflater.from(getContext())
                                .inflate(R.layout.meetup_feed_end_message,
                                        meetupFeedListView, false);
                    }
                }
            } else {
                footerState = endMsgActVisible;
                if (endMessageView == null
                        || endMessageView.getId() != R.id.people_list_end_owl_view) {
                    endMessageView = LayoutInflater.from(getContext())
                            .inflate(R.layout.people_list_end_owl_view, meetupFeedListView, false);
                }

                PulsarLayout pulsarLayout = endMessageView.findViewById(R.id.pulsar_layout);
                TextView endMessage = endMessageView.findViewById(R.id.end_message);
                TextView inviteButton = endMessageView.findViewById(R.id.cta_action);
                ImageView emptyImageView =
                        endMessageView.findViewById(R.id.iv_people_end_list_graphic);

                // Partner apps load a different empty graphic through a different loader method.
                if(SessionPrefs.isPartnerApp()){
                    AppUtils.loadResourceIntoView(emptyImageView,R.drawable.searching_empty_graphic_nestaway);
                }else {
                    AppUtils.loadResourceImage(emptyImageView, R.drawable.searching_empty_graphic);
                }

                pulsarLayout.start();
                if (!AppRestarter.C().equals("VC_FIRM")) {
                    // The text uses the singular wording when exactly one item is in the feed.
                    if (feedAdapter.getInnerItemCount() == 1) { // In case of only one item
                        endMessage.setText(R.string.end_of_meetup_message_1);
                    } else {
                        endMessage.setText(R.string.end_of_meetup_message_2);
                    }
                } else {
                    endMessage.setText(getResources()
                            .getString(R.string.end_of_meetup_message_3));
                }
                inviteButton.setVisibility(VISIBLE);
                inviteButton.setText(getContext().getString(R.string.invite_now));
                if (!SessionPrefs.getUserKey().isEmpty()) {
                    inviteButton.setOnClickListener(new MeetupInviteClickListener(this));
                }
            }
            // add the view
            feedAdapter.addFooterView(endMessageView);

            // add beyond range View
            if (separatorItem != null && separatorItem.getFeedItem() != null
                    && ((JsonObject) (separatorItem.getFeedItem())).getAsJsonPrimitive("meetups_more_then_5km").getAsInt() > 0) {
                // Inflated once and reused on later calls.
                if (beyondRangeView == null) {
                    beyondRangeView = LayoutInflater.from(getContext())
                            .inflate(R.layout.item_feed_beyond_range, meetupFeedListView, false);
                }

                TextView beyond5kmButton =
                        beyondRangeView.findViewById(R.id.meetup_beyond_5kms_button);
                if (isEventMode()) {
                    beyond5kmButton.setText(getContext().getString(R.string.view_events_beyond_5kms));
                }
                beyond5kmButton.setVisibility(VISIBLE);
                beyond5kmButton
                        .setOnClickListener(new MeetupFarAwayClickListener(this, beyond5kmButton));

                // The parent check keeps the same view from being added as a footer twice;
                // beyondRangeShown records that it was added.
                if (beyondRangeView.getParent() == null) {
                    beyondRangeShown = true;
                    feedAdapter.addFooterView(beyondRangeView);
                }
            }
        } else {
            // Nothing to hide if no end view was ever built.
            if (endMessageView == null) {
                return;
            }

            PulsarLayout pulsarLayout = endMessageView.findViewById(R.id.pulsar_layout);
            if (pulsarLayout != null) {
                pulsarLayout.stop();
            }

            // Removal runs only while the message is marked as shown, and the flag ends false
            // either way.
            if (endMessageShown) {
                footerState = endMsgHidden;
                updateFooterView(endMessageView, false);
            }
            endMessageShown = false;
        }
    }

    /**
     * After detach sets the loader footer to null this does nothing, including leaving footerState
     * unchanged.
     */
    public final void setLoadingVisible(boolean visible) {
        if (loadingFooterView != null) {
            footerState = visible ? loadingVisible : endMsgHidden;
            loadingFooterView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public final void setProgressVisible(boolean visible){
        // Shows or hides the progress bar bound from the layout.
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }
}
