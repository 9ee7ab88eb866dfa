/*
 * Hosts the app's four-tab home screen: a ViewPager whose pages are prebuilt TabScreenView
 * objects, a footer of TabItemView buttons, a header bar, a rotating top bar of recently active
 * users, an activity-picker bottom sheet and a loader animation. onCreate uses feature flags to
 * choose which screen and tab type fill the first two slots. It fills tabScreens and tabItems in
 * pager order, queues data requests and then calls selectTab, which keeps the pager position,
 * currentScreen, the selected footer item and the header title in step. Lifecycle callbacks and
 * the AppObservable update loop over every slot of tabScreens, so all four slots must be filled
 * before any of them runs. EventBus subscribers and local broadcast receivers hand updates to
 * helper runnables and receivers that take this activity, and shared data lives in static
 * UserSession fields and SessionPrefs.
 */
package com.fenroza.app.features.tabscreen;

import permissions.dispatcher.PermissionUtils;
import app.navigation.AppRestarter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.ShowTabBadgeTask;
import app.chat.ui.FilterLoadCallback;
import app.chat.ui.UnseenCountUpdateTask;
import app.chat.ui.TabLoadCallback;
import app.chat.ui.ExploreLoadCallback;
import app.chat.ui.ResetFlagTask;
import app.chat.ui.TabLoadWithAllCallback;
import app.chat.ui.ChatRequestsRunnable;
import app.chat.ui.PeopleToMeetCallback;
import app.chat.ui.BadgeHideRunnable;
import app.chat.ui.CreditsCallback;
import app.chat.ui.UnseenProgramCountCallback;
import app.chat.ui.BottomSheetClickListener;
import app.chat.ui.SmartBarReceiver;
import app.chat.ui.TabRefreshRunnable;
import app.chat.ui.PermissionHelper;
import app.chat.ui.MeetupRefreshRunnable;
import app.chat.ui.TabScreenStatusReceiver;
import app.chat.ui.TabScreenUpdateReceiver;
import app.chat.ui.MessageSummaryTab;
import app.chat.ui.TabScreenReceiver;
import app.chat.ui.TabActivityFeedCallback;
import app.chat.ui.TabGroupsCallback;
import app.chat.ui.ActivitiesSheetRunnable;
import app.chat.ui.TabTopicsCallback;
import app.chat.ui.TabPeopleCallback;
import app.chat.ui.TabStartupRunnable;
import app.chat.ui.OnboardingCallback;
import app.chat.ui.UnseenNotificationRunnable;
import app.chat.ui.TopicsCallback;
import app.chat.ui.NewPostTabIndicatorRunnable;
import app.chat.ui.MyPeopleToMeetOptionsCallback;
import app.live.listeners.PlayerManager;
import app.common.listeners.BaseLocationActivity;
import app.data.UserSession;
import app.ui.topbar.UsersResponseHandler;
import app.ui.topbar.ErrorConsumer;
import app.ui.topbar.OrientationManager;
import app.model2.VolumeUpEvent;
import app.model2.LogoutEvent;
import app.model2.ItemData;
import app.model2.UnseenCount;
import app.model2.OnboardingEvent;
import app.model2.ChatRefreshEvent;
import app.model2.ChatRequestEvent;
import app.model2.InvalidSessionEvent;
import app.model2.NewPostEvent;
import app.model2.SmartTopBarEvent;
import app.model2.FeedSortEvent;
import app.model2.FeedPostEvent;
import app.model2.LatLngHolder;
import app.model2.LocationUpdateEvent;
import app.model2.MatchMeetupEvent;
import app.model2.meetup.MeetupFeedRefreshEvent;
import app.common.api.ResponseCallback;
import app.common.api.MessagesReceivedCallback;
import app.common.api.UnseenCountCallback;
import app.common.api.ErrorFallbackA;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.observable.AppObservable;
import app.model.PostActivity;
import app.model.BaseResponse;
import app.model.MessageResponse;
import app.model.MeetupItem;
import app.model.ChatRoom;
import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.gson.JsonParser;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.features.admincontrol.popup.WelcomePopup;
import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.create.ActivityListAdapter;
import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;
import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;


import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered as the click listener for the four footer items, the create-post button and the
 * header bar, all routed through onClick. It is also an AppObservable observer and an orientation
 * listener: both are added in onResume and removed in onPause, the observer only when not in
 * picture-in-picture.
 */
