/*
 * Displays a single post. onCreate wires the comment list, the composer, the footers and their
 * listeners. loadPost then fetches the post, rebuilds the header, options menu, adapter and
 * details card from postData, and hands off to loadComments. loadComments keeps a contiguous
 * window of loaded pages between minLoadedPage and maxLoadedPage: older pages go through
 * prependComments and newer ones are appended, so the newest comments sit at the bottom. Comments
 * leave through submitComment, either directly or after uploadMedia has stored an uploaded media
 * URL in gifUrl, and onActivityResult links the picker, GIF and caption screens to these two
 * methods. Likes and saves change postData first and then call the server, while setFooterEnabled
 * locks or unlocks the composer from onResume, loadPost and onError.
 */
package com.fenroza.app.features.posts.details;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.common.keyboard.EmojiPopup;
import app.common.listeners.KeyboardVisibilityListener;
import app.common.listeners.SwipeBackActivity;
import app.common.share.ShareUtils;
import app.features.postdetails.CommentClickListener;
import app.features.postdetails.CommentListAdapter;
import app.features.postdetails.CommentTextWatcher;
import app.features.postdetails.CommentUpdateCallback;
import app.features.postdetails.EmptyCallback;
import app.features.postdetails.GifClickListener;
import app.features.postdetails.ImageDimDismissListener;
import app.features.postdetails.ImagePickerClickListener;
import app.features.postdetails.LikeAnimationEndListener;
import app.features.postdetails.LikePromptTask;
import app.features.postdetails.LoadingStateListener;
import app.features.postdetails.MentionClickListener;
import app.features.postdetails.MentionSearchCallback;
import app.features.postdetails.MoreMenuClickListener;
import app.features.postdetails.NoOpCallback;
import app.features.postdetails.PostActionClickListener;
import app.features.postdetails.PostCollapseAnimatorListener;
import app.features.postdetails.PostCommentCallback;
import app.features.postdetails.PostCommentSubmitListener;
import app.features.postdetails.PostDetailClickListener;
import app.features.postdetails.PostDetailCommentActionListener;
import app.features.postdetails.PostDetailErrorCallback;
import app.features.postdetails.PostDetailScrollListener;
import app.features.postdetails.PostExpandAnimatorListener;
import app.features.postdetails.PostMenuListener;
import app.features.postdetails.PostMentionListener;
import app.features.postdetails.ScrollToPositionOnceTask;
import app.features.postdetails.ScrollToPositionTask;
import app.features.postdetails.ShowErrorCallback;
import app.features.postdetails.EditTextTouchListener;
import app.features.postdetails.cards.PlayerParams;
import app.features.postdetails.cards.PostDetailsCardController;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.esafirm.imagepicker.features.ImagePicker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.airbnb.lottie.LottieAnimationView;
import com.esafirm.imagepicker.model.Image;
import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.features.posts.details.detailscard.ComplaintsDetailsCardView;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows one post with its paged comment list and the comment composer. The post id comes from the
 * launching intent, and all data arrives through ServiceManager.fenrozaServices callbacks. Comments are
 * fetched 10 per page. Page 1 holds the newest comments and higher page numbers go further back.
 */
public class PostDetailActivity extends SwipeBackActivity implements View.OnClickListener, PostDetailsCardController.Listener {
    public static final int DEFAULT_PAGE_ARG = 0;
    public View footerView, topLinkView, previousLinkView;
    public EmojiconEditText commentInput;
    public RecyclerView commentsList;
    public CommentListAdapter commentsAdapter;
    public CharSequence hintText;
    public JsonObject postData;
    /**
     * minLoadedPage and maxLoadedPage bound the contiguous range of pages already merged into the
     * adapter, and both being 0 means nothing is loaded yet. maxPageCount is the number of
     * 10-comment pages, filled in by the first successful loadComments response while it is still
     * 0.
     */
    public int numLikes, numComments, maxLoadedPage = 0, minLoadedPage = 0, maxPageCount;
    /**
     * submitComment sends an edit only when editingCommentId is non-null and editingPosition is
     * not -1; resetCommentState clears both. loadPost sets cardType to either
     * DETAIL_CARD_TYPE_POST or DETAIL_CARD_TYPE_COMPLAINT, and that choice picks the card class,
     * header colours and menu rules.
     */
    public String postId, postType, postOwnerId, editingCommentId, cardType;
    public boolean isTopPost;
    public LottieAnimationView likeAnimation;
    public Handler handler;
    public PopupMenu optionsMenu;
    public ImageView shareIcon, sendButton, saveIcon;
    /**
     * Bound by the ButterKnife.bind call in onCreate, so both image views are null until that call
     * runs; the listeners at the end of onCreate depend on it.
     */
    @BindView(R.id.gif_upload_button)
    public ImageView gifUpload;
    @BindView(R.id.image_upload_button)
    public ImageView imageUpload;
    public LoadingPage loadingPage;
    public TextView charCountView, likesCountView, likesLabelView;
    public PostCommentFooterLayout postCommentFooter;
    public ShowMoreCommentsFooter showMoreFooter;
    public PostDetailsCardController detailsCardHolder;
    public CommentSuggestionsLayout suggestionsLayout;
    /**
     * Read once when the activity object is constructed, falling back to 300 when the preference
     * is absent. It sets both the input's LengthFilter and the remaining-character counter in
     * updateCommentFooter.
     */
    public int commentCharLimit = SessionPrefs.prefs.getInt("character_limit_post_comment", 300);
    public boolean mentionsEnabled = true;
    public View someoneTypingView, newCommentsView;
    public Runnable hideFootersRunnable;
    /**
     * Holds the URL of the last media uploaded by uploadMedia, or the GIF_URL returned for request
     * code 641. onActivityResult treats an empty string as "no uploaded URL yet" when deciding
     * whether to upload again.
     */
    public String gifUrl = "";
    public boolean showKeyboardOnStart = false, showOnlyComments = false, hideThreeDotMenu = false, isNewsPost = false;
    /**
     * Passed to createPostComment with each new comment. It is set to FEED_COMMENT_SUGGESTION by a
     * launch extra or to POST_COMMENT_SUGGESTION when a suggestion chip is tapped, and nothing
     * here sets it back afterwards.
     */
    public String commentSource = "";
    /**
     * Compared with postOwnerId when loadPost decides which owner-only menu items to show.
     */
    public String currentUserId = SessionPrefs.getUserMap().get("id").toString();

    /**
     * Follows the last loaded page: it becomes true after an empty page and false after a page
     * with at least one comment.
     */
    public boolean noCommentsShown = false;
    /**
     * One-shot request: the next successful comment page scrolls to the last comment and clears
     * the flag again.
     */
    public boolean scrollToNewComment = false;
    /**
     * Guards submitComment against double sends. It is set just before a request is enqueued, and
     * resetCommentState clears it.
     */
    public boolean isSubmitting = false;
    /**
     * -1 means no comment is being edited; otherwise it is the comment's index without the
     * adapter's header offset, as resetCommentState adds getHeaderCount to it.
     */
    public int editingPosition = -1;
    /**
     * Posted by scheduleReminder 5000 ms after load or unlike if the post is not liked. toggleLike
     * removes it when the user likes, and onStop removes it too.
     */
    public Runnable hideSuggestionsTask = new LikePromptTask(this);
    /**
     * Kept so showToast can cancel the previous toast, letting a new message replace it instead of
     * waiting behind it.
     */
    public Toast toast;

