/*
 * Runs a paged social feed tab: it builds a player-aware list with a FeedAdapter, loads feed pages
 * through RxJava, and coordinates paging, pull-to-refresh, a timed check for newer posts, a feed
 * filter popup and a first-session onboarding animation. Paging state is held in pendingPage and
 * loadedPage. loadFeed raises pendingPage and will not start another request until a response with
 * a passing status sets loadedPage from the server's page number. resetFeedState zeroes both and
 * sets needsFeedReset, so the next response clears the adapter. Most methods dereference fields
 * that onViewInflated creates, so it has to run first, and detach cancels the posted runnables and
 * live subscriptions.
 */
package com.fenroza.app.features.tabscreen;

import app.navigation.AppRestarter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.features.ImagePicker;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.feed.adapter.FeedAdapter;
import client.app.core.features.feed.cards.CreatePostCard;
import client.app.core.features.feed.cards.FeedFilterPopup;
import client.app.core.features.interact.CaptionUploadCallback;
import client.app.core.features.interact.FeedFilterItemClickListener;
import client.app.core.features.interact.FeedFilterPopupCallbacks;
import client.app.core.features.interact.FeedItemCallback;
import client.app.core.features.interact.FeedPlayerDispatcher;
import client.app.core.features.interact.FeedRefreshListener;
import client.app.core.features.interact.FeedSwitchPopupClickListener;
import client.app.core.features.interact.GuidelinePhotoUploadCallback;
import app.chat.ui.InteractRefreshErrorCallback;
import client.app.core.features.interact.OnboardingFinishRunnable;
import client.app.core.features.interact.OnboardingLoaderRunnable;
import client.app.core.features.interact.OnboardingMessageFactory;
import client.app.core.features.interact.OnboardingSecondMessageRunnable;
import client.app.core.features.interact.OnboardingThirdMessageRunnable;
import app.chat.ui.PopupAutoHideRunnable;
import client.app.core.network.FeedCacheFilter;
import app.common.share.ImageEncodeTask;
import app.util.SessionPrefs;
import app.util.PreferenceStore;
import app.util.AppUtils;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.feed.cardview.EmptyPublicFeedCardView;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import im.ene.toro.PlayerSelector;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import retrofit2.Response;