public class TabScreenActivity extends BaseLocationActivity implements View.OnClickListener,
        TabScreenHeaderBar.ActivityCommunicator, Observer, OrientationManager.OrientationListener {
    /**
     * Set to true by every onCreate; nothing in this class sets it back to false.
     */
    public static boolean appLaunched;
    /**
     * Mirrors the loader animation: the listener added in onCreate sets it true in
     * onLoadingStarted and false in onReset.
     */
    public static boolean infinityLoaderActive;
    /** Whether the app restarts when it next comes to the foreground; false unless set. */
    public static boolean restartAppWhenForegrounded;
    /**
     * Created in onCreate as an ActivitiesSheetListener and handed to the sheet each time
     * showActivityPicker runs.
     */
    public BottomSheetActivityPicker.ActivityPickerListener activityPickerListener;
    /**
     * Its behavior is created lazily by showActivityPicker; onBackPressed reads the behavior's
     * state to decide whether to collapse the sheet.
     */
    public @BindView(R.id.activities_popup_root)
    BottomSheetActivityPicker activitiesBottomSheet;
    /**
     * Looked up in onCreate; its clicks reach the create_post_button branch of onClick.
     */
    public ThemeImageView createPostButton;
    /**
     * Shown or hidden together with viewCtaClickHandler in onCreate, according to the
     * allow_user_create_post preference.
     */
    public @BindView(R.id.fl_createPostButton)
    FrameLayout flCtaContainer;
    /**
     * Gets this activity as its ActivityCommunicator and click listener; a header click calls
     * onRecycle on the current screen.
     */
    public @BindView(R.id.header_bar)
    TabScreenHeaderBar headerBar;
    /**
     * onNewIntent fills its selected activity or activity list before starting it, and
     * setMeetupObject stores a matched meetup on it.
     */
    public @BindView(R.id.animation_view)
    InfinityLoaderAnimation infinityLoaderAnimation;
    /**
     * refreshRecentlyActive fills its users; its rotation timer is stopped in onPause and
     * restarted in onResume.
     */
    public @BindView(R.id.online_users_top_bar)
    SmartTopBar smartTopBar;
    public @BindView(R.id.view_cta_click_handler)
    View viewCtaClickHandler;
    public @BindView(R.id.theme_text_view_create_post)
    ThemeTextView themeTextViewCreatePost;
    /**
     * Hidden in live full screen, and used by TabBadge.showBadge as the vertical reference for
     * placing badges.
     */
    public View footerNavBar;
    /**
     * Faded in and out by setBackdropVisible as the activity sheet changes state; a click on it
     * goes to BottomSheetClickListener.
     */
    public View backdropView;
    /**
     * The pager position, not the selected footer item, is the source of truth for getCurrentTab
     * and onSaveInstanceState.
     */
    public ViewPager viewPager;
    public TabPagerAdapter tabAdapter;
    /**
     * Null until the first selectTab; after that it is the tabScreens entry at the slot selectTab
     * last moved the pager to.
     */
    public TabScreenView currentScreen;
    /**
     * Taken from the app_start_flag extra in onCreate; maybeShowRatePrompt does nothing unless it
     * is true.
     */
    public boolean appStartFlag = false;
    /**
     * Set by an unconsumed back press; while it is true, the next unconsumed back press sends the
     * task to the background.
     */
    public boolean backPressedOnce = false;
    public PostActivity selectedActivity;
    /**
     * When true, picking an activity in the sheet only records it and does not open
     * CreateMeetupActivity. The create button clears it, and onNewIntent reads it from
     * KEY_STARTED_FROM_SHAKE.
     */
    public boolean startedFromShake;
    /**
     * Created in onCreate before the first selectTab, which posts its delayed tab runnables on it.
     */
    public Handler mainHandler;
    /**
     * Indexed by pager position: 0 meetup or live video, 1 news or interact, 2 friends, 3 account.
     * onCreate fills all four, and the lifecycle loops call into every slot.
     */
    public TabScreenView[] tabScreens = new TabScreenView[4];
    public InteractTabScreen interactScreen;
    public UserAccountTabScreen userAccountScreen;
    /**
     * Null whenever the live tab is enabled, since onCreate then builds liveVideoScreen for slot 0
     * instead; the loader's onError returns early in that case.
     */
    public MeetupTabScreen meetupScreen;
    public NewsTabScreen newsScreen;
    /**
     * Null when the live tab is disabled; onOrientationChanged reads it only after checking that
     * currentScreen is a LiveVideoTabScreen.
     */
    public LiveVideoTabScreen liveVideoScreen;
    public MessageSummaryTab friendsScreen;
    /**
     * Replaced by fresh receivers on every onStart and unregistered in onStop, so each start and
     * stop pair handles its own instances.
     */
    public BroadcastReceiver createPostStartReceiver;
    public BroadcastReceiver createPostFailedReceiver;
    public BroadcastReceiver createPostSuccessReceiver;
    public BroadcastReceiver uploadProgressReceiver;
    /**
     * Floating count bubbles built in onCreate; the int given to each is the footer position it is
     * drawn above. feedBadgeAlt is built on feedBadge's view.
     */
    public TabBadge feedBadge;
    public TabBadge feedBadgeAlt;
    public TabBadge interactBadge;
    public TabBadge friendsBadge;
    /**
     * Footer items in pager order; selectTab marks the one whose tab type matches, and
     * onSaveInstanceState stores the index of that type.
     */
    public TabItemView[] tabItems = new TabItemView[4];
    /**
     * Holds only the debounced orientation runnable, so clearing all of its callbacks cancels just
     * that pending switch.
     */
    public Handler delayHandler = new Handler();

    /**
     * Sets the group GONE and ignores a null argument, so callers may pass null.
     */
    public final void hideGroup(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * interactScreen is built in every onCreate, even when the news screen takes slot 1, so this
     * refresh can reach a screen that is not on show.
     */
    public void refreshInteractScreen() {
        if (interactScreen != null) {
            interactScreen.refreshFeed();
        }
    }

    /**
     * Debounces orientation changes into full-screen toggles for the live tab. It acts only while
     * the live tab is current, its pager shows page 0 and that page's fragment is playing. Each
     * call cancels the previous pending toggle, so only the last orientation reported within 500
     * ms is applied.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (!(currentScreen instanceof LiveVideoTabScreen)) return;

        LiveVideoTabScreen screen = liveVideoScreen;
        boolean visible = false;
        // The size check keeps getItem from being called on an empty adapter.
        if (screen.tabAdapter.fragments.size() > 0) {
            LiveVideoFragment fragment = (LiveVideoFragment) screen.tabAdapter.getItem(screen.viewPager.getCurrentItem());
            if (fragment != null && fragment.lhcLiveView.playing && screen.viewPager.getCurrentItem() == 0) {
                visible = true;
            }
        }

        if (!visible) return;
        // Passing null removes every pending callback and message on this handler, dropping any
        // earlier orientation still waiting.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only 90 and 270 count as landscape: 270 enters full screen, while 0, 180 or any
                // other value returns to portrait.
                boolean isLandscape = orientation == 90 || orientation == 270;
                setLiveFullScreen(isLandscape);
            }
        }, 500);
    }

    /**
     * Shows at most one popup per call. A signed-up user on session 1 for whom WELCOME_POPUP_SHOWN
     * is unset gets the standard popup. Otherwise a non-guest gets the same popup reworded as a
     * login-success message, with its info and guide text hidden. That happens only when
     * WELCOME_POPUP_SHOWN is unset and show_login_success_popup is true. This method never writes
     * WELCOME_POPUP_SHOWN itself.
     */
    public void showWelcomePopup() {
        if (SessionPrefs.isSignedUp() &&
                SessionPrefs.getSessionCount() == 1 &&
                !SessionPrefs.prefs.getBoolean("WELCOME_POPUP_SHOWN", false)) {
            WelcomePopup popup = new WelcomePopup(this);
            popup.show();
        }
        else if(! SessionPrefs.isGuestUser()){
            if (!SessionPrefs.prefs.getBoolean("WELCOME_POPUP_SHOWN", false)
                    && AppUtils.getPref("show_login_success_popup", Boolean.FALSE)) {
                WelcomePopup popup = new WelcomePopup(this);
                String text = getString(R.string.login_success_popup);
                popup.headerTextView.setText(text);
                String buttonText = getString(R.string.ok);
                popup.okGotIt.setText(buttonText);
                popup.infoTextView.setVisibility(View.GONE);
                popup.guideTextView.setVisibility(View.GONE);
                popup.show();
            }
        }
    }

    public void openEditProfile() {
        Intent intent = new Intent(this, EditProfilePicActivity.class);
        // onActivityResult has no check of its own for request code 80; the result is only passed
        // on to currentScreen.
        startActivityForResult(intent, 80);
    }

    /**
     * 98 opens the image picker; any other action, including 0, opens the video picker. Either
     * picker is limited to one item and starts with nothing preselected.
     */
    public void pickMedia(int action) {
        if (action == 98) {
            AppUtils.openImagePicker(this, 1, getString(R.string.pick_image_title), Collections.emptyList(), PickerMediaType.IMAGE);
        } else {
            AppUtils.openImagePicker(this, 1, getString(R.string.pick_video_title), Collections.emptyList(), PickerMediaType.VIDEO);
        }
    }

    /**
     * Opens the activity picker sheet. fetchLiveMeetup runs first and independently, refreshing
     * the stored live meetup id. When UserSession.blockedUsers already holds activities, they go
     * straight into the sheet's adapter and the sheet moves to state 4. Otherwise the list is
     * requested, and TabActivityFeedCallback receives it with true, where onCreate's preload
     * passes false.
     */
    public final void showActivityPicker() {
        fetchLiveMeetup();
        activitiesBottomSheet.setTitle(getString(R.string.plan_an_activity));
        activitiesBottomSheet.setHintText(R.string.activity_picker_title_1);
        activitiesBottomSheet.setActivityCallback(activityPickerListener);
        if (UserSession.blockedUsers.size() != 0) {
            List<PostActivity> activities = UserSession.blockedUsers;
            // The behavior is created once and reused on later calls.
            if (activitiesBottomSheet.behavior == null) {
                activitiesBottomSheet.initBehavior();
            }
            ActivityListAdapter adapter = activitiesBottomSheet.adapter;
            // The adapter is handed the shared list itself, so later changes to
            // UserSession.blockedUsers show up on the next data-set change.
            adapter.items = activities;
            adapter.notifyDataSetChanged();
            // Any state other than 5 makes onSheetStateChanged fade the backdrop in.
            activitiesBottomSheet.behavior.setState(4);
        } else {
            ServiceManager.fenrozaServices
                    .getActivitiesSerialise()
                    .enqueue(new TabActivityFeedCallback(this, true));
        }
    }

    /**
     * With cached UserSession.followers, it opens CreatePostActivity for result 7777, which
     * onActivityResult answers with refreshInteractScreen on RESULT_OK. With an empty cache, it
     * requests the data and lets TabGroupsCallback, created with true, take over.
     */
    public void openCreatePost() {
        if (UserSession.followers.size() != 0) {
            Intent intent = new Intent(this, CreatePostActivity.class);
            this.startActivityForResult(intent, 7777);
        } else {
            ServiceManager.fenrozaServices.getPostActivitiesSerialise().enqueue(new TabGroupsCallback(this, true));
        }
    }

    /**
     * Switches the visible tab and keeps the pager, footer selection, currentScreen and header in
     * step. A guest asking for Profile is redirected and nothing else changes. Paired types share
     * a slot: Meetup and LiveVideo map to 0, Interact and NewsTab to 1, Friends and Runwals to 2,
     * Profile to 3. Each case also sets the header visibility mode, the create-button text and the
     * top bar visibility for its tab.
     */
    public void selectTab(TabItemView.TabType tabType) {
        if (SessionPrefs.isGuestUser() && tabType == TabItemView.TabType.Profile) {
            AppRestarter.onGuestUserAction(this);
            return;
        }
        int currentTabPos = 0;
        // Passing false loads recently active users only when the top bar has none yet.
        refreshRecentlyActive(false);
        switch (tabType) {
            case Meetup:
            case LiveVideo: {
                FenrozaApp.logAppEvent(getApplicationContext(), "Feed Tab");
                findViewById(R.id.shadow_top).setVisibility(View.VISIBLE);
                headerBar.applyTabScreenVisibility("MEETUP_TAB_SCREEN");
                // The tab-specific runnables run 500 ms after the switch, once the pager has
                // moved.
                mainHandler.postDelayed(new TabStartupRunnable(this), 500L);
                currentTabPos = 0;
                String text;
                // With the live tab on, the button shows the post string; otherwise it shows the
                // meetup_create_cta preference, which defaults to MEET.
                if (AppUtils.isLiveTabEnabled()) {
                    text = getString(R.string.post);
                    themeTextViewCreatePost.setText(text);
                } else {
                    text = SessionPrefs.prefs.getString("meetup_create_cta", "MEET");
                    themeTextViewCreatePost.setText(text);
                }
                hideGroup(null);
                // The top bar's final visibility for this tab comes from the show_members_list_bar
                // preference.
                updateMembersBar();
                break;
            }
            case Interact:
            case NewsTab: {
                findViewById(R.id.shadow_top).setVisibility(View.VISIBLE);
                if (AppUtils.isNewsTabEnabled()) {
                    headerBar.applyTabScreenVisibility("NEWS_TAB_SCREEN");
                } else {
                    headerBar.applyTabScreenVisibility("INTERACT_TAB_SCREEN");
                }
                mainHandler.postDelayed(new ShowTabBadgeTask(this), 500L);
                currentTabPos = 1;
                String text = getString(R.string.post);
                themeTextViewCreatePost.setText(text);
                hideGroup(null);
                updateMembersBar();
                break;
            }
            case Friends:
            case Runwals: {
                headerBar.setHeaderTitle(SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_HEADER", getString(R.string.my_friends)));
                headerBar.setHeaderTitle(tabType.getTab().title);
                // Sends a screen view with FRIENDS_TAB_SCREEN in the &cd field before the Friends
                // tab event is logged.
                com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
                tracker.set("&cd", "FRIENDS_TAB_SCREEN");
                tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
                FenrozaApp.logAppEvent(getApplicationContext(), "Friends Tab");
                currentTabPos = 2;
                findViewById(R.id.shadow_top).setVisibility(View.VISIBLE);
                headerBar.applyTabScreenVisibility("FRIENDS_TAB_SCREEN");
                // updateMembersBar below can still hide the bar again.
                smartTopBar.setVisibility(View.VISIBLE);
                mainHandler.postDelayed(new BadgeHideRunnable(this), 500L);
                String ctaText = getString(R.string.post);
                themeTextViewCreatePost.setText(ctaText);

                SessionPrefs.prefs.getBoolean("KEY_SHOW_NEW_GROUP_CALLOUT", true);

                updateMembersBar();
                break;
            }
            case Profile: {
                // Profile hides the top bar and skips updateMembersBar, so the bar stays hidden
                // there whatever the preference says.
                currentTabPos = 3;
                smartTopBar.setVisibility(View.GONE);
                headerBar.applyTabScreenVisibility("PROFILE_TAB_SCREEN");
                // Re-evaluated on every visit, so the indicator reflects the latest profile and
                // auto-start preferences.
                updateProfileTabBadge();
                String ctaText = getString(R.string.post);
                themeTextViewCreatePost.setText(ctaText);

                hideGroup(null);
                break;
            }
            default:
                break;
        }

        // Matching is by exact type, so a type that no footer item carries leaves every item
        // deselected; Meetup is an example while the first item was set to LiveVideo.
        for (TabItemView item : tabItems) {
            if (item.getTabItem() == tabType) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        // The old screen gets onScrollToTop (its tab hidden) before currentScreen is reassigned.
        // Swapping these lines would notify the new screen instead.
        if (currentScreen != null) {
            currentScreen.onScrollToTop();
        }

        // false jumps straight to the page with no smooth scroll.
        viewPager.setCurrentItem(currentTabPos, false);

        currentScreen = tabScreens[currentTabPos];
        // The screens' tab-shown hook (it resumes the live player, shows the news banner, starts
        // the meetup shake prompt), paired with onScrollToTop above.
        currentScreen.onPageHidden();
        // The title from the new screen replaces any title the switch set above.
        headerBar.setHeaderTitle(currentScreen.getHeaderTitle());
    }

    /**
     * Shows the dot on the Profile footer item in three cases: the date of birth is not set, the
     * stored gender is empty, or an auto-start setting exists but has not been set. For example,
     * DOB set, gender present and no auto-start setting gives no dot. Guests return before the dot
     * is touched, so it keeps its current state.
     */
    public final void updateProfileTabBadge() {
        if (SessionPrefs.isGuestUser()) {
            return;
        }
        boolean hasProfileData = !SessionPrefs.prefs.getString("gender", "").isEmpty();
        boolean isDobSet = SessionPrefs.prefs.getBoolean("KEY_IS_DOB_SET", false);
        boolean autoStartAvailable = AppUtils.isAutoStartSettingAvailable(TabScreenActivity.this);
        boolean autoStartValueSet = PreferenceStore.preferences.getBoolean("KEY_AUTO_START_SETTING_SET", false);
        TabItemView tab = tabItems[3];
        if (!isDobSet || !hasProfileData || (autoStartAvailable && !autoStartValueSet)) {
            tab.setIndicatorVisible(true);
        } else {
            tab.setIndicatorVisible(false);
        }
    }

    /**
     * Fades the sheet backdrop over 400 ms. If the view is already VISIBLE when showing, or
     * already GONE when hiding, the method returns at once; any other visibility animates in
     * either direction.
     */
    public void setBackdropVisible(final boolean visible) {
        if (visible && backdropView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!visible && backdropView.getVisibility() == View.GONE) {
            return;
        }

        // bind the animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(backdropView, "alpha", visible ? 0.f : 1.f, visible ? 1.f : 0.f);
        // set the duration
        animator.setDuration(400);
        // add listeners
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Showing sets VISIBLE as the fade starts, so the ramp up from alpha 0 can be
                // seen.
                if (visible) {
                    backdropView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding waits until alpha reaches 0 before going GONE, so the fade-out is visible
                // and afterwards the view stops taking touches.
                if (!visible) {
                    backdropView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // start animation
        animator.start();
    }

    /**
     * Loads recently active users into the top bar when forced or when the bar is empty. If
     * AppRestarter.i(dataLoadRequired, 1) is true, the cached list is emitted first, with cache
     * errors handed to ErrorFallbackA, and the network list follows, so UsersResponseHandler can
     * run twice. Otherwise only the network is asked. Work runs on the io scheduler and results
     * arrive on the main thread.
     */
    public void refreshRecentlyActive(boolean dataLoadRequired) {
        if (smartTopBar != null && (dataLoadRequired || smartTopBar.users.size() <= 0)) {
            // cached users first when allowed, then the network result
            io.reactivex.rxjava3.disposables.Disposable disposable = (AppRestarter.i(dataLoadRequired, 1)
                    ? io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getRecentlyActiveFromCache(1, "SMART_BAR").onErrorResumeNext(ErrorFallbackA.INSTANCE),
                    ServiceManager.cacheServices.getRecentlyActiveFromNetwork(1, "SMART_BAR"))
                    : ServiceManager.cacheServices.getRecentlyActiveFromNetwork(1, "SMART_BAR")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UsersResponseHandler(smartTopBar), new ErrorConsumer(smartTopBar));
            // The bar keeps the subscription in its own disposable container, tying the request's
            // lifetime to the bar.
            smartTopBar.disposable.add(disposable);
        }
    }

    /**
     * Stores the id of the user's current live meetup in SessionPrefs, or an empty string when the
     * response or its data is null. The response is cast to MessageResponse and its data to
     * MeetupItem. Only handleSuccess is overridden here.
     */
    public void fetchLiveMeetup() {
        ServiceManager.fenrozaServices.getUsersCurrentLiveMeetup().enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response, Response rawResponse) {
                BaseResponse liveMeetupResponse = (MessageResponse) response;
                if (liveMeetupResponse != null && liveMeetupResponse.getData() != null) {
                    SessionPrefs.setCurrentLiveMeetupId(((MeetupItem) liveMeetupResponse.getData()).getId());
                } else {
                    SessionPrefs.setCurrentLiveMeetupId("");
                }
            }
        });
    }

    /**
     * EventBus already delivers on the main thread, so runOnUiThread runs the runnable at once
     * rather than queuing it; the same holds for the subscribers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appNotificationEventReceiver(UnseenCount unseenCount) {
        runOnUiThread(new UnseenNotificationRunnable(this, unseenCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatRequestEvent(ChatRequestEvent event) {
        runOnUiThread(new ChatRequestsRunnable(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invalidSessionEvent(InvalidSessionEvent event) {
        // Handling of an invalid session is handed wholly to SessionPrefs, with null as the second
        // argument.
        SessionPrefs.handleInvalidSession(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        // A logout event finishes this activity.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageNotificationEventReceiver(ChatRefreshEvent event) {
        runOnUiThread(new UnseenCountUpdateTask(this, event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartTopBarEvent(SmartTopBarEvent event) {
        // A null chat room is ignored.
        ChatRoom chatRoom = event.chatRoom;
        if (chatRoom != null) {
            smartTopBar.addNotification(chatRoom);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMeetupNotificationEventReceiver(ItemData responseItem) {
        runOnUiThread(new TabRefreshRunnable(this, responseItem));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newPostNotificationEventReceiver(NewPostEvent event) {
        runOnUiThread(new NewPostTabIndicatorRunnable(this));
    }

    /**
     * Checks three request codes, then always forwards the result to currentScreen. 99 with a true
     * friends extra opens Friends. 7777 with RESULT_OK refreshes the interact feed. 1123 with a
     * true result extra opens slot 0 and posts a MeetupFeedRefreshEvent. Because these tab
     * switches happen first, the forwarded result reaches the newly selected screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 99 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("friends", false)) {
            selectTab(TabItemView.TabType.Friends);
        }

        if (requestCode == 7777 && resultCode == RESULT_OK) {
            refreshInteractScreen();
        }
        if (requestCode == 1123 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("result", false)) {
            selectTab(TabItemView.TabType.Meetup);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MeetupFeedRefreshEvent());
        }
        if (currentScreen != null) {
            currentScreen.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first collapses the activity sheet when it is not hidden. Otherwise the current screen
     * may consume it. If it does not, a first press arms backPressedOnce and shows the exit toast.
     * A press while the flag is armed calls moveTaskToBack, which keeps the activity alive rather
     * than finishing it. Each unconsumed press posts a fresh ResetFlagTask 3000 ms out on a new
     * Handler.
     */
    @Override
    public void onBackPressed() {
        // 5 is the hidden state of the bottom sheet
        boolean activityPickerOpen = activitiesBottomSheet.behavior.getState() != 5;
        if (activityPickerOpen) {
            activitiesBottomSheet.collapse();
        } else {
            boolean taskConsumed = currentScreen.handleBackPressed();
            if (!taskConsumed) {
                Toast exitToast = Toast.makeText(this, R.string.doubleback_exit_message, Toast.LENGTH_SHORT);
                if (backPressedOnce) {
                    exitToast.cancel();
                    moveTaskToBack(true);
                }
                backPressedOnce = true;
                exitToast.show();
                new Handler().postDelayed(new ResetFlagTask(this), 3000);
            }
        }
    }

    /**
     * A click on a different footer tab selects it and sends a FOOTER_TABS event named by the
     * upper-cased tab title. A click on the current tab calls onRecycle. Other views are
     * dispatched by id.
     */
    @Override
    public void onClick(View view) {
        com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
        if (view instanceof TabItemView) {
            final TabItemView.TabType tabType = ((TabItemView) view).getTabItem();
            if (tabType != getCurrentTab()) {
                selectTab(tabType);
                {
                    com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eb = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
                    eb.set("&ec", "FOOTER_TABS");
                    eb.set("&ea", tabType.getTab().title.toUpperCase());
                    tracker.send(eb.build());
                }
            } else {
                currentScreen.onRecycle();
            }
        } else {
            final int id = view.getId();
            switch (id) {
                case R.id.create_post_button:
                    // This flag holds SessionPrefs.isGuestUser(); guests are redirected and no
                    // event is sent.
                    boolean isLoggedInUserSet = SessionPrefs.isGuestUser();
                    if (isLoggedInUserSet) {
                        AppRestarter.onGuestUserAction(this);
                        break;
                    }
                    com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> clickEventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
                    clickEventBuilder.set("&ec", "FOOTER_TABS");
                    clickEventBuilder.set("&ea", "CREATE_POST");
                    tracker.send(clickEventBuilder.build());
                    FenrozaApp.logAppEvent(getApplicationContext(), "Create Post Plus Icon");
                    // With the live tab enabled, meetupScreen is null and currentScreen is the
                    // live screen, so this test fails and the button opens the post flow.
                    if (currentScreen == meetupScreen) {
                        // meetup_type, which defaults to MEETUP, chooses between the event editor
                        // and the activity sheet.
                        if ("EVENT".equals(AppUtils.getPref("meetup_type", "MEETUP"))) {
                            Intent intent = new Intent(this, CreateEventActivity.class);
                            startActivity(intent);

                        } else {
                            // Clearing the flag makes a pick in the sheet open
                            // CreateMeetupActivity.
                            startedFromShake = false;
                            showActivityPicker();
                            AppUtils.logCreateType("MILO");
                        }
                    } else {
                        openCreatePost();
                        String groupName = "POST";
                        AppUtils.logCreateType(groupName);
                    }
                    break;
                // A header click acts like tapping the current tab again.
                case R.id.header_bar:
                    currentScreen.onRecycle();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the whole screen in a fixed order: shared player and session bookkeeping, network
     * preloads, layout and view binding, the create-post switch, screens and footer items in pager
     * order, the first selectTab, badges, more requests, the loader listener and the realtime
     * socket. ButterKnife.bind must come before any bound field is used. tabScreens, tabItems and
     * mainHandler must be ready before selectTab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appLaunched = true;
        // A primary player left by an earlier instance is released and cleared on the shared
        // PlayerManager.
        PlayerManager playerManager = PlayerManager.getInstance();
        com.google.android.exoplayer2.SimpleExoPlayer player = playerManager.primaryPlayer;
        if (player != null) {
            player.release();
            playerManager.primaryPlayer = null;
        }
        // Counts feed screen creations; on the first launch it goes from 0 to 1. commit writes
        // synchronously.
        long sessionCount = SessionPrefs.prefs.getLong("KEY_FEED_SESSION_COUNT", 0);
        SessionPrefs.editor.putLong("KEY_FEED_SESSION_COUNT", sessionCount + 1);
        SessionPrefs.editor.commit();
        // launchedFromNotification is inherited; when it is set, the pending message-push flag is
        // cleared.
        if (launchedFromNotification) {
            SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_MESSAGE_PUSH_NOTIF", false);
            SessionPrefs.editor.commit();
        }
        mainHandler = new Handler();
        Bundle extras = getIntent().getExtras();
        // get returns non-null only when the key is present with a value, so a missing extra
        // leaves appStartFlag false.
        if (extras != null && extras.get("app_start_flag") != null) {
            appStartFlag = extras.getBoolean("app_start_flag");
            if (appStartFlag) {
                SessionPrefs.setLoggedIn(true);
            }

        }
        // These four requests are queued before the layout exists; their callbacks get this
        // activity and run later.
        ServiceManager.fenrozaServices.getPostActivitiesSerialise().enqueue(new TabGroupsCallback(this, false));
        ServiceManager.fenrozaServices.getActivitiesSerialise().enqueue(new TabActivityFeedCallback(this, false));
        ServiceManager.fenrozaServices.getMyActivities().enqueue(new TabTopicsCallback(this));
        ServiceManager.fenrozaServices.getCreatePollsImage().enqueue(new TabPeopleCallback(this));
        setContentView(R.layout.activity_tab_screen);
        // Binding against the decor view fills every @BindView field; they are null before this
        // line.
        ButterKnife.bind(this, getWindow().getDecorView());
        // allow_user_create_post defaults to true when unset.
        final Boolean isPostEnabled = AppUtils.getPref("allow_user_create_post", Boolean.TRUE);
        if (isPostEnabled) {
            flCtaContainer.setVisibility(View.VISIBLE);
            viewCtaClickHandler.setVisibility(View.VISIBLE);
        } else {
            flCtaContainer.setVisibility(View.GONE);
            viewCtaClickHandler.setVisibility(View.GONE);
        }

        Context mContext = getApplicationContext();
        PackageManager pm = mContext.getPackageManager();
        ComponentName componentName = new ComponentName(this.getPackageName(), CreatePostActivity.class.getName());
        // Enables or disables CreatePostActivity as an app component to match the preference. The
        // setting persists in the package manager, and DONT_KILL_APP keeps the process running
        // through the change.
        pm.setComponentEnabledSetting(componentName,
                isPostEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        viewPager = findViewById(R.id.view_pager);
        // With four pages, a limit of 4 keeps every page attached wherever the pager sits.
        viewPager.setOffscreenPageLimit(4);
        headerBar.setActivityCommunicator(this);
        footerNavBar = findViewById(R.id.footer_nav_bar);
        backdropView = findViewById(R.id.backdrop);
        backdropView.setOnClickListener(new BottomSheetClickListener(this));
        activityPickerListener = new ActivitiesSheetListener();
        createPostButton = findViewById(R.id.create_post_button);
        String text = getString(R.string.post);
        themeTextViewCreatePost.setText(text);
        createPostButton.setOnClickListener(this);
        getResources().getDimension(R.dimen.footer_layout_content_height);
        // The top bar shows at most 18 users.
        smartTopBar.setMaxItemCount(18);
        smartTopBar.setVisibility(View.VISIBLE);
        TextView countView = smartTopBar.onlineUserCount;
        if (countView != null) {
            countView.setVisibility(View.GONE);
        }
        // interactScreen and newsScreen are always both built; the flags only decide which one
        // fills slot 1. Only one of meetupScreen and liveVideoScreen is built.
        interactScreen = new InteractTabScreen(this);
        userAccountScreen = new UserAccountTabScreen(this);
        friendsScreen = new MessageSummaryTab(this);
        newsScreen = new NewsTabScreen(this);
        if (AppUtils.isLiveTabEnabled()) {
            liveVideoScreen = new LiveVideoTabScreen(this);
            tabScreens[0] = liveVideoScreen;
        } else {
            meetupScreen = new MeetupTabScreen(this);
            tabScreens[0] = meetupScreen;
        }
        if (AppUtils.isNewsTabEnabled()) {
            tabScreens[1] = newsScreen;
        } else {
            tabScreens[1] = interactScreen;
        }
        tabScreens[2] = friendsScreen;
        tabScreens[3] = userAccountScreen;
        TabItemView firstTab = findViewById(R.id.tab_first);
        TabItemView interactTab = findViewById(R.id.tab_interract);
        TabItemView runwalsTab = findViewById(R.id.tab_friends);
        TabItemView userAccountTab = findViewById(R.id.tab_profile);
        // Footer types follow the same flags as the screens, so each item's type matches the
        // screen at its index.
        if (AppUtils.isLiveTabEnabled()) {
            firstTab.setTab(TabItemView.TabType.LiveVideo);
        } else {
            firstTab.setTab(TabItemView.TabType.Meetup);
        }
        if (AppUtils.isNewsTabEnabled()) {
            interactTab.setTab(TabItemView.TabType.NewsTab);
        } else {
            interactTab.setTab(TabItemView.TabType.Interact);
        }
        userAccountTab.setTab(TabItemView.TabType.Profile);
        // AppRestarter.isWorkApp() alone is enough to show the icon. Otherwise it needs AppRestarter.isCollegeApp() and an unverified
        // session.
        boolean showProfileNotVerifiedIcon = AppRestarter.isWorkApp() || (AppRestarter.isCollegeApp() && !SessionPrefs.isVerified());
        userAccountTab.setNotVerifiedIconVisible(showProfileNotVerifiedIcon);
        if (SessionPrefs.isFriendsTabEnabled()) {
            runwalsTab.setTab(TabItemView.TabType.Friends);
        } else {
            runwalsTab.setTab(TabItemView.TabType.Runwals);
        }
        tabItems[0] = firstTab;
        tabItems[1] = interactTab;
        tabItems[2] = runwalsTab;
        tabItems[3] = userAccountTab;
        tabAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabAdapter);
        updateProfileTabBadge();
        // KEY_FEED_DEFAULT picks the starting slot: LIVE and MEETUP give 0, INTERACT gives 1,
        // FRIENDS gives 2, and any other string, such as NEWS, gives 3. A keyWhichTab extra
        // overrides it.
        final String feedDefault = SessionPrefs.prefs.getString("KEY_FEED_DEFAULT", "MEETUP");
        int selectedTab = 0;
        switch (feedDefault) {
            case "LIVE": {
                selectedTab = 0;
                break;
            }
            case "MEETUP": {
                selectedTab = 0;
                break;
            }
            case "INTERACT":
                selectedTab = 1;
                break;
            case "FRIENDS":
                selectedTab = 2;
                break;
            default:
                selectedTab = 3;
                break;
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("keyWhichTab")) {
            Bundle bundleData = getIntent().getExtras();
            selectedTab = bundleData.getInt("keyWhichTab");
        }
        // Any slot number other than 1, 2 or 3 falls to the first tab; slots 0 and 1 resolve to a
        // type through the same flags used to build them.
        switch (selectedTab) {
            case 3:
                selectTab(TabItemView.TabType.Profile);
                break;
            case 2:
                selectTab(TabItemView.TabType.Friends);
                break;
            case 1:
                if (AppUtils.isNewsTabEnabled()) {
                    selectTab(TabItemView.TabType.NewsTab);
                } else {
                    selectTab(TabItemView.TabType.Interact);
                }
                break;
            case 0:
            default:
                if (AppUtils.isLiveTabEnabled()) {
                    selectTab(TabItemView.TabType.LiveVideo);
                } else {
                    selectTab(TabItemView.TabType.Meetup);
                }
                break;
        }

        // Footer clicks are routed to onClick only after the first tab has been chosen.
        firstTab.setOnClickListener(this);
        interactTab.setOnClickListener(this);
        runwalsTab.setOnClickListener(this);
        userAccountTab.setOnClickListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so the layout params from the XML are dropped and
        // WRAP_CONTENT is set by hand. INVISIBLE rather than GONE lets the badge be measured, and
        // showBadge needs its width and height.
        View badge = inflater.inflate(R.layout.msg_notif_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        badge.setLayoutParams(params);
        badge.setVisibility(View.INVISIBLE);
        feedBadge = new TabBadge(badge, 0);

        inflater = LayoutInflater.from(this);
        badge = inflater.inflate(R.layout.msg_notif_view, null);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        badge.setLayoutParams(params);
        badge.setVisibility(View.INVISIBLE);
        feedBadgeAlt = new TabBadge(feedBadge.view, 0);

        inflater = LayoutInflater.from(this);
        badge = inflater.inflate(R.layout.msg_notif_view, null);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        badge.setLayoutParams(params);
        badge.setVisibility(View.INVISIBLE);
        interactBadge = new TabBadge(badge, 1);

        inflater = LayoutInflater.from(this);
        badge = inflater.inflate(R.layout.msg_notif_view, null);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        badge.setLayoutParams(params);
        badge.setVisibility(View.INVISIBLE);
        friendsBadge = new TabBadge(badge, 2);

        ViewGroup contentView = (ViewGroup) findViewById(R.id.content_view);
        // feedBadgeAlt shares feedBadge's view.
        contentView.addView(feedBadge.view);
        contentView.addView(interactBadge.view);
        contentView.addView(friendsBadge.view);

        headerBar.setOnClickListener(this);

        ServiceManager.fenrozaServices.getCreditsConfigurations().enqueue(new CreditsCallback(TabScreenActivity.this));
        ServiceManager.fenrozaServices.setMessagesReceived().enqueue(new MessagesReceivedCallback());
        ServiceManager.fenrozaServices.getUnseenNotificationNum().enqueue(new UnseenCountCallback());
        checkLocationEnabled(false);
        int prevVersion = PreferenceStore.preferences.getInt("KEY_PREVIOUS_VERSION", 0);

        // A stored value below 394 is raised to 394; higher values are left alone. For example, 0
        // becomes 394 and 400 stays 400.
        if (prevVersion < 394) {
            PreferenceStore.editor.putInt("KEY_PREVIOUS_VERSION", 394).commit();
        }
        // Tracks the loader state in the static flag and, on a loader error, restarts the meetup
        // feed. With the live tab enabled there is no meetup screen, and onError does nothing.
        InfinityLoaderAnimation.LoaderListener loaderListener = new InfinityLoaderAnimation.LoaderListener() {
            @Override
            public void onReset() {
                infinityLoaderActive = false;
            }

            @Override
            public void onLoadingStarted() {
                infinityLoaderActive = true;
            }

            @Override
            public void onError() {
                MeetupTabScreen screen = meetupScreen;
                if (screen == null) {
                    return;
                }
                // The refresh runnable is posted to the swipe layout's queue, while the empty
                // card, the feed state and the reload are handled at once.
                screen.meetupFeedSwipeRefreshLayout.post(new MeetupRefreshRunnable(screen));
                screen.emptyMeetupFeedCardView.setVisibility(View.GONE);
                screen.resetFeedState();
                screen.animatePopupFade();
                screen.loadMeetups(true);

            }
        };
        // The listener list is created here on first use, then this listener is appended.
        if (infinityLoaderAnimation.loaderListeners == null) {
            infinityLoaderAnimation.loaderListeners = new ArrayList<>();
        }
        infinityLoaderAnimation.loaderListeners.add(loaderListener);

        // Waits for the first layout pass so the header has a real height. The listener removes
        // itself on its first call, and returning true lets that frame draw.
        headerBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerBar.getViewTreeObserver().removeOnPreDrawListener(this);
                int headerBarHeight = headerBar.getHeight();
                infinityLoaderAnimation.setHeaderBarHeight(headerBarHeight);
                return true;
            }
        });

        // Joins the community room on the realtime socket. The client may be null, in which case
        // nothing is connected or sent; add_to_online carries room_id, user_id and the logged user
        // object.
        String roomName = "community_" + SessionPrefs.getCommunityId();
        try {
            Socket instance = ((FenrozaApp) getApplication()).getRealtimeClient();
            if (instance != null) {
                instance.connect();

                // add_to_online is sent only when logged-in user JSON exists. A JSONException is
                // passed to UiHelpers.logJsonException.
                if (UserSession.getLoggedUserJson() != null) {
                    JSONObject param = new JSONObject();
                    param.put("room_id", roomName);
                    param.put("user_id", SessionPrefs.getUserId());
                    param.put("user_obj", UserSession.getLoggedUserJson());
                    instance.emit("add_to_online", param);
                }
            }
        } catch (JSONException e) {
            app.ui.util.UiHelpers.logJsonException(e);
        }
        Boolean isInviteEnabled = AppUtils.getPref("enable_invite", Boolean.TRUE);
        // The unseen program count is requested unless the pager starts on the live video tab.
        if (getCurrentTab() != TabItemView.TabType.LiveVideo) {
            ServiceManager.fenrozaServices.getNewContentDetails().enqueue(new UnseenProgramCountCallback(TabScreenActivity.this));
        }
    }

    /**
     * Detaches every screen; all four slots must be non-null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (TabScreenView screenView : tabScreens) {
            screenView.detach();
        }
    }

    /**
     * Volume up is posted as an event, and super still handles the key, so the volume changes too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new VolumeUpEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this instance for a new launch. setIntent makes later getIntent calls see the new
     * extras, and every screen gets the intent. With KEY_HANDLE_MATCH_MEETUP set, the loader
     * starts on the cached activity matching KEY_ACTIVITY_ID; without a positive id it uses
     * UserSession.following, when that list is non-empty. Finally a tab is chosen; a null intent
     * or null extras leave the tab unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int i = 0;
        for (TabScreenView screenView : tabScreens) {
            screenView.onNewIntent(intent);
        }

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("launched_from_notification")) {
                    launchedFromNotification = extras.getBoolean("launched_from_notification");
                }
                int receivedActivityId = extras.getInt("KEY_ACTIVITY_ID", -1);
                if (extras.getBoolean("KEY_HANDLE_MATCH_MEETUP", false)) {
                    if (receivedActivityId > 0) {
                        // Every activity is checked, so with duplicate ids the last match wins.
                        // With no match, selectedActivity keeps its old value and the loader still
                        // starts.
                        for (PostActivity activity : UserSession.blockedUsers) {
                            if (activity.getId() == receivedActivityId) {
                                infinityLoaderAnimation.selectedActivity = activity;
                            }
                        }
                        infinityLoaderAnimation.startLoaderAnimation();
                    } else {
                        List<PostActivity> activities = UserSession.following;
                        infinityLoaderAnimation.activities = activities;
                        if (activities != null && !activities.isEmpty()) {
                            infinityLoaderAnimation.startLoaderAnimation();
                        }
                    }
                }
                // When started from a shake, i stays 0 and the first tab opens; otherwise
                // keyWhichTab chooses, defaulting to 0.
                startedFromShake = extras.getBoolean("KEY_STARTED_FROM_SHAKE", false);
                if (!startedFromShake) {
                    i = extras.getInt("keyWhichTab", 0);
                }
                // 3 gives Profile, 2 gives Friends, 0 gives the first tab, and any other value,
                // such as 1 or 7, gives slot 1's tab.
                switch (i) {
                    case 3:
                        selectTab(TabItemView.TabType.Profile);
                        return;
                    case 2:
                        selectTab(TabItemView.TabType.Friends);
                        return;
                    case 0:
                        if (AppUtils.isLiveTabEnabled()) {
                            selectTab(TabItemView.TabType.LiveVideo);
                        } else {
                            selectTab(TabItemView.TabType.Meetup);
                        }
                        return;
                    default:
                        if (AppUtils.isNewsTabEnabled()) {
                            selectTab(TabItemView.TabType.NewsTab);
                        } else {
                            selectTab(TabItemView.TabType.Interact);
                        }
                        return;
                }
            }

        }
    }

    /**
     * In picture-in-picture on Android N and later, the screens, the top bar rotation and the
     * observer keep running, so playback continues. Otherwise every screen is deselected and the
     * top bar timer is cancelled and purged. Its rotation task is marked inactive so onResume
     * restarts it, and the observer is removed. The orientation listener is removed in both cases.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
            // Continue playback in PiP mode
        } else {
            for (TabScreenView screenView : tabScreens) {
                screenView.onDeselected();
            }
            if (smartTopBar != null) {
                Timer rotationTimer = smartTopBar.timer;
                if (rotationTimer != null) {
                    rotationTimer.cancel();
                    smartTopBar.timer.purge();
                }
                SmartTopBar.RotationTask rotationTask = smartTopBar.rotationTask;
                if (rotationTask != null) {
                    rotationTask.active = false;
                }
            }
            AppObservable.getInstance().deleteObserver(this);
        }
        OrientationManager.getInstance(this).removeListener(this);
    }

    /**
     * Swaps playback between lhc_live_view and lpv_main_live_View, which stays on screen while the
     * main content layout is hidden. Entering pauses lhc_live_view and loads its stream URI into
     * the other player as a live stream, with controls hidden. Leaving loads lpv_main_live_View's
     * URI back into lhc_live_view and pauses the other player. AppRestarter.inPipMode records the
     * new mode.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        LivePlayerView lhcLiveViewSecondary = findViewById(R.id.lhc_live_view);
        CoordinatorLayout mainContentLayout = findViewById(R.id.cl_main_content_Layout);
        LivePlayerView lhcLiveViewPrimary = findViewById(R.id.lpv_main_live_View);
        if (isInPictureInPictureMode) {
            lhcLiveViewPrimary.setVisibility(View.VISIBLE);
            mainContentLayout.setVisibility(View.GONE);
            lhcLiveViewSecondary.pause();
            lhcLiveViewPrimary.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
            lhcLiveViewPrimary.loadStream(lhcLiveViewSecondary.getStreamUri());
            lhcLiveViewSecondary.findViewById(R.id.video_view).setVisibility(View.GONE);
            lhcLiveViewPrimary.findViewById(R.id.video_view).setVisibility(View.VISIBLE);
            lhcLiveViewSecondary.setVisibility(View.GONE);
            lhcLiveViewPrimary.resume();
            lhcLiveViewPrimary.setPlayerControlsVisibility(Boolean.FALSE);
            lhcLiveViewPrimary.setDarkExoProgressPlaceholderBackground(true);
        } else {
            lhcLiveViewSecondary.setVisibility(View.VISIBLE);
            lhcLiveViewSecondary.loadStream(lhcLiveViewPrimary.getStreamUri());
            mainContentLayout.setVisibility(View.VISIBLE);
            lhcLiveViewSecondary.resume();
            lhcLiveViewPrimary.pause();
            lhcLiveViewSecondary.findViewById(R.id.video_view).setVisibility(View.VISIBLE);
            lhcLiveViewPrimary.findViewById(R.id.video_view).setVisibility(View.GONE);
            lhcLiveViewPrimary.setVisibility(View.GONE);
        }
        AppRestarter.inPipMode = isInPictureInPictureMode;
    }

    /**
     * Request 16 answers a camera request and 17 a storage request, each through a static callback
     * in PermissionHelper. On grant the callback runs. On denial with no rationale to show, the
     * app settings dialog opens. The callback is cleared either way, so it runs at most once per
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 16) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PermissionHelper.cameraPermissionCallback != null) {
                    PermissionHelper.cameraPermissionCallback.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.cameraPermissions)) {
                    AppUtils.showPermissionSettingsDialog(this);
                }
            }
            PermissionHelper.cameraPermissionCallback = null;
        } else if (requestCode == 17) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PermissionHelper.storagePermissionCallback != null) {
                    PermissionHelper.storagePermissionCallback.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(TabScreenActivity.this, PermissionHelper.storagePermissions)) {
                    AppUtils.showPermissionSettingsDialog(TabScreenActivity.this);
                }
            }
            PermissionHelper.storagePermissionCallback = null;
        }
    }

    /**
     * Runs after onCreate, so the saved footer index replaces the tab picked from preferences and
     * extras. The type comes from tabItems rather than from the pager.
     */
    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        int pos = inState.getInt("KEY_TAB_POS", 0);
        selectTab(tabItems[pos].getTabItem());
    }

    /**
     * Resumes every screen, then restores shared data. Values cached as JSON in SessionPrefs fill
     * empty UserSession fields, and requests refill the rest. The top bar rotation restarts when
     * it has no task or its task was marked inactive by onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        FenrozaApp app = ((FenrozaApp) getApplicationContext());
        app.initShakeDetector();

        for (TabScreenView screenView : tabScreens) {
            screenView.onReselected();
        }

        boolean autoStartAvailable = AppUtils.isAutoStartSettingAvailable(headerBar.getContext());
        boolean autoStartValueSet = PreferenceStore.preferences.getBoolean("KEY_AUTO_START_SETTING_SET", false);
        if (autoStartAvailable && !autoStartValueSet) {
            // The settings icon carries a dot under the same auto-start condition that drives the
            // Profile badge.
            headerBar.settingsIcon.setImageResource(R.drawable.settings_white_with_mandatory_dot);
        } else {
            headerBar.settingsIcon.setImageResource(R.drawable.settings_white);
        }

        if (UserSession.loggedUser == null) {
            String loggedUserJsonString = SessionPrefs.prefs.getString("KEY_LOGGED_USER_JSON", null);
            if (loggedUserJsonString != null) {
                // Rebuilds the logged user from the stored JSON when the static field is empty;
                // with no stored JSON it stays null.
                UserSession.loggedUser = new User(JsonParser.parseString(loggedUserJsonString).getAsJsonObject());
            }
        }

        // The request is sent whenever the field was null on entry, even when the cached JSON has
        // just filled it, so the cache only covers the wait.
        if (UserSession.friendsData == null) {
            String jsonString = SessionPrefs.prefs.getString("KEY_CREATE_POST_TOPICS_JSON", null);
            if (jsonString != null) {
                UserSession.friendsData = JsonParser.parseString(jsonString).getAsJsonArray();
            }
            ServiceManager.fenrozaServices.getCreatePostTopics().enqueue(new TopicsCallback(this));
        }
        // Same pattern as the topics: the cached list is used first, and a fresh request is sent
        // regardless.
        if (UserSession.settings == null) {
            String preferenceListJsonString = SessionPrefs.prefs.getString("KEY_MY_PREF_LIST_JSON", null);
            if (preferenceListJsonString != null) {
                UserSession.settings = JsonParser.parseString(preferenceListJsonString).getAsJsonArray();
            }
            ServiceManager.fenrozaServices.getMyPeopleToMeetOptions().enqueue(new MyPeopleToMeetOptionsCallback(TabScreenActivity.this));
        }
        // These fields have no JSON cache; each null field triggers its own request.
        if (UserSession.notifications == null) {
            ServiceManager.fenrozaServices.getUsersFilteredByUserInfo()
                    .enqueue(new FilterLoadCallback(this));
        }
        if (UserSession.feedItems == null) {
            ServiceManager.fenrozaServices.getUsersFilteredByUserInfo("CREATE_POST_TOP_INTERESTS")
                    .enqueue(new TabLoadCallback(this));
        }

        if (UserSession.pendingItems == null) {
            ServiceManager.fenrozaServices.getAllTags()
                    .enqueue(new ExploreLoadCallback(this));
        }

        if (UserSession.messages == null) {
            ServiceManager.fenrozaServices.getUserTags("CREATE_POST_TOP_TAGS").enqueue(
                    new TabLoadWithAllCallback(this));
        }

        if (UserSession.followData == null) {
            ServiceManager.fenrozaServices.getCommunitySpecificInterests()
                    .enqueue(new PeopleToMeetCallback(this));
        }

        // A null rotation task counts as not running.
        if (smartTopBar != null && (smartTopBar.rotationTask != null ? !smartTopBar.rotationTask.active : true)) {
            smartTopBar.startRotation();
        }

        AppUtils.onAppResume();
        AppObservable.getInstance().addObserver(this);

        OrientationManager.getInstance(this).addListener(this);
    }

    /**
     * Saves the footer index whose type matches the pager's tab; with no match the index stays 0.
     * For example, the pager at 2 with the friends tab enabled yields Friends, which is found at
     * index 2.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TabItemView.TabType type = getCurrentTab();
        int pos = 0;
        for (int i = 0; i < tabItems.length; i++) {
            if (tabItems[i].getTabItem() == type) {
                pos = i;
                break;
            }
        }
        outState.putInt("KEY_TAB_POS", pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortOrderChange(FeedSortEvent event) {
        InteractTabScreen.sortOrder = event.sort;
        interactScreen.resetFeedState();
        interactScreen.loadFeed(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop register and unregister the same four local receivers. The fields are
        // replaced on each start, so onStop always removes the current ones.
        // onDestroyView registers the screens for events; onRefreshData in onStop unregisters them.
        for (TabScreenView screenView : tabScreens) {
            screenView.onDestroyView();
        }
        // Four process-local receivers, each bound to one create-post or upload action string.
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        createPostStartReceiver = new SmartBarReceiver(this);
        IntentFilter filter = new IntentFilter();
        String action = "com.fenroza.moschool.CreatePostStart";
        filter.addAction(action);
        broadcastManager.registerReceiver(createPostStartReceiver, filter);

        createPostFailedReceiver = new TabScreenStatusReceiver(this);
        filter = new IntentFilter();
        action = "com.fenroza.moschool.CreatePostFailed";
        filter.addAction(action);
        broadcastManager.registerReceiver(createPostFailedReceiver, filter);

        createPostSuccessReceiver = new TabScreenUpdateReceiver(this);
        filter = new IntentFilter();
        action = "com.fenroza.moschool.CreatePostSuccess";
        filter.addAction(action);
        broadcastManager.registerReceiver(createPostSuccessReceiver, filter);

        uploadProgressReceiver = new TabScreenReceiver(this);
        filter = new IntentFilter();
        action = "com.fenroza.moschool.UploadProgress";
        filter.addAction(action);
        broadcastManager.registerReceiver(uploadProgressReceiver, filter);
    }

    /**
     * Undoes onStart: each screen gets onRefreshData, and the four current receivers are
     * unregistered.
     */
    @Override
    public void onStop() {
        super.onStop();
        for (TabScreenView screenView : tabScreens) {
            screenView.onRefreshData();
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(createPostStartReceiver);
        broadcastManager.unregisterReceiver(createPostFailedReceiver);
        broadcastManager.unregisterReceiver(createPostSuccessReceiver);
        broadcastManager.unregisterReceiver(uploadProgressReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPostUploadedSuccessfully(FeedPostEvent event) {
        // The isEmpty check also covers a null postId. Only FEED_POST refreshes the interact
        // feed.
        if (!TextUtils.isEmpty(event.postId) && event.postId.equals("FEED_POST")) {
            refreshInteractScreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authPassEvent(OnboardingEvent event) {
    }

    @Override
    public void onUserLeaveHint() {
    }

    /**
     * Stores the matched meetup and its message on the loader and marks it as matched; nothing in
     * this class clears that flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(MatchMeetupEvent event) {
        MeetupItem meetup = event.meetup;
        String status = event.message;
        infinityLoaderAnimation.meetup = meetup;
        infinityLoaderAnimation.status = status;
        infinityLoaderAnimation.matched = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder holder) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readPlaceEvent(LocationUpdateEvent holder) {

    }

    /**
     * AppObservable notifications reach this only between onResume and onPause, and each one calls
     * onSelected on every screen.
     */
    @Override
    public void update(Observable observable, Object data) {
        for (TabScreenView screenView : tabScreens) {
            screenView.onSelected();
        }
    }

    /**
     * Each preference is read with a default: app not rated, first request at session 3, every 10
     * sessions, post type not trained. Each value is then read back from the map. Work happens
     * only when appStartFlag is set: session 1 sends initApp(394) with OnboardingCallback, and
     * session 2 logs fb_mobile_activate_app.
     */
    public void maybeShowRatePrompt() {
        HashMap<String, Object> map = new HashMap<>();
        boolean isAppRated = SessionPrefs.prefs.getBoolean("key_is_app_rated", false);
        map.put("key_is_app_rated", isAppRated);
        int firstRequestRateAppSession = SessionPrefs.prefs.getInt("key_first_request_rate_app_session", 3);
        map.put("key_first_request_rate_app_session", firstRequestRateAppSession);
        int requestRateAppFrequency = SessionPrefs.prefs.getInt("key_request_rate_app_frequency", 10);
        map.put("key_request_rate_app_frequency", requestRateAppFrequency);

        boolean isPostTypeTrained = SessionPrefs.prefs.getBoolean("key_is_post_type_trained", false);
        map.put("key_is_post_type_trained", isPostTypeTrained);
        int sessions = SessionPrefs.getNumSessions();
        // The casts unbox the stored values; each key was put just above, so none of them is null.
        boolean appRated = (boolean) map.get("key_is_app_rated");
        int firstRequestRateAppSessionVlaue = (int) map.get("key_first_request_rate_app_session");
        int requestRateAppFrequencyValue = (int) map.get("key_request_rate_app_frequency");
        if (appStartFlag) {
            if (sessions == 1) {
                ServiceManager.fenrozaServices.initApp(394).enqueue(new OnboardingCallback(this));
            }
            if (sessions == 2) {
                FenrozaApp.logAppEvent(this.getApplicationContext(), "fb_mobile_activate_app");
            }
            if (!appRated) {
                if ((sessions == firstRequestRateAppSessionVlaue)) {

                } else if (sessions % requestRateAppFrequencyValue == 0) {

                }
            }
        }
    }

    /**
     * Maps the pager position to a tab type: 0 is Meetup or LiveVideo, 1 Interact or NewsTab, 2
     * Friends or Runwals, 3 Profile. Any other position gives Friends.
     */
    public final TabItemView.TabType getCurrentTab() {
        TabItemView.TabType type = TabItemView.TabType.Friends;
        switch (viewPager.getCurrentItem()) {
            case 3:
                type = TabItemView.TabType.Profile;
                break;
            case 2:
                type = SessionPrefs.isFriendsTabEnabled() ? TabItemView.TabType.Friends : TabItemView.TabType.Runwals;
                break;
            case 1:
                type = AppUtils.isNewsTabEnabled() ? TabItemView.TabType.NewsTab : TabItemView.TabType.Interact;
                break;
            case 0:
                type = AppUtils.isLiveTabEnabled() ? TabItemView.TabType.LiveVideo : TabItemView.TabType.Meetup;
                break;
        }
        return type;
    }

    /**
     * true locks to sensor landscape, hides the header and footer, switches to the full-screen
     * theme and window flag, and stops swiping in the live pager. false reverses each step,
     * restoring the theme through applyTheme.
     */
    public void setLiveFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            headerBar.setVisibility(View.GONE);
            footerNavBar.setVisibility(View.GONE);
            setTheme(R.style.FullScreenPlayerTheme);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            NonSwipeableViewPager liveViewPager = findViewById(R.id.view_pager_live_tab);
            liveViewPager.setSwipeEnabled(false);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            headerBar.setVisibility(View.VISIBLE);
            footerNavBar.setVisibility(View.VISIBLE);

            applyTheme();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            NonSwipeableViewPager liveViewPager = findViewById(R.id.view_pager_live_tab);
            liveViewPager.setSwipeEnabled(true);
        }
    }

    /**
     * show_members_list_bar defaults to false, so the top bar is hidden unless that preference is
     * set.
     */
    public final void updateMembersBar() {
        final boolean visible = AppUtils.getPref("show_members_list_bar", Boolean.FALSE);
        if (visible) {
            smartTopBar.setVisibility(View.VISIBLE);
        } else {
            smartTopBar.setVisibility(View.GONE);
        }
    }

    /**
     * A floating count bubble drawn above one footer tab; tabIndex is the tabItems index it
     * centres on.
     */
    public class TabBadge {
        public final View view;
        public final int tabIndex;
        public final TextView countText;

        public TabBadge(View view, int tabIndex) {
            this.view = view;
            this.tabIndex = tabIndex;
            countText = (TextView) view.findViewById(R.id.notif_count_text);
        }

        /**
         * Fades the badge in over 500 ms, holds it for 5000 ms, then fades it out over 500 ms,
         * about 6 s in all. Text, visibility and position are set when the fade-in starts, once
         * the views have been laid out. After the fade-out, the text is cleared and the view goes
         * GONE.
         */
        public void showBadge(final String text) {
            ObjectAnimator alphaKeyFrame = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1).setDuration(500);
            alphaKeyFrame.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    countText.setText(text);
                    view.setVisibility(View.VISIBLE);
                    // centre the badge horizontally over its tab, just above the footer content
                    view.setX(outerActivity().tabItems[tabIndex].getX()
                            + outerActivity().tabItems[tabIndex].getWidth() / 2
                            - view.getWidth() / 2);
                    // Places the badge's bottom edge 42 dp above the footer's bottom edge.
                    view.setY(outerActivity().footerNavBar.getY()
                            + outerActivity().footerNavBar.getHeight()
                            - AppUtils.dpToPx(outerActivity().getResources(), 42)
                            - view.getHeight());
                }
            });
            ObjectAnimator hideAlphaKeyFrame = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0).setDuration(500);
            hideAlphaKeyFrame.setStartDelay(5000);
            hideAlphaKeyFrame.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    countText.setText(null);
                    view.setVisibility(View.GONE);
                }
            });

            AnimatorSet set = new AnimatorSet();
            // playSequentially makes the 5000 ms start delay count from the end of the fade-in.
            set.playSequentially(alphaKeyFrame, hideAlphaKeyFrame);
            set.start();
        }

        /**
         * Gives the anonymous listeners a handle on the enclosing activity.
         */
        final TabScreenActivity outerActivity() {
            return TabScreenActivity.this;
        }
    }

    /**
     * Serves the prebuilt screens as pages and creates nothing itself, so page count, titles and
     * views follow tabItems and tabScreens index for index.
     */
    public class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return tabItems.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems[position].getTabItem().getTab().title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TabScreenView view = tabScreens[position];
            // The screen itself is the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal only detaches the view; the screen object stays in tabScreens and can be
            // added again.
            View view = (View) object;
            container.removeView(view);
        }
    }

    /** Picks an activity from the sheet; the sheet runnable reaches the activity through outer. */
    public class ActivitiesSheetListener implements BottomSheetActivityPicker.ActivityPickerListener {
        public final TabScreenActivity outer = TabScreenActivity.this;

        /**
         * Logs the pick and records it. Unless the sheet was opened from a shake, it opens
         * CreateMeetupActivity with the activity and ARG_FOR_CREATE_MEETUP set to true. 1500 ms
         * later it runs ActivitiesSheetRunnable on the sheet's queue.
         */
        @Override
        public void onActivitySelected(final PostActivity activity) {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("Activity Name", activity.getName());
            AppUtils.trackEvent("Activity Picked", eventMap);
            selectedActivity = activity;
            if (!startedFromShake) {
                Intent intent = new Intent(TabScreenActivity.this, CreateMeetupActivity.class);
                intent.putExtra("ARG_SELECTED_ACTIVITY", selectedActivity);
                intent.putExtra("ARG_FOR_CREATE_MEETUP", true);
                startActivity(intent);
                activitiesBottomSheet.postDelayed(new ActivitiesSheetRunnable(this), 1500);
            }
        }

        @Override
        public void onSheetStateChanged(int state) {
            // 5 is the hidden state of the bottom sheet
            setBackdropVisible(state != 5);
        }
    }
}
