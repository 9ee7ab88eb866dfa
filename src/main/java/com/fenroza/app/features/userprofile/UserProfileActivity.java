/*
 * Shows another user's profile, starting from a user id, a user name or a JSON-serialised user
 * passed in the launch intent. onCreate binds the views and sets up the video-capable list, then
 * starts fetching the user. When the fetch succeeds it rebuilds the options menu, styles the
 * follow and connect buttons, assembles the profile cards into one header container, and requests
 * the first page of the user's activity. Later pages are requested from the scroll listener
 * through loadNextPage, which shares pageIndex and lastPageNumber with the page callback. Follow
 * and connect taps change the local user object and redraw the buttons before the network call
 * returns; sendConnectRequest undoes its change itself if its request fails.
 */
package com.fenroza.app.features.userprofile;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;
import app.account.ui.ProfileActivityAdapter;
import app.features.skills.ChatRequestCallback;
import app.features.skills.FollowCallback;
import app.features.skills.FollowRequestCallback;
import app.features.skills.MenuRefreshClickListener;
import app.features.skills.ProfileMenuCallback;
import app.features.skills.UnfollowCallback;
import app.features.skills.UserPostsPageCallback;
import app.features.skills.UserProfileBackClickListener;
import app.features.skills.UserProfileMenuItemListener;
import app.features.skills.UserProfileRowHeightLarge;
import app.features.skills.UserProfileRowHeightSmall;
import app.features.skills.UserProfileVideoClickListener;
import app.features.skills.VerifyEmailCallback;
import app.model.Badges;
import app.model.BaseResponse;
import app.model.Community;
import app.model.PagedResponse;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.account.CardProfileInterest;
import com.fenroza.app.features.account.ProfileCard;
import com.fenroza.app.features.account.ProfileFileSection;
import com.fenroza.app.features.account.TagsAndBadgesCard;
import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.cynevex.CyneVexView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.appcompat.widget.PopupMenu;

import im.ene.toro.PlayerSelector;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles clicks for both call-to-action buttons itself; the activity is registered as their
 * listener in onCreate.
 */
public class UserProfileActivity extends BaseLocationActivity implements View.OnClickListener {