    /**
     * Puts postId in the extras and uri in the intent data. onCreate reads p_id from the data uri
     * first and reads extras only when that uri is null. With a non-null uri, the post id
     * therefore comes from its p_id query parameter and the other extras are not read.
     */
    public static void open(Context context, String postId, Uri uri) {
        Bundle args = UiHelpers.createBundle("argPostId", postId);
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.setData(uri);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Static helper for the mention listeners. It does nothing while mentionsEnabled is false;
     * otherwise it queries mentions for this post with the given position and prefix, and
     * MentionSearchCallback handles the result.
     */
    public static void fetchMentions(PostDetailActivity activity, int position, CharSequence prefix) {
        if (activity.mentionsEnabled) {
            ServiceManager.fenrozaServices.getMentions(activity.postId, position, "POST", prefix).enqueue(new MentionSearchCallback(activity));
        }
    }

    /**
     * Ends an edit or send cycle. It clears the edit pair and isSubmitting, swaps the progress bar
     * back for the send button, and smooth-scrolls to the comment. Example: with 1 header view and
     * position 4, it scrolls to adapter position 5.
     */
    public static void resetCommentState(PostDetailActivity activity, int position) {
        activity.editingPosition = -1;
        activity.editingCommentId = null;
        activity.hideKeyboard();
        activity.findViewById(R.id.comment_action_send).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        activity.isSubmitting = false;
        activity.commentsList.smoothScrollToPosition(activity.commentsAdapter.getHeaderCount() + position);
    }

    /**
     * First cancels any pending hideFootersRunnable on both indicator views, so a scheduled run
     * cannot fire after this call. It then starts a 200 ms linear animator only for an indicator
     * that is fully opaque, and the listener classes apply the animated value to that view. An
     * indicator whose alpha is below 1 is left as it is.
     */
    public static void fadeOutIndicators(PostDetailActivity activity) {
        if (activity.hideFootersRunnable != null) {
            activity.newCommentsView.removeCallbacks(activity.hideFootersRunnable);
            activity.someoneTypingView.removeCallbacks(activity.hideFootersRunnable);
        }

        if (1.0f == activity.newCommentsView.getAlpha()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new PostCollapseAnimatorListener(activity));
            valueAnimator.start();
        }

        if (1.0f == activity.someoneTypingView.getAlpha()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new PostExpandAnimatorListener(activity));
            valueAnimator.start();
        }
    }

    /**
     * Does nothing until loadPost has built optionsMenu. The menu is never built when
     * comments-only mode also hides the three-dot menu. Non-admins see neither item; admins see
     * exactly one, add when the post is not a top post and remove when it is.
     */
    public static void updateTopPostMenu(PostDetailActivity activity) {
        if (activity.optionsMenu != null) {

            Menu menu = activity.optionsMenu.getMenu();

            MenuItem addPostItem = menu.findItem(R.id.add_top_post);
            MenuItem removeTopPost = menu.findItem(R.id.remove_top_post);

            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);

            addPostItem.setVisible(isAdmin && !activity.isTopPost);
            removeTopPost.setVisible(isAdmin && activity.isTopPost);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Open PD");
        setContentView(R.layout.activity_post_detail);
        // Binds the @BindView fields against the decor view, so it must precede any use of
        // imageUpload or gifUpload at the end of this method.
        ButterKnife.bind(this, getWindow().getDecorView());

        int resourceColor = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.backdrop_background, null);
        Drawable colorDrawable = new ColorDrawable(resourceColor);
        getWindow().setBackgroundDrawable(colorDrawable);

        overridePendingTransition(R.anim.slide_in_bottom, 0);
        // Keeps the status bar visible even if the window was asked to be fullscreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A null data uri makes getQueryParameter throw NullPointerException, and the catch block
        // then reads the extras instead. All the launch options below are therefore read only when
        // the intent has no data uri.
        try {
            Uri uri = getIntent().getData();
            postId = uri.getQueryParameter("p_id");
        } catch (NullPointerException e) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                if (args.containsKey("argPostId"))
                    postId = args.getString("argPostId");
                // The flag from this extra decides in onBackPressed whether leaving opens
                // TabScreenActivity instead of just finishing.
                if (args.containsKey("openFromExternalLink")) {
                    shouldNavigateHome = args.getBoolean("openFromExternalLink");
                }
                if (args.containsKey("ARG_SHOW_KEYBOARD")) {
                    showKeyboardOnStart = args.getBoolean("ARG_SHOW_KEYBOARD");
                }
                if (args.containsKey("ARG_SHOW_ONLY_COMMENTS")) {
                    showOnlyComments = args.getBoolean("ARG_SHOW_ONLY_COMMENTS");
                }
                if (args.containsKey("ARG_SHOW_ONLY_COMMENTS")) {
                    hideThreeDotMenu = args.getBoolean("ARG_HIDE_THREE_DOT_MENU");
                }
                if (args.containsKey("ARG_IS_NEWS_POST")) {
                    isNewsPost = args.getBoolean("ARG_IS_NEWS_POST");
                }
                // Only the presence of this key matters here: it tags comments from this launch as
                // FEED_COMMENT_SUGGESTION.
                if (args.containsKey("ARG_COMMENT_SUGGESTION")) {
                    args.getString("ARG_COMMENT_SUGGESTION");
                    commentSource = "FEED_COMMENT_SUGGESTION";
                }
            }
        }
        commentsList = findViewById(R.id.postCommentsListView);
        commentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This footer is shown once the newest page is loaded. loadComments replaces its
        // placeholder text with the "no more" message, or with an empty string when there are no
        // comments.
        postCommentFooter = new PostCommentFooterLayout(this);
        postCommentFooter.setNoMoreCommentsMessage("Loading comments...");
        // Shown instead of postCommentFooter while the newest page is not loaded yet, so the user
        // can move toward newer comments.
        showMoreFooter = new ShowMoreCommentsFooter(this, new ShowMoreCommentsFooter.LoadMoreListener() {
            @Override
            public void loadNext() {
                commentsAdapter.removeExtraComments();
                // Page 1 is the newest, so minLoadedPage - 1 is the next newer page, and
                // loadComments appends it below the current comments. Example: with pages 3 to 4
                // loaded, this loads page 2.
                loadComments(minLoadedPage - 1, null, false);
            }

            @Override
            public void loadLatest() {
                // Resets the window to 0 so loadComments treats page 1 as a first load, and
                // clear=true empties the adapter before that page is merged.
                minLoadedPage = maxLoadedPage = 0;
                commentsAdapter.removeExtraComments();
                PostDetailActivity.this.loadComments(1, null, true);
            }
        });

        // Passes the video uri from the launch intent to the controller. loadPost later reads it
        // back through detailsCardHolder.player when it builds a complaint card.
        detailsCardHolder = new PostDetailsCardController(this, (Uri) getIntent().getParcelableExtra("video"), this);
        swipableView.setScrollChild(commentsList);

        topLinkView = findViewById(R.id.post_details_top_link);
        footerView = findViewById(R.id.post_detail_footer);
        shareIcon = findViewById(R.id.share_post);
        shareIcon.setVisibility(View.GONE);
        shareIcon.setOnClickListener(this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        new com.facebook.share.widget.ShareDialog(this);

        topLinkView.setOnClickListener(this);

        loadingPage = findViewById(R.id.loading_page);
        // Retrying reloads the post with scrollToComment false, so the commentIndex and commentId
        // extras are not used again.
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                loadPost(false);
            }
        });

        // Runs fadeOutIndicators and then drops any other pending copies of itself from both
        // indicator views. It reads the newCommentsView and someoneTypingView fields at run time,
        // which is why it can be built before they are assigned below.
        hideFootersRunnable = new Runnable() {
            @Override
            public void run() {
                fadeOutIndicators(PostDetailActivity.this);
                newCommentsView.removeCallbacks(hideFootersRunnable);
                someoneTypingView.removeCallbacks(hideFootersRunnable);
            }
        };

        newCommentsView = findViewById(R.id.linearlayout_new_comments);
        someoneTypingView = findViewById(R.id.linearlayout_someone_typing);
        // Posted to the list so the scroll runs after any pending layout; the last adapter
        // position is the newest comment, because newer pages are appended at the bottom.
        newCommentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentsList != null && commentsAdapter != null) {
                    commentsList.post(new Runnable() {
                        @Override
                        public void run() {
                            commentsList.scrollToPosition(commentsAdapter.getItemCount() - 1);
                            fadeOutIndicators(PostDetailActivity.this);
                            commentsList.removeCallbacks(this);
                        }
                    });
                }
            }
        });

        saveIcon = findViewById(R.id.imageview_feed_post_save);

        suggestionsLayout = findViewById(R.id.comment_suggestion_layout);
        // A tapped suggestion is sent as it stands as a comment with no media, tagged
        // POST_COMMENT_SUGGESTION. The close action slides the suggestions panel away.
        suggestionsLayout.setCommentSuggestionListener(new CommentSuggestionsLayout.SuggestionListener() {
            @Override
            public void onSuggestionSelected(String commentText) {
                commentSource = "POST_COMMENT_SUGGESTION";
                submitComment(commentText, "");
                FenrozaApp.sendAnalyticsEventWithLabel("POST_DETAILS", "SUGGESTED_COMMENT", commentText);
            }

            @Override
            public void close() {
                showCommentSuggestions(false);
            }
        });

        // This only enqueues the request. Its callback uses commentInput, charCountView,
        // sendButton and other views assigned below, so it relies on the response arriving after
        // onCreate has finished.
        loadPost(true);
        commentInput = findViewById(R.id.emojicon_edit_text);
        commentInput.setAnchorView(footerView);

        View rootView = this.getWindow().getDecorView();
        EmojiPopup popup = new EmojiPopup(this, rootView);
        popup.watchKeyboard();

        popup.attachTo(commentInput, (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action));
        commentInput.clearFocus();
        // The filter caps the raw input at commentCharLimit characters, counting spaces, while
        // updateCommentFooter counts the trimmed text.
        commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(commentCharLimit)});
        if (showKeyboardOnStart) {
            showKeyboard(commentInput);
        }
        commentInput.setMentionDetectCallback(new PostMentionListener(this));
        commentInput.setOnListScrollListener(new PostDetailScrollListener(this));
        commentInput.setOnTouchListener(EditTextTouchListener.INSTANCE);

        charCountView = findViewById(R.id.char_limit_info);
        View footerActive = findViewById(R.id.c_footer_active);
        View footerNormal = findViewById(R.id.c_footer_normal);
        // Receives both composer footer views so keyboard visibility changes reported through
        // KeyboardVisibilityListener can switch between them.
        LoadingStateListener visibilityStateListener = new LoadingStateListener(this, footerActive, footerNormal);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, visibilityStateListener));

        sendButton = findViewById(R.id.comment_action_send);
        // Sets the counter and the disabled send button for the still-empty input.
        updateCommentFooter();
        footerActive.setVisibility(View.GONE);

        // The text watcher keeps the counter and send button in step as the user types.
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        // This listener is replaced when setFooterEnabled runs, and onResume calls it every time
        // the screen resumes.
        sendButton.setOnClickListener(new PostCommentSubmitListener(this));

        setupBackButton();

        int paddingPx = AppUtils.dpToPx(getResources(), 12);
        // The mention popup is the screen width minus 2.7 times the 12 dp padding, shifted right
        // by one padding. Example: at density 3, 12 dp is 36 px, so a 1080 px screen gives a width
        // of (int)(1080 - 97.2) = 982 px and an offset of 36 px.
        int width = (int) (AppUtils.getScreenWidth() - paddingPx * 2.7);
        ListPopupWindow popupWindow = commentInput.getPopupWindow();
        commentInput.setMaxMentionsDisplayInList(4);
        popupWindow.setHorizontalOffset(paddingPx);
        popupWindow.setWidth(width);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));
        // Relies on the ButterKnife binding done near the top of onCreate.
        imageUpload.setOnClickListener(new ImagePickerClickListener(this));
        gifUpload.setOnClickListener(new GifClickListener(this));
    }

    // turns the comment footer off when comments can't be written, or back on
    public final void setFooterEnabled(boolean commentsDisabled) {
        // true locks the composer. Every control in the footer gets the same CommentClickListener,
        // so taps reach it instead of editing or sending, and the input can no longer take focus.
        // Guests keep the normal hint; signed-in users see the comments-turned-off hint.
        if (commentsDisabled) {
            CommentClickListener commentClickListener = new CommentClickListener(this);

            View disabledCommentsFooter = findViewById(R.id.post_detail_footer);
            disabledCommentsFooter.setClickable(true);
            disabledCommentsFooter.setOnClickListener(commentClickListener);

            findViewById(R.id.keyboard_switch_action).setEnabled(false);
            findViewById(R.id.keyboard_switch_action).setAlpha(0.5f);
            commentInput.setOnClickListener(commentClickListener);
            commentInput.setFocusableInTouchMode(false);
            commentInput.clearFocus();
            commentInput.setAlpha(0.5f);
            sendButton.setOnClickListener(commentClickListener);

            int hint = !SessionPrefs.isGuestUser() ? R.string.comments_have_been_turned_off : R.string.reco_comment_hint;
            commentInput.setHint(getString(hint));

            hideKeyboard();

            imageUpload.setOnClickListener(commentClickListener);
            gifUpload.setOnClickListener(commentClickListener);
        } else {
            // Unlocking restores focusability and full alpha. The send button now gets a
            // MentionClickListener in place of the PostCommentSubmitListener installed in
            // onCreate, and the upload buttons get fresh picker and GIF listeners.
            View disabledCommentsFooter = findViewById(R.id.post_detail_footer);
            disabledCommentsFooter.setClickable(false);
            disabledCommentsFooter.setOnClickListener(null);

            findViewById(R.id.keyboard_switch_action).setAlpha(1.0f);
            findViewById(R.id.keyboard_switch_action).setEnabled(true);
            commentInput.setOnClickListener(null);
            commentInput.setFocusableInTouchMode(true);
            commentInput.setAlpha(1.0f);
            commentInput.setHint(R.string.reco_comment_hint);
            sendButton.setOnClickListener(new MentionClickListener(this));

            imageUpload.setOnClickListener(new ImagePickerClickListener(this));
            gifUpload.setOnClickListener(new GifClickListener(this));
        }
    }

    // pages hold 10 comments each, counted back from the newest
    public final int findPageIndex(int commentNumber, int maxPosition, int page) {
        // Each call tests the window (maxPosition - 10, maxPosition]; on a miss it moves the
        // window down by 10 and increments page. Example from loadPost: with numComments 35 and
        // commentIndex 12, the call starts at (15, 25] with page 2, misses, then finds 12 in (5,
        // 15] and returns page 3.
        int minPosition = maxPosition - 10;
        if (minPosition < commentNumber && commentNumber <= maxPosition) {
            return page;
        } else {
            return findPageIndex(commentNumber, minPosition, ++page);
        }
    }

    // this method lazy inflates the previous link view
    // and sets its listeners if they haven't been set already
    public final View getPreviousLinkView() {
        if (previousLinkView == null) {
            // Inflated with commentsList only to get its layout params (attachToRoot false).
            // loadComments adds it as an adapter header, and the cached instance keeps the click
            // listeners from being set twice.
            previousLinkView = LayoutInflater.from(this).inflate(R.layout.show_previous_link, commentsList, false);
            View linkIcon = previousLinkView.findViewById(R.id.imageView40);
            View textView = previousLinkView.findViewById(R.id.textView22);

            linkIcon.setOnClickListener(new PostActionClickListener(this));
            textView.setOnClickListener(new PostDetailClickListener(this));

        }
        return previousLinkView;
    }

    /**
     * Fetches one page and merges it by comparing its number with the loaded window. A page above
     * maxLoadedPage (older) goes through prependComments, and a page below minLoadedPage (newer)
     * is appended. A page already inside the window adds nothing unless clear has emptied the
     * adapter first. postIdHighlight, when non-null, scrolls to that comment after the merge.
     */
    public void loadComments(int pageIndex, final String postIdHighlight, final boolean clear) {
        ServiceManager.fenrozaServices
                .getPostComments(postId, pageIndex)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object obj, Response response) {
                        JsonElement apiResponse = (JsonElement) obj;

                        // The card's loading state is switched off for every response, before the
                        // status is checked.
                        PostDetailsCardView card = detailsCardHolder.card;
                        if (card != null) {
                            card.setLoading(false);
                        }

                        final JsonObject responseData = apiResponse.getAsJsonObject();

                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            int page = responseData.getAsJsonPrimitive("page").getAsInt();
                            // This is a ceiling division. Example: 23 comments give 2 + 1 = 3
                            // pages, and 20 give exactly 2. With 0 comments it stays 0, so it is
                            // computed again on the next response.
                            if (maxPageCount == 0)
                                maxPageCount = numComments % 10 != 0 ? (numComments / 10) + 1 : numComments / 10;

                            // has_next_page means older comments exist. In comments-only mode the
                            // previous-link header is added only while it has no parent, which
                            // keeps a second response from adding it twice.
                            if (responseData.getAsJsonPrimitive("has_next_page").getAsBoolean()) {
                                detailsCardHolder.setFooterVisible(true);
                                if (showOnlyComments) {
                                    View view = getPreviousLinkView();
                                    if (view.getParent() == null) {
                                        commentsAdapter.addHeaderView(view);
                                    }
                                }
                            } else {
                                detailsCardHolder.setFooterVisible(false);
                                if (showOnlyComments) {
                                    // remove the header
                                    View view = getPreviousLinkView();
                                    commentsAdapter.removeHeaderView(view);
                                }
                            }

                            // Both tests mean the newest page is present, either in this response
                            // or already in the window; minLoadedPage is read here before this
                            // response updates it.
                            if (page == 1 || minLoadedPage == 1) {
                                commentsAdapter.addFooterView(postCommentFooter);
                                commentsAdapter.removeFooterView(showMoreFooter);

                                // Question posts get the answers wording, and the message is blank
                                // when the post has no comments at all.
                                if ("QUESTION".equals(postType)) {
                                    if (numComments > 0) {
                                        postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_answers);
                                    } else {
                                        postCommentFooter.setNoMoreCommentsMessage("");
                                    }
                                } else {
                                    if (numComments > 0) {
                                        postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                                    } else {
                                        postCommentFooter.setNoMoreCommentsMessage("");
                                    }
                                }
                            } else {
                                commentsAdapter.removeFooterView(postCommentFooter);
                                commentsAdapter.addFooterView(showMoreFooter);

                                // Example: with maxPageCount 3, a response for page 2 shows the
                                // load-latest link, and any other page number hides both links.
                                if (page == maxPageCount - 1) {
                                    showMoreFooter.setLoadLatestVisible(true);
                                } else {
                                    showMoreFooter.setLoadNextVisible(false);
                                    showMoreFooter.setLoadLatestVisible(false);
                                }
                            }

                            final JsonArray comments = responseData.getAsJsonArray("post_comments");

                            // An empty page shows the no-comments view, which showNoComments
                            // displays only in comments-only mode.
                            if (comments.size() == 0) {
                                showNoComments(true);
                            }

                            if (comments.size() == 0 && !noCommentsShown) {
                                noCommentsShown = true;
                            } else if (comments.size() > 0) {
                                noCommentsShown = false;
                            }

                            // Clearing comes before the merge, so a cleared page 1 is the only
                            // content afterwards.
                            if (clear) {
                                commentsAdapter.clearComments();
                            }

                            // The comparison uses the window bounds from before this response; the
                            // bounds are updated only at the end of this method. Example: on a
                            // first load the window is 0 to 0, so any page is greater than 0 and
                            // is prepended.
                            if (page > maxLoadedPage) {
                                commentsAdapter.prependComments(comments);
                            } else if (page < minLoadedPage) {
                                commentsAdapter.comments.addAll(comments);
                                commentsAdapter.notifyDataSetChanged();
                            }

                            // Passes both the post's total count and the number of comments now in
                            // the adapter, without headers or footers.
                            detailsCardHolder.updateCount(numComments, commentsAdapter.getInnerItemCount());

                            if (postIdHighlight != null) {
                                int position = commentsAdapter.indexOfComment(postIdHighlight);
                                if (position >= 0) {
                                    // The adapter index is shifted by the header count, and the
                                    // scroll is posted so it runs after the list has laid out the
                                    // merged comments. A comment id that is not found (index below
                                    // 0) causes no scroll.
                                    commentsList.post(new ScrollToPositionTask(PostDetailActivity.this, commentsAdapter.getHeaderCount() + position));
                                }
                            } else if (scrollToNewComment) {
                                // Cleared before scrolling so that only this one load jumps to the
                                // last comment.
                                scrollToNewComment = false;
                                int position = commentsAdapter.getHeaderCount() + commentsAdapter.getInnerItemCount() - 1;
                                commentsList.post(new ScrollToPositionOnceTask(PostDetailActivity.this, position));
                            }

                            if ("QUESTION".equals(postType)) {
                                if (numComments > 0) {
                                    postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_answers);
                                } else {
                                    postCommentFooter.setNoMoreCommentsMessage("");
                                }
                            } else {
                                if (numComments > 0) {
                                    postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                                } else {
                                    postCommentFooter.setNoMoreCommentsMessage("");
                                }
                            }

                            // Suggestions slide in only on page 1 of a post that accepts comments,
                            // when it has at most 2 comments on that page and at least one
                            // suggestion.
                            if (postData.getAsJsonPrimitive("comments_enabled").getAsBoolean() && page == 1 && comments.size() <= 2
                                    && suggestionsLayout.suggestions.size() > 0) {
                                showCommentSuggestions(true);
                            }

                            // Updating the bounds after the merge keeps the merge test above
                            // correct. Example: starting from 0 to 0, page 3 arrives and sets both
                            // to 3. Page 4 then raises max to 4, and page 2 lowers min to 2.
                            if (minLoadedPage == 0 && maxLoadedPage == 0) {
                                minLoadedPage = maxLoadedPage = page;
                            } else {
                                if (page > maxLoadedPage) {
                                    maxLoadedPage = page;
                                } else if (page < minLoadedPage) {
                                    minLoadedPage = page;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces postData and every value derived from it, then rebuilds the header, menu, adapter
     * and card before requesting a comment page. scrollToComment true lets the launch extras
     * commentIndex and commentId pick the page and the comment to highlight. onCreate passes true;
     * the retry listener and request code 32 pass false.
     */
    public final void loadPost(final boolean scrollToComment) {
        ServiceManager.fenrozaServices
                .getSinglePost(postId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object obj, Response response) {
                        JsonElement apiResponse = (JsonElement) obj;
                        // The loading page is hidden for any response, including one whose status
                        // does not pass.
                        loadingPage.hide();

                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonArray postArray = apiResponse.getAsJsonObject().getAsJsonArray("posts");

                            // Only the first element of posts is used, and its id replaces the
                            // launch post id for all later requests.
                            postData = postArray.get(0).getAsJsonObject();
                            postId = postData.getAsJsonPrimitive("id").getAsString();
                            postType = postData.getAsJsonPrimitive("type").getAsString();

                            // check if post has single post card or complaints card
                            JsonElement post = postData;
                            // The card is a complaint card only when the first people_to_meet
                            // entry has unique_id Complaints; a missing or empty array keeps the
                            // post card.
                            cardType = "DETAIL_CARD_TYPE_POST";
                            JsonArray peopleToMeetArray = post.getAsJsonObject().getAsJsonArray("people_to_meet");
                            if (peopleToMeetArray != null && peopleToMeetArray.size() > 0) {
                                JsonObject programGroup = peopleToMeetArray.get(0).getAsJsonObject();
                                if (programGroup.getAsJsonPrimitive("unique_id").getAsString().equals("Complaints")) {
                                    cardType = "DETAIL_CARD_TYPE_COMPLAINT";
                                } else {
                                    cardType = "DETAIL_CARD_TYPE_POST";
                                }
                            }

                            JsonObject createdBy = postData.getAsJsonObject("created_by");
                            createdBy.getAsJsonPrimitive("first_name").getAsString();
                            postOwnerId = createdBy.getAsJsonPrimitive("id").getAsString();

                            // Both counts arrive as longs and are narrowed to int; later,
                            // toggleLike and updateLikeCount keep num_likes in postData in step
                            // with numLikes.
                            numLikes = (int) postData.getAsJsonPrimitive("num_likes").getAsLong();
                            numComments = (int) postData.getAsJsonPrimitive("num_comments").getAsLong();

                            // A missing is_top_post counts as false.
                            if (postData.has("is_top_post") && postData.get("is_top_post").getAsBoolean()) {
                                isTopPost = true;
                            } else {
                                isTopPost = false;
                            }

                            if (postData.has("pushed_to_web")) {
                                postData.getAsJsonPrimitive("pushed_to_web").getAsBoolean();
                            }

                            if ("QUESTION".equals(postType)) {
                                commentInput.setHint(R.string.ask_reco_comment_hint);
                            } else {
                                commentInput.setHint(R.string.reco_comment_hint);
                            }

                            boolean commentsAllowed = postData.getAsJsonPrimitive("comments_enabled").getAsBoolean();
                            String blockedReferenceId = postData.getAsJsonPrimitive("blocked_by").getAsString();
                            // A non-empty blocked_by or disabled comments locks the composer. This
                            // method never unlocks it; onResume and onError do that.
                            if (blockedReferenceId.length() > 0 || !commentsAllowed) {
                                setFooterEnabled(true);
                            }

                            // Page 1 is the default. Example: with numComments 35 and commentIndex
                            // 30, 30 lies in (25, 35], so page 1 is used. An index of 12 goes
                            // through findPageIndex and gives page 3. An index above numComments
                            // also falls back to page 1.
                            int pageIndex = 1;
                            String postIdHighlight = null;
                            Bundle bundle = getIntent().getExtras();
                            if (scrollToComment && bundle != null && bundle.containsKey("commentIndex") && bundle.containsKey("commentId")) {
                                int currentPosition = bundle.getInt("commentIndex");
                                if (currentPosition <= numComments) {
                                    int minPosition = numComments - 10;
                                    if (minPosition < currentPosition && currentPosition <= numComments) {
                                        pageIndex = 1;
                                    } else {
                                        int page = 2;
                                        pageIndex = findPageIndex(currentPosition, minPosition, page);
                                    }
                                } else {
                                    pageIndex = 1;
                                }
                                postIdHighlight = bundle.getString("commentId");
                            }

                            // The suggestion list is rebuilt from scratch on every load, so a
                            // reload does not keep old entries.
                            final JsonArray suggestions = postData.getAsJsonArray("comment_suggestions");
                            suggestionsLayout.suggestions = new ArrayList<>(suggestions.size());

                            for (JsonElement responseSuggestion : suggestions) {
                                String suggestion = responseSuggestion.getAsString();
                                suggestionsLayout.suggestions.add(suggestion);
                            }
                            suggestionsLayout.populateSuggestions();

                            // process the UI
                            String typeStr = postData.getAsJsonPrimitive("type").getAsString();
                            TextView postTypeTitleView = findViewById(R.id.textview_post_detail_type_title);
                            RelativeLayout postDetailsHeader = (ThemeRelativeLayout) findViewById(R.id.linearlayout_post_detail_header);
                            ThemeImageView iconView = findViewById(R.id.imageview_post_detail_type_icon);
                            TextView topicView = findViewById(R.id.textview_post_detail_topic);
                            topicView.setTypeface(null, Typeface.BOLD);

                            // Only RECOMMEND posts show a topic. Complaint cards use the
                            // sub_interest name; others use the first category, or the first
                            // people_to_meet entry when there are no categories. Every other type
                            // gets an empty topic.
                            if (typeStr.equals("RECOMMEND")) {
                                if (cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")) {
                                    topicView.setText(postData.getAsJsonObject("sub_interest").getAsJsonPrimitive("name").getAsString());
                                } else {
                                    JsonArray categories = postData.getAsJsonArray("categories");
                                    if (categories.size() == 0) {
                                        JsonArray peopleToMeet = postData.getAsJsonArray("people_to_meet");
                                        topicView.setText(peopleToMeet.get(0).getAsJsonObject().getAsJsonPrimitive("name").getAsString());
                                    } else {
                                        topicView.setText(categories.get(0).getAsJsonObject().getAsJsonPrimitive("name").getAsString());
                                    }
                                }
                            } else {
                                topicView.setText("");
                            }

                            int recoResId;
                            // Question titles use a different string when the current user is the
                            // post owner, and complaint headers switch to white text on their own
                            // icon.
                            if (typeStr.equals("QUESTION")) {
                                iconView.setImageResource(R.drawable.interest_thumb_icon);
                                postTypeTitleView.setText(SessionPrefs.isCurrentUserId(postOwnerId)
                                        ? R.string.c_fragment_feed_activity_post_type_question_by_op
                                        : R.string.c_fragment_feed_activity_post_type_question);
                                postDetailsHeader.setBackgroundResource(R.drawable.rounded_corner_feedcard_header_ask_top_4);
                            } else if (typeStr.equals("RECOMMEND")) {
                                if (cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")) {
                                    iconView.setExcludeFromTheme(true);
                                    iconView.clearColorFilter();
                                    iconView.setImageResource(R.drawable.complaint_header_icon);
                                    postTypeTitleView.setText("Complaint in");
                                    postTypeTitleView.setTextColor(0xffffffff);
                                    topicView.setTextColor(0xffffffff);
                                } else {
                                    iconView.setImageResource(R.drawable.interest_thumb_icon);
                                    recoResId = R.string.c_fragment_feed_activity_post_type_recommend;
                                    postTypeTitleView.setText(getString(recoResId));
                                }
                                postDetailsHeader.setBackgroundResource(R.drawable.rounded_corner_feedcard_header_reco_top_4);
                            } else {
                                iconView.setImageResource(R.drawable.interest_thumb_icon);
                                recoResId = R.string.c_fragment_feed_activity_post_type_recommend;
                                postTypeTitleView.setText(getString(recoResId));
                                postDetailsHeader.setBackgroundResource(R.drawable.rounded_corner_feedcard_header_reco_top_4);
                            }

                            TextView timestampView = findViewById(R.id.textview_post_detail_timestamp);
                            String timeStr = postData.getAsJsonPrimitive("timestamp").getAsString();
                            // An empty formatted timestamp hides the view. In normal mode,
                            // however, the showOnlyComments block below sets it visible again.
                            String timestamp = AppUtils.getFeedTimestamp(timeStr);
                            if (TextUtils.isEmpty(timestamp)) {
                                timestampView.setVisibility(View.INVISIBLE);
                            } else {
                                timestampView.setVisibility(View.VISIBLE);
                                timestampView.setText(timestamp);
                            }

                            TextView commentTotalView = findViewById(R.id.textview_comment_total);
                            commentTotalView.setTypeface(null, Typeface.BOLD);
                            UiHelpers.appendAndSetText(new StringBuilder().append("Comments ("), numComments, ")", commentTotalView);

                            // This block sets the final visibility of the header views.
                            // Comments-only mode keeps just the centred layout and the bold
                            // comment total, while normal mode shows icon, title, timestamp and
                            // topic.
                            if (showOnlyComments) {
                                iconView.setVisibility(View.GONE);
                                postTypeTitleView.setVisibility(View.GONE);
                                topicView.setGravity(Gravity.CENTER_HORIZONTAL);
                                timestampView.setVisibility(View.GONE);
                                commentTotalView.setVisibility(View.VISIBLE);
                                topicView.setVisibility(View.GONE);

                                updateCommentTotal();
                            } else {
                                iconView.setVisibility(View.VISIBLE);
                                postTypeTitleView.setVisibility(View.VISIBLE);
                                timestampView.setVisibility(View.VISIBLE);
                                commentTotalView.setVisibility(View.GONE);
                                topicView.setVisibility(View.VISIBLE);
                            }

                            // Post cards follow the app's main theme colour; complaint cards use a
                            // fixed tint with white timestamp text.
                            if (cardType.equals("DETAIL_CARD_TYPE_POST")) {
                                postDetailsHeader.getBackground().setTint(ThemeManager.getMainThemeColor());
                            } else {
                                postDetailsHeader.getBackground().setTint(Color.parseColor("#FD7553"));

                                GradientDrawable timeDrawable = (GradientDrawable) timestampView.getBackground();
                                timestampView.setTextColor(0xffffffff);
                            }

                            ThemeImageView moreMenuView = findViewById(R.id.imageview_post_detail_menu);
                            // With comments-only mode and the hidden three-dot menu together,
                            // optionsMenu is not built. On a first load it then stays null, and
                            // updateTopPostMenu does nothing.
                            if (showOnlyComments && hideThreeDotMenu) {
                                moreMenuView.setVisibility(View.GONE);
                            } else {
                                ContextThemeWrapper styleWrapper = new ContextThemeWrapper(PostDetailActivity.this, R.style.MenuStyle);
                                optionsMenu = new PopupMenu(styleWrapper, moreMenuView);

                                if (cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")) {
                                    moreMenuView.setExcludeFromTheme(true);
                                    moreMenuView.clearColorFilter();
                                    moreMenuView.setColorFilter(0xffffffff, PorterDuff.Mode.MULTIPLY);
                                }
                                optionsMenu.inflate(R.menu.menu_post_details_options);

                                // set menu item visibility
                                Menu menu = optionsMenu.getMenu();

                                MenuItem editPostMenuItem = menu.findItem(R.id.edit_post);
                                MenuItem deletePostMenuItem = menu.findItem(R.id.delete_post);
                                MenuItem reportPostMenuItem = menu.findItem(R.id.report_post);
                                MenuItem viewProfileItem = menu.findItem(R.id.view_profile);
                                MenuItem sharePostMenuItem = menu.findItem(R.id.share_post);
                                MenuItem notifyCommunityMenuItem = menu.findItem(R.id.notify_community);
                                MenuItem hidePostMenuItem = menu.findItem(R.id.hide_post);
                                MenuItem stopCommentsMenuItem = menu.findItem(R.id.stop_comments);
                                menu.findItem(R.id.add_top_post);
                                menu.findItem(R.id.remove_top_post);
                                menu.findItem(R.id.push_to_web);
                                menu.findItem(R.id.remove_from_web);
                                MenuItem followPostMenuItem = menu.findItem(R.id.follow_post);

                                // The visibility rules run in order and later ones override
                                // earlier ones. Owners lose view-profile and report and gain
                                // stop-comments. Non-owners lose edit and delete. Admins then get
                                // edit, delete and stop-comments back. Finally, complaint cards
                                // hide edit and delete again for anyone but the owner, admins
                                // included.
                                boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
                                notifyCommunityMenuItem.setVisible(isAdmin);

                                if (currentUserId.equals(postOwnerId)) {
                                    viewProfileItem.setVisible(false);
                                    reportPostMenuItem.setVisible(false);
                                    stopCommentsMenuItem.setVisible(true);
                                } else {
                                    editPostMenuItem.setVisible(false);
                                    deletePostMenuItem.setVisible(false);
                                }

                                if (isAdmin) {
                                    stopCommentsMenuItem.setVisible(true);
                                    editPostMenuItem.setVisible(true);
                                    deletePostMenuItem.setVisible(true);
                                }

                                if (cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")) {
                                    if (!SessionPrefs.isCurrentUserId(postOwnerId)) {
                                        editPostMenuItem.setVisible(false);
                                        deletePostMenuItem.setVisible(false);
                                    }
                                }

                                hidePostMenuItem.setVisible(isAdmin);

                                String otherTypeStr = postData.getAsJsonPrimitive("type").getAsString();
                                String inviteMessage;
                                // The share item's title is chosen by post type, with a plain
                                // invite title for any type not listed.
                                if (otherTypeStr.equals("DISCUSS")) {
                                    inviteMessage = getResources().getString(R.string.post_option_invite_discussion);
                                    sharePostMenuItem.setTitle(inviteMessage);
                                } else if (otherTypeStr.equals("QUESTION")) {
                                    inviteMessage = getResources().getString(R.string.post_option_invite_ask_recommendation);
                                    sharePostMenuItem.setTitle(inviteMessage);
                                } else if (otherTypeStr.equals("RECOMMEND")) {
                                    inviteMessage = getResources().getString(R.string.share_post);
                                    sharePostMenuItem.setTitle(inviteMessage);
                                } else if (otherTypeStr.equals("SHARE")) {
                                    inviteMessage = getResources().getString(R.string.post_option_share_opinion);
                                    sharePostMenuItem.setTitle(inviteMessage);
                                } else if (otherTypeStr.equals("LOOKING_TO_MEET")) {
                                    inviteMessage = getResources().getString(R.string.post_option_share_meet);
                                    sharePostMenuItem.setTitle(inviteMessage);
                                } else {
                                    sharePostMenuItem.setTitle("Invite to post");
                                }

                                optionsMenu.setOnMenuItemClickListener(new PostMenuListener(PostDetailActivity.this,
                                        otherTypeStr));
                                optionsMenu.setOnDismissListener(new ImageDimDismissListener(PostDetailActivity.this, moreMenuView));
                                // The more-menu click listener gets the follow and stop-comments
                                // items so it can change them when the menu opens.
                                moreMenuView.setOnClickListener(new MoreMenuClickListener(PostDetailActivity.this, followPostMenuItem, stopCommentsMenuItem, moreMenuView));
                            }

                            // A new adapter is built on every load, so a reload discards all
                            // comments shown before; its header and footer views are added again
                            // by the code below and by loadComments.
                            commentsAdapter = new CommentListAdapter(PostDetailActivity.this, new JsonArray(), postId, postOwnerId, isNewsPost,
                                    new PostDetailCommentActionListener(PostDetailActivity.this));
                            commentsAdapter.postType = postType;

                            // The details card and the like views exist only outside comments-only
                            // mode, so likeAnimation, likesCountView and likesLabelView stay null
                            // in that mode.
                            if (!showOnlyComments) {
                                PlayerParams params = detailsCardHolder.player;
                                detailsCardHolder.card = !cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")
                                        ? new PostDetailsCardView(params.context, params.listener)
                                        : new ComplaintsDetailsCardView(params.context, params.uri, params.listener);
                                detailsCardHolder.card.bindPostData(postData);
                                commentsAdapter.addHeaderView(detailsCardHolder.card);

                                detailsCardHolder.findView(R.id.like_click_view).setOnClickListener(PostDetailActivity.this);
                                likeAnimation = (LottieAnimationView) detailsCardHolder.findView(R.id.like_icon);
                                likeAnimation.addAnimatorListener(new LikeAnimationEndListener(PostDetailActivity.this));
                                likesCountView = (TextView) detailsCardHolder.findView(R.id.activity_post_detail_num_likes);
                                likesLabelView = (TextView) detailsCardHolder.findView(R.id.textview_activity_postdetail_like);
                                updateLikeCount(true);
                            }
                            // Turning off the item animator stops prepend and append notifications
                            // from animating as whole-list changes.
                            commentsList.setItemAnimator(null);
                            commentsList.setAdapter(commentsAdapter);

                            // load the first page of comments
                            minLoadedPage = maxLoadedPage = 0;
                            loadComments(pageIndex, postIdHighlight, true);
                            // enqueue returns before the response is handled, so these empty
                            // arrays and the refresh are in place before loadComments merges the
                            // page.
                            commentsAdapter.comments = new JsonArray();
                            commentsAdapter.extraComments = new JsonArray();
                            commentsAdapter.notifyDataSetChanged();
                            findViewById(R.id.loading_page).setVisibility(View.GONE);
                            updateSaveIcon();
                            // The reminder is scheduled again on each load and fires only when the
                            // post is not already liked.
                            scheduleReminder();
                            // The save listener is attached only here, because onClick reads
                            // is_saved from postData, which exists only after a successful load.
                            saveIcon.setOnClickListener(PostDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Shows the error state; its retry calls loadPost(false).
                        loadingPage.showError();
                    }
                });
    }

    /**
     * Loads the next older page, which loadComments prepends. Example: with pages 1 to 2 loaded,
     * this requests page 3.
     */
    @Override
    public void onCancel() {
        commentsAdapter.removeExtraComments();
        loadComments(maxLoadedPage + 1, null, false);
    }

    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Updates postData and the count at once, without waiting for the server. Example: 4 likes and
     * liked_by_user true become 3 likes and false, and the unlike request is then fired, with
     * EmptyCallback handling its result.
     */
    public final void toggleLike() {
        final String postId = postData.getAsJsonPrimitive("id").getAsString();
        final String postType = postData.getAsJsonPrimitive("type").getAsString();
        if (postData.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {

            Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder()
                    .set("&ec", "POST_DETAILS").set("&ea", "UNLIKE_POST");
            tracker.send(eventBuilder.build());

            postData.addProperty("liked_by_user", false);
            numLikes--;

            // Unliking stops the animation and rewinds it to the first frame of the click
            // animation.
            likeAnimation.cancelAnimation();
            likeAnimation.setAnimation(R.raw.like_on_click);
            likeAnimation.setRepeatCount(0);
            likeAnimation.setProgress(0);

            if (!"QUESTION".equals(postType)) {
                showToast(getString(R.string.toast_unfollow_post));
            }
            ServiceManager.fenrozaServices
                    .unlikePost(postId)
                    .enqueue(new EmptyCallback(this));
            // After an unlike the reminder is queued again, since the post is no longer liked.
            scheduleReminder();
        } else {

            Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder()
                    .set("&ec", "POST_DETAILS").set("&ea", "LIKE_POST");
            tracker.send(eventBuilder.build());

            postData.addProperty("liked_by_user", true);
            // A like cancels the pending reminder, because it fires only for unliked posts.
            handler.removeCallbacks(hideSuggestionsTask);

            // A running animation is rewound first so a quick second like plays from the start.
            if (likeAnimation.isAnimating()) {
                likeAnimation.cancelAnimation();
                likeAnimation.setAnimation(R.raw.like_on_click);
                likeAnimation.setRepeatCount(0);
                likeAnimation.setProgress(0);
            }

            likeAnimation.playAnimation();
            numLikes++;
            if ("QUESTION".equals(postType)) {
                showToast(getString(R.string.toast_reask));
            } else {
                showToast(getString(R.string.toast_follow_post));
            }

            ServiceManager.fenrozaServices
                    .likePost(postId)
                    .enqueue(new NoOpCallback(this));
        }
        // num_likes is written back before updateLikeCount, because that method reads the count
        // from postData rather than from numLikes.
        postData.addProperty("num_likes", numLikes);
        updateLikeCount(false);
    }

    /**
     * Removes the task from the old handler before replacing it, so at most one reminder from this
     * method is pending. The task is posted after 5000 ms only while liked_by_user is false.
     */
    public final void scheduleReminder() {
        if (handler != null) {
            handler.removeCallbacks(hideSuggestionsTask);
        }
        handler = new Handler();
        if (!postData.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
            handler.postDelayed(hideSuggestionsTask, 5000);
        }
    }

    /**
     * finish true means the caption step is done: the progress bar replaces the send button, and a
     * successful upload submits the comment. finish false uploads in the background while the
     * caption screen is open, and only stores the returned URL in gifUrl.
     */
    public final void uploadMedia(final boolean finish, final String caption, Uri mediaUri) {
        if (finish) {
            findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);
            findViewById(R.id.done_progress_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_action_send).setVisibility(View.GONE);
        }
        MultipartBody.Part imageBody;
        String imageString;
        // The file comes from the uri's path, so this expects a file uri such as the one
        // onActivityResult builds with Uri.fromFile.
        File file = new File(mediaUri.getPath());
        String extension = MimeTypeMap.getFileExtensionFromUrl(mediaUri.toString());
        // Only the lowercase extension gif takes the GIF branch. An uppercase or missing extension
        // goes through the image branch.
        boolean isAnimated = extension.equals("gif");
        if (isAnimated) {
            // A GIF is sent as the raw file only, with an empty string in place of the resized
            // image data.
            RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
            imageBody = MultipartBody.Part.createFormData("gif", file.getName(), requestFile);
            imageString = "";
        } else {
            // Other images are sent both as a resized base64 string and as the raw file; both
            // branches use the same gif form field.
            imageString = AppUtils.resizeImageToBase64(PostDetailActivity.this, mediaUri);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            imageBody = MultipartBody.Part.createFormData("gif", file.getName(), requestFile);
        }
        // The text parts carry the fixed entity value POST, the base64 data (empty for GIFs) and
        // the file extension as the type.
        RequestBody entityBody = ServiceManager.createTextBody("POST");
        RequestBody imageData = ServiceManager.createTextBody(imageString);
        RequestBody type = ServiceManager.createTextBody(extension);
        ServiceManager.fenrozaServices
                .uploadImageString(entityBody, imageData, type, imageBody)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object obj, Response response) {
                        JsonElement apiResponse = (JsonElement) obj;
                        boolean submitted = false;
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonObject resObj = (JsonObject) apiResponse;
                            if (resObj.has("image_url")) {
                                String url = resObj.get("image_url").getAsString();
                                gifUrl = url;
                                // The comment is submitted only when image_url is present in a
                                // passing response. Otherwise gifUrl is left as it was and the
                                // send button is shown again.
                                if (finish) {
                                    submitComment(caption, gifUrl);
                                    submitted = true;
                                }
                            }
                        }
                        // If no comment was submitted, for example because of a non-passing status
                        // or a missing image_url, the send button is shown again; a background
                        // upload (finish false) changes no views.
                        if (finish && !submitted) {
                            showSendButton();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (finish) {
                            showSendButton();
                        }
                    }
                });
    }

    /**
     * Reverses the progress state that uploadMedia set; isSubmitting is untouched because
     * submitComment has not run yet.
     */
    private void showSendButton() {
        findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        findViewById(R.id.comment_action_send).setVisibility(View.VISIBLE);
    }

    public final void updateSaveIcon() {
        if (postData.getAsJsonPrimitive("is_saved").getAsBoolean()) {
            int typeBookmarkColoredIcon = R.drawable.bookmarks_recommendation_selected;
            saveIcon.setImageResource(typeBookmarkColoredIcon);
        } else {
            int typeBookmarkOutlineIcon = R.drawable.bookmarks_recommendation_default;
            saveIcon.setImageResource(typeBookmarkOutlineIcon);
        }
    }

    /**
     * isSubmitting stops a second call while a request is in flight. Text that is empty after
     * trimming is sent only when an image URL comes with it, so a media comment needs no caption.
     */
    public final void submitComment(final String comment, final String imageUrl) {
        if (isSubmitting)
            return;
        if (comment.trim().length() == 0 && TextUtils.isEmpty(imageUrl)) {
            return;
        }
        isSubmitting = true;

        Call<JsonElement> call;
        // An edit request passes the comment id, the text and an empty image argument; it sends no
        // commentSource. CommentUpdateCallback receives the position copied before the request.
        if (editingCommentId != null && editingPosition != -1) {
            final int editingPos = editingPosition;

            String communityName = SessionPrefs.getCommunityName();
            boolean fbPostAccessAccess = SessionPrefs.isFbPostAccessGranted();
            String mentions = UiHelpers.toJsonList(commentInput.getMentions());

            call = ServiceManager.fenrozaServices.editPostComment(editingCommentId, comment, "",
                    mentions, communityName, fbPostAccessAccess);
            call.enqueue(new CommentUpdateCallback(PostDetailActivity.this, editingPos));
        } else {

            // The new-comment path logs the analytics events and then sends the post id, image
            // URL, mentions and commentSource.
            Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder()
                    .set("&ec", "POST_DETAILS").set("&ea", "CREATED_COMMENT");
            tracker.send(eventBuilder.build());

            FenrozaApp.logAppEvent(getApplicationContext(), "Write Comment");
            String communityName = SessionPrefs.getCommunityName();
            boolean fbPostAccessAccess = SessionPrefs.isFbPostAccessGranted();
            String mentions = UiHelpers.toJsonList(commentInput.getMentions());

            call = ServiceManager.fenrozaServices.createPostComment(postId, comment, imageUrl, mentions,
                    communityName, fbPostAccessAccess, commentSource);
            call.enqueue(new PostCommentCallback(PostDetailActivity.this));
        }

        // Both paths switch the footer to the active view and replace the send button with a
        // fading-in progress bar.
        findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);

        sendButton.setVisibility(View.GONE);
        FenrozaLoaderView progressView = findViewById(R.id.done_progress_bar);
        progressView.setVisibility(View.VISIBLE);
        progressView.animate().alpha(1);

        // updateCommentFooter recomputes the counter from the current input, and any visible
        // suggestions panel slides away.
        updateCommentFooter();
        showCommentSuggestions(false);
    }

    /**
     * Counts the trimmed input and picks one of three states. Empty leaves send disabled and grey,
     * up to the limit enables send in theme colours, and over the limit turns the counter red and
     * disables send. Every call also forces the active footer visible and hides the normal one.
     */
    public final void updateCommentFooter() {
        View activeView = findViewById(R.id.c_footer_active);
        View normalView = findViewById(R.id.c_footer_normal);
        activeView.setVisibility(View.VISIBLE);
        normalView.setVisibility(View.GONE);

        String text = commentInput.getText().toString();
        text = text.trim();
        int textCount = text.length();
        if (textCount <= 0) {
            charCountView.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(false);

            Drawable background = sendButton.getBackground();
            background.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(background);
            sendButton.setColorFilter(Color.WHITE);
        } else if (textCount <= commentCharLimit) {
            charCountView.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(true);

            int sendButtonBg = ThemeManager.getColorByIndex(3);
            int sendButtonColor = ThemeManager.getColorByIndex(4);

            Drawable background = sendButton.getBackground();
            background.setTint(sendButtonBg);
            sendButton.setBackground(background);
            sendButton.setColorFilter(sendButtonColor);

            // The toast appears each time the trimmed count lands exactly on the limit.
            if (textCount == commentCharLimit) {
                FenrozaApp.showToast(this, "Max characters limit reached!");
            }
        } else {
            charCountView.setTextColor(Color.RED);
            sendButton.setEnabled(false);

            Drawable background = sendButton.getBackground();
            background.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(background);
            sendButton.setColorFilter(Color.WHITE);
        }

        // The counter shows what is left, and it goes negative once the trimmed text is over the
        // limit. Example: limit 300 and 280 trimmed characters show 20.
        charCountView.setText(String.valueOf(commentCharLimit - textCount));
    }

    /**
     * Refreshes the comments-only total from numComments and shows the no-comments view only when
     * that total is 0.
     */
    public final void updateCommentTotal() {
        TextView commentTotal = findViewById(R.id.textview_comment_total);
        commentTotal.setTypeface(null, Typeface.BOLD);
        UiHelpers.appendAndSetText(new StringBuilder().append("Comments ("), numComments, ")", commentTotal);
        showNoComments(numComments == 0);
    }

    /**
     * Acts only in comments-only mode; the partner-app check picks both a different graphic and a
     * different loading helper.
     */
    public final void showNoComments(boolean showNoComments) {
        if (showOnlyComments) {
            if (showNoComments) {
                findViewById(R.id.no_comments_view).setVisibility(View.VISIBLE);
                ImageView noCommentsImage = findViewById(R.id.no_comments_graphic);
                int resId;
                if (SessionPrefs.isPartnerApp()) {
                    resId = R.drawable.no_comments_graphic_nestaway;
                    AppUtils.loadResourceIntoView(noCommentsImage, resId);
                } else {
                    resId = R.drawable.no_comments_graphic;
                    AppUtils.loadResourceImage(noCommentsImage, resId);
                }
            } else {
                findViewById(R.id.no_comments_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The count always comes from postData. With 0 or fewer likes the number is blank and the zero
     * label is used; 1 and more use the singular and plural labels. showLike true also sets the
     * static liked frame or the first frame of the click animation, without playing it.
     */
    public final void updateLikeCount(final boolean showLike) {
        int likes = postData.getAsJsonPrimitive("num_likes").getAsInt();
        if (likes <= 0) {
            likesCountView.setText("");
            likesLabelView.setText(getString(R.string.zero_likes));
        } else {
            likesCountView.setText(String.valueOf(likes));
            if (likes == 1) {
                likesLabelView.setText(getString(R.string.like));
            } else {
                likesLabelView.setText(getString(R.string.likes));
            }
        }

        if (showLike) {
            boolean likedByUser = postData.getAsJsonPrimitive("liked_by_user").getAsBoolean();
            likeAnimation.setAnimation(likedByUser ? R.raw.like_selected_static_frame : R.raw.like_on_click);
            likeAnimation.setRepeatCount(0);
            likeAnimation.setProgress(0);
        }
    }

    /**
     * Builds the link from the KEY_SHARE_URL preference (with a built-in fallback) plus /post/,
     * then the post's unique_url and ?p_id= with its id through UiHelpers. The message is the
     * share prefix string, a space and that link.
     */
    public final void sharePost() {
        FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "SHARE_ICON");
        String id = postData.getAsJsonPrimitive("id").getAsString();

        StringBuilder url = new StringBuilder();
        UiHelpers.appendPreferenceValue(SessionPrefs.prefs, "KEY_SHARE_URL", "https://api.example/", url, "/post/");
        String shareUrl = UiHelpers.appendValueParts(postData, "unique_url", url, "?p_id=", id);

        String prefix = getString(R.string.p_share_post_type_meet_text);
        StringBuilder text = new StringBuilder();
        text.append(prefix);
        text.append(" ");
        text.append(shareUrl);
        ShareUtils.shareText(this, "SHARE", text.toString());
    }

    /**
     * Showing makes the panel visible at once and slides its content up after a 1000 ms delay over
     * 300 ms. Hiding keeps the panel visible until the slide-down ends and only then sets it GONE.
     */
    public final void showCommentSuggestions(boolean show) {
        if (show) {
            findViewById(R.id.comment_suggestions_popup).setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.layout_slide_up);
            slideUp.setStartOffset(1000);
            slideUp.setDuration(300);
            slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            findViewById(R.id.comment_suggestion_ll).startAnimation(slideUp);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.layout_slide_down);
            slideDown.setInterpolator(new AccelerateDecelerateInterpolator());
            findViewById(R.id.comment_suggestion_ll).startAnimation(slideDown);
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    findViewById(R.id.comment_suggestions_popup).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * onBackPressed sets its slide-out transition first, and the second override here replaces it
     * with a fade.
     */
    @Override
    public void finishWithTransition() {
        onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * RESULT_OK results are handled by request code. 641 stores the returned GIF_URL and opens the
     * caption screen for it. 32 reloads the post. 15313 is the caption screen's result and sends
     * the comment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean brokenUri = false;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 641) {
                gifUrl = data.getStringExtra("GIF_URL");
                AddCaptionActivity.launchForMedia(this, Uri.parse(gifUrl), commentInput.getMentionText(), "POST");
            } else if (requestCode == 32) {
                loadPost(false);
            } else if (requestCode == 15313) {
                final String caption = data.getStringExtra("ARG_MEDIA_CAPTION");
                Uri uri = data.getParcelableExtra("ARG_POST_URI");
                if (uri != null) {
                    // An http URL that is already valid, such as a GIF URL, is sent directly.
                    // Otherwise the comment uses gifUrl if the background upload has already
                    // filled it. Failing both, it uploads again with finish true, and that upload
                    // submits the comment when done.
                    if (URLUtil.isValidUrl(uri.toString()) && AppUtils.isHttpUri(uri)) {
                        submitComment(caption, uri.toString());
                    } else if (!TextUtils.isEmpty(gifUrl)) {
                        submitComment(caption, gifUrl);
                    } else {
                        uploadMedia(true, caption, uri);
                    }
                }
            }
        }
        // Checked on its own, after the RESULT_OK block. Only the first picked image is used.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            if (image != null) {
                File file = new File(image.getPath());
                final Uri uri = Uri.fromFile(file);
                // On API 23 and up, a missing storage permission together with an uri that
                // AppUtils reports as broken requests the permission; the caption screen is then
                // not opened for this pick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (AppUtils.isBrokenUri(this, uri)) {
                            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                            brokenUri = true;
                        }
                    }
                }
                // gifUrl is cleared before the background upload starts, so the caption result
                // cannot reuse a URL from an earlier media item.
                gifUrl = "";
                // The upload runs while the user writes a caption, so the URL may be ready by the
                // time request 15313 returns.
                uploadMedia(false, "", uri);
                if (!brokenUri) {
                    AddCaptionActivity.launchForMedia(this, uri, commentInput.getMentionText(), "POST");
                }
            }
        }
    }

    /**
     * News posts report RESULT_OK to the caller. When opened from an external link, leaving opens
     * TabScreenActivity on tab 1 before finishing.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(0, R.anim.slide_out_bottom);

        if (isNewsPost) {
            setResult(Activity.RESULT_OK);
        }
        if (shouldNavigateHome) {
            startActivity(new Intent(this, TabScreenActivity.class)
                    .putExtra("keyWhichTab", 1));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For signed-in users this unlocks the composer unless the post has comments turned off or blocked.
        boolean locked = postData != null && (postData.getAsJsonPrimitive("blocked_by").getAsString().length() > 0
                || !postData.getAsJsonPrimitive("comments_enabled").getAsBoolean());
        // On the first resume postData is still null, so only guest status can lock the composer;
        // after a load the post's own state counts too. This runs on every resume and overrides a
        // lock set earlier by onError.
        setFooterEnabled(SessionPrefs.isGuestUser() || locked);
    }

    @Override
    public void onStop() {
        // Removes the pending reminder so it cannot fire while the screen is stopped; nothing here
        // schedules it again on restart.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(hideSuggestionsTask);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_post:
                sharePost();
                break;
            case R.id.post_details_top_link:
                // The top link hides itself and smooth-scrolls to position 0, which is the details
                // card when one exists.
                topLinkView.setVisibility(View.GONE);
                commentsList.post(new Runnable() {
                    @Override
                    public void run() {
                        commentsList.smoothScrollToPosition(0);
                        commentsList.removeCallbacks(this);
                    }
                });
                break;
            case R.id.imageview_feed_post_save:
                boolean saved;
                // Saving flips is_saved in postData right away, then updates the icon with a
                // bounce. Save and unsave use different callbacks for their server results.
                if (!postData.getAsJsonPrimitive("is_saved").getAsBoolean()) {
                    saved = true;
                    FenrozaApp.showToastResId(getApplicationContext(), R.string.toast_save_post);
                    FenrozaApp.logAppEvent(getApplicationContext(), "Saved");
                    ServiceManager.fenrozaServices
                            .savePost(postId)
                            .enqueue(new ShowErrorCallback(this));
                } else {
                    saved = false;
                    FenrozaApp.showToastResId(getApplicationContext(), R.string.toast_unsave_post);
                    ServiceManager.fenrozaServices
                            .unsavePost(postId)
                            .enqueue(new PostDetailErrorCallback(this));
                }
                postData.addProperty("is_saved", saved);
                updateSaveIcon();
                AppUtils.animateBounce(saveIcon);
                break;
            case R.id.like_click_view:
                toggleLike();
                break;
        }
    }

    @Override
    public void onError(String error) {
        // A closed-complaint status locks the composer, and any other error string unlocks it,
        // whatever comments_enabled says.
        if (getString(R.string.complaint_status_closed).equals(error)) {
            setFooterEnabled(true);
        } else {
            setFooterEnabled(false);
        }
    }
}
