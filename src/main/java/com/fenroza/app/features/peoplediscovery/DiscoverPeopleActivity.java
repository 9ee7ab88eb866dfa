/*
 * Lists people to discover, one page at a time, fetched through ServiceManager.fenrozaServices in
 * one of several result modes: the default interest feed, recently joined, recently active, meetup
 * members, a single profile-field filter, a text search, or across the country. The launching
 * intent, the filter popup or the search box picks the mode. Each loader advances the shared
 * pageNumber and records its mode in currentMode. The callbacks written here add users to
 * peopleAdapter.items, show the no-results view on an empty first page, and switch to the
 * end-of-list view when fewer than 10 users arrive. The endless scroll listener reads currentMode
 * and the search text to call the same loader for the next page, and the filter choice is saved to
 * SessionPrefs.
 */
package com.fenroza.app.features.peoplediscovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.discover.listeners.BackClickListener;
import app.discover.listeners.ExpandAnimatorUpdateListener;
import app.discover.listeners.FadeInListener;
import app.discover.listeners.ImproveNetworkClickListener;
import app.discover.listeners.MembersFilterClickListener;
import app.discover.listeners.PeopleDiscoveryAdapter;
import app.discover.listeners.PeopleDiscoveryHeader;
import app.discover.listeners.PeopleFilterTypeToken;
import app.discover.listeners.PeopleSuggestCallback;
import app.discover.listeners.RefreshClickListener;
import app.discover.listeners.SearchCloseClickListener;
import app.discover.listeners.SearchEditorActionListener;
import app.discover.listeners.SearchFocusChangeListener;
import app.discover.listeners.SearchTextWatcher;
import app.discover.listeners.SlideAnimatorListener;
import app.discover.listeners.SuggestionItemClickListener;
import app.model.Community;
import app.model.PagedResponse;
import app.common.share.ShareUtils;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity on BaseLocationActivity that handles clicks itself for just two views, the header
 * filter button and the search-across-country action, both registered in onCreate; all other
 * interaction goes through separate listener objects built with this activity.
 */
public class DiscoverPeopleActivity extends BaseLocationActivity implements View.OnClickListener {

    // Constants
    public static final String TAG = DiscoverPeopleActivity.class.getSimpleName();
    /**
     * Request code whose RESULT_OK result makes onActivityResult rebuild the filter popup's
     * suggestion options from UserSession.followData.
     */
    private static final int REQUEST_CODE = 22;
    /**
     * Filter popup animation duration
     */
    private static final long POPUP_ANIMATION_DURATION = 800;
    /**
     * Status line above the list; each loader overwrites its text with a loading message before
     * sending its request.
     */
    public TextView messageView;
    /**
     * Adapter whose public items list every loader adds to or replaces. Besides users it holds the
     * paging loader, the optional end-of-list view and the footers added in onCreate.
     */
    public PeopleDiscoveryAdapter peopleAdapter;
    public RecyclerView recyclerView;
    /**
     * Fields containing context info
     */
    public boolean loadingMoreActive, requestInFlight;
    /**
     * Counter stamped on each default-feed request. A response or failure whose stamp no longer
     * matches belongs to an older request and is ignored, so a late page for a previous filter
     * cannot land in the new list.
     */
    private int defaultFeedRequestId;
    /**
     * Total match count reported by the default feed. It is shown in the header only for apartment
     * communities, and it is zeroed on a filter change so the next response redraws the header.
     */
    public int totalUsers;
    /**
     * Both scopes are sent as they are to getPeopleDiscovery; filterScope is replaced by the
     * popup's choice in onFiltersApplied.
     */
    public String filterScope = "all";
    public String locationScope = "EVERYWHERE";
    /**
     * Number of pages requested in the current mode. Each loader increments it before its call, so
     * 0 means nothing has been requested yet and the next request asks for page 1. Resetting it to
     * 0 is what restarts paging for a new result set.
     */
    public int pageNumber = 0;
    /**
     * searchQuery and searchLocation feed searchUsers when scrolling continues a text search.
     * filterType and filterId are set from the intent and reused by loadMore for USER_FILTER
     * paging. source and sourceId come from ARG_SOURCE and ARG_SOURCE_ID.
     */
    public String searchQuery = "", searchLocation = "", filterId, filterType, source = "", sourceId = "";

    public RecyclerPageScrollListener endlessScrollListener;
    /**
     * Profile-field filters sent to getPeopleDiscovery. The first six are restored from
     * SessionPrefs in onCreate and saved again on a filter change. The last four are set only from
     * the popup and are not written to SessionPrefs here.
     */
    public boolean isTowerSelected, isHometownSelected, isWorkplaceSelected, isCollegeSelected, isCollegeBranchSelected, isCollegeGradYearSelected, isSkillSelected, isCommunitySelected, isNotWorkingSelected, isUserTagSelected;

    /**
     * Footer showing a line that describes the current results. Several loaders set its text, and
     * loadUsersByFilter and loadDefaultFeed remove it from the adapter.
     */
    public PeopleDiscoveryHeader searchHeader;
    /**
     * meetupId is the selected interest community id sent to the feed, with "-1" meaning all
     * interests; selectedMeetupName is its display name, "All Interests" in that case.
     */
    public String meetupId, selectedMeetupName;

    /**
     * Fields containing view references
     */
    public TextView headerTextView;

    /**
     * True from the start to the end of the popup slide-out; hideFilterPopup ignores calls while
     * it is set, so a second animation cannot begin midway.
     */
    public boolean popupAnimating;

    public ImageView filterButton;

    /**
     * Filter popup view. It is GONE after onCreate, made VISIBLE by the header filter click and
     * hidden again by hideFilterPopup.
     */
    public PeopleFilterPopup filterPopup;

    /**
     * Dimmed layer behind the popup; its alpha and visibility change together with the popup.
     */
    public FrameLayout backdropLayout;

    /**
     * Created in onCreate, so it is bound to the main thread's looper.
     */
    public Handler handler;
    /**
     * endOfListView is inflated once and added to or removed from the adapter as paging ends or
     * resumes. loadingView is the loader the adapter shows while more pages are expected.
     */
    public View endOfListView, loadingView;

    /**
     * Pulsing indicator shown while a fresh result set loads; each response callback stops it.
     */
    public PulsarLayout pulsarLayout;


    /**
     * Name of the result set on screen. Loaders set "DEFAULT_FILTER", "RECENT", "RECENT_ACTIVE",
     * "MEETUP_MEMBERS", "USER_FILTER" or "ACROSS_COUNTRY", and loadMore continues only the first
     * five.
     */
    public String currentMode;

    public boolean initialized = false;

