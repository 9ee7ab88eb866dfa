/*
 * Turns a Gson JsonArray of feed entries into RecyclerView rows, with one card kind per entry.
 * getItemViewTypeForPosition reads each entry's "type" and its nested "post" fields and maps them
 * to an integer view type. onCreateItemViewHolder builds the card for that integer, and onBindItem
 * fills it from the same entry, so the three switches must agree on every number. The items array
 * is read by all of them and grows through addItems. Cards that hold timers, players or image
 * loads are cleaned up in onViewRecycled, and getKeyForOrder gives the toro video container one
 * key per entry.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.announcements.actions.PinnedInfoClickListener;
import app.announcements.actions.PlaybackClickListener;
import app.announcements.actions.PostCtaClickListener;
import app.announcements.actions.PostMenuItemClickListener;
import app.announcements.actions.PostTextPreDrawListener;
import app.announcements.actions.ShowDialogClickListener;
import app.announcements.actions.PostCardHeightProvider;
import app.feed.listeners.FenrozaItPromptCard;
import app.feed.listeners.NoCityPostsDivider;
import app.feed.listeners.prompt.PromptAutoScrollTask;
import app.feed.listeners.prompt.PromptIdleRunnable;
import app.model.HomeSection;
import app.model.Poll;
import app.ui.decoration.DividerItemDecoration;
import app.ui.topbar.HeaderFooterAdapter;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.UserPhotoGalleryListView;
import com.fenroza.app.common.viewholder.InviteCardView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.admincontrol.cardview.GuidelineCardView;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.app.features.feed.cardview.FeedComplaintsCard;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;
import com.fenroza.app.features.feed.cardview.FeedUserListView;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.feed.cardview.PollSuggestionCardView;
import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.features.feed.cardview.promptcreatepost.FeedPromptCardView;
import com.fenroza.app.features.tabscreen.InteractTabScreen;
import client.app.core.features.feed.cards.FeedFilterPopup;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import java.util.Date;
import java.util.List;
import java.util.Timer;

import im.ene.toro.exoplayer.ExoPlayerViewHelper;

/**
 * Supplies the inner rows of a HeaderFooterAdapter through its overridden hooks, and serves as the
 * toro CacheManager, using each row's JSON element as its key.
 */
public class FeedAdapter extends HeaderFooterAdapter implements im.ene.toro.CacheManager {

    /**
     * Context used to construct every programmatic card. It is cast to Activity in
     * createInviteCard and, through the cards it builds, in onViewRecycled, so it has to be an
     * Activity.
     */
    public Context                   context;
    /**
     * Cached inflater, rebuilt in onCreateItemViewHolder whenever the parent's context differs, so
     * XML cards inflate with the parent's context and theme.
     */
    public LayoutInflater            inflater;
    /**
     * Handed to each FeedVideoCard and AnnouncementPostCardView when it is created; later changes
     * do not reach cards that already exist.
     */
    public PlaybackListener          videoListener;
    /**
     * Backing list for positions and view types. Every element is cast to JsonObject on read. The
     * constructor keeps the caller's array, so addItems appends to that same object.
     */
    public JsonArray                 items;
    /**
     * toro Container given to video and announcement cards at creation.
     */
    public Container                 container;
    /**
     * Built once by UiHelpers.createGson and used during bind to turn an entry's "poll" object
     * into a Poll.
     */
    public Gson                      gson;
    /**
     * Single gallery view created in the constructor and returned for every type 15 holder, so all
     * such holders wrap this one view object.
     */
    public UserPhotoGalleryListView  photoGalleryView;
    /**
     * Single announcement list view created in the constructor and returned for every type 11
     * holder, so all such holders wrap this one view object.
     */
    public final FeedAnnouncementListView announcementView;
    /**
     * Refers to the prompt bar most recently created for type 16; each new type 16 holder replaces
     * it.
     */
    public  FenrozaItPromptCard createPostBar;
    /**
     * Passed to FeedPostCardNew (types 0 and 2) and SmallerNewsCard (type 19) only when those
     * cards are created. It must be set before the first such holder is built, because later
     * assignment does not reach cards this adapter already made.
     */
    public  FeedPostCardNew.FeedCardListener    feedCardListener;

    /**
     * Creates the two shared views up front and starts their loading with a false flag, so they
     * exist before any type 11 or 15 row is requested.
     */
    public FeedAdapter(Context context, JsonArray items, Container container, PlaybackListener videoListener) {
        this.context = context;
        this.items = items;
        this.container = container;
        this.videoListener = videoListener;
        gson = UiHelpers.createGson();
        photoGalleryView = new UserPhotoGalleryListView(context);
        photoGalleryView.loadUserAlbum(false);
        announcementView = new FeedAnnouncementListView(context);
        announcementView.loadTiles(false);
    }

    /**
     * Returns the element at the position, or null when the position is at or past the end. For
     * example, position 5 on a 5-item list yields null rather than an exception.
     */
    @Override
    public Object getKeyForOrder(int position) {
        return items.size() > position ? items.get(position) : null;
    }