    public static final int DEFAULT_ZERO = 0;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view_page)
    public Container myProfileRecycler;
    @BindView(R.id.header_back_button)
    public ImageView headerBackButton;

    @BindView(R.id.follow_cta)
    public LinearLayout followCta;

    @BindView(R.id.connect_cta)
    public LinearLayout connectCta;
    @BindView(R.id.ctas)
    public LinearLayout ctas;
    /**
     * Paging gate: loadNextPage only requests a page while these two are equal, and nothing in
     * this class assigns lastPageNumber.
     */
    public int pageIndex, lastPageNumber = 0;
    @BindView(R.id.follow_text)
    public TextView followText;
    @BindView(R.id.connect_text)
    public TextView connectText;
    @BindView(R.id.follow_image)
    public ImageView followImage;
    @BindView(R.id.connect_image)
    public ImageView connectImage;
    /**
     * Empty means loadUserDetails looks the user up by userName instead; a successful fetch or a
     * serialised user object replaces it with the user's id.
     */
    public String userId = "";
    public String userName = "";
    /**
     * Null until the intent carries a serialised user or loadUserDetails succeeds; updateCtaViews,
     * populateProfile and the connect branch of onClick dereference it without a check.
     */
    public User user;
    public ProfileActivityAdapter sectionAdapter;

    /******PROFILE CARDS*****/
    public ProfileCard profileCard;
    /**
     * The card views below are created lazily by populateProfile on its first run and reused on
     * later runs, so a reload rebinds them rather than rebuilding them.
     */
    public View sectionHeaderView;
    public LinearLayout sectionContainer;
    public View placeholderView;
    public ProfileFileSection profileFileSection;
    public ProfileSkillsView profileSkillsView;
    public CardProfileInterest interestCard;
    public ThingsInCommonView thingsInCommonView;
    public CyneVexView cyneVexView;
    public TagsAndBadgesCard tagsAndBadgesCard;
    /**
     * Assigned each time the options menu is rebuilt after a successful fetch; only one of the
     * pair is made visible.
     */
    public MenuItem markCelebrityItem;
    public MenuItem unmarkCelebrityItem;
    /**
     * The selector that onActivityResult restores after its temporary switch to NONE; onCreate
     * sets it to NONE when autoplay is off.
     */
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;

    /**
     * The extra is read back in onCreate; the profile is then fetched by id.
     */
    public static void startWithUserId(Context context, String userId) {

        Intent i = new Intent(context, UserProfileActivity.class);
        i.putExtra("argUserID", userId);
        context.startActivity(i);
    }

    /**
     * The JSON string is parsed into a User with Gson in onCreate. That user's id then replaces
     * any argUserID, and the profile is drawn before the fetch returns.
     */
    public static void startWithUserObject(Context context, String useJsonObj) {
        Intent i = new Intent(context, UserProfileActivity.class);
        i.putExtra("argUserObject", useJsonObj);
        context.startActivity(i);
    }

    /**
     * Static and given the activity, so scroll listeners and callbacks can call it. Example: with
     * pageIndex 0 and lastPageNumber 0, pageIndex becomes 1 and page 1 is requested. Later scroll
     * events see 1 against 0 and do nothing until something sets lastPageNumber to 1.
     */
    public static void loadNextPage(final UserProfileActivity It) {
        if (It.pageIndex == It.lastPageNumber) {
            It.pageIndex = It.pageIndex + 1;
            // pageIndex is incremented before the call, so the page number sent is the new value.
            Call getPrimaryActivity = ServiceManager.fenrozaServices.getPrimaryActivity(It.userId, It.pageIndex);
            getPrimaryActivity.enqueue(new UserPostsPageCallback(It));
        }
    }

    /**
     * Optimistic update: the buttons switch to the requested state at once, and both callback
     * paths below restore the blank state and redraw if the server does not confirm.
     */
    public final void sendConnectRequest() {
        user.chatStatus = FriendRequestState.REQUESTED.get();
        user.setIsFollowing(true);
        updateCtaViews();
        FenrozaApp.sendAnalyticsEvent("USER_PROFILE", "ADD_FRIEND");
        FenrozaApp.logAppEvent(getApplicationContext(), "Add Friend");
        AppUtils.logEvent("Connection Request Sent");
        ServiceManager.fenrozaServices.sendChatRequest(userId, "").enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                JsonElement r = (JsonElement) body;
                // A response that arrives but fails the status check is treated the same as a
                // network failure.
                if (!ServiceManager.isStatusPass(r, response)) {
                    FenrozaApp.showToast(UserProfileActivity.this, "Something went wrong! Please try again.");
                    user.chatStatus = FriendRequestState.BLANK.get();
                    user.setIsFollowing(false);
                    updateCtaViews();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                FenrozaApp.showToast(UserProfileActivity.this, "Something went wrong! Please try again.");
                user.chatStatus = FriendRequestState.BLANK.get();
                user.setIsFollowing(false);
                updateCtaViews();
            }

        });
    }

    /**
     * Requires a non-null user. Every branch rewrites text, colour, icon, tint and padding, so it
     * can be called repeatedly after any state change.
     */
    public final void updateCtaViews() {
        // When blockedBy is set to someone other than the session user, the whole button bar is
        // hidden and nothing else is styled.
        if (!"".equals(user.blockedBy) && SessionPrefs.isNotCurrentUser(user.blockedBy)) {
            ctas.setVisibility(View.GONE);
            return;
        }
        ctas.setVisibility(View.VISIBLE);
        // The connect button is styled only for users who can receive chat requests; otherwise it
        // is hidden and the follow button gets a plain rounded background.
        if (user.canReceiveChatRequest()) {
            // The existing background drawable is tinted in place and set back on the button after
            // the switch.
            Drawable connectCtaBg = connectCta.getBackground();
            // A missing chat status is styled exactly like ordinal 0.
            if (user.chatStatus == null) {
                int mColor = ThemeManager.getColorByIndex(2);
                connectText.setText(getString(R.string.connect));
                connectText.setTextColor(mColor);
                connectImage.setVisibility(View.VISIBLE);
                connectImage.setImageResource(R.drawable.add_friend);
                connectImage.setColorFilter(mColor);
                connectCtaBg.setTint(ThemeManager.getColorByIndex(1));
                // The 21 units are converted to pixels by AppUtils, and the same start and end
                // padding is used by the other icon-bearing states.
                connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0);
            } else {
                // Each ordinal of the chat request state gets its own CTA style
                int state = FriendRequestState.valueOf(user.chatStatus).ordinal();
                int mColor;
                switch (state) {
                    case 0: {
                        mColor = ThemeManager.getColorByIndex(2);
                        connectText.setText(getString(R.string.connect));
                        connectText.setTextColor(mColor);
                        connectImage.setVisibility(View.VISIBLE);
                        connectImage.setImageResource(R.drawable.add_friend);
                        connectImage.setColorFilter(mColor);
                        connectCtaBg.setTint(ThemeManager.getColorByIndex(1));
                        connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0);
                    }
                    break;
                    case 1: {
                        connectText.setText(getString(R.string.cancel_request));
                        connectText.setTextColor(Color.WHITE);
                        connectImage.setVisibility(View.GONE);
                        // Ordinal 1 hides the icon and uses a fixed tint with uneven 8 and 11
                        // padding, unlike the other states.
                        connectCtaBg.setTint(Color.parseColor("#B1B1B1"));
                        connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 8), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 11), 0);
                    }
                    break;
                    case 2: {
                        mColor = ThemeManager.getColorByIndex(2);
                        connectText.setText("Accept Request");
                        connectText.setTextColor(mColor);
                        connectImage.setVisibility(View.VISIBLE);
                        connectImage.setImageResource(R.drawable.add_friend);
                        connectImage.setColorFilter(mColor);
                        connectCtaBg.setTint(ThemeManager.getColorByIndex(1));
                        connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0);
                    }
                    break;
                    case 3: {
                        // Ordinal 3 inverts the scheme: white background, primary text colour, and
                        // a separate theme colour for the icon.
                        mColor = androidx.core.content.ContextCompat.getColor(this, R.color.textColorPrimary);
                        int drawableColor = ThemeManager.getColorByIndex(3);
                        connectText.setText("Chat now");
                        connectText.setTextColor(mColor);
                        connectImage.setVisibility(View.VISIBLE);
                        connectImage.setImageResource(R.drawable.menu_friends_pink);
                        connectImage.setColorFilter(drawableColor);
                        connectCtaBg.setTint(Color.WHITE);
                        connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 21), 0);
                    }
                    break;
                }
                connectCta.setBackground(connectCtaBg);
            }
        } else {
            connectCta.setVisibility(View.GONE);
            followCta.setBackground(getDrawable(R.drawable.rounded_bg));
        }
        // Guests see neither button, whatever was decided above.
        if (SessionPrefs.isGuestUser()) {
            followCta.setVisibility(View.GONE);
            connectCta.setVisibility(View.GONE);
        } else {
            followCta.setVisibility(View.VISIBLE);
            // Connect visibility is recomputed here, so the guest check and the chat-request check
            // together decide it.
            connectCta.setVisibility(user.canReceiveChatRequest() ? View.VISIBLE : View.GONE);
            // Following state restyles the follow button and also resets the connect button's
            // padding, replacing the padding set by the chat-status branch: 19 and 16 when
            // following, 27 and 27 otherwise.
            if (user != null && user.isFollowing()) {
                int clr = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.textColorPrimary, null);
                followCta.getBackground().setTint(Color.WHITE);
                followText.setTextColor(clr);
                followText.setText(getString(R.string.following_caps));
                followImage.setImageResource(R.drawable.following_user);
                followImage.clearColorFilter();
                connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 19), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 16), 0);
            } else {
                int mPColor = ThemeManager.getColorByIndex(1);
                int mTColor = ThemeManager.getColorByIndex(2);
                followCta.getBackground().setTint(mPColor);
                followText.setTextColor(mTColor);
                followText.setText(getString(R.string.follow));
                followImage.setImageResource(R.drawable.follow_icon);
                followImage.setColorFilter(mTColor);
                connectCta.setPaddingRelative(AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 27), 0, AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 27), 0);
            }
        }
    }

    /**
     * Requires user and sectionAdapter to be set. It binds the current user into every card, then
     * adds the cards to sectionContainer in the order the user object supplies. It is called from
     * onCreate for a passed user object and again after each successful fetch.
     */
    public final void populateProfile() {

        // ProfileCard is built with userId only on first use, and setUser rebinds it on every
        // call.
        if (profileCard == null)
            profileCard = new ProfileCard(this, userId);

        profileCard.setUser(user);

        if (profileFileSection == null)
            profileFileSection = new ProfileFileSection(this, user);
        else
            profileFileSection.setUserObject(user);

        if (profileSkillsView == null)
            profileSkillsView = new ProfileSkillsView(this);

        if (thingsInCommonView == null)
            thingsInCommonView = new ThingsInCommonView(this, false);
        thingsInCommonView.setUserObject(user);

        if (interestCard == null)
            interestCard = new CardProfileInterest(this, false);


        // A null list is replaced with an empty one so the size check and the setter never see
        // null.
        List<Community> peopleToMeetList = user.peopleToMeetList == null ? Collections.emptyList() : user.peopleToMeetList;

        // An empty list hides the interest card; this method never makes it visible again.
        if (peopleToMeetList.size() == 0)
            interestCard.setVisibility(View.GONE);

        interestCard.setPeopleToMeetList(peopleToMeetList);
        interestCard.setUser(user);

        if (cyneVexView == null) {
            cyneVexView = new CyneVexView(this, user.id, false);
        }
        cyneVexView.setUsetObject(user);

        // Inflated against the recycler for layout parameters but not attached, so addSectionView
        // can still add it to the container.
        if (sectionHeaderView == null)
            sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.view_section_header, myProfileRecycler, false);

        TextView whatInMyMindHeader = sectionHeaderView.findViewById(R.id.section_title);
        TextView editMyInterests = sectionHeaderView.findViewById(R.id.edit_my_interests);
        editMyInterests.setVisibility(View.GONE);
        whatInMyMindHeader.setText(getString(R.string.activity));

        if (tagsAndBadgesCard == null)
            tagsAndBadgesCard = new TagsAndBadgesCard(this);
        List<Badges> badgeList = user.assignedBadges == null ? Collections.emptyList() : user.assignedBadges;
        tagsAndBadgesCard.setUpBadges(badgeList);

        if (sectionContainer == null) {
            sectionContainer = new LinearLayout(this);
            sectionContainer.setOrientation(LinearLayout.VERTICAL);
        }
        // profileCard always comes first and the activity header always last. Names in between are
        // matched ignoring case, and unknown names are skipped. If the order is null, nothing is
        // added, but the empty container is still handed to the adapter.
        List<String> profileSectionOrder = user.getProfileSectionOrder();
        if (profileSectionOrder != null) {
            addSectionView(profileCard);
            for (String s : profileSectionOrder) {
                if (s.equalsIgnoreCase("USER_MEDIA_SECTION")) {
                    addSectionView(profileFileSection);
                } else if (s.equalsIgnoreCase("PROMPTS_SECTION")) {
                    addSectionView(cyneVexView);
                } else if (s.equalsIgnoreCase("ABOUT_SECTION")) {
                    addSectionView(thingsInCommonView);
                } else if (s.equalsIgnoreCase("INTERESTS_SECTION")) {
                    addSectionView(interestCard);
                } else if (s.equalsIgnoreCase("SKILLS_SECTION")) {
                    addSectionView(profileSkillsView);
                    // Skills are rebound each time the section name appears, even when the view is
                    // already attached.
                    profileSkillsView.bindSkills(user.id, user.getSkills());
                } else if (s.equalsIgnoreCase("BADGES_TAGS_SECTION")) {
                    addSectionView(tagsAndBadgesCard);
                }
            }
            addSectionView(sectionHeaderView);
        }
        // The container is handed to the adapter as its header on every call, and the loading page
        // is hidden.
        sectionAdapter.addHeaderView(sectionContainer);
        loadingPage.hide();
        myProfileRecycler.setVisibility(View.VISIBLE);

    }

    /**
     * Restores video position when an activity started with request code 100 returns OK with an
     * adapter position and playback info in its extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100 && null != data) {

            final PlaybackInfo result = data.getParcelableExtra("toro:demo:player:result:playback");
            // -1 is the fallback when the extra is missing, and the check below skips restoring in
            // that case.
            final int order = data.getIntExtra("toro:demo:player:result:order", -1);

            if (order >= 0 && myProfileRecycler != null) { // check null to avoid NPE
                // Swap the selector while the returned playback info is restored.
                myProfileRecycler.setPlayerSelector(PlayerSelector.NONE);
                // The saved playback info is attached to the adapter position given by order while
                // no player is selected.
                myProfileRecycler.savePlaybackInfo(order, result);
                // Puts back the activity's remembered selector, which is NONE when autoplay is
                // disabled.
                myProfileRecycler.setPlayerSelector(playerSelector);
            }
        }
    }

    /**
     * Follow taps do nothing until a user is loaded. Connect taps read user.chatStatus directly.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_cta) {
            if (user != null) {
                // The request is chosen from the state before the toggle, so a followed user is
                // unfollowed and the reverse.
                if (user.isFollowing()) {
                    Call unFollowUser = ServiceManager.fenrozaServices.unfollowUser(user.id);
                    unFollowUser.enqueue(new UnfollowCallback(this));
                } else {
                    Call followUser = ServiceManager.fenrozaServices.followUser(user.id);
                    followUser.enqueue(new FollowCallback(this));
                }
                // Local state flips and the buttons redraw without waiting for the response; what
                // the callbacks do with the result is left to them.
                user.setIsFollowing(!user.isFollowing());
                updateCtaViews();
            }
        } else if (v.getId() == R.id.connect_cta) {
            // Null status counts as ordinal 0. Any ordinal outside 1 to 3 also falls through to
            // sending a new request.
            int state = user.chatStatus == null ? 0 : FriendRequestState.valueOf(user.chatStatus).ordinal();
            switch (state) {
                case 0:
                default:
                    sendConnectRequest();
                    break;
                case 1: {
                    // Cancelling resets the status to blank locally before the cancel call, and
                    // marks the user as followed.
                    user.chatStatus = FriendRequestState.BLANK.get();
                    user.setIsFollowing(true);
                    updateCtaViews();
                    FenrozaApp.showToast(UserProfileActivity.this, "You've cancelled this request");
                    // Sends a Google Analytics event hit, with "&ec" as the event category and
                    // "&ea" as the event action.
                    Tracker t = ((FenrozaApp) getApplication()).getTracker();
                    HitBuilders.HitBuilder<HitBuilders.EventBuilder> hitBuilder = new HitBuilders.EventBuilder();
                    hitBuilder.set("&ec", "USER_PROFILE");
                    hitBuilder.set("&ea", "CANCEL_FRIEND_REQUEST");
                    t.send(hitBuilder.build());
                    AppUtils.logEvent("Connect Request Cancelled");
                    ServiceManager.fenrozaServices.cancelChatRequest(userId).enqueue(new FollowRequestCallback(this));
                }
                break;
                case 2: {
                    // Accepting marks the request approved locally, sends the approval, and opens
                    // the chat at once without waiting for the response.
                    user.chatStatus = FriendRequestState.APPROVED.get();
                    updateCtaViews();
                    Call call = ServiceManager.fenrozaServices.approveChatRequst(userId);
                    call.enqueue(new ChatRequestCallback(this));
                    openChat();
                }
                break;
                case 3:
                    openChat();
                    break;
            }
        }
    }

    /**
     * The user is cast to Parcelable for the extra; if User does not implement Parcelable, the
     * cast throws a ClassCastException.
     */
    public final void openChat() {

        Intent it = new Intent(this.getBaseContext(), ChatActivity.class);
        it.putExtra("argUserID", userId);
        it.putExtra("user_obj", (Parcelable) user);
        startActivity(it);
    }

    /**
     * Set-up order matters: the window feature before the content view, the content view before
     * binding, and binding before any bound field is used. The fetch always starts, even when a
     * serialised user lets the profile be drawn at once; a successful fetch then rebinds
     * everything.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Open User Profile");
        // Android requires requestWindowFeature to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("argUserID")) {
                userId = extras.getString("argUserID");
            }
            if (extras.containsKey("argUserName")) {
                userName = extras.getString("argUserName");
            }
            // A serialised user overrides any id or name extra, because its id replaces userId.
            if (extras.containsKey("argUserObject")) {
                this.user = new Gson().fromJson(extras.getString("argUserObject"), User.class);
                userId = user.id;
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        UserProfileVideoClickListener videoClickListener = new UserProfileVideoClickListener(this);
        sectionAdapter = new ProfileActivityAdapter(this, false, myProfileRecycler, videoClickListener);
        myProfileRecycler.setAdapter(sectionAdapter);
        // The selector and dispatcher chosen here are set again further down. The end state is the
        // playerSelector field as selector, and the small-row dispatcher whether autoplay is on or
        // off.
        if (SessionPrefs.isAutoPlayEnabled()) {
            myProfileRecycler.setPlayerSelector(PlayerSelector.DEFAULT);
            myProfileRecycler.setPlayerDispatcher(UserProfileRowHeightLarge.INSTANCE);
        } else {
            playerSelector = PlayerSelector.NONE;
            myProfileRecycler.setPlayerSelector(PlayerSelector.NONE);
        }
        // 55 units of bottom padding, converted to pixels; with clipping to padding turned off
        // below, rows can scroll into that padded space.
        int bottomPadding = AppUtils.getActualIntMeasurement(UserProfileActivity.this.getResources(), 55);

        myProfileRecycler.setPadding(myProfileRecycler.getPaddingLeft(), myProfileRecycler.getPaddingTop(), myProfileRecycler.getPaddingRight(), bottomPadding);

        /***PLAYER CONFIG****/
        myProfileRecycler.setPlayerSelector(playerSelector);
        myProfileRecycler.setPlayerDispatcher(UserProfileRowHeightSmall.INSTANCE);

        myProfileRecycler.setClipToPadding(false);
        myProfileRecycler.setLayoutManager(llm);
        myProfileRecycler.setAdapter(sectionAdapter);
        myProfileRecycler.setCacheManager(sectionAdapter);
        myProfileRecycler.setPlayerSelector(playerSelector);

        // The page and count arguments are ignored; whether a request is sent is decided by the
        // gate in loadNextPage.
        myProfileRecycler.addOnScrollListener(new RecyclerPageScrollListener(llm) {
            @Override
            public void loadMore(int currentPage, int totalItemsCount) {
                loadNextPage(UserProfileActivity.this);
            }
        });
        // The list stays invisible behind the loading page until populateProfile reveals it.
        loadingPage.setVisibility(View.VISIBLE);
        myProfileRecycler.setVisibility(View.INVISIBLE);
        loadUserDetails();
        setupBackButton();

        // The email dialog appears only in the work or colleague app variants, for an unverified
        // account, with the feature flag on, and when the join date is more than a day old.
        // Example: opened at 10:00 on day D, the cutoff is 10:00 on day D-1, so a join on D-2
        // shows the dialog and a join at 11:00 on D-1 does not.
        if ((AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()) && !SessionPrefs.isEmailVerified()) {
            if (SessionPrefs.isEnabled("email_verification_required")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -1);
                Date dayBeforeToday = c.getTime();
                Date dateJoined = AppUtils.parseDate(SessionPrefs.prefs.getString("date_joined", null));
                if (dateJoined.compareTo(dayBeforeToday) < 0) {
                    // The dialog is created with the fragment manager, and this activity's
                    // callback is attached to it afterwards.
                    VerifyEmailDialogFragment frag = VerifyEmailDialogFragment.newInstance(getSupportFragmentManager(), false, true);
                    frag.ownerCallback = new VerifyEmailCallback(this);
                }
            }
        }

        // Pull-to-refresh is turned off; reloading goes through the loading page's retry instead.
        swipeRefreshLayout.setEnabled(false);

        headerBackButton.setOnClickListener(new UserProfileBackClickListener(this));

        followCta.setOnClickListener(this);
        connectCta.setOnClickListener(this);
        // Buttons are drawn early only for a passed user with a chat status; otherwise they wait
        // for the fetch.
        if (user != null && user.chatStatus != null) {
            updateCtaViews();
        }
        // Retry from the loading page's error state runs the same fetch again.
        loadingPage.setLoadingListener(this::loadUserDetails);
        if (user != null) {
            populateProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives the interest card a chance to persist its state whenever the activity is paused,
        // if the card exists.
        if (interestCard != null)
            interestCard.savePassion();
    }

    /**
     * Only views with no parent are added. Repeat calls therefore do not hit Android's error for a
     * child that already has a parent, and cards added earlier keep their original position.
     */
    public final void addSectionView(View sectionView) {
        ViewParent parent = sectionView.getParent();
        if (parent == null)
            sectionContainer.addView(sectionView);
    }

    public void loadUserDetails() {

        // Looks up by id when one is known; otherwise by userName from the intent.
        Call getUserDetails = !userId.isEmpty() ? ServiceManager.fenrozaServices.getUserDetailsSerialised(userId) : ServiceManager.fenrozaServices.getUserDetailsSerialisedByName(userName);
        getUserDetails.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                // The body is expected to be a PagedResponse; any other type fails this cast.
                BaseResponse r = (PagedResponse) body;
                if (r.isSuccess()) {
                    List userList = (List) r.getData();
                    // A successful response with no users is shown as an error below, like a
                    // failed status.
                    if (userList != null && !userList.isEmpty()) {
                        // Only the first user in the list is used, and its id becomes the id for
                        // paging, chat and connect requests.
                        user = (User) userList.get(0);
                        userId = user.id;
                        // The popup menu is rebuilt on each successful load; admin-only items are
                        // shown or hidden from the session's admin flag.
                        ImageView moreOptionsView = (ImageView) findViewById(R.id.header_icon);
                        androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(UserProfileActivity.this, R.style.MenuStyle);
                        PopupMenu popup = new PopupMenu(wrapper, moreOptionsView);
                        popup.inflate(R.menu.menu_user_details_options);
                        androidx.appcompat.view.menu.MenuBuilder m = (androidx.appcompat.view.menu.MenuBuilder) popup.getMenu();
                        MenuItem unFriendMenuItem = m.findItem(R.id.un_friend);
                        MenuItem blockMenuItem = m.findItem(R.id.block);
                        MenuItem makeAdmin = m.findItem(R.id.make_admin);
                        MenuItem blackListMenuItem = m.findItem(R.id.black_list);
                        markCelebrityItem = m.findItem(R.id.mark_celebrity);
                        unmarkCelebrityItem = m.findItem(R.id.unmark_celebrity);
                        blackListMenuItem.setVisible(SessionPrefs.isAdmin());
                        makeAdmin.setVisible(SessionPrefs.isAdmin());
                        if (SessionPrefs.canManageCelebrities()) {
                            // Only one of mark and unmark is made visible, based on the user's
                            // current tag, and only for admins who may manage celebrities.
                            if (user.getUserTag().equals("CELEBRITY"))
                                unmarkCelebrityItem.setVisible(SessionPrefs.isAdmin());
                            else
                                markCelebrityItem.setVisible(SessionPrefs.isAdmin());
                        }
                        popup.setOnMenuItemClickListener(new UserProfileMenuItemListener(UserProfileActivity.this));
                        popup.setOnDismissListener(new ProfileMenuCallback(UserProfileActivity.this, moreOptionsView));
                        moreOptionsView.setOnClickListener(new MenuRefreshClickListener(UserProfileActivity.this, makeAdmin, unFriendMenuItem, blockMenuItem, moreOptionsView, popup));
                        // Buttons are styled first, then the cards are built, then the first
                        // activity page is requested; returning here skips the error display
                        // below.
                        updateCtaViews();
                        populateProfile();
                        loadNextPage(UserProfileActivity.this);
                        return;
                    }
                }
                // Shown for a failed status or an empty user list; the retry listener set in
                // onCreate reloads from here.
                loadingPage.showError();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingPage.showError();
            }
        });
    }

}