/**
 * Raw Observable, Consumer and ArrayList types are used throughout, so unchecked warnings are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked"})
public class InteractTabScreen extends TabScreenView {
    // In onActivityResult, a RESULT_OK with this code runs the swipe-refresh listener, as if the
    // user had pulled to refresh.
    private static final int REFRESH_FEED_REQUEST_CODE = 82;

    // Filled by InteractTabScreen_ViewBinding when ButterKnife.bind runs at the start of
    // onViewInflated.
    @BindView(R.id.empty_card)
    public EmptyPublicFeedCardView emptyCard;
    @BindView(R.id.fed_location_popup)
    public LinearLayout feedSwitchPopup;
    public FeedFilterPopup filterPopup;
    public View loadingFooter;
    public LoadingPage loadingPage;
    // Applied to the container at the end of onViewInflated, and restored after playback state is
    // saved in onActivityResult when autoplay is on.
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    public Container feedContainer;
    public FeedAdapter feedAdapter;
    public RecyclerPageScrollListener scrollListener;
    public Handler refreshHandler;
    // Filter key sent with every feed request; onViewInflated starts it as "ALL".
    public String feedFilter;
    // refreshCheckRunnable is posted on refreshHandler, scrollIdleRunnable is posted on
    // scrollIdleHandler 3 s after a qualifying scroll, and timeoutRunnable is posted on
    // swipeRefreshLayout 60 s after inflation.
    public Runnable refreshCheckRunnable, scrollIdleRunnable, timeoutRunnable;
    public Handler scrollIdleHandler;
    // A boxed Boolean that refreshCheckRunnable unboxes, so it must be set before the first check
    // runs; onViewInflated sets it to false.
    public Boolean autoRefreshEnabled;
    // Raw list of Long delays in milliseconds (30 s, 3 min, 5 min, 8 min). refreshIntervalIndex
    // picks the delay for the next refresh check, only moves forward, and stops at the last entry.
    public ArrayList refreshIntervals;
    public int refreshIntervalIndex;
    // Minimum downward dy in pixels that restarts the popup auto-hide timer; it is set to 3 dp,
    // for example 9 px at density 3.
    public float scrollThreshold = 0;
    // Static, so all instances share it. It starts as "RELATIVE" and is replaced by the sort_order
    // of each passing response, so later pages ask for the order the server chose.
    public static String sortOrder;
    // pendingPage is the page last requested and loadedPage the page last received. loadFeed
    // starts a request only while they are equal, and after a failed or non-passing response they
    // stay unequal until resetFeedState zeroes both.
    public int loadedPage, pendingPage;
    // Set once page 1 has come from the network rather than only from cache; until then,
    // scroll-triggered loadMore does nothing.
    public boolean networkFeedLoaded = false;
    // Set by resetFeedState so the next passing response empties the adapter before showing the
    // new page.
    public boolean needsFeedReset = false;
    public CreatePostCard createPostCard;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public FenrozaLoaderView loaderView;
    // Holds each feed subscription so detach can cancel all of them at once.
    public CompositeDisposable disposables;
    public View morePostsLink;


    public InteractTabScreen(Context context) {
        super(context);
    }

    // Acts only when the link's alpha is exactly 1; the animation then sets the alpha to 0 and
    // ramps it linearly back to 1 over 200 ms.
    public static void fadeInMorePostsLink(final InteractTabScreen interactTabScreen) {
        if (1 == interactTabScreen.morePostsLink.getAlpha()) {
            final ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1).setDuration(200);
            fadeAnim.setInterpolator(new LinearInterpolator());

            fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    interactTabScreen.morePostsLink.setAlpha(progress);
                }
            });
            fadeAnim.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 returns player state: a PlaybackInfo parcelable and the adapter order
        // it belongs to.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            PlaybackInfo info = data.getParcelableExtra("toro:demo:player:result:playback");
            final int order = data.getIntExtra("toro:demo:player:result:order", -1);

            // A missing order extra defaults to -1 and is skipped, as is a result that arrives
            // before the container exists.
            if (order >= 0 && feedContainer != null) {
                // The selector is swapped only around the e() call and then restored to
                // playerSelector, or to NONE while autoplay is off.
                feedContainer.setPlayerSelector(PlayerSelector.NONE);
                //noinspection unchecked
                feedContainer.savePlaybackInfo(order, info);
                feedContainer.setPlayerSelector(SessionPrefs.isAutoplayEnabled() ? playerSelector : PlayerSelector.NONE);
            }
        } else if (requestCode == REFRESH_FEED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Reuses the pull-to-refresh path, so an OK result from that screen reloads the feed
            // from page 1.
            refreshListener.onRefresh();
        } else if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Picked image from the image picker
            Image image = ImagePicker.getFirstImageOrNull(data);
            // A picker result with no image leaves the screen unchanged.
            if (image == null) {
                return;
            }
            File mediaFile = new File(image.getPath());
            Uri imageUri = Uri.fromFile(mediaFile);
            // Passes the picked file's URI on to the caption screen, with the other arguments left
            // null.
            AddCaptionActivity.launchMeetupCaption(getContext(), null, null, null, imageUri, true);
        } else if (requestCode == 15323 && data != null) {
            // Reads the caption and image URI returned under request code 15323, then starts
            // ImageEncodeTask for that URI; CaptionUploadCallback receives the caption and URI to
            // continue with.
            String caption = data.getStringExtra("ARG_MEDIA_CAPTION");
            Uri imageUri = data.getParcelableExtra("ARG_POST_URI");
            Context context = getContext();
            CaptionUploadCallback callback = new CaptionUploadCallback(this, imageUri, caption);
            ImageEncodeTask task = new ImageEncodeTask(context, imageUri, callback);
            task.execute(new Void[0]);
        }
    }

    @Override
    public void detach() {
        // Drops the host and view references and cancels every posted runnable and live
        // subscription, so no delayed callback runs against a detached screen.
        hostActivity = null;
        filterPopup = null;
        loadingFooter = null;
        loadingPage = null;
        if (null != refreshHandler) refreshHandler.removeCallbacks(refreshCheckRunnable);
        // scrollIdleHandler is created only after a scroll passes the threshold, hence the null
        // check.
        if (null != scrollIdleHandler)
            scrollIdleHandler.removeCallbacks(scrollIdleRunnable);
        if (null != swipeRefreshLayout) swipeRefreshLayout.removeCallbacks(timeoutRunnable);
        // A disposed CompositeDisposable also disposes anything added to it later, so a loadFeed
        // subscription made after detach is cancelled at once.
        if (null != disposables) disposables.dispose();
    }

    @Override
    public void onDeselected() {
        //Unused
    }

    @Override
    public void onPageHidden() {
        // Each time the page is hidden, the create-post bar switches to a random prompt, if the
        // adapter and bar exist.
        if (null != feedAdapter && null != feedAdapter.createPostBar) {
            feedAdapter.createPostBar.showRandomPrompt();
        }
    }

    @Override
    public void onRecycle() {
        // Also used by the more-posts link so the refreshed feed starts at the top.
        if (null != feedContainer) feedContainer.scrollToPosition(0);
    }

    @Override
    public void onReselected() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.interact_feed_tab_screen;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        // Binding must come first because the filter popup setup below reads feedSwitchPopup.
        ButterKnife.bind(this, inflatedView);
        disposables = new CompositeDisposable();
        loaderView = (FenrozaLoaderView) findViewById(R.id.progress_bar);
        loadingPage = (LoadingPage) findViewById(R.id.loading_page);
        feedContainer = (Container) findViewById(R.id.public_feed);
        swipeRefreshLayout = findViewById(R.id.my_feed_swipe_refresh_layout);
        // With this false, the first refresh check just removes itself and does not post again.
        autoRefreshEnabled = false;
        refreshIntervals = new ArrayList();
        refreshIntervals.add(30000L);
        refreshIntervals.add(180000L);
        refreshIntervals.add(300000L);
        refreshIntervals.add(480000L);
        feedFilter = "ALL";
        // 3 dp converted to pixels; at density 2.0 this gives 6 px.
        scrollThreshold = 3 * getResources().getDisplayMetrics().density;

        timeoutRunnable = () -> {
        };

        refreshListener = new FeedRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Posted once, 60 s after inflation; detach removes it if it has not yet run.
        swipeRefreshLayout.postDelayed(timeoutRunnable, 60000);
        getContext();
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        feedContainer.setLayoutManager(llm);
        // Autoplay preference picks the initial selector; only autoplay installs
        // FeedPlayerDispatcher.
        if (SessionPrefs.isAutoplayEnabled()) {
            feedContainer.setPlayerSelector(PlayerSelector.DEFAULT);
            feedContainer.setPlayerDispatcher(FeedPlayerDispatcher.INSTANCE);
        } else {
            feedContainer.setPlayerSelector(PlayerSelector.NONE);
        }
        FeedItemCallback callback = new FeedItemCallback(this);
        // The adapter starts with an empty array; loadFeed replaces or extends its items.
        feedAdapter = new FeedAdapter(getContext(), new JsonArray(), feedContainer, callback);
        feedAdapter.feedCardListener = new FeedPostCardNew.FeedCardListener() {
            @Override
            public void onPostDeleted(int pos) {
                // Removes the post from the backing array and sets the change duration to 0 so the
                // full refresh redraws without a change animation.
                feedAdapter.items.remove(pos);
                feedContainer.getItemAnimator().setChangeDuration(0);
                feedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCommentTypingStarted(View view, int feedItemPosition) {
                // Scrolls the card so that the focused view sits just above the keyboard.
                int keyboardHeight = (Integer) PreferenceStore.getPreference("KEY_KEYBOARD_HEIGHT_PIXELS", "INT");
                // With a 2000 px container, an 800 px keyboard and a 120 px view, the offset is
                // 1080 px, so the item's top lands 1080 px below the list top, just above the
                // keyboard.
                int offset = feedContainer.getHeight() - keyboardHeight - view.getHeight();
                final LinearLayoutManager llm = (LinearLayoutManager) feedContainer.getLayoutManager();
                // Header views come before feed items in the adapter, so the header count is added
                // to the feed position.
                llm.scrollToPositionWithOffset(feedAdapter.getHeaderCount() + feedItemPosition, offset);
            }

            @Override
            public void onCommentTypingStopped(View view, int feedItemPosition) {

            }
        };
        Context filterPopupContext = getContext();
        filterPopup = new FeedFilterPopup(filterPopupContext);
        filterPopup.setCallBacks(new FeedFilterPopupCallbacks(this));

        // Stored filters default to "[]", which gives an empty popup. Every entry must be an
        // object with a filter_text string, or the loop below throws.
        JsonArray filters = JsonParser.parseString(SessionPrefs.preferences.getString("feed_filters", "[]")).getAsJsonArray();
        final ListView feedFilterPopup = (ListView) feedSwitchPopup.findViewById(R.id.feed_filter_popup);
        Context fpContext = getContext();
        int count = filters.size();
        final ArrayList<String> titles = new ArrayList<>(count);
        for (JsonElement filter : filters) {
            titles.add(filter.getAsJsonObject().getAsJsonPrimitive("filter_text").getAsString());
        }
        feedFilterPopup.setAdapter(new ArrayAdapter<>(fpContext, R.layout.filter_popup_item, titles));
        // The listener gets the same array, whose order matches the titles list shown.
        feedFilterPopup.setOnItemClickListener(new FeedFilterItemClickListener(this, filters));
        feedSwitchPopup.setOnClickListener(new FeedSwitchPopupClickListener(this));


        // The spinner footer is added before the adapter is attached; loadFeed later swaps it with
        // createPostCard at the end of the feed.
        loadingFooter = AppUtils.createLoaderFooter(getContext());
        feedAdapter.addFooterView(loadingFooter);
        feedContainer.setAdapter(feedAdapter);
        feedContainer.setCacheManager(feedAdapter);
        // Replaces the selector chosen from the autoplay preference above with playerSelector.
        feedContainer.setPlayerSelector(playerSelector);
        // The swipe spinner starts 50 px above the top and ends 100 px below it.
        if (null != swipeRefreshLayout) swipeRefreshLayout.setProgressViewOffset(false, -50, 100);
        morePostsLink = findViewById(R.id.linearlayout_home_activity_more_posts_link);
        // The link starts hidden and fully transparent.
        morePostsLink.setAlpha(0);
        morePostsLink.setVisibility(View.GONE);

        morePostsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top, hides the link, shows the loader, reloads page 1 from the
                // network, then moves the refresh check to the next longer interval.
                onRecycle();
                fadeInMorePostsLink(InteractTabScreen.this);
                morePostsLink.setVisibility(View.GONE);
                if (loaderView != null) loaderView.setVisibility(View.VISIBLE);
                resetFeedState();
                loadFeed(true);
                // The index stops at the last entry, so after three clicks or refreshes the check
                // settles at 480000 ms (8 minutes).
                if (refreshIntervalIndex < refreshIntervals.size() - 1) {
                    refreshIntervalIndex++;
                    refreshHandler.removeCallbacks(refreshCheckRunnable);
                    refreshHandler.postDelayed(refreshCheckRunnable, (Long) refreshIntervals.get(refreshIntervalIndex));
                }
            }
        });

        refreshCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (autoRefreshEnabled) {
                    // Removing first ensures at most one pending copy before it is posted again.
                    refreshHandler.removeCallbacks(refreshCheckRunnable);
                    // Checks again until the first visible item reaches position 15.
                    if (feedContainer == null
                            || ((LinearLayoutManager) feedContainer.getLayoutManager()).findFirstVisibleItemPosition() < 15) {
                        // Repeats every 2 s while the first visible item is above position 15, or
                        // while the container is gone, and stops once the user has scrolled that
                        // far.
                        refreshHandler.postDelayed(refreshCheckRunnable, 2000);
                    }
                } else {
                    refreshHandler.removeCallbacks(refreshCheckRunnable);
                }
            }
        };

        refreshIntervalIndex = 0;
        if (morePostsLink != null) {
            morePostsLink.setVisibility(View.GONE);
            morePostsLink.setAlpha(0f);
        }
        // On first inflation the handler is still null; on a later inflation this removes the
        // check from the old handler before it is replaced.
        if (refreshHandler != null) refreshHandler.removeCallbacks(refreshCheckRunnable);
        refreshHandler = new Handler();
        // The first check runs after refreshIntervals[0], which is 30000 ms.
        refreshHandler.postDelayed(refreshCheckRunnable, (long) refreshIntervals.get(refreshIntervalIndex));
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Retry from the loading page resets paging and reloads page 1 along with the
                // other lists.
                reloadFeed();
            }
        });
        loadingPage.setErrorListener(new LoadingPage.ErrorListener() {
        });

        LinearLayoutManager l = (LinearLayoutManager) feedContainer.getLayoutManager();
        scrollListener = new RecyclerPageScrollListener(l) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                // Waits for the first network page; loadFeed also ignores calls while a page
                // request is pending.
                if (networkFeedLoaded) loadFeed(true);
            }

            @Override
            public void onPostScroll(int dx, int dy) {
                // Only downward scrolls of at least scrollThreshold px restart the 3 s timer for
                // PopupAutoHideRunnable; upward or small scrolls leave it running.
                if (dy >= scrollThreshold) {
                    if (scrollIdleRunnable == null) scrollIdleRunnable = new PopupAutoHideRunnable(InteractTabScreen.this);
                    if (scrollIdleHandler == null) scrollIdleHandler = new Handler();
                    scrollIdleHandler.removeCallbacks(scrollIdleRunnable);
                    scrollIdleHandler.postDelayed(scrollIdleRunnable, 3000);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While dragging or settling with an EmojiconEditText focused, the keyboard is
                // hidden and focus moves to the field's parent. Contexts that are not
                // BaseLocationActivity skip the keyboard step.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    View v = findFocus();
                    if (v instanceof EmojiconEditText) {
                        try {
                            ((BaseLocationActivity) getContext()).hideKeyboard();
                        } catch (ClassCastException ignored) {
                        }
                        ((View) v.getParent()).requestFocus();
                    }
                }
            }
        };
        feedContainer.addOnScrollListener(scrollListener);
        Context cpContext = getContext();
        // The same card is used by loadFeed as the end-of-feed footer.
        createPostCard = new CreatePostCard(cpContext);
        createPostCard.setEntryPointTag("InteractTabCreatePost");


        int onboardingCount = SessionPrefs.getNumSessions();
        // Onboarding runs only when the session count is exactly 1.
        if (onboardingCount == 1) {
            View loader = findViewById(R.id.ll_onboarding_loader);
            loader.setVisibility(View.VISIBLE);

            loader.post(new OnboardingLoaderRunnable(loader));
            ImageView owl = (ImageView) findViewById(R.id.iv_onboard_owl_anim);
            if (SessionPrefs.isPartnerApp()) {
                AppUtils.loadResourceImage(owl, R.drawable.onboarding_graphic_nestaway);
            } else {
                AppUtils.loadResourceImage(owl, R.drawable.onboarding_graphic);
            }

            final TextSwitcher tv_onboard_msg = (TextSwitcher) findViewById(R.id.tv_onboard_message);

            final String[] headers = new String[]{getContext().getString(R.string.fetching_new_posts), getContext().getString(R.string.fetching_popular_posts), getContext().getString(R.string.preparing_your_feed)};

            Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            // Each incoming message waits 1 s, then fades in over 500 ms; the outgoing one fades
            // out over 500 ms.
            in.setStartOffset(1000);
            in.setDuration(500);
            Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            out.setDuration(500);
            tv_onboard_msg.setInAnimation(in);
            tv_onboard_msg.setOutAnimation(out);
            tv_onboard_msg.setFactory(new OnboardingMessageFactory(this));
            tv_onboard_msg.setText(AppUtils.fromHtml(headers[0]));
            // Timeline: the first message shows at once, the second at 4 s, the third at 8 s, and
            // OnboardingFinishRunnable runs at 12 s with the loader view.
            tv_onboard_msg.postDelayed(new OnboardingSecondMessageRunnable(this, tv_onboard_msg, headers), 4000);
            tv_onboard_msg.postDelayed(new OnboardingThirdMessageRunnable(this, tv_onboard_msg, headers), 8000);
            tv_onboard_msg.postDelayed(new OnboardingFinishRunnable(this, loader), 12000);
        }

        // sortOrder is reset to "RELATIVE" on every inflation. The first load is the only call
        // that passes false; every reload and paging call passes true.
        sortOrder = "RELATIVE";
        loadFeed(false);

        Tracker mTracker = ((FenrozaApp) getContext().getApplicationContext()).getTracker();

        // Tags the hit with the custom dimension "PUBLIC_FEED" before sending the screen view.
        mTracker.set("&cd", "PUBLIC_FEED");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public void onSelected() {
        // Shows the loading page, then reloads; a passing page-1 response hides it again.
        loadingPage.startLoading();
        reloadFeed();
    }

    public final void uploadGuidelinePhoto(JsonElement userRes, String caption) {
        // Reads image_url from the response object, which must be present as a string, and uploads
        // it with the caption, the single tag "102" and type GUIDELINE_POST_PHOTO.
        String profile_photo = userRes.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
        ServiceManager.fenrozaServices.uploadMyPhoto(caption, profile_photo, Collections.singletonList(String.valueOf(102)), "GUIDELINE_POST_PHOTO").enqueue(new GuidelinePhotoUploadCallback(this));
    }

    @Override
    public void onRefreshData() {
    }

    @Override
    public String getHeaderTitle() {
        // A server-set header stored in preferences, with "Interact" when none is stored.
        return SessionPrefs.preferences.getString("interact_tab_header", "Interact");
    }

    public void refreshFeed() {
        // Same sequence as the more-posts link, but driven by the swipe spinner; loadFeed turns
        // the spinner off on a passing response.
        swipeRefreshLayout.setRefreshing(true);
        resetFeedState();
        loadFeed(true);
        morePostsLink.setVisibility(View.GONE);
        if (refreshIntervalIndex < refreshIntervals.size() - 1) {
            refreshIntervalIndex++;
            refreshHandler.removeCallbacks(refreshCheckRunnable);
            refreshHandler.postDelayed(refreshCheckRunnable, (Long) refreshIntervals.get(refreshIntervalIndex));
        }
    }

    public final void reloadFeed() {
        resetFeedState();
        // Besides reloading the feed, also refreshes recently-active users, the photo gallery and
        // the announcement tiles; both adapter views are dereferenced unchecked.
        loadFeed(true);
        //Refresh other lists
        if (getContext() instanceof TabScreenActivity) {
            ((TabScreenActivity) getContext()).refreshRecentlyActive(true);
        }
        feedAdapter.photoGalleryView.refresh(true);
        feedAdapter.announcementView.loadTiles(true);
    }

    public void resetFeedState() {
        // Zeroing both counters lets the next loadFeed request page 1 even if an earlier request
        // never returned.
        pendingPage = 0;
        loadedPage = 0;
        needsFeedReset = true;
        feedContainer.scrollToPosition(0);
    }

    public void loadFeed(boolean fromNetwork) {
        // A page is still pending, so the call is ignored.
        if (pendingPage != loadedPage) {
            return;
        }
        pendingPage++;
        // The footer spinner is hidden while page 1 loads.
        if (pendingPage == 1) if (loadingFooter != null) loadingFooter.setVisibility(View.GONE);

        // Snapshots the filter, page and order so the request uses the values current at this
        // call.
        final String filter = feedFilter;
        final int toLoadPage = pendingPage;
        final String order = sortOrder;
        io.reactivex.rxjava3.core.Observable apiCall;
        // On this path the cached page comes first, kept only if FeedCacheFilter accepts it,
        // followed by the network page, so concat can deliver two responses for one page.
        if (AppRestarter.i(fromNetwork, toLoadPage)) {
            io.reactivex.rxjava3.core.Observable fromCache = ServiceManager.cacheServices.getMyFeedFromCache(toLoadPage, filter, order).filter(FeedCacheFilter.INSTANCE);
            io.reactivex.rxjava3.core.Observable fromNetworkObs = ServiceManager.cacheServices.getMyFeedFromNetwork(toLoadPage, filter, order);
            apiCall = io.reactivex.rxjava3.core.Observable.concat(fromCache, fromNetworkObs);
        } else {
            apiCall = ServiceManager.cacheServices.getMyFeedFromNetwork(toLoadPage, filter, order);
        }
        // The request runs on the io scheduler and the consumer runs on the main thread, where
        // views can be touched.
        io.reactivex.rxjava3.disposables.Disposable disposable = apiCall.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer() {
            @Override
            public void accept(Object result) throws Throwable {
                Response res = (Response) result;
                // Unsuccessful or empty responses are dropped, leaving pendingPage ahead of
                // loadedPage.
                if (!res.isSuccessful() || res.body() == null)
                    return;
                if (loadingPage != null) {
                    loadingPage.hide();
                }

                ((TabScreenActivity) getContext()).maybeShowRatePrompt();
                // Decides whether the footer spinner shows afterwards; only an empty first page
                // turns it off.
                boolean viewAdded = true;
                JsonObject feedResponse = ((JsonElement) res.body()).getAsJsonObject();
                if (ServiceManager.isStatusPass(((JsonElement) res.body()), res)) {
                    // After a reset, old items are cleared before the new page is shown.
                    if (needsFeedReset) {
                        if (null != feedAdapter) {
                            feedAdapter.items = new JsonArray();
                            feedAdapter.notifyDataSetChanged();
                        }
                        needsFeedReset = false;
                    }

                    // The server's page number, not toLoadPage, decides whether items are replaced
                    // or appended and what loadedPage becomes.
                    int itemsPerPage = feedResponse.getAsJsonPrimitive("items_per_page").getAsInt();
                    sortOrder = feedResponse.getAsJsonPrimitive("sort_order").getAsString();
                    int loadingPage = feedResponse.getAsJsonPrimitive("page").getAsInt();
                    // Matching pendingPage here unlocks the next loadFeed.
                    loadedPage = feedResponse.getAsJsonPrimitive("page").getAsInt();

                    JsonArray feed = feedResponse.getAsJsonArray("feed");

                    // Page 1 replaces all items; later pages append.
                    if (loadingPage == 1) {
                        feedAdapter.items = feed;
                        feedAdapter.notifyDataSetChanged();
                    } else {
                        feedAdapter.addItems(feed);
                    }
                    if (feedAdapter.getInnerItemCount() == 0) {
                        // Only an empty first page shows the empty card, with the user's first
                        // name in bold.
                        if (loadingPage == 1) {
                            String msg = new StringBuilder("<b>").append(SessionPrefs.getFirstName()).append(getContext().getString(R.string.empty_card_text)).append(getContext().getString(R.string.empty_card_text_2)).toString();
                            ((TextView) emptyCard.findViewById(R.id.tv_empty_feed_message)).setText(AppUtils.fromHtml(msg));
                            emptyCard.setVisibility(View.VISIBLE);
                            viewAdded = false;
                        }
                    } else {
                        emptyCard.setVisibility(View.GONE);
                        // A short page is treated as the end. For example, 7 items with
                        // items_per_page 10 swaps the spinner for the create-post card in message
                        // mode.
                        if (feed.size() < itemsPerPage) {

                            feedAdapter.removeFooterView(loadingFooter);

                            String msg = getContext().getString(R.string.no_more_post_to_show);

                            feedAdapter.addFooterView(createPostCard);
                            createPostCard.setMessageMode(true);
                            ((TextView) createPostCard.findViewById(R.id.tv_message)).setText(AppUtils.fromHtml(msg));
                            createPostCard.setCTA(getContext().getString(R.string.share_now));
                        } else {
                            // A full page keeps paging: the card is removed and the spinner footer
                            // is re-added.
                            if (loadingFooter != null) {
                                feedAdapter.removeFooterView(createPostCard);
                            }
                            feedAdapter.addFooterView(loadingFooter);
                        }
                    }

                    feedAdapter.notifyDataSetChanged();
                    // OkHttp's raw networkResponse is null for answers served only from cache, so
                    // only a network page 1 enables scroll paging.
                    if (loadingPage == 1 && res.raw().networkResponse() != null) {
                        networkFeedLoaded = true;
                        scrollListener.isLoading = false;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if (loadingPage == 1 && getContext() instanceof TabScreenActivity) {
                        ((TabScreenActivity) getContext()).showWelcomePopup();
                    }
                }

                // Runs for non-passing statuses too, so the footer ends visible unless the first
                // page was empty.
                if (loadingFooter != null) {

                    if (viewAdded) {
                        loadingFooter.setVisibility(View.VISIBLE);
                    } else {
                        loadingFooter.setVisibility(View.GONE);
                    }
                }
                if (loaderView != null) loaderView.setVisibility(View.GONE);
            }
        }, new InteractRefreshErrorCallback(this));
        // Tracked so detach can cancel it.
        disposables.add(disposable);
    }

}