    /**
     * Re-reads the entry and recomputes its view type, then casts to the card class built for that
     * type. For types 12 and 1 it casts the holder itself, since those holders are the cards. For
     * all other types it casts holder.itemView, because they are wrapped in FeedViewHolder. A type
     * whose cast here does not match onCreateItemViewHolder throws ClassCastException.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        JsonObject key = (JsonObject) items.get(position);
        int type = getItemViewTypeForPosition(position);
        switch (type) {
            case 12:
                // The holder is the FeedVideoCard and binds the whole entry.
                FeedVideoCard feedVideoCard = (FeedVideoCard) viewHolder;
                feedVideoCard.bind(key, false);
                break;
            case 0:
            case 2:
                // Both post types bind the same way. They differ only in the style number given at
                // creation: 2 for type 0 and 3 for type 2.
                FeedPostCardNew postView = (FeedPostCardNew) viewHolder.itemView;
                postView.bindPost(key, false,position);
                break;
            case 6:
                // No entry data is bound for poll suggestions. Each bind only resets the card
                // background to white.
                PollSuggestionCardView pollSuggestionView = (PollSuggestionCardView) viewHolder.itemView;
                int parity = position % 2;
                pollSuggestionView.cardLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 4:
                FeedUserListView userListView = (FeedUserListView) viewHolder.itemView;
                // The header shows "user_message", and the inner list is replaced by the entry's
                // "users" array before its adapter is told to redraw.
                userListView.headerLabel.setText(key.getAsJsonPrimitive("user_message").getAsString());
                userListView.suggestionList = key.getAsJsonArray("users");
                userListView.adapter.notifyDataSetChanged();
                break;
            case 13:
                ((PollsCard) viewHolder.itemView).bindPoll(gson.fromJson(key.getAsJsonObject("poll"), Poll.class), new PollVoteListener(this, key));
                // Parses "poll" into a Poll with the adapter's Gson and attaches a
                // PollVoteListener holding this adapter and the entry.
                break;
            case 1: {
                // Fills the announcement card from the entry's "post" object. A missing
                // "is_top_post" counts as false. "video", "id", "image", "preview_image" and
                // "num_comments" are read with getAsJsonPrimitive and must be present.
                AnnouncementPostCardView announcementPostView = (AnnouncementPostCardView) viewHolder;
                announcementPostView.postJson = key.getAsJsonObject("post");
                announcementPostView.isTopPost = announcementPostView.postJson.has("is_top_post")
                        && announcementPostView.postJson.get("is_top_post").getAsBoolean();
                announcementPostView.mediaUri = Uri.parse(announcementPostView.postJson.getAsJsonPrimitive("video").getAsString());
                announcementPostView.postId = announcementPostView.postJson.getAsJsonPrimitive("id").getAsString();
                announcementPostView.pinnedPostLayout.setVisibility(announcementPostView.isTopPost ? View.VISIBLE : View.GONE);
                announcementPostView.pinnedPostLayout.setOnClickListener(new PinnedInfoClickListener(announcementPostView));
                announcementPostView.imageViewThreeDot.setVisibility(SessionPrefs.canManagePosts() ? View.VISIBLE : View.GONE);
                // For users who can manage posts, the overflow menu is rebuilt on every bind. It
                // is themed with MenuStyle, and the profile, report and follow options are hidden.
                if (SessionPrefs.canManagePosts()) {
                    announcementPostView.imageViewThreeDot.setVisibility(SessionPrefs.canManagePosts() ? View.VISIBLE : View.GONE);
                    Context menuContext = new ContextThemeWrapper(announcementPostView.context, R.style.MenuStyle);
                    announcementPostView.popupMenu = new PopupMenu(menuContext, announcementPostView.imageViewThreeDot);
                    announcementPostView.popupMenu.inflate(R.menu.menu_post_details_options);
                    UiHelpers.setMenuItemVisible(announcementPostView.popupMenu, R.id.view_profile, false);
                    UiHelpers.setMenuItemVisible(announcementPostView.popupMenu, R.id.report_post, false);
                    UiHelpers.setMenuItemVisible(announcementPostView.popupMenu, R.id.follow_post, false);
                    announcementPostView.popupMenu.getMenu().findItem(R.id.share_post).setTitle(menuContext.getString(R.string.share_post));
                    MenuItem addTopPostItem = announcementPostView.popupMenu.getMenu().findItem(R.id.add_top_post);
                    MenuItem removeTopPostItem = announcementPostView.popupMenu.getMenu().findItem(R.id.remove_top_post);
                    // For an admin, exactly one of add_top_post and remove_top_post is visible,
                    // chosen by the current pinned state. For anyone else, both stay hidden.
                    boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
                    addTopPostItem.setVisible(isAdmin && !announcementPostView.isTopPost);
                    removeTopPostItem.setVisible(isAdmin && announcementPostView.isTopPost);
                    announcementPostView.popupMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(announcementPostView));
                    announcementPostView.imageViewThreeDot.setOnClickListener(new ShowDialogClickListener(announcementPostView));
                } else {
                    announcementPostView.imageViewThreeDot.setVisibility(View.GONE);
                }
                // An empty title hides the title view. Otherwise the cleaned title gets a
                // background tinted with theme color index 8.
                String title = UiHelpers.getString(announcementPostView.postJson, "title");
                String timestamp = UiHelpers.getString(announcementPostView.postJson, "timestamp");
                if (title.isEmpty()) {
                    announcementPostView.textviewPostTitle.setVisibility(View.GONE);
                } else {
                    // pinned posts get square top corners
                    float radius;
                    if (announcementPostView.isTopPost) {
                        radius = 0.0F;
                    } else {
                        // A 3 dp corner radius for unpinned posts, converted to pixels for the
                        // drawable.
                        radius = AppUtils.dpToPx(announcementPostView.context.getResources(), 3);
                    }
                    GradientDrawable titleBackground = new GradientDrawable();
                    // GradientDrawable radii come as x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left, so only the two top corners take the radius
                    // and the bottom corners are square.
                    titleBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
                    titleBackground.setColor(ThemeManager.getColorByIndex(8));
                    String formattedTitle = AppUtils.cleanText(title);
                    announcementPostView.textviewPostTitle.setTextColor(ContextCompat.getColor(announcementPostView.context, R.color.textColorPrimary));
                    announcementPostView.textviewPostTitle.setText(AppUtils.toDisplayText(formattedTitle));
                    announcementPostView.textviewPostTitle.setBackground(titleBackground);
                    announcementPostView.textviewPostTitle.setVisibility(View.VISIBLE);
                }
                TextView textviewPostTime = announcementPostView.textviewPostTime;
                // Whole seconds between the post timestamp and now, split into units. Minutes and
                // hours wrap within the next larger unit, while days and weeks are totals. For
                // 90061 seconds, weeks is 0 and days, hours, minutes and seconds are each 1, so
                // the days text is chosen.
                long elapsedSeconds = UiHelpers.elapsedUnits(new Date(AppUtils.parseTimestamp(timestamp)), new Date().getTime(), 1000L);
                long seconds = elapsedSeconds % 60L;
                long minutes = elapsedSeconds / 60L % 60L;
                long hours = elapsedSeconds / 3600L % 24L;
                long days = elapsedSeconds / 86400L;
                long weeks = elapsedSeconds / 604800L;
                String timeText = UiHelpers.appendLongString(seconds, new StringBuilder(), "s ago");
                String minutesText = UiHelpers.appendLongString(minutes, new StringBuilder(), "m ago");
                String hoursText = UiHelpers.appendLongString(hours, new StringBuilder(), "h ago");
                String daysText = UiHelpers.appendLongString(days, new StringBuilder(), "d  ago");
                String weeksText = UiHelpers.appendLongString(weeks, new StringBuilder(), "w ago");
                // show only the largest non-zero unit
                if (weeks > 0L) {
                    timeText = weeksText;
                } else if (days > 0L) {
                    timeText = daysText;
                } else if (hours > 0L) {
                    timeText = hoursText;
                } else if (minutes > 0L) {
                    timeText = minutesText;
                } else if (seconds <= 0L) {
                    timeText = "";
                }
                textviewPostTime.setText(timeText);
                announcementPostView.textviewPostTime.setVisibility(View.VISIBLE);
                // The body is shown only when "urlized_text" is non-empty. A pre-draw listener
                // with the cleaned text is registered, so it runs once the text view is laid out
                // and before it draws.
                String urlizedText = UiHelpers.getString(announcementPostView.postJson, "urlized_text");
                if (urlizedText.isEmpty()) {
                    announcementPostView.textviewPostText.setVisibility(View.GONE);
                } else {
                    String postText = AppUtils.cleanText(urlizedText);
                    announcementPostView.textviewPostText.setText(AppUtils.toDisplayText(postText));
                    announcementPostView.textviewPostText.getViewTreeObserver().addOnPreDrawListener(new PostTextPreDrawListener(announcementPostView, postText));
                    announcementPostView.textviewPostText.setVisibility(View.VISIBLE);
                }
                String image = announcementPostView.postJson.getAsJsonPrimitive("image").getAsString();
                String previewImage = announcementPostView.postJson.getAsJsonPrimitive("preview_image").getAsString();
                // With neither "image" nor "preview_image", the card switches to its no-preview
                // layout. Otherwise the media containers are reset to a known state before the
                // image or preview fills them.
                if (image.isEmpty() && previewImage.isEmpty()) {
                    announcementPostView.bindNoPreviewLayout();
                } else {
                    announcementPostView.llNoPreviewImageLayout.setVisibility(View.GONE);
                    announcementPostView.llPostImageContainer.setVisibility(View.VISIBLE);
                    announcementPostView.proportionLayoutPostImageContainer.setVisibility(View.VISIBLE);
                    announcementPostView.imageviewPostPlayIcon.setVisibility(View.GONE);
                    announcementPostView.proportionLayoutPostVideoContainer.setVisibility(View.INVISIBLE);
                    boolean isVideo = announcementPostView.postJson.getAsJsonPrimitive("is_video").getAsBoolean();
                    announcementPostView.imageviewPostPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                    announcementPostView.imageviewPostImage.setImageResource(android.R.color.transparent);
                    announcementPostView.imageviewPostImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (!TextUtils.isEmpty(image)) {
                        // Container ratios come from "image_width" and "image_height". Square
                        // gives 1. Wider than three times the height is capped at 1/3. Other
                        // landscape images get height over width, and portrait or zero sizes get
                        // 1.25. For example, 1600 by 900 gives aspect 1.78 and ratio 0.5625, while
                        // 4000 by 1000 gives aspect 4 and ratio 1/3.
                        float imageHeight = announcementPostView.postJson.getAsJsonPrimitive("image_height").getAsFloat();
                        float imageWidth = announcementPostView.postJson.getAsJsonPrimitive("image_width").getAsFloat();
                        if (imageHeight != 0.0F && imageWidth != 0.0F) {
                            float aspectRatio = imageWidth / imageHeight;
                            if (aspectRatio == 1.0F) {
                                announcementPostView.proportionLayoutPostImageContainer.setRatio(1.0F);
                                announcementPostView.proportionLayoutPostVideoContainer.setRatio(1.0F);
                            } else if (aspectRatio > 3.0F) {
                                announcementPostView.proportionLayoutPostImageContainer.setRatio(0.33333334F);
                                announcementPostView.proportionLayoutPostVideoContainer.setRatio(0.33333334F);
                            } else if (aspectRatio > 1.0F) {
                                ProportionalLayout proportionLayoutPostImageContainer = announcementPostView.proportionLayoutPostImageContainer;
                                float heightRatio = 1.0F / aspectRatio;
                                proportionLayoutPostImageContainer.setRatio(heightRatio);
                                announcementPostView.proportionLayoutPostVideoContainer.setRatio(heightRatio);
                            } else if (aspectRatio > 0.44444445F) {
                                // Aspect above 4/9 and aspect at or below it both set 1.25 here,
                                // as does a zero width or height below.
                                announcementPostView.proportionLayoutPostImageContainer.setRatio(1.25F);
                                announcementPostView.proportionLayoutPostVideoContainer.setRatio(1.25F);
                            } else {
                                announcementPostView.proportionLayoutPostImageContainer.setRatio(1.25F);
                                announcementPostView.proportionLayoutPostVideoContainer.setRatio(1.25F);
                            }
                        } else {
                            announcementPostView.proportionLayoutPostImageContainer.setRatio(1.25F);
                            announcementPostView.proportionLayoutPostVideoContainer.setRatio(1.25F);
                        }
                        // requestLayout makes the new ratios take effect on containers that may
                        // still carry the previous post's size.
                        announcementPostView.proportionLayoutPostImageContainer.requestLayout();
                        announcementPostView.proportionLayoutPostVideoContainer.requestLayout();
                        // Any URL containing "gif" anywhere goes through the GIF loader; all
                        // others load as still images.
                        if (image.contains("gif")) {
                            AppUtils.loadGif(announcementPostView.imageviewPostImage, image);
                        } else {
                            AppUtils.loadImage(announcementPostView.imageviewPostImage, image);
                        }
                    } else if (!TextUtils.isEmpty(previewImage)) {
                        // A preview without a main image always gets the fixed ratio 0.5625, which
                        // is 9/16.
                        announcementPostView.proportionLayoutPostImageContainer.setRatio(0.5625F);
                        announcementPostView.proportionLayoutPostImageContainer.requestLayout();
                        announcementPostView.proportionLayoutPostVideoContainer.setRatio(0.5625F);
                        announcementPostView.proportionLayoutPostVideoContainer.requestLayout();
                        if (previewImage.contains("gif")) {
                            AppUtils.loadGif(announcementPostView.imageviewPostImage, previewImage);
                        } else {
                            AppUtils.loadImage(announcementPostView.imageviewPostImage, previewImage);
                        }
                    } else {
                        announcementPostView.llPostImageContainer.setVisibility(View.GONE);
                    }
                    View fullViewIcon = announcementPostView.cardView.findViewById(R.id.image_view_full_view_icon);
                    // For video posts with a video container, the autoplay setting decides the
                    // behavior. When it is on, toro's DEFAULT selector may start players, the
                    // height-based dispatcher is set, and the volume is 0. When it is off, the
                    // NONE selector is used and the volume is 0.5. A null playback helper is
                    // skipped.
                    if (isVideo) {
                        if (announcementPostView.videoContainer != null) {
                            if (SessionPrefs.isAutoPlayEnabled()) {
                                announcementPostView.videoContainer.setPlayerSelector(im.ene.toro.PlayerSelector.DEFAULT);
                                announcementPostView.videoContainer.setPlayerDispatcher(PostCardHeightProvider.INSTANCE);
                                ExoPlayerViewHelper playerHelper = announcementPostView.playbackHelper;
                                if (playerHelper != null) {
                                    playerHelper.setVolume(0.0F);
                                }
                            } else {
                                announcementPostView.videoContainer.setPlayerSelector(im.ene.toro.PlayerSelector.NONE);
                                ExoPlayerViewHelper playerHelper = announcementPostView.playbackHelper;
                                if (playerHelper != null) {
                                    playerHelper.setVolume(0.5F);
                                }
                            }
                        }
                        announcementPostView.videoPlayerView.setShowBuffering(1);
                        announcementPostView.videoPlayerView.setControllerHideOnTouch(true);
                        // The full-view icon is shown only for video posts and opens playback
                        // through PlaybackClickListener.
                        fullViewIcon.setVisibility(View.VISIBLE);
                        fullViewIcon.setOnClickListener(new PlaybackClickListener(announcementPostView));
                    } else {
                        fullViewIcon.setVisibility(View.GONE);
                    }
                    // A non-empty "preview_source" sets the source text, and its logo appears only
                    // when "preview_source_icon" is non-empty. Without a source, the link row is
                    // made INVISIBLE, so it keeps its space.
                    String previewSource = announcementPostView.postJson.getAsJsonPrimitive("preview_source").getAsString();
                    if (!TextUtils.isEmpty(previewSource)) {
                        announcementPostView.textviewLinkSourceWithImage.setText(previewSource);
                        String previewSourceIcon = announcementPostView.postJson.getAsJsonPrimitive("preview_source_icon").getAsString();
                        if (!TextUtils.isEmpty(previewSourceIcon)) {
                            announcementPostView.imageviewSourceLogo.setVisibility(View.VISIBLE);
                            AppUtils.loadImage(announcementPostView.imageviewSourceLogo, previewSourceIcon);
                        } else {
                            announcementPostView.imageviewSourceLogo.setVisibility(View.GONE);
                        }
                    } else {
                        announcementPostView.llSourceLink.setVisibility(View.INVISIBLE);
                    }
                }
                announcementPostView.updateLikeUi();
                // Negative comment counts display as 0. The label is singular for 0 and 1 and
                // plural from 2 on, so 3 shows "3" with "Comments".
                int commentCount = announcementPostView.postJson.getAsJsonPrimitive("num_comments").getAsInt();
                if (commentCount < 1) {
                    commentCount = 0;
                }
                announcementPostView.textviewComment.setText(commentCount <= 1 ? "Comment" : "Comments");
                announcementPostView.textviewCommentCount.setText(String.valueOf(commentCount));
                // The call-to-action is shown only when "post_cta" exists and is non-empty.
                // "post_cta_text" must then be present as well.
                if (announcementPostView.postJson.has("post_cta")
                        && !TextUtils.isEmpty(announcementPostView.postJson.getAsJsonPrimitive("post_cta").getAsString())) {
                    announcementPostView.ctaBg.setVisibility(View.VISIBLE);
                    String ctaText = announcementPostView.postJson.getAsJsonPrimitive("post_cta_text").getAsString();
                    announcementPostView.ctaText.setText(ctaText);
                    announcementPostView.ctaBg.setOnClickListener(new PostCtaClickListener(announcementPostView));
                }
                break;
            }

            case 19:
                SmallerNewsCard smallerNewsCard = (SmallerNewsCard) viewHolder.itemView;
                // News-layout entries are bound by SmallerNewsCard, which receives the position
                // too.
                smallerNewsCard.bind(key,position,false);
                break;
            case 18:
                FeedComplaintsCard complaintsCard = (FeedComplaintsCard) viewHolder.itemView;

                // Complaint entries are bound by FeedComplaintsCard with their position.
                complaintsCard.bindPost(key,false,position);
                break;
            // The rate-us card binds nothing; its starting layout state is set once at creation.
            case 7:
                break;
            case 14: {
                FeedPromptCardView promptView = (FeedPromptCardView) viewHolder.itemView;
                // The prompt list's adapter takes the entry's "prompts" array and redraws before
                // the auto-scroll timer below is restarted.
                JsonArray prompts = key.getAsJsonArray("prompts");
                FeedPromptCardView.PromptAdapter promptAdapter = promptView.adapter;
                promptAdapter.items = prompts;
                promptAdapter.notifyDataSetChanged();
                // Every bind starts a new Timer that fires every 8 s after an 8 s delay.
                // onViewRecycled and the card's detach listener cancel it, so these places must
                // stay paired. java.util.Timer runs the task on its own background thread.
                if (promptView.timer != null) promptView.timer.cancel();
                promptView.timer = new Timer();
                promptView.timer.scheduleAtFixedRate(new PromptAutoScrollTask(promptView), 8000L, 8000L);
                // Posted through the list view, so it runs on the UI thread 500 ms after bind,
                // separately from the background timer.
                promptView.promptList.postDelayed(new PromptIdleRunnable(promptView), 500L);
                break;
            }
            case 17:
                ((GuidelineCardView) viewHolder.itemView).populate(key.getAsJsonObject("guidelines_object"));
                break;
            case 15:
                ((UserPhotoGalleryListView) viewHolder.itemView).refresh();
                break;
            case 11: {
                FeedAnnouncementListView announcementListView = (FeedAnnouncementListView) viewHolder.itemView;
                // When the shared view has no announcement list yet, binding stops here, and the
                // row keeps its current size and state.
                List<HomeSection> announcements = announcementListView.announcements;
                if (announcements == null) {
                    return;
                }
                announcementListView.announcements = announcements;
                ViewGroup.LayoutParams layoutParams = announcementListView.getLayoutParams();
                announcementListView.vertical = true;
                // The label follows InteractTabScreen.sortOrder: "ACTIVE" shows "Recent
                // Activities" and "NEW" shows "New Posts". Any other value leaves the previous
                // text.
                if (InteractTabScreen.sortOrder.equals("ACTIVE")) {
                    announcementListView.feedSortType.setText("Recent Activities");
                } else if (InteractTabScreen.sortOrder.equals("NEW")) {
                    announcementListView.feedSortType.setText("New Posts");
                }
                if (announcementListView.vertical) {
                    // Three-column vertical grid. The tiled background is applied only when
                    // isTileLayout is set.
                    GridLayoutManager manager = new GridLayoutManager(announcementListView.getContext(), 3, RecyclerView.VERTICAL, false);
                    Drawable tilesBackground = announcementListView.getResources()
                            .getDrawable(R.drawable.tiles_rv_background, null);
                    announcementListView.announcementsRV.setLayoutManager(manager);
                    announcementListView.announcementsRV.setAdapter(announcementListView.adapter);
                    if (announcementListView.isTileLayout) {
                        announcementListView.announcementsRV.setBackground(tilesBackground);
                    }
                } else {
                    announcementListView.announcementsRV.setLayoutManager(
                            new LinearLayoutManager(announcementListView.getContext(), RecyclerView.HORIZONTAL, false));
                    announcementListView.announcementsRV.setAdapter(announcementListView.adapter);
                    announcementListView.announcementsRV.setBackground(null);
                }
                RecyclerView announcementsRV = announcementListView.announcementsRV;
                if (announcementsRV != null && announcementsRV.getAdapter() != null) {
                    announcementListView.announcementsRV.getAdapter().notifyDataSetChanged();
                }
                if (announcementListView.isTileLayout) {
                    // swap the decoration to match the current layout mode
                    RecyclerView.ItemDecoration currentDecoration;
                    // Only the first decoration is inspected, and it is replaced only when it is
                    // not already the kind the mode needs, so repeated binds do not stack
                    // decorations. In grid mode, the replacement spaces 3 columns by
                    // ef_item_padding.
                    if (announcementListView.announcementsRV.getItemDecorationCount() > 0) {
                        currentDecoration = announcementListView.announcementsRV.getItemDecorationAt(0);
                    } else {
                        currentDecoration = null;
                    }
                    boolean gridMode = announcementListView.vertical;
                    if (gridMode && !(currentDecoration instanceof com.esafirm.imagepicker.view.GridSpacingItemDecoration)) {
                        announcementListView.announcementsRV.removeItemDecoration(currentDecoration);
                        int spacing = announcementListView.getResources()
                                .getDimensionPixelSize(R.dimen.ef_item_padding);
                        announcementListView.announcementsRV.addItemDecoration(new com.esafirm.imagepicker.view.GridSpacingItemDecoration(3, spacing, false));
                    } else if (!gridMode && !(currentDecoration instanceof DividerItemDecoration)) {
                        announcementListView.announcementsRV.removeItemDecoration(currentDecoration);
                        Drawable divider = announcementListView.getResources()
                                .getDrawable(R.drawable.divider_horizontal, null);
                        announcementListView.announcementsRV.addItemDecoration(new DividerItemDecoration(divider, 0, false));
                    }
                }
                // An empty announcement list collapses the row to zero height instead of removing
                // the entry, so positions in items stay unchanged.
                layoutParams.height = announcementListView.announcements.isEmpty() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                announcementListView.setLayoutParams(layoutParams);
                announcementListView.rootView.setVisibility(View.VISIBLE);
                // A new AnnouncementListAdapter replaces the one attached above and becomes the
                // view's adapter field. Nested scrolling is then turned off, so the inner grid
                // does not dispatch nested scroll events to its parents.
                FeedAnnouncementListView.AnnouncementListAdapter listAdapter = announcementListView.adapter = announcementListView.new AnnouncementListAdapter();
                announcementListView.announcementsRV.setAdapter(listAdapter);
                ViewCompat.setNestedScrollingEnabled(announcementListView.announcementsRV, false);
                break;
            }
            case 16:
                FenrozaItPromptCard promptCard = (FenrozaItPromptCard)viewHolder.itemView;
                // Every bind picks a new random prompt, so a rebind can change the text shown.
                promptCard.showRandomPrompt();
                break;
            // Types 8, 9 and 10 and the Integer.MAX_VALUE placeholder have nothing to bind; their
            // views are complete at creation.
            default:
                break;
        }

    }

    /**
     * Checks run in a fixed priority. First, a post whose "layout_type" equals NEWS, ignoring
     * case, is type 19. Next, a post with a non-empty "video" is type 12. After that, the entry's
     * "type" string decides, with FEED_POST turned into FEED_COMPLAINT when its first
     * "people_to_meet" user has unique_id "Complaints". Unmatched strings give Integer.MAX_VALUE,
     * which becomes the empty placeholder view.
     */
    @Override
    public int getItemViewTypeForPosition(int position) {
        JsonObject key = null;
        String type = "";
        try {
            // A failure reading the entry or its "type" is reported to Crashlytics and leaves type
            // as the empty string, which matches no case in the switch below.
            key = (JsonObject) items.get(position);
            type = key.getAsJsonPrimitive("type").getAsString();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Any entry holding "post" must carry "layout_type" and "video" in it, since both are read
        // with getAsJsonPrimitive.
        if (key.has("post")) {
            String layoutType = key.getAsJsonObject("post").getAsJsonPrimitive("layout_type").getAsString();
            if (!TextUtils.isEmpty(layoutType) && layoutType.equalsIgnoreCase("NEWS")) {
                return 19;
            }
        }


        if (key.has("post") && !key.getAsJsonObject("post").getAsJsonPrimitive("video").getAsString().isEmpty()) {
            return 12;
        }
        if(type.equals("FEED_POST")) {
            // A FEED_POST entry must carry a "post" object here; an empty or missing
            // "people_to_meet" keeps it a plain post.
            JsonArray recommended_users = key.getAsJsonObject("post").getAsJsonArray("people_to_meet");
            if(recommended_users!=null && recommended_users.size()>0)
            {
                JsonObject suggestedUser = recommended_users.get(0).getAsJsonObject();

                if(suggestedUser.getAsJsonPrimitive("unique_id").getAsString().equals("Complaints"))
                    type = "FEED_COMPLAINT";
            }
        }
        switch (type) {
            case "CREATE_POST_PROMPTS":
                return 14;
            case "CREATE_POST_PROMPTS_BAR":
                return 16;
            case "FEED_COMPLAINT":
                return 18;
            case "RECOMM_POLL":
                return 6;
            case "RECOMM_POST":
            case "FEED_POST":
                // Style 3 (type 2) is chosen only when "topic" is present and not JSON null,
                // "preview_image" is non-empty, and the topic name upper-cased is BOOKS. For
                // example, topic "books" with a preview gives 2, and the same post without a
                // preview gives 0.
                JsonObject post = key.getAsJsonObject("post");
                type = post.getAsJsonPrimitive("type").getAsString();

                int animationStyle   = 2;
                if (post.has("topic") && !(post.get("topic") instanceof JsonNull)) {
                    String topicType = post.getAsJsonObject("topic").getAsJsonPrimitive("topic").getAsString();
                    String previewUrl = post.getAsJsonPrimitive("preview_image").getAsString();
                    if(previewUrl.isEmpty()==false && "BOOKS".equals(topicType.toUpperCase()))
                        animationStyle = 3;
                    else
                        animationStyle = 2;

                }

                if (animationStyle == 2) {
                    return 0;
                }
                return 2;
            case "POLL":
                return 13;
            case "SHOW_RATE_US":
                return 7;
            case "FEED_NEW_USERS":
                return 11;
            case "FEED_END":
                return 9;
            case "FEED_GUIDE_ADMIN":
                return 17;
            case "PHOTO_GALLERY":
                return 15;
            case "WORLDWIDE_DIVIDER":
                return 10;
            case "FEED_INVITE":
                return 8;
            case "FEED_USERS":
                return 4;
            default:
                return Integer.MAX_VALUE;
        }
    }

    @Override
    public int getInnerItemCount() {
        // Row count is the current size of items, so it tracks addItems.
        return items.size();
    }

    /**
     * Types 12 and 1 inflate XML layouts and return their own card holders. Every other type
     * builds or reuses a view, which is given MATCH_PARENT width and WRAP_CONTENT height and
     * wrapped in FeedViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Compares contexts by identity, so one inflater is reused while the same parent context
        // keeps arriving.
        if (inflater == null || inflater.getContext() != parent.getContext()) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case 13:
                view = new PollsCard(context);
                break;
            case 12:
                view = inflater.inflate(R.layout.cardview_feed_post_new_video, parent, false);
                return new FeedVideoCard(view, context, container, videoListener);
            case 0:
                // Style 2 here matches the choice of type 0 in getItemViewTypeForPosition; type 2
                // below uses style 3.
                view = new FeedPostCardNew(context,2);
                ((FeedPostCardNew)view).setFeedCardListener(feedCardListener);
                break;
            case 2:
                view = new FeedPostCardNew(context,3);
                ((FeedPostCardNew)view).setFeedCardListener(feedCardListener);
                break;
            case 6:
                view = new PollSuggestionCardView(context);
                break;
            case 4:
                view = new FeedUserListView(context);
                break;
            case 8:
                // Feed invite (type 8) is the red card without the footer view, and feed end (type
                // 9) is the gray card with it.
                view = createInviteCard(false);
                break;
            case 9:
                view = createInviteCard(true);
                break;
            case 7:
                view = new FeedRateUsCardView(context);
                ((FeedRateUsCardView) view).enjoyingLayout.setVisibility(View.VISIBLE);
                ((FeedRateUsCardView) view).ratingLayout.setVisibility(View.GONE);
                ((FeedRateUsCardView) view).feedbackLayout.setVisibility(View.GONE);
                break;
            case 10:
                view = new NoCityPostsDivider(context);
                break;
            case 1:
                view = inflater.inflate(R.layout.cardview_announcement_post, parent, false);
                return new AnnouncementPostCardView(view, context, container, videoListener);
            case 19:
                SmallerNewsCard smallerNewsCard = new SmallerNewsCard(context);
                smallerNewsCard.setFeedCardListener(feedCardListener);
                view = smallerNewsCard;
                break;
            case 18:
                FeedComplaintsCard feedComplaintsCard = new FeedComplaintsCard(context,2);
                view = feedComplaintsCard;
                break;
            case 11:
                // Types 11 and 15 return the views built in the constructor rather than new ones.
                view = announcementView;
                break;
            case 15:
                view = photoGalleryView;
                break;
            case 17:
                view = new GuidelineCardView(context);
                break;
            case 16:
                // Built with EmptyCallback.INSTANCE and stored in createPostBar.
                createPostBar = new FenrozaItPromptCard(context, EmptyCallback.INSTANCE);
                view = createPostBar;
                break;
            case 14:
                view = new FeedPromptCardView(context);
                // Ties the auto-scroll timer to the window. Detaching cancels it, and re-attaching
                // restarts it only if a bind already created one, so a card that has never been
                // bound starts no timer. A cancelled java.util.Timer cannot be scheduled again,
                // which is why a new Timer is made.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        FeedPromptCardView promptView = (FeedPromptCardView) v;
                        if (promptView.timer != null) {
                            promptView.timer.cancel();
                            promptView.timer = new Timer();
                            promptView.timer.scheduleAtFixedRate(new PromptAutoScrollTask(promptView), 8000L, 8000L);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        FeedPromptCardView promptView = (FeedPromptCardView) v;
                        if (promptView.timer != null) promptView.timer.cancel();
                    }
                });
                break;
            default:
                // Unknown types inflate view_all_empty with no parent, so the layout's root
                // parameters are dropped.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.view_all_empty, null);
        }
        // Views built in code and the parentless inflation above have no RecyclerView layout
        // parameters otherwise, so this gives them full width and content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new FeedViewHolder(view);
    }

    /**
     * Reloads the feed under the filter already chosen, through the filter popup's callbacks.
     */
    public void applyFilter(FeedFilterPopup filterPopup) {
        if (filterPopup != null && filterPopup.callbacks != null) {
            filterPopup.callbacks.onFilterSelected(null);
        }
    }

    /**
     * Appends to the same array that getItemViewTypeForPosition and onBindItem read, then
     * refreshes every row. The full refresh also rebinds type 14 cards, which restarts their
     * timers.
     */
    public void addItems(JsonArray items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The action button looks up create_post_button in the activity and clicks it, so context must
     * be an Activity whose layout contains that view when the click happens.
     */
    public final InviteCardView createInviteCard(boolean end) {
        InviteCardView view = new InviteCardView(context);
        view.setDescriptionText(R.string.desc_feed_invite_no_clg);
        view.setHeaderText(R.string.header_feed_invite);
        view.setActionText(R.string.button_feed_invite);
        view.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) context;
                View postButton = activity.findViewById(R.id.create_post_button);
                postButton.performClick();
            }
        });
        if (end) {
            view.setColorScheme(InviteCardView.ColorScheme.GRAY);
            view.footerHackView.setVisibility(View.VISIBLE);
        } else {
            view.setColorScheme(InviteCardView.ColorScheme.RED);
            view.footerHackView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Frees per-card resources before a holder is reused. Prompt cards stop and purge their timer.
     * Post and news cards empty their multiple-image container. Like animations stop, video cards
     * release their playback controller, and pending image loads are cleared, except when the
     * hosting activity is finishing.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
        View view = holder.itemView;
        if (view instanceof FeedPromptCardView) {
            FeedPromptCardView v = (FeedPromptCardView) view;
            v.timer.cancel();
            v.timer.purge();
        }
        else if(view instanceof FeedPostCardNew)
        {
            FeedPostCardNew feedPostCardNew = (FeedPostCardNew)view;
            if(feedPostCardNew.multipleImageView.imageContainer!=null)feedPostCardNew.multipleImageView.imageContainer.removeAllViews();

            // stop the like icon animation
            feedPostCardNew.likeIcon.clearAnimation();
            if (!((Activity) feedPostCardNew.getContext()).isFinishing()) {
                AppUtils.getGlideRequests(feedPostCardNew.getContext()).clear(feedPostCardNew.previewImageView);
                AppUtils.getGlideRequests(feedPostCardNew.getContext()).clear(feedPostCardNew.userPicView);
                AppUtils.getGlideRequests(feedPostCardNew.getContext()).clear(feedPostCardNew.writeCommentUserIV);
            }
        }
        else if (holder instanceof FeedVideoCard) {
            // Video cards are matched on the holder, not the view, because the holder itself is
            // the card class.
            FeedVideoCard feedVideoCard = (FeedVideoCard) holder;
            if (feedVideoCard.playbackController != null) feedVideoCard.playbackController.release();
            feedVideoCard.likeIcon.clearAnimation();
            if (!((Activity) feedVideoCard.context).isFinishing()) {
                AppUtils.getGlideRequests(feedVideoCard.context).clear(feedVideoCard.previewImage);
                AppUtils.getGlideRequests(feedVideoCard.context).clear(feedVideoCard.userPicture);
                AppUtils.getGlideRequests(feedVideoCard.context).clear(feedVideoCard.writeCommentUserIV);
            }
        }
        else if(view instanceof SmallerNewsCard)
        {
            SmallerNewsCard newsCard = (SmallerNewsCard)view;
            if(newsCard.multipleImageView.imageContainer!=null)newsCard.multipleImageView.imageContainer.removeAllViews();
            if (!((Activity) newsCard.getContext()).isFinishing()) {
                AppUtils.getGlideRequests(newsCard.getContext()).clear(newsCard.previewImage);
            }
        }
    }


    /**
     * Holder for every view type except 12 and 1; its view field refers to the same object as
     * itemView.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public FeedViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