    /**
     * Starts this screen with the extras that loadInitialResults reads: the filter type selects
     * the loader, the id is the filter value and the name becomes the header title. A null
     * filterId makes loadInitialResults fall back to a place id stored in SessionPrefs for the
     * place-based types.
     */
    public static void startWithFilter(Context context, String filterType, String filterName, String filterId) {
        Intent intent = new Intent(context, DiscoverPeopleActivity.class);
        intent.putExtra("FILTER_TYPE", filterType);
        intent.putExtra("ARG_FILTER_NAME", filterName);
        intent.putExtra("ARG_FILTER_ID", filterId);
        context.startActivity(intent);
    }

    /**
     * Switches the list between its end state and its paging state. Turning it on adds
     * endOfListView only while the adapter has exactly one header, the loading view added in
     * onCreate, so repeated short pages add it just once; it also sets loadingMoreActive and
     * starts the end view's pulsar. Turning it off stops that pulsar and removes the view but
     * leaves loadingMoreActive unchanged, which is why onFiltersApplied clears that flag itself.
     */
    public static void setEndOfListState(DiscoverPeopleActivity activity, boolean state) {
        // The end view holds its own pulsar_layout, separate from the activity's pulsarLayout
        // field.
        PulsarLayout pulsarLayout = (PulsarLayout) activity.endOfListView.findViewById(R.id.pulsar_layout);
        if (state) {
            if (activity.peopleAdapter.getHeaderCount() == 1) {
                activity.peopleAdapter.addHeaderView(activity.endOfListView);
                activity.loadingMoreActive = true;
                pulsarLayout.start();
            }
        } else {
            pulsarLayout.stop();
            activity.peopleAdapter.removeHeaderView(activity.endOfListView);
        }
    }

    /**
     * Hides the paging loader once a page of suggestions has arrived.
     */
    public static void stopLoading(DiscoverPeopleActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    /**
     * Runs a decelerating 0-to-1 value animation over 800 ms and hands each step and the end to
     * ExpandAnimatorUpdateListener and SlideAnimatorListener, along with the list height read at
     * this moment. Every call in this class follows a non-empty first page.
     */
    public static void animateResultsIn(final DiscoverPeopleActivity activity) {
        float height = (float) activity.recyclerView.getHeight();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(800L);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ExpandAnimatorUpdateListener(activity, height));
        alphaAnimator.addListener(new SlideAnimatorListener(activity, height));
        alphaAnimator.start();
    }


