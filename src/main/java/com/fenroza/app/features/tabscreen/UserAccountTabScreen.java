/*
 * Shows the signed-in user's profile as one tab: a header of profile sections in the order the
 * user record gives, followed by a paged list of the user's activity in a recycler that can play
 * video. onViewInflated binds the views, creates the subscription container and starts
 * loadUserDetails. Its success handler builds or reuses each section view, attaches them once as
 * the adapter's header, requests the next activity page through loadPrimaryActivity and then
 * redraws the verification bar. The page and currentPage counters gate activity requests, and
 * onSelected and refreshProfile reset both before reloading. onActivityResult and the three
 * event-bus handlers patch the cached user in place and refresh the section it affects, and detach
 * disposes every pending request.
 */
package com.fenroza.app.features.tabscreen;

import app.navigation.AppRestarter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.resources.ViewIds;
import client.app.core.network.FeedCacheFilter;
import app.data.UserSession;
import app.model2.PostDeletedEvent;
import app.model2.PostUpdatedEvent;
import app.model2.VideoPostEvent;
import app.account.ui.BioBackgroundAnimatorListener;
import app.account.ui.BioKeyboardRunnable;
import app.account.ui.CardBioColorAnimator;
import app.account.ui.ProfileActivityAdapter;
import app.feed.listeners.EndOfFeedCreatePostCard;
import app.cynevex.PromptListCallback;
import app.chat.ui.SavedStoriesSectionHandler;
import app.chat.ui.UserAccountCacheTimeoutProvider;
import app.chat.ui.UserAccountErrorHandler;
import app.chat.ui.UserAccountLoadingListener;
import app.chat.ui.UserAccountRefreshListener;
import app.chat.ui.UserAccountSwipeThresholdProvider;
import app.chat.ui.UserPhotoClickListener;
import app.chat.ui.UserPostsResponseHandler;
import app.chat.ui.VerifyEmailClickListener2;
import app.chat.ui.VerifyEmailClickListener;
import app.chat.ui.VerifyPendingClickListener;
import app.model.Badges;
import app.model.Community;
import app.model.Media;
import app.model.PagedResponse;
import app.model.Post;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.NoFocusLinearLayoutManager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.account.CardProfileInterest;
import com.fenroza.app.features.account.CitizenJournalismCard;
import com.fenroza.app.features.account.ProfileCard;
import com.fenroza.app.features.account.ProfileFileSection;
import com.fenroza.app.features.account.TagsAndBadgesCard;
import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.features.cynevex.CyneVexView;
import com.fenroza.app.features.userprofile.ProfileSkillsView;
import com.fenroza.app.features.userprofile.ThingsInCommonView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import im.ene.toro.PlayerSelector;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class UserAccountTabScreen extends TabScreenView {

    public static final int VERSION_CODE_UNUSED = 0;
    /**
     * Filled by ButterKnife.bind in onViewInflated and null before it, so any method that touches
     * these bound views needs the screen inflated first.
     */
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_activity)
    public Container myProfileRecycler;
    /**
     * Section views are created on the first successful user load and reused afterwards, so a
     * later reload rebinds the new user to the same views instead of building new ones.
     */
    public ProfileFileSection fileSection;
    public ProfileCard profileCard;
    public ProfileSkillsView skillsView;
    public CardProfileInterest interestCard;
    public TagsAndBadgesCard tagsAndBadgesCard;
    public ThingsInCommonView thingsInCommonView;
    public CitizenJournalismCard citizenJournalismCard;
    public CyneVexView promptsView;
    public View sectionHeader;
    /**
     * Created in onViewInflated. It holds contentLayout as its header view and the activity rows,
     * and it also serves as the recycler's cache manager.
     */
    public ProfileActivityAdapter adapter;
    @BindView(R.id.verify_email_bar)
    public LinearLayout verifyEmailBar;
    @BindView(R.id.yellow_bar_cta)
    public TextView yellowBarCta;
    @BindView(R.id.yellow_bar_text)
    public TextView yellowBarText;
    /**
     * Read from SessionPrefs in onViewInflated, and both the profile request and the activity
     * requests use it.
     */
    public String userId;
    /**
     * The verification dialog last created by the bar methods. It is dismissed before a new one is
     * made and whenever the bar is hidden.
     */
    public DialogFragment dialog;
    /**
     * The selector put back after a returned playback position is saved, when autoplay is on.
     */
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    /**
     * loadPrimaryActivity sends a request only while page equals currentPage, and it advances page
     * first, so repeated scroll callbacks send nothing more until the two match again. Both
     * counters are reset to 0 in onSelected and refreshProfile, which makes the next request fetch
     * page 1.
     */
    public int currentPage;
    public int page = 0;
    public User user;
    /**
     * refreshProfile removes this footer from the adapter and sets it to null. Activity requests
     * go out only while it is null.
     */
    public EndOfFeedCreatePostCard loadRequest;
    public SavedStoriesSection savedStoriesSection;

    /**
     * Created in onViewInflated and holds every Rx subscription, so detach can cancel all pending
     * loads at once.
     */
    public CompositeDisposable disposables;
    /**
     * Vertical container built on the first load and added once as the adapter's header. It holds
     * the profile sections in the order the user record gives.
     */
    public LinearLayout contentLayout;
    public View placeholderView;

    public UserAccountTabScreen(Context context) {
        super(context);
    }

    /**
     * Requests the next page of the user's activity. Example: with page and currentPage both 0,
     * page becomes 1 and page 1 is fetched. A second call before currentPage reaches 1 returns at
     * once. The refresh spinner is turned on before the request, results go to
     * UserPostsResponseHandler and errors go to UserAccountErrorHandler.
     */
    public static void loadPrimaryActivity(UserAccountTabScreen screen, boolean skipCache) {
        if (screen.page == screen.currentPage) {
            screen.page++;
            if (screen.loadRequest == null) {
                screen.swipeRefreshLayout.setRefreshing(true);
                String id = screen.userId;
                int nextPage = screen.page;

                // When AppRestarter.i(skipCache, nextPage) is true, the cached page that passes
                // FeedCacheFilter is emitted first and the network page after it, so the result
                // handler can run once for each. Otherwise only the network page is fetched. The
                // work runs on the io scheduler and results arrive on the main thread.
                io.reactivex.rxjava3.disposables.Disposable disposable = (AppRestarter.i(skipCache, nextPage)
                        ? Observable.concat(ServiceManager.cacheServices.getPrimaryActivityFromCache(id, nextPage).filter(FeedCacheFilter.INSTANCE),
                        ServiceManager.cacheServices.getPrimaryActivityFromNetwork(id, nextPage))
                        : ServiceManager.cacheServices.getPrimaryActivityFromNetwork(id, nextPage))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new UserPostsResponseHandler(screen), new UserAccountErrorHandler(screen));
                // Kept in disposables so detach cancels it.
                screen.disposables.add(disposable);
            }
        }
    }

    /**
     * Starts TabScreenActivity with the extra keyWhichTab set to 3.
     */
    public static void openProfileTab(Context context) {
        Intent intent = new Intent(context, TabScreenActivity.class);
        intent.putExtra("keyWhichTab", 3);
        context.startActivity(intent);
    }

    /**
     * Any result code other than RESULT_OK is ignored for every request. Each branch either
     * patches the cached user and one section, or reloads. Codes 321, 987 and 123 run
     * refreshProfile, which also resets paging and reloads prompts, saved stories and journalism.
     * Codes 222, 134 and 737 only reload user details from the network.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100 && data != null) {
            // Restore the playback position handed back by the full-screen player
            final PlaybackInfo result = data.getParcelableExtra("toro:demo:player:result:playback");
            final int order = data.getIntExtra("toro:demo:player:result:order", -1);
            if (order >= 0 && myProfileRecycler != null) {
                // The selector is switched off while the returned position is written, then set
                // back to the screen's own selector, or left off while autoplay is off.
                myProfileRecycler.setPlayerSelector(PlayerSelector.NONE);
                myProfileRecycler.savePlaybackInfo(order, result);
                myProfileRecycler.setPlayerSelector(SessionPrefs.isAutoplayEnabled() ? playerSelector : PlayerSelector.NONE);
            }
        } else if (requestCode == 22) {
            // Gson needs a TypeToken here because a generic List<Community> type cannot be named
            // with a class literal. The list is parsed from the string form of
            // UserSession.settings.
            final Type listType = new TypeToken<List<Community>>() {
            }.getType();
            List<Community> list = (List<Community>) new com.google.gson.Gson().fromJson(UserSession.settings.toString(), listType);
            if (interestCard != null) {
                interestCard.setPeopleToMeetList(list);
            }
        } else if (requestCode == 25) {
            if (skillsView != null && data != null) {
                // A missing or empty ARG_SKILL becomes the JSON text "[]", so the skills list is
                // cleared instead of the parse failing.
                final String arg = data.getStringExtra("ARG_SKILL");
                @SuppressWarnings("ConstantConditions")
                final JsonArray skills = JsonParser.parseString(TextUtils.isEmpty(arg) ? "[]" : arg).getAsJsonArray();
                user.setSkills(skills);
                skillsView.bindSkills(user.id, user.getSkills());
            }
            // Age display follows the show_age preference, which defaults to true. When it is off,
            // birthday becomes an empty string if AppRestarter.isCollegeApp() is true, and age
            // becomes "0" otherwise. When it is on, the stored birthday or age is copied in.
            if (user != null) {
                final boolean enabled = SessionPrefs.prefs.getBoolean("show_age", true);
                if (AppRestarter.isCollegeApp()) {
                    user.birthday = enabled ? SessionPrefs.prefs.getString("birthday", "") : "";
                } else {
                    user.age = enabled ? String.valueOf(SessionPrefs.prefs.getInt("age", 0)) : "0";
                }
            }
            if (profileCard != null) {
                profileCard.setUser(user);
            }

        } else if (requestCode == 321) {
            refreshProfile();
        } else if (requestCode == 987) {
            refreshProfile();
        } else if (requestCode == 222 || requestCode == 134) {
            loadUserDetails(true);
        } else if (requestCode == 568) {
            // Request 568 adds the new upload to the user's matching media list and raises its
            // count. IMAGES uses the post image, VIDEO the post video and DOCS the first media
            // item's document URL. Any other mediaType leaves the lists alone but still refreshes
            // fileSection.
            final Post post = (Post) data.getSerializableExtra("post");
            final String mediaType = data.getStringExtra("mediaType");
            final Media media = new Media();
            if (mediaType.equals("IMAGES")) {
                media.setImage(post.getImage());
                user.getMyPhotos().add(media);
                user.setPhotoCount(user.getPhotoCount() + 1);
            } else if (mediaType.equals("VIDEO")) {
                media.setImage(post.getVideo());
                user.getMyVideos().add(media);
                user.setVideosCount(user.getVideosCount() + 1);
            } else if (mediaType.equals("DOCS")) {
                String url = post.getMedia().get(0).getDoc();
                media.setImage(url);
                user.getMyDocs().add(media);
                user.setDocumentsCount(user.getDocumentsCount() + 1);
            }
            fileSection.refreshAdapter();
        } else if (requestCode == 123) {
            refreshProfile();
        } else if (requestCode == 737) {
            loadUserDetails(true);
        } else if (requestCode == 80) {
            // Request 80 only asks profileCard to reload its pictures.
            if (profileCard != null) {
                profileCard.getProfilePictures();
            }
        }
    }

    /**
     * Clears hostActivity and disposes every pending request, so no response handler from an
     * earlier load runs on this screen afterwards. A disposed CompositeDisposable disposes
     * anything added to it at once, so loads started later are cancelled unless onViewInflated
     * creates a new container.
     */
    @Override
    public void detach() {
        hostActivity = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        FenrozaApp.logAppEvent(getContext().getApplicationContext(), "My Profile");

        ButterKnife.bind(this, this);
        // Created before the first loadUserDetails, which adds its subscription here.
        disposables = new CompositeDisposable();
        userId = SessionPrefs.getUserId();
        // Called before the adapter exists. This works because the result is delivered through the
        // main-thread scheduler only after onViewInflated has returned, and adapter is set by
        // then.
        loadUserDetails(false);
        NoFocusLinearLayoutManager manager = new NoFocusLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        UserPhotoClickListener clickListener = new UserPhotoClickListener(this);
        adapter = new ProfileActivityAdapter(getContext(), true, myProfileRecycler, clickListener);

        myProfileRecycler.setLayoutManager(manager);
        myProfileRecycler.setAdapter(adapter);
        myProfileRecycler.setCacheManager(adapter);
        // The field's selector is set first and then replaced. With autoplay on, DEFAULT is used
        // with UserAccountCacheTimeoutProvider as dispatcher, and with autoplay off, NONE is used.
        myProfileRecycler.setPlayerSelector(playerSelector);
        if (SessionPrefs.isAutoplayEnabled()) {
            myProfileRecycler.setPlayerSelector(PlayerSelector.DEFAULT);
            myProfileRecycler.setPlayerDispatcher(UserAccountCacheTimeoutProvider.INSTANCE);
        } else {
            myProfileRecycler.setPlayerSelector(PlayerSelector.NONE);
        }
        // Each load-more callback requests the next activity page with the cache allowed. The
        // listener's page argument is ignored, and paging follows the screen's own counters.
        myProfileRecycler.addOnScrollListener(new RecyclerPageScrollListener(manager) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadPrimaryActivity(UserAccountTabScreen.this, true);
            }
        });
        // With autoplay on, the dispatcher is set a second time, so
        // UserAccountSwipeThresholdProvider is the one left in place.
        if (SessionPrefs.isAutoplayEnabled()) {
            myProfileRecycler.setPlayerSelector(PlayerSelector.DEFAULT);
            myProfileRecycler.setPlayerDispatcher(UserAccountSwipeThresholdProvider.INSTANCE);
        }

        loadingPage.startLoading();
        myProfileRecycler.setVisibility(View.INVISIBLE);

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
        swipeRefreshLayout.setOnRefreshListener(new UserAccountRefreshListener(this));
        loadingPage.setLoadingListener(new UserAccountLoadingListener(this));
    }

    /**
     * Resetting both counters to 0 lets the reload's loadPrimaryActivity fetch page 1 again, and
     * the profile comes from the network only. Unlike refreshProfile, it keeps loadRequest and
     * does not reload prompts, saved stories or the journalism card.
     */
    @Override
    public void onSelected() {
        currentPage = 0;
        page = 0;
        loadUserDetails(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each extra is checked on its own, so one intent can trigger several of these actions in
        // order.
        if (intent.hasExtra("ARG_ADD_BIO") && profileCard != null) {
            profileCard.postDelayed(new BioKeyboardRunnable(profileCard), 500);
        }

        // The verified flag is stored with commit, which writes synchronously, before the bar is
        // redrawn. Work and colleague apps use the user-based workplace bar, apartment apps use
        // the preference-based bar, and other apps leave the bar as it is.
        if (intent.hasExtra("ARG_IS_ACCOUNT_VERIFIED") && intent.getBooleanExtra("ARG_IS_ACCOUNT_VERIFIED", false)) {
            SessionPrefs.editor.putBoolean("KEY_IS_VERIFIED", true).commit();
            if (user != null) user.setIsVerified(true);
            if (AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()) {
                showWorkplaceVerificationBar(true);
            } else if (AppRestarter.isApartmentApp()) {
                showVerificationBar(true);
            }
        }

        if (intent.hasExtra("ARG_REFRESH_DATA")) {
            loadUserDetails(true);
        }

        if (intent.hasExtra("ARG_SHOW_VERIFY_DIALOG") && intent.getBooleanExtra("ARG_SHOW_VERIFY_DIALOG", false)) {
            // performClick runs whatever listener the bar methods last set on the bar, so the
            // dialog shown depends on the app type and the verification state.
            verifyEmailBar.performClick();
        }
    }

    @Override
    public void onDeselected() {
        // Saves interest edits each time the tab is left, if the interest card exists.
        if (interestCard != null) interestCard.savePassion();
    }

    @Override
    public String getHeaderTitle() {
        // A stored profile_tab_header overrides the default profile string.
        return SessionPrefs.prefs.getString("profile_tab_header", getContext().getString(R.string.profile));
    }

    @Override
    public void onPageHidden() {
        // Redraws the bar with nextShowTime true, which lets the workplace bars open their dialog.
        updateVerificationBar(true);
        if (profileCard != null && profileCard.bioEditText.getText().toString().equals("")) {
            final GradientDrawable gradientDrawable = (GradientDrawable) profileCard.bioContainer.getBackground();
            int colorFrom = Color.parseColor("#FFF7F7F7");
            int colorTo = Color.parseColor("#E6E5F8FB");
            // An empty bio makes its background blink. After a 1 s delay it animates between the
            // two colors for 200 ms, and repeat count 5 in reverse mode gives six passes, about
            // 1.2 s in total, ending back on colorFrom.
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            BioBackgroundAnimatorListener bioBackgroundAnimatorListener = new BioBackgroundAnimatorListener(profileCard, gradientDrawable);
            colorAnimation.addUpdateListener(bioBackgroundAnimatorListener);
            colorAnimation.addListener(new CardBioColorAnimator(profileCard, gradientDrawable, colorFrom));
            colorAnimation.setStartDelay(1000);
            colorAnimation.setDuration(200);
            colorAnimation.setRepeatCount(5);
            colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimation.start();
        }
        // Runs only when the package name, with any .debug part removed, equals the one hard-coded
        // value, so debug and release builds of that app behave the same.
        if (getContext().getPackageName().replace(".debug", "").equals("com.communities.neighborhood")) {
            Context context = getContext();
            // The default of -1 never matches a session count, so the first qualifying session
            // always passes the early-session check.
            long lastAskedSession = SessionPrefs.prefs.getLong("KEY_LAST_SESSION_SHORTCUT_PERMISSION_ASKED", -1L);
            long currentSession = SessionPrefs.getSessionCount();
            boolean launcherAsked = SessionPrefs.prefs.getBoolean("KEY_IS_COMMUNITY_LAUNCHER_ASKED", false);
            SessionPrefs.getSessionCount();
            long sessionCount = SessionPrefs.getSessionCount();
            long earlySessions = 5;
            // In early sessions ask at most once per session, later only while the launcher was never asked
            if (sessionCount <= earlySessions && currentSession != lastAskedSession
                    || SessionPrefs.getSessionCount() > earlySessions && !launcherAsked) {
                // Because && binds tighter than ||, the two halves are separate cases. Example: in
                // session 3, with session 2 stored as last asked, the dialog shows and 3 is
                // stored, so a second hide in session 3 skips it. From session 6 on, it shows on
                // every hide while KEY_IS_COMMUNITY_LAUNCHER_ASKED stays false, and this method
                // does not set that key.
                AppUtils.showLauncherShortcutDialog(context, false);
                SessionPrefs.editor.putLong("KEY_LAST_SESSION_SHORTCUT_PERMISSION_ASKED", currentSession).commit();
            }
        }
    }

    @Override
    public void onRecycle() {
        // Scrolls the activity list back to the top.
        myProfileRecycler.scrollToPosition(0);
    }

    /**
     * Adds a section only if it has no parent. Android rejects adding a child that already has a
     * parent, so a view still attached elsewhere is skipped instead of throwing, and a section
     * listed twice in the order appears once. Reloads clear contentLayout first, so the sections
     * can be added again.
     */
    public final void addSection(final View section) {
        if (section.getParent() == null) {
            contentLayout.addView(section);
        }
    }

    /**
     * With skipCache the profile comes only from the network. Otherwise the filtered cache result
     * is combined with a network fetch. Only the first user in a successful response is used; an
     * empty list changes nothing, and an error stops the refresh and shows the loading page's
     * error.
     */
    public final void loadUserDetails(final boolean skipCache) {
        String id = userId;
        io.reactivex.rxjava3.disposables.Disposable disposable = (skipCache ? ServiceManager.cacheServices.getUserDetailsSerialisedFromNetwork(id)
                : Observable.concat(ServiceManager.cacheServices.getUserDetailsSerialisedFromCache(id).filter(FeedCacheFilter.INSTANCE),
                ServiceManager.cacheServices.getUserDetailsSerialisedFromNetwork(id)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Response<PagedResponse<List<User>>>>() {
                    @Override
                    public void accept(Response<PagedResponse<List<User>>> data) throws Throwable {
                        // All three checks must pass. A failed HTTP status, a null body or a false
                        // success flag is dropped without changing the UI or stopping the spinner.
                        if (data.isSuccessful() && data.body() != null && data.body().isSuccess()) {
                            List<User> userList = data.body().getData();
                            if (!userList.isEmpty()) {
                                user = userList.get(0);
                                SessionPrefs.cacheProfilePicture(user.profilePicture);
                                final ArrayList<app.model.UserActivity> list = new ArrayList<>();
                                adapter.addItems(list);
                                // profileCard and promptsView are built with
                                // SessionPrefs.getUserId(), the same source as userId.
                                if (profileCard == null)
                                    profileCard = new ProfileCard(getContext(), SessionPrefs.getUserId());
                                profileCard.setUser(user);
                                if (fileSection == null)
                                    fileSection = new ProfileFileSection(getContext(), user);
                                if (promptsView == null)
                                    promptsView = new CyneVexView(getContext(), SessionPrefs.getUserId(), true);
                                promptsView.setUsetObject(user);
                                if (skillsView == null) {
                                    skillsView = new ProfileSkillsView(getContext());
                                }
                                if (savedStoriesSection == null) {
                                    savedStoriesSection = new SavedStoriesSection(getContext());
                                }
                                if (citizenJournalismCard == null) {
                                    citizenJournalismCard = new CitizenJournalismCard(getContext());
                                }
                                if (thingsInCommonView == null) {
                                    thingsInCommonView = new ThingsInCommonView(getContext(), true);
                                }
                                thingsInCommonView.setUserObject(user);
                                if (interestCard == null)
                                    interestCard = new CardProfileInterest(getContext(), true);
                                // A missing people-to-meet or badge list becomes an empty list, so
                                // the cards bind without null checks.
                                List<Community> peopleList = user.peopleToMeetList == null ? Collections.emptyList() : user.peopleToMeetList;
                                interestCard.setPeopleToMeetList(peopleList);
                                interestCard.setUser(user);
                                if (sectionHeader == null) {
                                    // The header is inflated with the recycler only as the source
                                    // of layout params, without being attached, and it is later
                                    // added as the last section.
                                    sectionHeader = LayoutInflater.from(getContext()).inflate(R.layout.view_section_header, myProfileRecycler, false);
                                }
                                final TextView tv_section_title = sectionHeader.findViewById(R.id.section_title);
                                final TextView tv_add = sectionHeader.findViewById(R.id.edit_my_interests);
                                tv_add.setVisibility(View.GONE);
                                tv_section_title.setText(R.string.my_activity);
                                if (tagsAndBadgesCard == null) {
                                    tagsAndBadgesCard = new TagsAndBadgesCard(getContext());
                                }
                                List<Badges> badgesList = user.assignedBadges == null ? Collections.emptyList() : user.assignedBadges;
                                tagsAndBadgesCard.setUpBadges(badgesList);
                                if (contentLayout == null) {
                                    contentLayout = new LinearLayout(getContext());
                                    contentLayout.setOrientation(LinearLayout.VERTICAL);
                                }
                                // When the user has no section order, contentLayout keeps the
                                // sections from the previous load. On a first load it stays empty.
                                List<String> sectionOrder = user.getProfileSectionOrder();
                                if (sectionOrder != null) {
                                    contentLayout.removeAllViews();
                                    // profileCard always comes first and the activity header last.
                                    // Between them, sections follow sectionOrder
                                    // case-insensitively, and unknown ids are skipped. Example:
                                    // [ABOUT_SECTION, SKILLS_SECTION] gives profile, things in
                                    // common, skills, then the header.
                                    addSection(profileCard);
                                    for (final String itemId : sectionOrder) {
                                        if (itemId.equalsIgnoreCase("USER_MEDIA_SECTION")) {
                                            addSection(fileSection);
                                        } else if (itemId.equalsIgnoreCase("PROMPTS_SECTION")) {
                                            addSection(promptsView);
                                        } else if (itemId.equalsIgnoreCase("CITIZEN_JOURNALISM")) {
                                            addSection(citizenJournalismCard);
                                        } else if (itemId.equalsIgnoreCase("ABOUT_SECTION")) {
                                            addSection(thingsInCommonView);
                                        } else if (itemId.equalsIgnoreCase("INTERESTS_SECTION")) {
                                            addSection(interestCard);
                                        } else if (itemId.equalsIgnoreCase("SKILLS_SECTION")) {
                                            addSection(skillsView);
                                            // Skills are bound only when their section is listed.
                                            skillsView.bindSkills(user.id, user.getSkills());
                                        } else if (itemId.equalsIgnoreCase("SAVED_SECTION")) {
                                            addSection(savedStoriesSection);
                                        } else if (itemId.equalsIgnoreCase("BADGES_TAGS_SECTION")) {
                                            addSection(tagsAndBadgesCard);
                                        }
                                    }
                                    addSection(sectionHeader);
                                }
                                // An unverified user with work_status set gets 44 dp of top
                                // padding, which leaves room for the verification bar. The bar
                                // methods reset it to 0 when they hide the bar.
                                if (!SessionPrefs.isVerified() && SessionPrefs.prefs.getBoolean("work_status", false)) {
                                    int verificationBarHeight = AppUtils.dpToPx(getResources(), 44);
                                    contentLayout.setPadding(contentLayout.getPaddingLeft(), verificationBarHeight, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
                                }
                                if (savedStoriesSection != null) {
                                    savedStoriesSection.sectionListener = new SavedStoriesSectionHandler(UserAccountTabScreen.this);
                                }
                                // The header is added only while contentLayout has no parent, so
                                // reloads do not add it twice.
                                if (contentLayout.getParent() == null)
                                    adapter.addHeaderView(contentLayout);
                                // Activity paging starts only after the header exists and uses
                                // this load's cache choice. On the cache path a cached user and a
                                // network user can both arrive, so this block can run twice, and
                                // loadPrimaryActivity's counter check decides whether the second
                                // pass sends another request.
                                loadPrimaryActivity(UserAccountTabScreen.this, skipCache);
                                // KEY_IS_VERIFIED is overwritten from the loaded user before the
                                // bar is redrawn, so showVerificationBar, which reads the stored
                                // flag, sees the new value. Passing false keeps the workplace
                                // dialog from opening on load.
                                SessionPrefs.editor.putBoolean("KEY_IS_VERIFIED", user.isVerified()).commit();
                                updateVerificationBar(false);
                            }
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed load stops the refresh spinner and turns a still-shown loading
                        // page into its error view, whose tap retries through the loading listener.
                        swipeRefreshLayout.setRefreshing(false);
                        loadingPage.showError();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Shows the pending bar for an unverified user when verification is required. The cutoff is
     * today minus num_days_to_verify_account (default 6). isPending is true when date_joined is
     * empty or falls on or after that cutoff.
     */
    public final void showEmailVerificationBar(final boolean nextShowTime) {
        if (user == null) return;
        if (!user.isVerified() && SessionPrefs.getBooleanFlag("email_verification_required")) {
            int verificationDays = SessionPrefs.prefs.getInt("num_days_to_verify_account", 6);
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -verificationDays);
            final Date lastDateForVerification = calendar.getTime();
            final String registrationDate = SessionPrefs.prefs.getString("date_joined", "");
            // Example: with the default of 6 on the 20th, the cutoff is the 14th at the current
            // time of day. A join date of the 15th gives isPending true, and one of the 10th gives
            // false.
            boolean isPending = TextUtils.isEmpty(registrationDate) || AppUtils.parseDateTime(registrationDate).compareTo(lastDateForVerification) >= 0;
            // Both outcomes show the same text, and isPending and nextShowTime only reach
            // VerifyPendingClickListener.
            final VerifyPendingClickListener listener = new VerifyPendingClickListener(this, isPending, nextShowTime);
            yellowBarText.setText(getContext().getString(R.string.college_virification_pending));
            yellowBarCta.setText(getContext().getString(R.string.know_more));
            verifyEmailBar.setVisibility(VISIBLE);
            verifyEmailBar.setOnClickListener(listener);
        } else {
            // Hiding also dismisses any open dialog and removes the top padding added during
            // loading. A non-null user means a load has run, and that load also created
            // contentLayout.
            verifyEmailBar.setVisibility(GONE);
            if (dialog != null) dialog.dismiss();
            contentLayout.setPadding(contentLayout.getPaddingLeft(), 0, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        }
    }

    /**
     * Uses user.isVerified() and VerifyEmailClickListener. showVerificationBar uses the stored
     * flag and VerifyEmailClickListener2.
     */
    public final void showWorkplaceVerificationBar(final boolean nextShowTime) {
        if (user == null) return;
        final boolean isWorkplace = SessionPrefs.prefs.getBoolean("work_status", false);
        if (!user.isVerified() && isWorkplace && SessionPrefs.getBooleanFlag("email_verification_required")) {
            // The dialog opens only when the join date is more than one day before now and
            // nextShowTime is true, and any earlier dialog is dismissed first. Example: a user who
            // joined two days ago gets the dialog when called from onPageHidden, but only the bar
            // when called from a load with false.
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            final Date time = calendar.getTime();
            Date date = AppUtils.parseDateTime(SessionPrefs.prefs.getString("date_joined", null));
            if (date.compareTo(time) < 0) {
                // getContext is cast to AppCompatActivity, so this screen must be hosted in one.
                final FragmentManager fm = ((androidx.appcompat.app.AppCompatActivity) getContext()).getSupportFragmentManager();
                if (dialog != null) dialog.dismiss();
                if (isWorkplace && nextShowTime) {
                    dialog = VerifyEmailDialogFragment.newInstance(fm, false, true);
                }
            }
            yellowBarText.setText(getContext().getString(R.string.workplace_not_verified));
            yellowBarCta.setText(getContext().getString(R.string.verify));
            if (isWorkplace)
                verifyEmailBar.setVisibility(VISIBLE);
            verifyEmailBar.setOnClickListener(new VerifyEmailClickListener(this, isWorkplace));
        } else {
            verifyEmailBar.setVisibility(GONE);
            if (dialog != null) dialog.dismiss();
            contentLayout.setPadding(contentLayout.getPaddingLeft(), 0, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(PostUpdatedEvent event) {
        if (event.updated) {
            user.setPhotoCount(user.getPhotoCount() + 1);
            if (!user.getMyPhotos().isEmpty()) {
                user.getMyPhotos().get(0).setImage(event.post.getImage());
            }
        } else {
            user.setPhotoCount(user.getPhotoCount() - 1);
        }
        if (fileSection != null) fileSection.refreshAdapter();
    }

    /**
     * Follows the same flow as showWorkplaceVerificationBar, but reads the verified state from the
     * stored KEY_IS_VERIFIED flag, shows the bar whenever the check passes, and null-checks
     * contentLayout before resetting its padding.
     */
    public final void showVerificationBar(final boolean nextShowTime) {
        if (user == null) return;
        final boolean isWorkplace = SessionPrefs.prefs.getBoolean("work_status", false);
        if (!SessionPrefs.isVerified() && isWorkplace && SessionPrefs.getBooleanFlag("email_verification_required")) {
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            final Date time = calendar.getTime();
            Date date = AppUtils.parseDateTime(SessionPrefs.prefs.getString("date_joined", null));
            if (date.compareTo(time) < 0) {
                final FragmentManager fm = ((androidx.appcompat.app.AppCompatActivity) getContext()).getSupportFragmentManager();
                if (dialog != null) dialog.dismiss();
                if (isWorkplace && nextShowTime) {
                    dialog = VerifyEmailDialogFragment.newInstance(fm, false, true);
                }
            }
            yellowBarText.setText(getContext().getString(R.string.workplace_not_verified));
            yellowBarCta.setText(getContext().getString(R.string.verify));
            verifyEmailBar.setVisibility(VISIBLE);
            verifyEmailBar.setOnClickListener(new VerifyEmailClickListener2(this, isWorkplace));
        } else {
            verifyEmailBar.setVisibility(GONE);
            if (dialog != null) dialog.dismiss();
            if (contentLayout != null) {
                contentLayout.setPadding(contentLayout.getPaddingLeft(), 0, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
            }
        }
    }

    /**
     * Chooses the bar by app type. Work or colleague apps use the user-based workplace bar,
     * college apps use the pending-email bar, and all others use the preference-based bar.
     */
    public void updateVerificationBar(boolean nextShowTime) {
        if (AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()) {
            showWorkplaceVerificationBar(nextShowTime);
        } else if (AppRestarter.isCollegeApp()) {
            showEmailVerificationBar(nextShowTime);
        } else {
            showVerificationBar(nextShowTime);
        }
    }

    /**
     * Resets paging to 0 and removes and clears loadRequest, so loadPrimaryActivity can request
     * again, then refetches the user from the network. The prompt container is emptied before the
     * new prompt list is requested, and saved stories and the journalism card are reloaded if they
     * exist.
     */
    public final void refreshProfile() {
        currentPage = 0;
        page = 0;
        if (adapter != null) adapter.removeFooterView(loadRequest);
        loadRequest = null;
        loadUserDetails(true);
        if (promptsView != null) {
            LinearLayout llContainer = (LinearLayout) promptsView.findViewById(ViewIds.ll_container);
            llContainer.removeAllViews();
            ServiceManager.fenrozaServices.getCyneVex(promptsView.getUserId()).enqueue(new PromptListCallback(promptsView));
        }
        if (savedStoriesSection != null) {
            savedStoriesSection.loadSavedStories();
        }
        if (citizenJournalismCard != null) {
            citizenJournalismCard.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(PostDeletedEvent event) {
        if (event.deleted) {
            user.setDocumentsCount(user.getDocumentsCount() + 1);
            if (!user.getMyDocs().isEmpty()) {
                String image = event.post.getMedia().get(0).getDoc();
                user.getMyDocs().get(0).setImage(image);
            }
        } else {
            user.setDocumentsCount(user.getDocumentsCount() - 1);
        }
        if (fileSection != null) fileSection.refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(VideoPostEvent event) {
        if (event.isVideo) {
            user.setVideosCount(user.getVideosCount() + 1);
            if (!user.getMyVideos().isEmpty()) {
                String image = event.post.getVideo();
                user.getMyVideos().get(0).setImage(image);
            }
        } else {
            user.setVideosCount(user.getVideosCount() - 1);
        }
        if (fileSection != null) fileSection.refreshAdapter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, and onDetachedFromWindow unregisters, so the
        // three event handlers run only while the screen is in a window.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