    /**
     * Requests the next page of recently active members. The page counter is shared by all modes.
     * In this class it is called from loadInitialResults on a fresh activity and from loadMore
     * while this mode is current.
     */
    public final void loadRecentlyActive() {
        currentMode = "RECENT_ACTIVE";
        searchHeader.setSearchDetailsText(getString(R.string.all_memebers));
        findViewById(R.id.set_preferences_view).setVisibility(View.GONE);
        this.pageNumber++;

        messageView.setText(getString(R.string.finding_people_from_your_community));

        // On the first page the pulsar serves as the loading indicator, so the paging loader is
        // hidden; later pages leave the loader as the previous response set it.
        if (this.pageNumber == 1) loadingView.setVisibility(View.GONE);


        ServiceManager.fenrozaServices.getRecentlyActive(pageNumber, "DISCOVERY").enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
            @Override
            public void handleSuccess(PagedResponse<List<User>> response, Response<?> rawResponse) {
                if (response.isSuccess()) {
                    List<User> list = response.getData();
                    PagedResponse pagedResponse = response;
                    int page = pagedResponse.getPage();
                    DiscoverPeopleActivity.this.pulsarLayout.stop();
                    // An empty first page means there are no matches at all, so the no-results
                    // view replaces the list. An empty later page only means paging ran out, and
                    // the list stays visible.
                    if (list.size() == 0 && page == 1) {
                        showNoResults(true);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        showNoResults(false);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Only the first non-empty page animates the list in; later pages just extend
                    // it.
                    if (list.size() > 0 && page == 1) {
                        animateResultsIn(DiscoverPeopleActivity.this);
                    }

                    // Adds to the existing list rather than replacing it, so it relies on items
                    // being empty when this mode started.
                    peopleAdapter.items.addAll(list);
                    peopleAdapter.notifyDataSetChanged();
                    peopleAdapter.notifyDataSetChanged();

                    // A page of 10 is taken as full. A shorter page is treated as the last one:
                    // for example, 7 users adds the end-of-list view and hides the loader. Exactly
                    // 10 keeps the loader up for another request, even if that request then
                    // returns 0 users.
                    if (list.size() < 10) {
                        setEndOfListState(DiscoverPeopleActivity.this, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        setEndOfListState(DiscoverPeopleActivity.this, false);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                }


            }
        });

    }


    /**
     * Same paging flow as loadRecentlyActive, for members who joined recently; the request carries
     * only the page number.
     */
    public final void loadRecentlyJoined() {
        currentMode = "RECENT";
        searchHeader.setSearchDetailsText(getString(R.string.recently_joined));
        findViewById(R.id.set_preferences_view).setVisibility(View.GONE);
        this.pageNumber++;
        messageView.setText(getString(R.string.finding_people_from_your_community));
        if (this.pageNumber == 1) loadingView.setVisibility(View.GONE);
        ServiceManager.fenrozaServices.getPeopleRecentlyJoined(this.pageNumber).enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
            @Override
            public void handleSuccess(PagedResponse<List<User>> response, Response<?> rawResponse) {
                if (response.isSuccess()) {
                    List<User> list = response.getData();
                    PagedResponse pagedResponse = response;
                    int page = pagedResponse.getPage();
                    DiscoverPeopleActivity.this.pulsarLayout.stop();
                    if (list.size() == 0 && page == 1) {
                        showNoResults(true);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        showNoResults(false);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 0 && page == 1) {
                        animateResultsIn(DiscoverPeopleActivity.this);
                    }

                    peopleAdapter.items.addAll(list);
                    peopleAdapter.notifyDataSetChanged();
                    peopleAdapter.notifyDataSetChanged();
                    if (list.size() < 10) {
                        setEndOfListState(DiscoverPeopleActivity.this, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        setEndOfListState(DiscoverPeopleActivity.this, false);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * ButterKnife fills these four views in onCreate's bind call, which has to run before any of
     * them is touched.
     */
    @BindView(R.id.framelayout_auto_suggest_container)
    public FrameLayout frameLayoutAutoSuggestContainer;
    @BindView(R.id.listview_auto_suggest)
    public ListView listViewAutoSuggest;
    @BindView(R.id.clear_focus_edittext_search)
    public ClearFocusEditText clearFocusEditTextSearch;
    @BindView(R.id.imageview_close_auto_suggest_list)
    public ImageView imageViewCloseAutoSuggestList;

    /**
     * Shows or hides the auto-suggest dropdown. The close icon always appears with the dropdown.
     * On hiding, the icon goes away only when the search text is blank, so a typed query keeps it
     * visible.
     */
    public final void setAutoSuggestVisible(boolean visible) {
        frameLayoutAutoSuggestContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            imageViewCloseAutoSuggestList.setVisibility(View.VISIBLE);
        } else {
            if (clearFocusEditTextSearch.getText().toString().trim().length() <= 0) {
                imageViewCloseAutoSuggestList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created in onCreate with an empty JsonArray and attached to the dropdown list.
     */
    public SuggestAdapter suggestAdapter;

    /**
     * Returns the screen to its loading state before a new search: list and no-results view
     * hidden, pulsar running, dropdown and keyboard closed, backdrop fading with FadeInListener
     * attached. pageNumber goes to 0, so the next searchUsers call requests page 1, which replaces
     * the adapter items instead of adding to them.
     */
    public final void resetSearch() {
        showNoResults(false);
        recyclerView.setVisibility(View.GONE);
        pulsarLayout.start();
        setAutoSuggestVisible(false);
        hideKeyboard();
        backdropLayout.animate().alpha(0.0f).setListener(new FadeInListener(this));
        clearFocusEditTextSearch.clearFocus();
        pageNumber = 0;
    }

    /**
     * Slides the popup up and fades the backdrop, then refreshes the header text at once, before
     * either animation has finished.
     */
    public void hideFilterPopup() {
        // Only hide the popup when it is visible and not already animating
        if (filterPopup == null || filterPopup.getVisibility() != View.VISIBLE || popupAnimating) return;

        // Create animation
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -5);
        // Y moves from 0 to -5 times the popup's own height, well above its resting place; for
        // example, a 200 px popup travels 1000 px upward.
        animation.setDuration(POPUP_ANIMATION_DURATION);
        // Fill-after keeps the popup at the end position until onAnimationEnd clears the animation
        // and sets it GONE, so it does not jump back into view between the two.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setInterpolator(new AccelerateInterpolator());
        filterPopup.startAnimation(animation);

        // Track the animation state and hide the popup when done
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Enable flag
                popupAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the held end transform, so the next time the popup
                // is made visible it sits in its normal place.
                filterPopup.clearAnimation();
                filterPopup.setVisibility(View.GONE);
                popupAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Hide the backdrop animation
        backdropLayout.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                backdropLayout.setVisibility(View.INVISIBLE);
            }
        }).start();

        updateHeaderText();
    }


    /**
     * Requests the next page of a text search, sending source and sourceId from the intent along
     * with the query and location. resetSearch must have zeroed pageNumber for a new query to
     * start at page 1.
     */
    public final void searchUsers(final String searchQuery, String location) {

        pageNumber++;
        ServiceManager.fenrozaServices.searchUser(pageNumber, source, sourceId, searchQuery, location).enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
            @Override
            public void handleSuccess(final PagedResponse<List<User>> response, Response<?> rawResponse) {
                if (response.isSuccess()) {
                    // The header receives HTML markup with the raw query placed between quotes.
                    searchHeader.setSearchDetailsText("<Font color=\"#666666\" >Showing results for <Font color=\"#4a434e\" ><b>'" + searchQuery + "'</b></Font>");
                    pulsarLayout.stop();
                    int page = response.getPage();
                    List<User> users = response.getData();
                    if (users.size() == 0 && page == 1) {
                        showNoResults(true);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        showNoResults(false);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (users.size() > 0 && page == 1) {
                        animateResultsIn(DiscoverPeopleActivity.this);
                    }
                    // Unlike the other loaders, page 1 replaces items with the response list
                    // itself, so a new search needs no separate clear step; later pages add to
                    // that list.
                    if (page == 1) {
                        peopleAdapter.items = users;
                        peopleAdapter.notifyDataSetChanged();
                    } else {
                        peopleAdapter.items.addAll(users);
                        peopleAdapter.notifyDataSetChanged();
                    }
                    if (users.size() < 10) {
                        setEndOfListState(DiscoverPeopleActivity.this, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        setEndOfListState(DiscoverPeopleActivity.this, false);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }


    /**
     * Chooses the header title. A meetup source shows the members string. An apartment community
     * shows the configurable header followed by the count, or the header alone while totalUsers is
     * 0. Others show the header alone. MessageFormat applies locale number grouping: with the
     * "Discover" default, 42 users gives "Discover (42)", and 1500 gives "Discover (1,500)" in an
     * English locale.
     */
    public final void updateHeaderText() {
        boolean isApartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
        String headerString = SessionPrefs.prefs.getString("KEY_MESSAGING_DISCOVER_TAB_HEADER", "Discover");
        if (this.source.equals("MEETUP")) {
            headerTextView.setText(getString(R.string.members));
        } else if (isApartment) {
            String headerText = headerString;
            if (this.totalUsers != 0) {
                headerText = MessageFormat.format("{0} ({1})", new Object[]{headerText, Integer.valueOf(this.totalUsers)});
            }
            headerTextView.setText(headerText);
        } else {
            headerTextView.setText(headerString);
        }
    }

    /**
     * Determines visibility of a no results view
     *
     * @param show flag indicating whether to no results view is visible
     */
    public final void showNoResults(boolean show) {

        // When showing, the list pulsar is stopped so it does not keep pulsing behind the empty
        // view.
        if (show) pulsarLayout.stop();
        final View noResultsView = findViewById(R.id.no_results_view);
        TextView noResults = (TextView) findViewById(R.id.empty_message_tv);
        final ImageView noResultsGraphic = (ImageView) findViewById(R.id.iv_discover_people_no_results_graphic);
        // The graphic, message and invite link are reloaded on every call, whether showing or
        // hiding. The graphic is picked by a SessionPrefs check.
        if (SessionPrefs.isNestiesApp()) {
            AppUtils.loadResourceIntoView(noResultsGraphic, R.drawable.searching_empty_graphic_nestaway);
        } else {
            AppUtils.loadResourceImage(noResultsGraphic, R.drawable.searching_empty_graphic);
        }
        noResults.setText(AppUtils.htmlToSpanned("No one to show. Know anyone in your community who hasn't joined yet?"));
        findViewById(R.id.invite_now_tv).setOnClickListener(ShareUtils.inviteClickListener(this, "Invite on Empty People Results"));

        final PulsarLayout pulsarLayout2 = (PulsarLayout) findViewById(R.id.pulsar_layout_no_result);
        if (show) {
            // Fades the empty view from transparent to opaque over 400 ms. It becomes VISIBLE in
            // onAnimationStart, when alpha is already 0, and its own pulsar starts only once the
            // fade ends.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(noResultsView, "alpha", new float[]{0.0f, 1.0f}).setDuration(400L);
            slideAnimator.setInterpolator(new DecelerateInterpolator());
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    pulsarLayout2.stop();
                    noResultsView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    pulsarLayout2.start();
                }
            });
            slideAnimator.start();
            // Returning here keeps the hiding steps below from undoing the fade that has just
            // started.
            return;
        }
        pulsarLayout2.stop();
        noResultsView.setVisibility(View.GONE);
    }

    /**
     * Requests the next page of users who share one profile-field value, such as FILTER_TYPE_SKILL
     * with a skill id. The search header footer is removed from the adapter before the request.
     */
    public final void loadUsersByFilter(String filterType, String filterId) {
        this.currentMode = "USER_FILTER";
        findViewById(R.id.set_preferences_view).setVisibility(View.GONE);
        this.pageNumber++;
        messageView.setText(getString(R.string.finding_people_from_your_community));
        if (this.pageNumber == 1) loadingView.setVisibility(View.GONE);

        peopleAdapter.removeFooterView(searchHeader);
        ServiceManager.fenrozaServices.getUsersFilteredByUserInfo(this.pageNumber, filterType, filterId).enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
            @Override
            public void handleSuccess(PagedResponse<List<User>> response, Response<?> rawResponse) {
                if (response.isSuccess()) {
                    List<User> list = response.getData();
                    PagedResponse pagedResponse = response;
                    int page = pagedResponse.getPage();
                    DiscoverPeopleActivity.this.pulsarLayout.stop();
                    if (list.size() == 0 && page == 1) {
                        showNoResults(true);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        showNoResults(false);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 0 && page == 1) {
                        animateResultsIn(DiscoverPeopleActivity.this);
                    }

                    peopleAdapter.items.addAll(list);
                    peopleAdapter.notifyDataSetChanged();
                    peopleAdapter.notifyDataSetChanged();

                    if (list.size() < 10) {
                        setEndOfListState(DiscoverPeopleActivity.this, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        setEndOfListState(DiscoverPeopleActivity.this, false);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Picks the first load from the intent and stored preferences. A FILTER_TYPE extra other than
     * RESULT_DEFAULT selects a loader and returns. Otherwise the screen needs a stored location
     * and a people-to-meet count above 0 before it loads the default feed.
     */
    public void loadInitialResults() {
        boolean hasPeopleToMeet = false;
        TextView changeSearchCriteriaTextView = findViewById(R.id.action_change_search_criteria);
        String countryName = SessionPrefs.prefs.getString("KEY_COUNTRY_NAME", "COUNTRY");
        String criteriaText = "SEARCH ACROSS ";
        // For example, a stored country "Kenya" gives "SEARCH ACROSS KENYA"; with nothing stored
        // it reads "SEARCH ACROSS COUNTRY".
        criteriaText = criteriaText + countryName.toUpperCase();
        changeSearchCriteriaTextView.setText(criteriaText);

        if (SessionPrefs.prefs.getInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", 0) > 0) {
            hasPeopleToMeet = true;
        }
        String hometownId;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String discoveryType = b.getString("FILTER_TYPE", "RESULT_DEFAULT");

            if (!discoveryType.equals("RESULT_DEFAULT")) {
                switch (discoveryType) {
                    case "FILTER_TYPE_WORKPLACE":
                    case "FILTER_TYPE_BRANCH":
                    case "FILTER_TYPE_HOMETOWN":
                    case "FILTER_TYPE_CURRENT_CITY":
                    case "FILTER_TYPE_USER_TAG":
                    case "FILTER_TYPE_AREA":
                    case "FILTER_TYPE_COLLEGE":
                    case "FILTER_TYPE_COLLEGE_JOIN_YEAR":
                    case "FILTER_TYPE_DESIGNATION":
                    case "FILTER_TYPE_COLLEGE_BRANCH":
                    case "FILTER_TYPE_COLLEGE_LOCATION":
                    case "FILTER_TYPE_SKILL":
                    case "FILTER_TYPE_TOWER":
                    case "FILTER_TYPE_NOT_WORKING_CURRENTLY":
                    case "FILTER_TYPE_COMMUNITY_NAME":
                    case "FILTER_TYPE_COMMUNITY_TYPE": {
                        // All these types share one path. filterType ends up equal to
                        // discoveryType, because the key is known to be present. The fallback
                        // matters only for the id, which becomes the stored hometown id when
                        // ARG_FILTER_ID is absent or null.
                        hometownId = SessionPrefs.prefs.getString("hometown_place_id", null);
                        filterType = b.getString("FILTER_TYPE", "FILTER_TYPE_HOMETOWN");
                        filterId = b.getString("ARG_FILTER_ID", hometownId);
                        loadUsersByFilter(filterType, filterId);
                        applyFilterHeader(filterType);
                        return;
                    }
                    case "FILTER_TYPE_SCHOOL": {
                        // Same flow as above, with the stored school place id as the fallback.
                        String schoolId = SessionPrefs.prefs.getString("school_place_id", null);
                        filterType = b.getString("FILTER_TYPE", "FILTER_TYPE_SCHOOL");
                        filterId = b.getString("ARG_FILTER_ID", schoolId);
                        loadUsersByFilter(filterType, filterId);
                        applyFilterHeader(filterType);
                        return;
                    }
                    case "RESULT_NEWLY_JOINED": {
                        loadRecentlyJoined();
                        return;
                    }
                    case "RESULT_MEETUP_MEMBERS":
                        loadMeetupMembers();
                        return;
                    case "RESULT_RECENTLY_ACTIVE": {
                        loadRecentlyActive();
                        return;
                    }
                    case "FILTER_TYPE_USER_METADATA": {
                        // No id comes from the intent here. Integer.MIN_VALUE as text is sent as
                        // the filter id, and applyFilterHeader then sets filter fields for this
                        // type.
                        filterType = "FILTER_TYPE_USER_METADATA";
                        filterId = String.valueOf(Integer.MIN_VALUE);
                        loadUsersByFilter(filterType, filterId);
                        applyFilterHeader("FILTER_TYPE_USER_METADATA");
                        return;
                    }
                    case "FILTER_TYPE_HEADQUARTERS": {
                        // Same flow, with the stored headquarters place id as the fallback.
                        String headquartersId = SessionPrefs.prefs.getString("headquarters_place_id", null);
                        filterType = b.getString("FILTER_TYPE", "FILTER_TYPE_HEADQUARTERS");
                        filterId = b.getString("ARG_FILTER_ID", headquartersId);
                        loadUsersByFilter(filterType, filterId);
                        applyFilterHeader(filterType);
                        return;
                    }

                    // An unknown type falls through to the same checks as a missing one.
                    default:
                        break;
                }
            }
        }
        // Without a stored location nothing is loaded here; setHeaderEnabled is called instead.
        if (!SessionPrefs.hasLocation()) {
            setHeaderEnabled(true);
        } else if (!hasPeopleToMeet) {
            // Ask the user to set preferences

            findViewById(R.id.set_preferences_view).setVisibility(View.VISIBLE);
            // The preferences card is reused with fixed texts, and its action is handled by
            // ImproveNetworkClickListener.
            ImageView iconView = (ImageView) findViewById(R.id.imageview_set_preference_view_icon);
            TextView titleView = (TextView) findViewById(R.id.textview_set_preference_view_title);
            TextView descView = (TextView) findViewById(R.id.textview_set_preference_view_desc);
            TextView actionTextView = (TextView) findViewById(R.id.texview_action_set_preferences);
            iconView.setImageResource(R.drawable.tile_choose_interest);
            titleView.setText("Who are you looking for?");
            descView.setText("Tell us the kind of people you are looking to meet by setting your preferences.");
            actionTextView.setText("SET PREFERENCES");
            actionTextView.setOnClickListener(new ImproveNetworkClickListener(this));

        } else {
            // Load the default feed with all interests
            meetupId = "-1";
            // These four flags are cleared for the first default load even though onCreate has
            // just restored them from SessionPrefs. The college branch and grad-year flags keep
            // their restored values.
            isTowerSelected = false;
            isHometownSelected = false;
            isWorkplaceSelected = false;
            isCollegeSelected = false;

            loadDefaultFeed();
        }
    }


    /**
     * Sets the header title from ARG_FILTER_NAME, falling back to the members string. It expects
     * the intent to have extras, which holds when it is called from loadInitialResults' filter
     * branches. The user-metadata type also resets the interest to all and turns on the hometown
     * and college flags; every other type hides the filter button.
     */
    public final void applyFilterHeader(String filterType) {
        Bundle bundle = getIntent().getExtras();
        String filterName;
        filterName = bundle.getString("ARG_FILTER_NAME", getString(R.string.members));
        headerTextView.setText(filterName);
        if (filterType.equals("FILTER_TYPE_USER_METADATA")) {

            meetupId = "-1";
            selectedMeetupName = "All Interests";

            isTowerSelected = false;
            isHometownSelected = true;
            isWorkplaceSelected = false;
            isCollegeSelected = true;
        } else {
            filterButton.setVisibility(View.GONE);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. REQUEST_CODE replaces the popup's suggestion
     * options with UserSession.followData parsed by Gson, and 736 makes the popup reload its saved
     * filters.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE: {
                    // Restore the saved filters of the popup
                    PeopleFilterPopup popup = filterPopup;
                    Gson gson = new GsonBuilder().create();
                    Type filtersType = new PeopleFilterTypeToken(popup).getType();
                    // The element type comes from PeopleFilterTypeToken, and followData is
                    // expected to be a JSON array matching it.
                    popup.suggestionOptions = (List) gson.fromJson(UserSession.followData, filtersType);
                    popup.suggestionAdapter.notifyDataSetChanged();
                    break;
                }
                case 736: {
                    filterPopup.loadSavedFilters();
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the filter popup is visible, hide it
        if (filterPopup != null && filterPopup.getVisibility() == View.VISIBLE) {
            hideFilterPopup();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the two views registered with this listener in onCreate.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_change_search_criteria) {
            // pageNumber goes to 0 and then to 1 before this request. The list is emptied and
            // currentMode names this unpaged result set, so loadMore pages no earlier mode into it.
            this.pageNumber = 0;
            this.currentMode = "ACROSS_COUNTRY";
            peopleAdapter.items = new ArrayList<>();
            peopleAdapter.notifyDataSetChanged();
            showNoResults(false);
            recyclerView.setVisibility(View.INVISIBLE);
            pulsarLayout.start();
            String meetupId = this.meetupId;
            int age1 = SessionPrefs.prefs.getInt("people_discovery_age", 7);
            int age2 = SessionPrefs.prefs.getInt("age", 25);
            String title="Showing like-minded people across the country";
            searchHeader.setSearchDetailsText(title);
            findViewById(R.id.set_preferences_view).setVisibility(View.GONE);
            this.pageNumber++;
            messageView.setText("Finding people who share your interests ");
            // Only meetupId is sent, and the response goes to PeopleSuggestCallback. loadMore has
            // no branch for ACROSS_COUNTRY, so scrolling requests no further pages unless the
            // search box holds text.
            ServiceManager.fenrozaServices.getPeopleAcrossCountrySerialised(meetupId).enqueue(new PeopleSuggestCallback(this));
        } else if (id == R.id.header_filter_discover) {
            // Sends the click to the analytics tracker as an event with category HEADER and action
            // PEOPLE_DISCOVERY_FILTER, and logs an app event, before toggling the popup.
            com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
            com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "HEADER");
            eventBuilder.set("&ea", "PEOPLE_DISCOVERY_FILTER");
            tracker.send(eventBuilder.build());
            FenrozaApp.logAppEvent(getApplicationContext(),"Clicked Discover Filter");
            if (filterPopup.getVisibility() == View.VISIBLE) {
                hideFilterPopup();
            } else {
                filterPopup.setVisibility(View.VISIBLE);
                // Alpha goes back to 1 because hideFilterPopup left the backdrop faded to 0; the
                // popup itself appears without animation.
                backdropLayout.setAlpha(1.0f);
                backdropLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Builds the screen in an order that later steps depend on. Views are bound before use, and
     * source is read before updateHeaderText checks it. Stored filter flags are loaded before
     * loadInitialResults uses them, and the paging guards are cleared just before the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout
        setContentView(R.layout.discover_people_tab);

        // Binds the @BindView fields against the decor view; the search field and dropdown wired
        // at the end of onCreate come from here.
        ButterKnife.bind(this,getWindow().getDecorView());

        // Set back button listener
        findViewById(R.id.header_back_button).setOnClickListener(new BackClickListener(this));

        // Set the transient field values after checking the intent object
        Bundle b = getIntent().getExtras();
        // Without extras, source keeps its empty default, which updateHeaderText treats as not a
        // meetup.
        if (b != null) {
            source = b.getString("ARG_SOURCE", "DISCOVER");
            sourceId = b.getString("ARG_SOURCE_ID", "");
        }

        // Initialize fields
        this.selectedMeetupName = "All Interests";

        messageView = findViewById(R.id.message_view);
        messageView.setText(SessionPrefs.prefs.getString("KEY_MESSAGING_DISCOVER_TAB_LOADING", "Finding like-minded people for you!"));
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // passing to the views beneath.
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        headerTextView = findViewById(R.id.discover_header);
        pulsarLayout = findViewById(R.id.pulsar_layout);
        pulsarLayout.setColor(ThemeManager.getPriCtaBgrColor());
        pulsarLayout.setInterpolator(2);
        pulsarLayout.start();
        // Same empty listener, so taps on the pulsar are consumed as well.
        pulsarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Must come after the source read and the headerTextView lookup above, since it uses both.
        updateHeaderText();
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        // The layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated without a parent; it enters the list only through setEndOfListState.
        endOfListView = LayoutInflater.from(this).inflate(R.layout.people_list_end_owl_view, null);
        ImageView noResultsGraphic = endOfListView.findViewById(R.id.iv_people_end_list_graphic);
        if (SessionPrefs.isNestiesApp()) {
            AppUtils.loadResourceIntoView(noResultsGraphic, R.drawable.searching_empty_graphic_nestaway);
        } else {
            AppUtils.loadResourceImage(noResultsGraphic, R.drawable.searching_empty_graphic);
        }
        ((TextView) endOfListView.findViewById(R.id.end_message)).setText(getResources().getString(R.string.discover_end_of_list_message));
        TextView cta = (TextView) endOfListView.findViewById(R.id.cta_action);
        cta.setVisibility(View.VISIBLE);
        cta.setText("INVITE NOW");
        cta.setOnClickListener(ShareUtils.inviteClickListener(this, "Invite on End of People Results"));
        // Anonymous subclass that restarts the end view's pulsar each time the adapter reports
        // that view attached, in addition to the start in setEndOfListState.
        this.peopleAdapter = new PeopleDiscoveryAdapter(this, new ArrayList<>()) {
            @Override
            public void onAttachedToContainer(View attachedView) {
                if (DiscoverPeopleActivity.this.endOfListView.equals(attachedView)) {
                    ((PulsarLayout) DiscoverPeopleActivity.this.endOfListView.findViewById(R.id.pulsar_layout)).start();
                }
            }
        };
        this.loadingView = AppUtils.createLoaderFooter(this);
        // loadingView is the only header added in onCreate, which setEndOfListState's header-count
        // test of 1 relies on.
        this.peopleAdapter.addHeaderView(this.loadingView);
        // The header's click hook is overridden to do nothing here.
        this.searchHeader = new PeopleDiscoveryHeader(this) {
            @Override
            public void onHeaderClick() {
            }
        };
        View fakeView = LayoutInflater.from(this).inflate(R.layout.view_fake_header, null);
        // 8 dp converted to pixels and cast down to int; for example, density 2.0 gives 16 px.
        fakeView.setMinimumHeight((int) (8.0f * getResources().getDisplayMetrics().density));
        this.peopleAdapter.addFooterView(fakeView);
        this.recyclerView.setAdapter(this.peopleAdapter);

        // Load the next page of the current mode when the list is scrolled

        endlessScrollListener = new RecyclerPageScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                // Pages only when the list already has users, so an empty or no-results screen
                // sends no requests. Non-blank search text wins over currentMode, so a typed query
                // keeps paging the search. The listener's page and count arguments are not used;
                // each loader advances pageNumber itself. ACROSS_COUNTRY has no branch and loads
                // nothing.
                if (DiscoverPeopleActivity.this.peopleAdapter != null && DiscoverPeopleActivity.this.peopleAdapter.items.size() > 0) {
                    if (clearFocusEditTextSearch.getText().toString().trim().length() > 0) {
                        searchUsers(DiscoverPeopleActivity.this.searchQuery, DiscoverPeopleActivity.this.searchLocation);
                    } else {
                        if (currentMode.equals("DEFAULT_FILTER")) {
                            loadDefaultFeed();
                        } else if ((currentMode.equals("RECENT"))) {
                            loadRecentlyJoined();
                        } else if ((currentMode.equals("RECENT_ACTIVE"))) {
                            loadRecentlyActive();
                        } else if ((currentMode.equals("MEETUP_MEMBERS"))) {
                            loadMeetupMembers();
                        } else if (currentMode.equals("USER_FILTER")) {
                            loadUsersByFilter(filterType, filterId);
                        }
                    }
                }

            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);

        int age = SessionPrefs.prefs.getInt("age", -1);

        // Initialize button
        filterButton = (ImageView) findViewById(R.id.header_filter_discover);
        filterButton.setOnClickListener(this);
        // Set click listener for the change search criteria action
        findViewById(R.id.action_change_search_criteria).setOnClickListener(this);

        // Initialize handler
        handler = new Handler();
        // init all filter related checks
        boolean hasUserSetupFilter = SessionPrefs.prefs.getBoolean("KEY_HAS_USER_SETUP_PEOPLE_FILTER", false);
        age = SessionPrefs.prefs.getInt("age", 25);
        // Restores the six saved filter flags written by onFiltersApplied; the other four start
        // false.
        isTowerSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_TOWER_SELECTED", false);
        isHometownSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_HOMETOWN_SELECTED", false);
        isWorkplaceSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_WORKPLACE_SELECTED", false);
        isCollegeSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_COLLEGE_SELECTED", false);
        isCollegeBranchSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_COLLEGE_BRANCH_SELECTED", false);
        isCollegeGradYearSelected = SessionPrefs.prefs.getBoolean("KEY_FILTER_IS_COLLEGE_GRAD_YEAR_SELECTED", false);

        int celebrityCount = 0;
        // user_tags is a JSON array of objects with name and num_users. The first entry named
        // CELEBRITY gives the count: for example, [{"name":"CELEBRITY","num_users":5}] shows 5.
        // When there is no such entry the count stays 0 and no card is added.
        String userTagsJsonString = SessionPrefs.prefs.getString("user_tags", "[]");
        for (JsonElement object : JsonParser.parseString(userTagsJsonString).getAsJsonArray()) {
            if (object.getAsJsonObject().getAsJsonPrimitive("name").getAsString().equals("CELEBRITY")) {
                celebrityCount = object.getAsJsonObject().getAsJsonPrimitive("num_users").getAsInt();
                break;
            }
        }

        // The card is skipped when the screen was opened with a user-tag filter already applied.
        if (celebrityCount != 0 && (b == null || !b.getString("FILTER_TYPE", "RESULT_DEFAULT").equals("FILTER_TYPE_USER_TAG"))) {
            View header = LayoutInflater.from(this).inflate(R.layout.card_celebrity, recyclerView, false);
            TextView tvCount = header.findViewById(R.id.tv_Count);
            tvCount.setText(String.valueOf(celebrityCount));
            header.setOnClickListener(new MembersFilterClickListener(this));
            // Footers are added in this order: the spacer, then the optional card, then the search
            // header.
            peopleAdapter.addFooterView(header);
        }

        // Add the search header view
        peopleAdapter.addFooterView(searchHeader);


        // Initialize the backdrop layout
        backdropLayout = (FrameLayout) findViewById(R.id.framelayout_backdrop);
        // Starts INVISIBLE until the popup is shown; taps on it go to RefreshClickListener.
        backdropLayout.setVisibility(View.INVISIBLE);
        backdropLayout.setOnClickListener(new RefreshClickListener(this));

        // Initialize the filter popup
        filterPopup = (PeopleFilterPopup) findViewById(R.id.people_filter_popup);
        filterPopup.setVisibility(View.GONE);
        // The popup reports an applied filter set here, and the default feed restarts from page 1
        // with the new parameters.
        filterPopup.setFilterActionListener(new PeopleFilterPopup.FilterActionListener() {
            @Override
            public void onFiltersApplied(Community peopleToMeet,
                                        String filterScope,
                                        boolean isTowerNameSelected,
                                        boolean isHometownSelected,
                                        boolean isCollegeNameSelected,
                                        boolean isCollegeBranchSelected,
                                        boolean isCollegeYearSelected,
                                        boolean isWorkplaceSelected,
                                        boolean isSkillSelected,
                                        boolean isCommunitySelected,
                                        boolean isNotWorkingSelected, boolean isUserTagSelected) {
                HashMap<String, String> details = new HashMap<>();
                details.put("City picked", String.valueOf(isHometownSelected));
                details.put("Company picked", String.valueOf(isWorkplaceSelected));
                details.put("College picked", String.valueOf(isCollegeBranchSelected));
                details.put("Tower Name picked", String.valueOf(isTowerNameSelected));
                AppUtils.trackEvent("Applied Discover Filter", details);
                // Reset page and active flags
                pageNumber = 0;
                totalUsers = 0;
                loadingMoreActive = false;
                requestInFlight = false;
                // Removing the end view lets the new list page again. The guards are cleared just
                // above because loadDefaultFeed returns early while either one is set.
                setEndOfListState(DiscoverPeopleActivity.this, false);

                // Clear the user adapter
                peopleAdapter.items = new ArrayList<>();
                peopleAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.INVISIBLE);

                // Extract the correct community info
                if (peopleToMeet != null) {
                    // The community id becomes text, both for the request and for matching in the
                    // feed callback; no community means "-1", that is, all interests.
                    meetupId = String.valueOf(peopleToMeet.getId());
                    selectedMeetupName = peopleToMeet.getName();
                } else {
                    meetupId = "-1";
                    selectedMeetupName = "All Interests";
                }

                // Store the selected filters
                DiscoverPeopleActivity.this.filterScope = filterScope;
                DiscoverPeopleActivity.this.isTowerSelected = isTowerNameSelected;
                DiscoverPeopleActivity.this.isHometownSelected = isHometownSelected;
                DiscoverPeopleActivity.this.isWorkplaceSelected = isWorkplaceSelected;
                DiscoverPeopleActivity.this.isCollegeSelected = isCollegeNameSelected;
                DiscoverPeopleActivity.this.isCollegeBranchSelected = isCollegeBranchSelected;
                DiscoverPeopleActivity.this.isCollegeGradYearSelected = isCollegeYearSelected;
                DiscoverPeopleActivity.this.isSkillSelected = isSkillSelected;
                DiscoverPeopleActivity.this.isCommunitySelected = isCommunitySelected;
                DiscoverPeopleActivity.this.isNotWorkingSelected = isNotWorkingSelected;
                DiscoverPeopleActivity.this.isUserTagSelected = isUserTagSelected;


                    // Hit the endpoint with the new parameters
                    pulsarLayout.start();
                    loadDefaultFeed();
                    // Clears any empty view left over from the previous filter while the new feed
                    // loads.
                    showNoResults(false);


                // Update the search details text
                String msg;

                // A name other than All Interests means peopleToMeet was non-null, since the null
                // branch set exactly that name.
                if (selectedMeetupName.equals("All Interests")) {
                    msg = "Showing people with similar tastes as you";
                } else {
                    msg = "Showing people interested in <Font color=\"#4a434e\" >" + peopleToMeet.getName() + "</Font>";
                }

                searchHeader.setSearchDetailsText(msg);
                hideFilterPopup();

                // Save the new filter info
                SessionPrefs.editor.putString("KEY_PEOPLE_FILTER_MEETUP_ID", meetupId);
                SessionPrefs.editor.putString("KEY_PEOPLE_FILTER_SELECTED_PEOPLE_TO_MEET_NAME", selectedMeetupName);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_TOWER_SELECTED", isTowerNameSelected);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_HOMETOWN_SELECTED", isHometownSelected);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_WORKPLACE_SELECTED", isWorkplaceSelected);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_COLLEGE_SELECTED", isCollegeNameSelected);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_COLLEGE_BRANCH_SELECTED", DiscoverPeopleActivity.this.isCollegeBranchSelected);
                SessionPrefs.editor.putBoolean("KEY_FILTER_IS_COLLEGE_GRAD_YEAR_SELECTED", DiscoverPeopleActivity.this.isCollegeGradYearSelected);
                // Only the meetup id, its name and six flags are stored; the skill, community,
                // not-working and user-tag choices are not.
                SessionPrefs.editor.commit();
            }

            @Override
            public void hideFilterPopup() {
                // Routes the popup's own close request to the activity's animated hide.
                DiscoverPeopleActivity.this.hideFilterPopup();
            }
        });

        // Both guards start cleared so that loadDefaultFeed accepts the first request.
        loadingMoreActive = false;
        requestInFlight = false;
        // Load the initial content
        loadInitialResults();

        // Records that this screen's intro header has been shown.
        SessionPrefs.editor.putBoolean("KEY_SHOWN_TAB_INTRO_HEADER_DISCOVER", true);
        SessionPrefs.editor.commit();

        // The popup reloads its saved filters after the first load has already been started.
        filterPopup.loadSavedFilters();

        // The search field and its dropdown are wired last; each listener receives this activity.
        listViewAutoSuggest.setOnItemClickListener(new SuggestionItemClickListener(this));
        imageViewCloseAutoSuggestList.setOnClickListener(new SearchCloseClickListener(this));
        suggestAdapter = new SuggestAdapter(new JsonArray(), this);
        listViewAutoSuggest.setAdapter(suggestAdapter);

        clearFocusEditTextSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        clearFocusEditTextSearch.addTextChangedListener(new SearchTextWatcher(this));
        clearFocusEditTextSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

    }

    @Override
    public void onResume() {
        // Call the superclass method
        super.onResume();

        // Reset the suggestions of the filter popup
        if (filterPopup != null) {
            filterPopup.resetSuggestions();
        }
    }

    /**
     * Pages the members of the meetup given by ARG_SOURCE_ID, with the same response handling as
     * the other member lists.
     */
    public final void loadMeetupMembers() {

        currentMode = "MEETUP_MEMBERS";

        // Set the search details text
        searchHeader.setSearchDetailsText(getString(R.string.all_memebers));
        // Hide the preferences view
        findViewById(R.id.set_preferences_view).setVisibility(View.GONE);

        // Hit the endpoint
        this.pageNumber++;

        messageView.setText(getString(R.string.finding_people_from_your_community));

        if (this.pageNumber == 1) {
            loadingView.setVisibility(View.GONE);
        }
        ServiceManager.fenrozaServices.getUsersGoingToMeetupSerialised(sourceId, pageNumber).enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
            @Override
            public void handleSuccess(PagedResponse<List<User>> response, Response<?> rawResponse) {
                if (response.isSuccess()) {

                    List<User> list = response.getData();
                    PagedResponse pagedResponse = response;
                    int page = pagedResponse.getPage();
                    DiscoverPeopleActivity.this.pulsarLayout.stop();
                    if (list.size() == 0 && page == 1) {
                        showNoResults(true);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        showNoResults(false);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (list.size() > 0 && page == 1) {
                        animateResultsIn(DiscoverPeopleActivity.this);
                    }

                    peopleAdapter.items.addAll(list);
                    peopleAdapter.notifyDataSetChanged();
                    peopleAdapter.notifyDataSetChanged();

                    if (list.size() < 10) {
                        setEndOfListState(DiscoverPeopleActivity.this, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        setEndOfListState(DiscoverPeopleActivity.this, false);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    /**
     * Requests the next page of the interest-based feed with the current meetup id, scopes and ten
     * filter flags. It is the one loader here with guards: while the end view is active or a
     * request is pending it sends nothing, so repeated scroll events produce one request at a
     * time.
     */
    public final void loadDefaultFeed() {


        // Set before the guard below, so the mode changes even when no request is sent.
        currentMode = "DEFAULT_FILTER";
        // Hide the preferences view
        findViewById(R.id.set_preferences_view).setVisibility(View.GONE);

        // Hit the endpoint
        if (this.loadingMoreActive || this.requestInFlight) return;
            this.pageNumber++;
            this.requestInFlight = true;
            final int requestId = ++defaultFeedRequestId;
            messageView.setText("Looking for people who share your interests...");
            // Hide the loader on the first page
            if (this.pageNumber == 1) loadingView.setVisibility(View.GONE);

            // The search header footer is removed before each feed page.
            peopleAdapter.removeFooterView(searchHeader);


            ServiceManager.fenrozaServices.getPeopleDiscovery(pageNumber, meetupId, locationScope,
                    filterScope, isTowerSelected, isCollegeSelected
                    , isCollegeBranchSelected, isCollegeGradYearSelected
                    , isWorkplaceSelected,isSkillSelected,isHometownSelected,isCommunitySelected
                    ,isNotWorkingSelected, isUserTagSelected).enqueue(new ResponseCallback<PagedResponse<List<User>>>() {
                        @Override
                        public void handleSuccess(PagedResponse<List<User>> response, Response<?> rawResponse) {
                            // For example, the filters change while request 3 is pending:
                            // onFiltersApplied starts request 4, so when 3 arrives it returns here
                            // without touching requestInFlight or the fresh list.
                            if (requestId != defaultFeedRequestId) return;
                            DiscoverPeopleActivity.this.requestInFlight = false;
                            if(response.isSuccess()) {
                                int lastPage = response.getPage();
                                List<User> suggestions = response.getData();
                                pulsarLayout.stop();
                                if (suggestions.isEmpty() && lastPage == 1) {
                                    showNoResults(true);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    showNoResults(false);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                if (!suggestions.isEmpty() && lastPage == 1) {
                                    animateResultsIn(DiscoverPeopleActivity.this);
                                }
                                // The header is redrawn only when the total changes.
                                // onFiltersApplied zeroes totalUsers, so the first response after a
                                // filter change redraws it.
                                if (totalUsers != response.getTotalUsers()) {
                                    totalUsers = response.getTotalUsers();
                                    updateHeaderText();
                                }
                                // With a specific community selected, the Community instance is
                                // found by id in the first user who holds it. Each user is then
                                // checked with List.remove, which matches by Community.equals, and
                                // a user without it is left as is. For example, [A, B, C] with C
                                // selected becomes [C, A, B].
                                if (!meetupId.equals("-1")) {
                                    // Move the selected community to the front of each user's list
                                    Community meetup = null;
                                    for (User user : suggestions) {
                                        if (meetup == null) {
                                            for (Community otherMeetup : user.peopleToMeetList) {
                                                if (String.valueOf(otherMeetup.getId()).equals(meetupId)) {
                                                    meetup = otherMeetup;
                                                }
                                            }
                                        }
                                        if (meetup != null) {
                                            if (user.peopleToMeetList.remove(meetup)) {
                                                user.peopleToMeetList.add(0, meetup);
                                            }
                                        }
                                    }
                                }
                                // Adds to the list; onFiltersApplied cleared items beforehand for
                                // a new filter set.
                                peopleAdapter.items.addAll(suggestions);
                                peopleAdapter.notifyDataSetChanged();

                                if (suggestions.size() < 10) {
                                    setEndOfListState(DiscoverPeopleActivity.this, true);
                                    loadingView.setVisibility(View.GONE);
                                } else {
                                    setEndOfListState(DiscoverPeopleActivity.this, false);
                                    loadingView.setVisibility(View.VISIBLE);
                                }
                            }

                        }

        // A failure only releases the guard, and only if it belongs to the latest request;
        // pageNumber keeps its increment.
        @Override
        public void onFailure(Call<PagedResponse<List<User>>> call, Throwable t) {
            if (requestId != defaultFeedRequestId) return;
            DiscoverPeopleActivity.this.requestInFlight = false;
        }
    });

    }

    /**
     * List adapter for the search dropdown over a JsonArray of objects with "text", "type" and an
     * optional "image". Item ids are plain positions, which hasStableIds reports as not stable.
     */
    public class SuggestAdapter extends BaseAdapter {
        public JsonArray suggestions;
        public Context context;

        public SuggestAdapter(JsonArray suggestions, Context context) {
            this.suggestions = suggestions;
            this.context = context;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public Object getItem(int position) {
            return (JsonElement) suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestItemView suggestItemView;
            // Reuses a recycled row when it is one of these views, otherwise builds a new one.
            if (convertView instanceof SuggestItemView) {
                suggestItemView = (SuggestItemView) convertView;
            } else {
                suggestItemView = new SuggestItemView(context);
            }

            JsonElement s = suggestions.get(position);
            String title = s.getAsJsonObject().get("text").getAsString();
            String type = s.getAsJsonObject().get("type").getAsString();


            // The icon is cleared when there is no image, so a recycled row does not keep the icon
            // of its previous item.
            if (s.getAsJsonObject().has("image")) {
                suggestItemView.imageUrl = s.getAsJsonObject().get("image").getAsString();
                AppUtils.loadImageSimple(suggestItemView.iconView, suggestItemView.imageUrl);
            } else {
                suggestItemView.imageUrl = "";
                suggestItemView.iconView.setImageDrawable(null);
            }
            suggestItemView.textView.setText(title);

            return suggestItemView;
        }

        /**
         * Row view that inflates the suggestion item layout into itself and keeps its text and
         * icon views; imageUrl holds the URL loaded into the icon, empty when there is none.
         */
        public class SuggestItemView extends LinearLayout {

            public String imageUrl = "";
            public View itemView;
            public TextView textView;
            public ImageView iconView;

            public SuggestItemView(Context context) {
                super(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating with this as the root attaches the layout and returns this view, so
                // itemView is the row itself.
                itemView = inflater.inflate(R.layout.auto_suggest_list_item, this);
                textView = (TextView) itemView.findViewById(com.fenroza.moschool.R.id.text);
                iconView = (ImageView) itemView.findViewById(R.id.imageview_search_icon);
            }
        }
    }
}
