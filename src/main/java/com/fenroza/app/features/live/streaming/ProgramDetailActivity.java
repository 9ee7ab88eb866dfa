/*
 * Shows one TV program screen: a stream player on top, a paged comment list below, and an input
 * bar for writing, editing and attaching media to comments. onCreate binds the required views,
 * reads the program id from the intent and requests the program and its recommendations.
 * handleProgramJson resets the page state, and bindProgram fills the info header and starts
 * loading comment pages through loadComments. The methods share the page bounds maxPage, minPage
 * and maxLoadedPage, the reused comment adapter and the submitting flag. Lifecycle callbacks pause
 * and resume the player, drive picture-in-picture and reapply the input lock each time the screen
 * resumes.
 */
package com.fenroza.app.features.live.streaming;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.ui.binding.PostDetailBinding;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.model2.settings.locale.events.LanguageChangedEvent;
import app.features.live.listeners.AvatarClickListener;
import app.features.live.listeners.CloseClickListener;
import app.live.listeners.CommentActionListener;
import app.features.live.listeners.CommentListTouchListener;
import app.features.live.listeners.CommentTextWatcher;
import app.features.live.listeners.ContentClickListener;
import app.features.live.listeners.CreateCommentCallback;
import app.features.live.listeners.EditCommentCallback;
import app.features.live.listeners.FooterAlphaUpdater;
import app.features.live.listeners.HeaderAlphaUpdater;
import app.features.live.listeners.LivePlayerListener;
import app.features.live.listeners.LoadingStateListener;
import app.features.live.listeners.MediaClickListener;
import app.live.listeners.MentionSearchListener;
import app.features.live.listeners.NewCommentsClickListener;
import app.features.postdetails.EditTextTouchListener;
import app.live.listeners.PanelToggleListener;
import app.features.live.listeners.PendingHideRunnable;
import app.live.listeners.PlayerManager;
import app.features.live.listeners.PreviousPageClickListener;
import app.live.listeners.ProgramDetailClickListener;
import app.live.listeners.ProgramGestureListener;
import app.live.listeners.ProgramLoadCallback;
import app.live.listeners.ProgramPaginationListener;
import app.features.live.listeners.RecommendationCallback;
import app.features.live.listeners.ScrollToLastRunnable;
import app.features.live.listeners.ScrollToPositionRunnable;
import app.live.listeners.SendCommentClickListener;
import app.live.listeners.ShowMoreCommentsListener;
import app.features.live.listeners.SlideDownEndListener;
import app.live.listeners.UserSearchCallback;
import app.features.postdetails.CommentListAdapter;
import app.features.postdetails.cards.PostDetailsCardController;
import app.model.TvProgram;
import app.navigation.AppRestarter;
import app.common.keyboard.EmojiPopup;
import app.ui.topbar.MentionSpan;
import app.ui.topbar.OrientationManager;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.share.KeyboardPaddingHelper;
import app.ui.util.UiHelpers;
import pip.PipOverlay;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.internal.Primitives;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.datamodel.StreamingResolutionModel;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.features.posts.details.CommentSuggestionsLayout;
import com.fenroza.app.features.posts.details.PostCommentFooterLayout;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as the click listener for the top link, share, save and like views, and as an orientation
 * listener that onResume registers and onPause removes.
 */
public class ProgramDetailActivity extends BaseLocationActivity implements View.OnClickListener, PostDetailsCardController.Listener, OrientationManager.OrientationListener {

    /**
     * Holds every view looked up in onCreate; it stays null if a required view is missing, because
     * onCreate throws before building it.
     */
    public PostDetailBinding binding;
    /**
     * Set from the intent in readIntentExtras and replaced by the parsed program's own id in
     * handleProgramJson; comment, mention and recommendation requests in this class key on it.
     */
    public String programId;
    public TvProgram currentProgram;

    public static final int DEFAULT_OFFSET = 0;

    public boolean mentionSearching = true;
    public boolean isLiveProgram;
    public boolean noCommentsFlag;
    /**
     * -1 means no comment is being edited. submitComment treats the input as an edit only when
     * this is not -1 and editingCommentId is non-null, and onCommentSubmitted puts both back.
     */
    public int editingIndex;

    /**
     * Built on the first bindProgram and reused for later programs; the headers added to it are
     * the info view, the comment count view and the previous-page link.
     */
    public CommentListAdapter commentAdapter;
    /**
     * postCommentFooter and showMoreFooter are swapped by loadComments depending on whether page 1
     * is loaded; noCommentsFooter is created on first use by setNoCommentsVisible.
     */
    public PostCommentFooterLayout postCommentFooter;
    public ShowMoreCommentsFooter showMoreFooter;
    public PostCommentFooterLayout noCommentsFooter;
    public ProgramInfoView programInfoView;

    public EmojiconEditText commentInput;
    public TextView charCountText;
    public View newCommentsView;
    public LoadingPage loadingPage;
    public View commentCountView;
    public View topLinkView;
    public View someoneTypingView;
    public View footerView;
    public View previousLinkView;

    public ImageView shareButton;
    public ImageView sendButton;

    public Runnable pendingRunnable;
    public Handler handler;
    /**
     * Set by submitComment before a request goes out and cleared in onCommentSubmitted; while it
     * is true, further submitComment calls return at once, so repeated taps on send make one
     * request.
     */
    public boolean submitting;
    /**
     * Set by onError when the server reports a closed complaint; onResume passes it to
     * setCommentsEnabled so the lock holds after the screen comes back, and resetState clears it
     * for the next program.
     */
    private boolean commentsClosed;
    public String editingCommentId;
    /**
     * Created on the first enterPip call and reused afterwards, with only the aspect ratio
     * changed.
     */
    public PictureInPictureParams.Builder pipBuilder;

    /**
     * Marks that onPause or onStop paused the player; onResume resumes playback only when this is
     * set and the player is not already playing, then clears it.
     */
    public boolean resumeOnReturn;
    /**
     * Debounces orientation changes: onOrientationChanged removes everything queued on it before
     * posting the next change.
     */
    public Handler mainHandler;

    /**
     * Total taken from the program in bindProgram; loadComments derives maxPage from it and picks
     * the footer message by whether it is zero.
     */
    public int commentCount;
    /**
     * Number of ten-comment pages, computed once per program in loadComments while it is 0;
     * resetState sets it back to 0.
     */
    public int maxPage;
    /**
     * minPage and maxLoadedPage are the lowest and highest comment pages merged into the adapter
     * so far. Both at 0 means nothing is loaded, and the next response sets both to its page
     * number.
     */
    public int minPage = 0;
    public int maxLoadedPage = 0;
    /**
     * URL from the last image upload, or the GIF URL from a picker result. onActivityResult reuses
     * it when the caption screen returns, so an upload that already finished in the background is
     * not repeated; a new image pick empties it first.
     */
    public String uploadedImageUrl = "";
    /**
     * Passed as the reply target with each new comment in submitComment.
     */
    public String replyTo = "";
    /**
     * Page that bindProgram requests first, with clearExisting set.
     */
    public int initialPage = 1;

    public GestureDetector gestureDetector;
    public Runnable hideRunnable;
    public ImageView saveButton;
    /**
     * Read once when the activity is constructed, defaulting to 300 when the preference is absent.
     * onCreate installs it as the input's LengthFilter, and updateCommentCounter counts down from
     * it.
     */
    public int charLimit = SessionPrefs.preferences.getInt("character_limit_post_comment", 300);
    public CharSequence mentionQuery;
    public JsonObject nextProgram;
    public JsonObject previousProgram;
    public String savedStateA;
    public String savedStateB;

    /**
     * One-shot request: the next loadComments response that has no comment id to scroll to jumps
     * to the last adapter item and clears this.
     */
    public boolean scrollToNewest;

    /**
     * Sets the defaults before onCreate runs. The no-argument Handler binds to the looper of the
     * thread that constructs the activity, which for an activity is the main thread.
     */
    public ProgramDetailActivity() {
        SessionPrefs.getCurrentUser().get("id").toString();
        noCommentsFlag = false;
        scrollToNewest = false;
        submitting = false;
        editingIndex = -1;
        pendingRunnable = () -> Objects.requireNonNull(this);
        mainHandler = new Handler();
    }

    /**
     * Starts the screen for a non-live program. IS_LIVE_PROGRAM is false, which hides the player's
     * settings button in onCreate and is passed to the info view through setIsLiveProgram.
     */
    public static void launchById(Context context, String programId) {
        Intent intent = UiHelpers.createExtraIntent(context, ProgramDetailActivity.class,
                "PROGRAM_ID", programId);
        intent.putExtra("IS_LIVE_PROGRAM", false);
        context.startActivity(intent);
    }

    /**
     * Passes the id as an extra and attaches the page URI as intent data. IS_LIVE_PROGRAM is not
     * set, so readIntentExtras reads false; if the id is empty, readIntentExtras falls back to the
     * program_id query parameter of this URI.
     */
    public static void launchWithUri(Context context, String tvProgramId, Uri pageUri) {
        Bundle extras = UiHelpers.createBundle("PROGRAM_ID", tvProgramId);
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.setData(pageUri);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Does nothing while mentionSearching is false. The search is scoped to this program with the
     * "POST" type, and results go to UserSearchCallback.
     */
    public static void searchUsers(ProgramDetailActivity activity, int offset, CharSequence query) {
        if (activity.mentionSearching) {
            ServiceManager.fenrozaServices.getMentions(activity.programId, offset, "POST", query)
                    .enqueue(new UserSearchCallback(activity));
        }
    }

    // Restores the input footer once a comment was sent and scrolls to it.
    public static void onCommentSubmitted(ProgramDetailActivity activity, int position) {
        // Clearing both edit markers makes the next submitComment create a new comment rather than
        // edit, and clearing submitting lets the send button work again.
        activity.editingIndex = -1;
        activity.editingCommentId = null;
        activity.hideKeyboard();
        activity.findViewById(R.id.comment_action_send).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        activity.submitting = false;
        // Adds the header count because adapter positions include the headers before the comments;
        // with two headers attached, comment 0 is at adapter position 2.
        activity.binding.commentList.smoothScrollToPosition(activity.commentAdapter.getHeaderCount() + position);
    }

    public static View getCommentCountView(ProgramDetailActivity activity) {
        // Inflated once and cached. With a null parent, getParent() stays null until the adapter
        // attaches the view, and loadComments uses that as its already-added test.
        if (activity.commentCountView == null) {
            activity.commentCountView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_comment_count, null, false);
        }
        return activity.commentCountView;
    }

    /**
     * Cancels a queued hideRunnable, then for each indicator whose alpha is exactly 1 runs a 200
     * ms linear animator from 0 to 1, handing its frames to HeaderAlphaUpdater for the
     * new-comments view or FooterAlphaUpdater for the typing view. An indicator below full alpha
     * gets no animator.
     */
    public static void fadeOutIndicators(ProgramDetailActivity activity) {
        Runnable pendingHide = activity.hideRunnable;
        // The same runnable may be queued on either indicator view, so it is removed from both.
        if (pendingHide != null) {
            activity.newCommentsView.removeCallbacks(pendingHide);
            activity.someoneTypingView.removeCallbacks(activity.hideRunnable);
        }
        if (1.0F == activity.newCommentsView.getAlpha()) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new HeaderAlphaUpdater(activity));
            animator.start();
        }
        if (1.0F == activity.someoneTypingView.getAlpha()) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new FooterAlphaUpdater(activity));
            animator.start();
        }
    }

    /**
     * Fills the screen for one program and restarts its comment list from initialPage. The adapter
     * is built on the first call and reused later; handleProgramJson calls resetState first, so
     * the page bounds are 0 when the first comment response arrives.
     */
    public final void bindProgram(TvProgram program) {
        // A program without a video URL leaves the player as it was. The resolution model is
        // assigned before loadStream so the stream loads with it; controls start hidden and
        // playback starts at once.
        if (program.hasVideoUrl()) {
            LivePlayerView player = binding.player;
            StreamingResolutionModel streamingResolutionModel = program.getStreamingResolutionModel();
            String videoUrl = program.getVideoUrl();
            player.resolutionModel = streamingResolutionModel;
            player.loadStream(videoUrl);
            binding.player.setMediaTitleForFullScreen(program.getTitle());
            binding.player.setPlayerControlsVisibility(false);
            binding.player.resume();
        }

        ProgramInfoView infoView = programInfoView;
        infoView.program = program;
        infoView.ttvTopic.setText(program.getTopic());
        infoView.ttvTitle.setText(program.getTitle());
        if (!TextUtils.isEmpty(program.getText())) {
            infoView.ttvDescription.setVisibility(View.VISIBLE);
            // Ranges are found in the plain text, but spans go on the styled text built from the
            // same HTML. Both hold the same characters, so each [start, end] pair from
            // findMentions marks the same '#' tag in both, and each becomes a MentionSpan.
            ArrayList ranges = MentionSpan.findMentions(AppUtils.fromHtml(program.getText()).toString(), '#');
            SpannableString description = new SpannableString(AppUtils.fromHtml(program.getText()));
            for (int i = 0; i < ranges.size(); i++) {
                int[] range = (int[]) ranges.get(i);
                description.setSpan(new MentionSpan(infoView.getContext()), range[0], range[1], 0);
            }
            AppUtils.setLinkifiedText(infoView.getContext(), infoView.ttvDescription, description);
        } else {
            infoView.ttvDescription.setVisibility(View.GONE);
        }
        infoView.updateLikeAndShareCounts(program);
        // The published time shows only for non-live programs that have a date. Both the time and
        // its separator are hidden otherwise, so a rebind for a live program clears a time left
        // from an earlier program.
        if (!infoView.isLiveProgram && !TextUtils.isEmpty(program.getPublishedDate())) {
            infoView.ttvTime.setVisibility(View.VISIBLE);
            TextView timeView = infoView.ttvTime;
            Date publishedDate = AppUtils.parseDate(program.getPublishedDate());
            // The pattern gives a short weekday, short month and two-digit day, then twelve-hour
            // time with an AM/PM marker, formatted in the default locale.
            timeView.setText(new SimpleDateFormat("EEE, MMM dd | hh:mm aaa").format(publishedDate));
            infoView.timeSeparator.setVisibility(View.VISIBLE);
        } else {
            infoView.ttvTime.setVisibility(View.GONE);
            infoView.timeSeparator.setVisibility(View.GONE);
        }
        infoView.updateLikeButton();
        infoView.ivLikeButton.setOnClickListener(infoView);
        infoView.ivShareButton.setOnClickListener(infoView);
        infoView.saveProgramIcon.setOnClickListener(infoView);
        infoView.ttvTopic.setOnClickListener(infoView);
        infoView.setVisibility(View.VISIBLE);
        infoView.updateSaveIcon();
        // Must be set before loadComments runs, since maxPage and the footer message are derived
        // from it.
        commentCount = program.getNumComments();

        // On reuse, the count header and the footers are detached first so that adding them for
        // the new program does not attach a view twice; each is removed only when it has a parent.
        if (commentAdapter == null) {
            commentAdapter = new CommentListAdapter(
                    this, new JsonArray(),
                    programId,
                    null,
                    true,
                    new CommentActionListener(this)
            );
        } else {
            if (commentCountView != null && commentCountView.getParent() != null) {
                commentAdapter.removeHeaderView(commentCountView);
            }
            if (postCommentFooter != null && postCommentFooter.getParent() != null) {
                commentAdapter.removeFooterView(postCommentFooter);
            }
            if (noCommentsFooter != null && noCommentsFooter.getParent() != null) {
                commentAdapter.removeFooterView(noCommentsFooter);
            }
            commentAdapter.postId = programId;
            commentAdapter.postUserId = null;
        }

        // Both comment lists are replaced and the adapter refreshed before the info header goes
        // back on, so no comment of the previous program remains.
        commentAdapter.comments = new JsonArray();
        commentAdapter.extraComments = new JsonArray();
        commentAdapter.notifyDataSetChanged();
        commentAdapter.postType = "PROGRAM";
        commentAdapter.addHeaderView(programInfoView);
        // With item animations off, the prepends and full refreshes in loadComments redraw rows
        // without animating them.
        binding.commentList.setItemAnimator(null);
        binding.commentList.setAdapter(commentAdapter);

        // clearExisting is true, so the adapter is emptied again when the first page arrives, in
        // case anything was added while the request was out.
        loadComments(initialPage, null, true);
    }


    /**
     * A true status locks the input. Taps on the footer, input, send button, media and avatar all
     * go to ContentClickListener, and the input cannot take focus. A false status restores normal
     * typing. onResume passes the mute flag or the closed state, and onError passes true for a
     * closed complaint.
     */
    public final void setCommentsEnabled(boolean status) {

        if (status) {
            ContentClickListener listener = new ContentClickListener(this);
            View postDetailFooter = findViewById(R.id.post_detail_footer);
            postDetailFooter.setClickable(true);
            postDetailFooter.setOnClickListener(listener);

            findViewById(R.id.keyboard_switch_action).setEnabled(false);
            findViewById(R.id.keyboard_switch_action).setAlpha(0.5f);
            commentInput.setOnClickListener(listener);
            // Turning off focus in touch mode and clearing focus keeps the keyboard closed, so a
            // tap reaches the click listener instead; the half alpha marks the input and keyboard
            // switch as unavailable.
            commentInput.setFocusableInTouchMode(false);
            commentInput.clearFocus();
            commentInput.setAlpha(0.5f);
            sendButton.setOnClickListener(listener);
            // When the lock comes from commentsClosed rather than mute, isMuted is false and the
            // input shows the comments-turned-off text; when muted, it shows the normal comment
            // hint.
            String inputHint = !SessionPrefs.isMuted() ?
                    getString(R.string.comments_have_been_turned_off) :
                    getString(R.string.reco_comment_hint);
            commentInput.setHint(inputHint);
            hideKeyboard();
            binding.mediaView.setOnClickListener(listener);
            binding.avatarView.setOnClickListener(listener);
        } else {
            View postDetailFooter = findViewById(R.id.post_detail_footer);
            postDetailFooter.setClickable(false);
            postDetailFooter.setOnClickListener(null);

            findViewById(R.id.keyboard_switch_action).setAlpha(1f);
            findViewById(R.id.keyboard_switch_action).setEnabled(true);
            commentInput.setOnClickListener(null);
            commentInput.setFocusableInTouchMode(true);
            commentInput.setAlpha(1f);
            commentInput.setHint(R.string.reco_comment_hint);

            // The unlocked send button submits the input text with no attachment, replacing the
            // SendCommentClickListener that onCreate set.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = commentInput.getText().toString();
                    submitComment(text, "");
                }
            });
            // Restores the media and avatar listeners that the locked branch pointed at
            // ContentClickListener.
            bindCommentInputClicks();
        }

    }

    /**
     * Debounces sensor updates: each call drops whatever is queued on mainHandler and schedules
     * the new orientation 500 ms later, so only the last reading of a burst applies. For example,
     * 90 followed by 0 within 500 ms leaves only the portrait change. Readings of 90 or 270 mean
     * landscape; any other value, such as 0 or 180, means portrait.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        mainHandler.removeCallbacksAndMessages(null);
        Runnable applyOrientation = new Runnable() {
            @Override
            public void run() {
                boolean landscape = orientation == 90 || orientation == 270;
                applyFullscreen(landscape, true);
            }
        };
        mainHandler.postDelayed(applyOrientation, 500);
    }

    /**
     * Switches between the full-screen player and the normal layout by hiding or showing the top
     * frame and close button. With changeOrientation it also requests an orientation: sensor
     * landscape, so either landscape side works, or portrait. onOrientationChanged always passes
     * true.
     */
    public void applyFullscreen(boolean full, boolean changeOrientation) {
        if (full) {
            if (changeOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            binding.player.setFullscreen(true);
            binding.topFrame.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
        } else {
            if (changeOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            binding.player.setFullscreen(false);
            binding.topFrame.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without effect when AppRestarter disallows picture-in-picture, or below API 26,
     * where PictureInPictureParams does not exist. The aspect ratio is the player view's current
     * width over height, so the floating window matches the video area.
     */
    public final void enterPip() {
        if (!AppRestarter.isPipAllowed(this)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Rational aspectRatio = new Rational(
                    binding.player.getWidth(),
                    binding.player.getHeight());
            if (pipBuilder == null) {
                pipBuilder = new PictureInPictureParams.Builder();
            }
            enterPictureInPictureMode(pipBuilder.setAspectRatio(aspectRatio).build());
        }
    }


    /**
     * Fetches one page of comments for programId and merges it into the adapter, then updates
     * headers, footers and the page bounds. When commentIdToScroll is set, the list scrolls to
     * that comment after the merge; when clearExisting is true, the adapter is emptied before the
     * merge. A response that fails the status check changes nothing.
     */
    public void loadComments(int page, final String commentIdToScroll, final boolean clearExisting) {

        ServiceManager.fenrozaServices.getProgramComments(programId, page)
                .enqueue(
                        new ResponseCallback() {
                            @Override
                            public void handleSuccess(Object response, Response rawResponse) {
                                JsonElement api = (JsonElement) response;
                                JsonObject result = api.getAsJsonObject();
                                if (!ServiceManager.isStatusPass(api, rawResponse)) {
                                    return;
                                }

                                int responsePage = result.getAsJsonPrimitive("page").getAsInt();
                                JsonArray comments = result.getAsJsonArray("comments");
                                // The count header is added with the first non-empty page, and
                                // only when it is not already attached. Calling
                                // getCommentCountView here also inflates the view, so
                                // refreshCommentCount further down always finds it.
                                if (getCommentCountView(ProgramDetailActivity.this).getParent() == null && comments.size() > 0) {
                                    commentAdapter.addHeaderView(getCommentCountView(ProgramDetailActivity.this));
                                }

                                // Ceiling of commentCount over a page size of 10: 25 comments give
                                // 25 / 10 + 1 = 3 pages, and 30 give exactly 3. It is computed
                                // once per program while maxPage is 0; with 0 comments it stays 0
                                // and is recomputed on each response.
                                if (maxPage == 0) {
                                    if (commentCount % 10 != 0) {
                                        maxPage = commentCount / 10 + 1;
                                    } else {
                                        maxPage = commentCount / 10;
                                    }
                                }

                                boolean hasNextPage = result.getAsJsonPrimitive("has_next_page").getAsBoolean();
                                // The previous-page header is inflated once and reused; the arrow
                                // and the text get separate listeners.
                                if (previousLinkView == null) {
                                    previousLinkView = LayoutInflater.from(ProgramDetailActivity.this)
                                            .inflate(R.layout.show_previous_link, binding.commentList, false);
                                    previousLinkView.setBackgroundColor(getResources().getColor(R.color.white));
                                    View triangle = previousLinkView.findViewById(R.id.imageView40);
                                    View previousLink = previousLinkView.findViewById(R.id.textView22);
                                    triangle.setOnClickListener(new ProgramDetailClickListener(ProgramDetailActivity.this));
                                    previousLink.setOnClickListener(new PreviousPageClickListener(ProgramDetailActivity.this));
                                }
                                // The header is shown while the server reports a further page and
                                // removed once it reports none.
                                if (hasNextPage) {
                                    if (previousLinkView.getParent() == null) {
                                        commentAdapter.addHeaderView(previousLinkView);
                                    }
                                } else {
                                    commentAdapter.removeHeaderView(previousLinkView);
                                }

                                // Uses minPage from before this response. When this response is
                                // page 1, or page 1 is already merged, the list bottom gets
                                // postCommentFooter, with its message blank when the program has
                                // no comments; otherwise it gets showMoreFooter.
                                if (responsePage == 1 || minPage == 1) {
                                    commentAdapter.addFooterView(postCommentFooter);
                                    commentAdapter.removeFooterView(showMoreFooter);
                                    if (commentCount > 0) {
                                        postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                                    } else {
                                        postCommentFooter.setNoMoreCommentsMessage("");
                                    }
                                } else {
                                    commentAdapter.removeFooterView(postCommentFooter);
                                    commentAdapter.addFooterView(showMoreFooter);
                                    // The load-latest option shows only for page maxPage - 1; for
                                    // example, page 2 when maxPage is 3. Any other page hides both
                                    // options.
                                    if (responsePage == maxPage - 1) {
                                        showMoreFooter.setLoadLatestVisible(true);
                                    } else {
                                        showMoreFooter.setLoadNextVisible(false);
                                        showMoreFooter.setLoadLatestVisible(false);
                                    }
                                }
                                // An empty page adds the no-comments footer at once, and
                                // noCommentsFlag then follows the last page: true after an empty
                                // one, false after a non-empty one.
                                if (comments.size() == 0) {
                                    setNoCommentsVisible(true);
                                }
                                if (comments.size() == 0 && !noCommentsFlag) {
                                    noCommentsFlag = true;
                                } else if (comments.size() > 0) {
                                    noCommentsFlag = false;
                                }

                                // Clearing happens after the header and footer updates but before
                                // the merge, so only this response's comments remain.
                                if (clearExisting) {
                                    commentAdapter.clearComments();
                                }

                                // Merges a page using the bounds from before this response; the
                                // bounds are widened at the end of the method. A page newer than
                                // maxLoadedPage goes before the loaded ones through the adapter. A page older than
                                // minPage goes straight into the backing list, followed by a full
                                // refresh. A page inside the loaded range adds nothing, so asking
                                // for the same page twice shows no duplicates. On the first
                                // response both bounds are 0, so any page of 1 or more is
                                // added that way.
                                if (responsePage > maxLoadedPage) {
                                    commentAdapter.prependComments(comments);
                                } else if (responsePage < minPage) {
                                    commentAdapter.comments.addAll(comments);
                                    commentAdapter.notifyDataSetChanged();
                                }

                                // Also sets the no-comments footer from commentCount, which
                                // removes the footer just added for an empty page whenever the
                                // program still has comments.
                                refreshCommentCount();

                                // A requested comment id takes precedence, and scrollToNewest then
                                // stays set for a later response. The scroll is posted so that it
                                // runs after the list lays out the merged items; a comment that is
                                // not found (position below 0) causes no scroll.
                                if (commentIdToScroll != null) {
                                    int position = commentAdapter.getCommentPosition(commentIdToScroll);
                                    if (position >= 0) {
                                        binding.commentList.post(new ScrollToPositionRunnable(ProgramDetailActivity.this, position));
                                    }
                                } else if (scrollToNewest) {
                                    scrollToNewest = false;
                                    // Last adapter index, counting headers and footers: 3 headers,
                                    // 10 comments and 1 footer make 14 items, so the index is 13.
                                    final int lastPos = commentAdapter.getItemCount() - 1;
                                    binding.commentList.post(new ScrollToLastRunnable(ProgramDetailActivity.this, lastPos));
                                }

                                if (commentCount > 0) {
                                    postCommentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                                } else {
                                    postCommentFooter.setNoMoreCommentsMessage("");
                                }

                                // Bounds widen only after the merge, which compared against the
                                // old values. The first response sets both to its page, so page 1
                                // gives 1 and 1; a later page 2 raises only maxLoadedPage.
                                if (minPage == 0 && maxLoadedPage == 0) {
                                    maxLoadedPage = minPage = responsePage;
                                } else if (responsePage > maxLoadedPage) {
                                    maxLoadedPage = responsePage;
                                } else if (responsePage < minPage) {
                                    minPage = responsePage;
                                }
                            }
                        });
    }

    /**
     * Removes the adapter's extra comments, then loads the page after the highest one loaded,
     * without clearing. With pages 1 and 2 loaded, page 3 is requested, and since it is above
     * maxLoadedPage it goes through prependComments.
     */
    @Override
    public void onCancel() {
        commentAdapter.removeExtraComments();
        int nextPage = maxLoadedPage + 1;
        loadComments(nextPage, null, false);
    }

    /**
     * Sends the program and recommendation requests together; each callback receives this activity
     * to handle its reply.
     */
    public final void loadProgramData() {
        ServiceManager.fenrozaServices.getSingleProgram(programId)
                .enqueue(new ProgramLoadCallback(this));

        ServiceManager.fenrozaServices.getProgramRecommendation(programId)
                .enqueue(new RecommendationCallback(this));
    }

    /**
     * Reads the given intent rather than getIntent(), so onNewIntent can pass the new one. A
     * missing PROGRAM_ID becomes the empty string, which triggers the URI fallback; a missing
     * IS_LIVE_PROGRAM reads false.
     */
    public final void readIntentExtras(Intent data) {
        Bundle args = data.getExtras();
        programId = args.getString("PROGRAM_ID", "");
        isLiveProgram = args.getBoolean("IS_LIVE_PROGRAM", false);
        // Falls back to the program_id query parameter of the given intent's data. A null data
        // URI throws inside the try and leaves programId as the empty default. A URI without the
        // parameter sets programId to null.
        if (TextUtils.isEmpty(programId)) {
            try {
                programId = data.getData().getQueryParameter("program_id");
            } catch (NullPointerException ignored) {
            }
        }
    }

    public final void handleLikeClick() {
        throw null;
    }


    /**
     * Returns the screen to a blank state before a program is bound. It shows the loading page,
     * zeros the three page counters so the next loadComments starts a fresh range and recomputes
     * maxPage, and lifts the closed-comments lock.
     */
    public final void resetState() {
        loadingPage.startLoading();

        maxPage = 0;
        maxLoadedPage = 0;
        minPage = 0;
        commentsClosed = false;

        // The secondary player is held by the PlayerManager singleton, so it is released and its
        // reference cleared, as onDestroy also does; later checks then find no player.
        PlayerManager playerManager = PlayerManager.getInstance();
        com.google.android.exoplayer2.SimpleExoPlayer secondaryPlayer = playerManager.secondaryPlayer;
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            playerManager.secondaryPlayer = null;
        }

        if (commentAdapter != null) {
            commentAdapter.clearComments();
            commentAdapter.notifyDataSetChanged();
        }

        binding.player.selectStream(LivePlayerView.StreamMode.PROGRAM);
    }

    /**
     * Sends the input as an edit or as a new comment, then switches the footer to its busy state.
     * Nothing is sent while a send is in progress, or when the caption is blank and no attachment
     * URL is given: "   " with an empty URL is dropped, but "   " with an image URL goes through
     * as an image-only comment.
     */
    public final void submitComment(String caption, String attachedUrl) {
        if (submitting) {
            return;
        }
        if (caption.trim().length() == 0 && TextUtils.isEmpty(attachedUrl)) {
            return;
        }
        submitting = true;

        // Both markers must be set; an id without an index, or the reverse, creates a new comment
        // instead. An edit sends an empty attachment and no reply target, and its callback
        // receives the index of the row to update.
        boolean isEditing = editingCommentId != null && editingIndex != -1;
        if (isEditing) {
            String commentId = editingCommentId;
            String streamSlug = SessionPrefs.getStreamSlug();
            boolean pinToWall = SessionPrefs.isPinToWall();
            String mentionsJson = UiHelpers.toJsonList(commentInput.getMentions());

            ServiceManager.fenrozaServices.editProgramComment(commentId, caption, "", mentionsJson, streamSlug, pinToWall)
                    .enqueue(new EditCommentCallback(this, editingIndex));
        } else {
            FenrozaApp appRef = (FenrozaApp) getApplication();

            Tracker tracker = appRef.getTracker();
            com.google.android.gms.analytics.HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
            // &ec and &ea are the analytics event category and action keys; the same action is
            // also logged under "Write Comment".
            eventBuilder.set("&ec", "POST_DETAILS");
            eventBuilder.set("&ea", "CREATED_COMMENT");
            tracker.send(eventBuilder.build());
            FenrozaApp.logEvent(getApplicationContext(), "Write Comment");

            String postId = programId;
            String streamSlug = SessionPrefs.getStreamSlug();
            boolean pinToWall = SessionPrefs.isPinToWall();
            String mentionsJson = UiHelpers.toJsonList(commentInput.getMentions());
            String replyTo = this.replyTo;

            ServiceManager.fenrozaServices.createProgramComment(postId, caption, attachedUrl, mentionsJson, streamSlug, pinToWall, replyTo)
                    .enqueue(new CreateCommentCallback(this));
        }

        // Runs for both edits and new comments: the send button is swapped for the progress loader
        // until onCommentSubmitted swaps them back.
        findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        FenrozaLoaderView progressBar = (FenrozaLoaderView) findViewById(R.id.done_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.animate().alpha(1);

        // Refreshes the counter and send button; it also forces the active footer visible and
        // hides the normal one.
        updateCommentCounter();

        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.layout_slide_down);
        slideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        findViewById(R.id.comment_suggestion_ll).startAnimation(slideDown);
        slideDown.setAnimationListener(new SlideDownEndListener(this));
    }

    /**
     * Turns the program JSON into a TvProgram and rebinds the whole screen to it. Primitives.wrap
     * returns TvProgram.class unchanged, so the cast simply checks the Gson result. The parsed id
     * replaces programId before resetState and bindProgram, so the comment and recommendation
     * requests use the id from the response.
     */
    public void handleProgramJson(JsonObject json) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        Object rawProgram = parser.fromJson(json, TvProgram.class);
        this.currentProgram = (TvProgram) Primitives.wrap(TvProgram.class).cast(rawProgram);
        programId = currentProgram.getStringId();
        resetState();
        bindProgram(currentProgram);
        ServiceManager.fenrozaServices.getProgramRecommendation(programId).enqueue(new RecommendationCallback(this));
    }

    /**
     * Attaches the normal media and avatar listeners; onCreate calls it, and so does
     * setCommentsEnabled when it unlocks the input.
     */
    public final void bindCommentInputClicks() {
        binding.mediaView.setOnClickListener(new MediaClickListener(this));
        binding.avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    /**
     * Combines a 200 ms slide from animRes with a 1000 ms fade-in on the input bar.
     * AnimationSet(false) lets each child keep its own interpolator and duration, and setAnimation
     * attaches the set to the bar rather than starting it immediately.
     */
    public void playEnterAnimation(int animRes) {
        Animation slideIn = AnimationUtils.loadAnimation(this, animRes);
        slideIn.setDuration(200);
        slideIn.setInterpolator(new AccelerateDecelerateInterpolator());
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        AnimationSet combined = new AnimationSet(false);
        combined.addAnimation(fadeIn);
        combined.addAnimation(slideIn);
        binding.inputBar.setAnimation(combined);
    }

    /**
     * Creates the footer with its message on first use, then adds or removes it. getParent()
     * serves as the attached test, so repeated calls with the same value neither add the footer
     * twice nor remove a detached view.
     */
    public final void setNoCommentsVisible(boolean visible) {
        if (noCommentsFooter == null) {
            noCommentsFooter = new PostCommentFooterLayout(this);
            noCommentsFooter.setNoMoreCommentsMessage(getString(R.string.no_comments_to_show));
        }
        if (visible) {
            if (noCommentsFooter.getParent() == null) {
                commentAdapter.addFooterView(noCommentsFooter);
            }
        } else {
            if (noCommentsFooter.getParent() != null) {
                commentAdapter.removeFooterView(noCommentsFooter);
            }
        }
    }

    /**
     * Recomputes the send button state and the remaining-character counter from the trimmed input
     * length. Every call also shows the active footer and hides the normal one, which is why
     * onCreate hides the active footer right after its first call.
     */
    public final void updateCommentCounter() {


        View activeFooter = findViewById(R.id.c_footer_active);
        View normalFooter = findViewById(R.id.c_footer_normal);
        activeFooter.setVisibility(View.VISIBLE);
        normalFooter.setVisibility(View.GONE);
        int length = commentInput.getText().toString().trim().length();

        // Three cases with the default limit of 300. A length of 0 greys out and disables send. A
        // length from 1 to 300 enables send with the theme colours at indices 3 and 4, and shows a
        // toast at exactly 300. A length over 300 turns the counter red and disables send. Outer
        // spaces are not counted, so "  hi " counts 2.
        if (length <= 0) {
            charCountText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(false);
            Drawable background = sendButton.getBackground();
            background.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(background);
            sendButton.setColorFilter(0xFFFFFFFF);
        } else if (length <= charLimit) {
            charCountText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(true);
            int primaryColor = ThemeManager.getColorByIndex(3);
            int textColor = ThemeManager.getColorByIndex(4);
            Drawable background = sendButton.getBackground();
            background.setTint(primaryColor);
            sendButton.setBackground(background);
            sendButton.setColorFilter(textColor);
            if (length == charLimit) {
                FenrozaApp.showToast(this, "Max characters limit reached!");
            }
        } else {
            charCountText.setTextColor(0xFFFF0000);
            sendButton.setEnabled(false);
            Drawable background = sendButton.getBackground();
            background.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(background);
            sendButton.setColorFilter(0xFFFFFFFF);
        }

        // Shows the characters left; for example, 300 - 280 = 20.
        charCountText.setText(String.valueOf(charLimit - length));
    }

    /**
     * Does nothing until loadComments has inflated the count header. Otherwise it formats
     * commentCount into the comment_count template and shows the no-comments footer only when the
     * count is 0.
     */
    public final void refreshCommentCount() {
        if (commentCountView == null) {
            return;
        }
        TextView countView = (TextView) commentCountView.findViewById(R.id.tv_comment_count);
        String template = getString(R.string.comment_count);
        countView.setText(String.format(template, commentCount));
        setNoCommentsVisible(commentCount == 0);
    }

    /**
     * Uploads a picked image or GIF and stores the returned URL in uploadedImageUrl. With
     * sendImmediately, the footer enters its busy state first and the comment is sent with
     * replacementCaption once the URL arrives; without it, the upload only prepares the URL for
     * when the caption screen returns to onActivityResult.
     */
    public final void uploadImageComment(final boolean sendImmediately, final String replacementCaption, final Uri imageUri) {
        if (sendImmediately) {
            findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);
            findViewById(R.id.done_progress_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_action_send).setVisibility(View.GONE);
        }

        String encodedBase64 = "";
        MultipartBody.Part filePart;
        File imageFile = new File(imageUri.getPath());
        String extension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
        if (extension.equals("gif")) {
            RequestBody body = RequestBody.create(MediaType.parse("video/*"), imageFile);
            filePart = MultipartBody.Part.createFormData("gif", imageFile.getName(), body);
        } else {
            encodedBase64 = AppUtils.resizeImageToBase64(this, imageUri);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), imageFile);
            filePart = MultipartBody.Part.createFormData("gif", imageFile.getName(), body);
        }

        ServiceManager.fenrozaServices.uploadImageString(
                ServiceManager.createTextBody("POST"),
                ServiceManager.createTextBody(encodedBase64),
                ServiceManager.createTextBody(extension),
                filePart
        ).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                JsonElement api = (JsonElement) body;
                if (ServiceManager.isStatusPass(api, response)) {
                    JsonObject payload = (JsonObject) api;
                    if (payload.has("image_url")) {
                        uploadedImageUrl = payload.get("image_url").getAsString();
                        if (sendImmediately) {
                            submitComment(replacementCaption, uploadedImageUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the global PiP flag before asking the system, and onPictureInPictureModeChanged later
     * sets it to the actual mode.
     */
    @Override
    public boolean enterPictureInPictureMode(PictureInPictureParams params) {
        AppRestarter.inPipMode = true;
        return super.enterPictureInPictureMode(params);
    }

    /**
     * Handles results for request codes 641, 846 and 15313 only when the result is RESULT_OK. The
     * image picker check below runs for any result code and lets ImagePicker decide whether the
     * result is its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The GIF URL is stored first so that, when the caption screen returns under 15313, it
            // can be sent without another upload; the current input text goes along as the
            // caption.
            if (requestCode == 641) {
                String gifUrl = data.getStringExtra("GIF_URL");
                uploadedImageUrl = gifUrl;
                AddCaptionActivity.launchForMedia(
                        ProgramDetailActivity.this,
                        Uri.parse(gifUrl),
                        commentInput.getText().toString(),
                        ""
                );
            } else if (requestCode == 846 || requestCode == 15313) {
                // For 15313, a URI that passes URLUtil.isValidUrl and AppUtils.isHttpUri is sent
                // directly. A local URI uses uploadedImageUrl if the background upload already
                // finished, or else is uploaded now and sent when done. A null URI sends nothing.
                if (requestCode == 15313) {
                    String caption = data.getStringExtra("ARG_MEDIA_CAPTION");
                    Uri attachedUri = (Uri) data.getParcelableExtra("ARG_POST_URI");
                    if (attachedUri != null) {
                        String uriString = attachedUri.toString();
                        if (URLUtil.isValidUrl(uriString) && AppUtils.isHttpUri(attachedUri)) {
                            submitComment(caption, attachedUri.toString());
                        } else {
                            if (!TextUtils.isEmpty(uploadedImageUrl)) {
                                submitComment(caption, uploadedImageUrl);
                            } else {
                                uploadImageComment(true, caption, attachedUri);
                            }
                        }
                    }
                }

                // Both codes switch back to the program stream and resume playback unless
                // CURRENT_PLAYBACK_STATE is false; a missing extra counts as true.
                binding.player.selectStream(LivePlayerView.StreamMode.PROGRAM);
                if (data.getBooleanExtra("CURRENT_PLAYBACK_STATE", true)) {
                    binding.player.resume();
                }
            }
        }

        // Clears any earlier uploaded URL, starts a background upload of the picked file and opens
        // the caption screen with the current text. When the read permission is missing and
        // AppUtils.isBrokenUri flags the URI, a permission request goes out and the caption screen
        // is not opened, though the upload still starts.
        if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image picked = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(data);
            if (picked == null) {
                return;
            }

            Uri pickedUri = Uri.fromFile(new File(picked.getPath()));
            boolean needPermissionPrompt = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permStatus = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                if ((permStatus != PackageManager.PERMISSION_GRANTED)
                        && AppUtils.isBrokenUri(this, pickedUri)) {

                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    needPermissionPrompt = true;

                }
            }

            uploadedImageUrl = "";
            uploadImageComment(false, "", pickedUri);

            if (!needPermissionPrompt) {
                AddCaptionActivity.launchForMedia(ProgramDetailActivity.this,
                        pickedUri,
                        commentInput.getText().toString(),
                        "");
            }
        }
    }

    /**
     * Back enters picture-in-picture only when it is allowed, the device is on API 26 or later and
     * the player is playing; in every other case the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (AppRestarter.isPipAllowed(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (binding.player.playing) {
                enterPip();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_feed_post_save:
                throw null;
            case R.id.like_click_view:
                handleLikeClick();
                break;
            case R.id.post_details_top_link:
                // Hides the jump-to-top link and posts the scroll so that it runs after pending
                // layout work.
                topLinkView.setVisibility(View.GONE);
                binding.commentList.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.commentList.smoothScrollToPosition(0);
                        binding.commentList.removeCallbacks(this);
                    }
                });
                break;
            case R.id.share_post:
                throw null;
            default:
                break;
        }
    }

    /**
     * Each required view is looked up before anything is bound. The first missing one stops the
     * chain, and its id goes into the exception thrown at the end. Only when all are present is
     * the binding built, followed by setup in order: intent extras before anything reads
     * isLiveProgram, then views and listeners, and loadProgramData last, so the replies find the
     * views ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_program_details, null, false);
        int missingId;
        FrameLayout active = (FrameLayout) root.findViewById(R.id.c_footer_active);
        if (active != null) {
            LinearLayout normal = (LinearLayout) root.findViewById(R.id.c_footer_normal);
            if (normal != null) {
                TextView charInfo = (TextView) root.findViewById(R.id.char_limit_info);
                if (charInfo != null) {
                    ThemeImageView sendAction = (ThemeImageView) root.findViewById(R.id.comment_action_send);
                    if (sendAction != null) {
                        CommentSuggestionsLayout suggestionLayout = (CommentSuggestionsLayout) root.findViewById(R.id.comment_suggestion_layout);
                        if (suggestionLayout != null) {
                            LinearLayout suggestionRow = (LinearLayout) root.findViewById(R.id.comment_suggestion_ll);
                            if (suggestionRow != null) {
                                RelativeLayout suggestionPopup = (RelativeLayout) root.findViewById(R.id.comment_suggestions_popup);
                                if (suggestionPopup != null) {
                                    FenrozaLoaderView progressBar = (FenrozaLoaderView) root.findViewById(R.id.done_progress_bar);
                                    if (progressBar != null) {
                                        EmojiconEditText editText = (EmojiconEditText) root.findViewById(R.id.emojicon_edit_text);
                                        if (editText != null) {
                                            FrameLayout footerOption = (FrameLayout) root.findViewById(R.id.footer_option);
                                            if (footerOption != null) {
                                                ImageView gifUpload = (ImageView) root.findViewById(R.id.gif_upload_button);
                                                if (gifUpload != null) {
                                                    ImageView imageUpload = (ImageView) root.findViewById(R.id.image_upload_button);
                                                    if (imageUpload != null) {
                                                        ImageView imageView = (ImageView) root.findViewById(R.id.imageView27);
                                                        if (imageView != null) {
                                                            ImageView typingFrame = (ImageView) root.findViewById(R.id.imageview_typing_frame);
                                                            if (typingFrame != null) {
                                                                ImageView backButton = (ImageView) root.findViewById(R.id.iv_back_button);
                                                                if (backButton != null) {
                                                                    KeyBoardSwitchButton switchAction = (KeyBoardSwitchButton) root.findViewById(R.id.keyboard_switch_action);
                                                                    if (switchAction != null) {
                                                                        LinearLayout newComments = (LinearLayout) root.findViewById(R.id.linearlayout_new_comments);
                                                                        if (newComments != null) {
                                                                            LinearLayout someoneTyping = (LinearLayout) root.findViewById(R.id.linearlayout_someone_typing);
                                                                            if (someoneTyping != null) {
                                                                                LivePlayerView livePlayerView = (LivePlayerView) root.findViewById(R.id.live_player_view);
                                                                                if (livePlayerView != null) {
                                                                                    LoadingPage loadingPageView = (LoadingPage) root.findViewById(R.id.loading_page);
                                                                                    if (loadingPageView != null) {
                                                                                        ImageView noCommentsImage = (ImageView) root.findViewById(R.id.no_comments_graphic);
                                                                                        if (noCommentsImage != null) {
                                                                                            LinearLayout noCommentsView = (LinearLayout) root.findViewById(R.id.no_comments_view);
                                                                                            if (noCommentsView != null) {
                                                                                                Space popupAnchor = (Space) root.findViewById(R.id.popup_anchor);
                                                                                                if (popupAnchor != null) {
                                                                                                    LinearLayout footerLayout = (LinearLayout) root.findViewById(R.id.post_datails_footer);
                                                                                                    if (footerLayout != null) {
                                                                                                        LinearLayout detailFooter = (LinearLayout) root.findViewById(R.id.post_detail_footer);
                                                                                                        if (detailFooter != null) {
                                                                                                            RelativeLayout detailPopup = (RelativeLayout) root.findViewById(R.id.post_details_share_popup);
                                                                                                            if (detailPopup != null) {
                                                                                                                LinearLayout topLink = (LinearLayout) root.findViewById(R.id.post_details_top_link);
                                                                                                                if (topLink != null) {
                                                                                                                    RelativeLayout commentContainer = (RelativeLayout) root.findViewById(R.id.rl_comment_container);
                                                                                                                    if (commentContainer != null) {
                                                                                                                        RelativeLayout container = (RelativeLayout) root.findViewById(R.id.rl_container);
                                                                                                                        if (container != null) {
                                                                                                                            RelativeLayout root2 = (RelativeLayout) root;
                                                                                                                            RecyclerView commentList = (RecyclerView) root.findViewById(R.id.rv_comments);
                                                                                                                            if (commentList != null) {
                                                                                                                                ImageView shareButtonView = (ImageView) root.findViewById(R.id.share_post);
                                                                                                                                if (shareButtonView != null) {
                                                                                                                                    TextView textView2 = (TextView) root.findViewById(R.id.textView21);
                                                                                                                                    if (textView2 != null) {
                                                                                                                                        TextView newPostsText = (TextView) root.findViewById(R.id.textview_new_comments);
                                                                                                                                        if (newPostsText != null) {
                                                                                                                                            this.binding = new PostDetailBinding(
                                                                                                                                                    root2,
                                                                                                                                                    active,
                                                                                                                                                    normal,
                                                                                                                                                    charInfo,
                                                                                                                                                    sendAction,
                                                                                                                                                    suggestionLayout,
                                                                                                                                                    suggestionRow,
                                                                                                                                                    suggestionPopup,
                                                                                                                                                    progressBar,
                                                                                                                                                    editText,
                                                                                                                                                    footerOption,
                                                                                                                                                    gifUpload,
                                                                                                                                                    imageUpload,
                                                                                                                                                    imageView,
                                                                                                                                                    typingFrame,
                                                                                                                                                    backButton,
                                                                                                                                                    switchAction,
                                                                                                                                                    newComments,
                                                                                                                                                    someoneTyping,
                                                                                                                                                    livePlayerView,
                                                                                                                                                    loadingPageView,
                                                                                                                                                    noCommentsImage,
                                                                                                                                                    noCommentsView,
                                                                                                                                                    popupAnchor,
                                                                                                                                                    footerLayout,
                                                                                                                                                    detailFooter,
                                                                                                                                                    detailPopup, topLink, commentContainer, container, root2, commentList, shareButtonView, textView2, newPostsText);
                                                                                                                                            setContentView(root2);
                                                                                                                                            // Must run before ProgramInfoView and the settings
                                                                                                                                            // button are set up, since both read isLiveProgram.
                                                                                                                                            readIntentExtras(getIntent());

                                                                                                                                            this.programInfoView = new ProgramInfoView(this);
                                                                                                                                            this.programInfoView.setIsLiveProgram(isLiveProgram);

                                                                                                                                            binding.commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                                                                                                                                            postCommentFooter = new PostCommentFooterLayout(this);
                                                                                                                                            postCommentFooter.setNoMoreCommentsMessage("Loading comments...");

                                                                                                                                            showMoreFooter = new ShowMoreCommentsFooter(this, new ShowMoreCommentsListener(this));

                                                                                                                                            topLinkView = findViewById(R.id.post_details_top_link);
                                                                                                                                            footerView = findViewById(R.id.post_detail_footer);

                                                                                                                                            shareButton = (ImageView) findViewById(R.id.share_post);
                                                                                                                                            shareButton.setVisibility(View.GONE);
                                                                                                                                            shareButton.setOnClickListener(this);
                                                                                                                                            com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
                                                                                                                                            new com.facebook.share.widget.ShareDialog(this);

                                                                                                                                            topLinkView.setOnClickListener(this);

                                                                                                                                            binding.closeButton.setOnClickListener(new CloseClickListener(this));
                                                                                                                                            loadingPage = (LoadingPage) findViewById(R.id.loading_page);
                                                                                                                                            loadingPage.setLoadingListener(new LoadingStateListener(this));
                                                                                                                                            // fadeOutIndicators cancels this runnable on both
                                                                                                                                            // indicator views.
                                                                                                                                            hideRunnable = new PendingHideRunnable(this);

                                                                                                                                            newCommentsView = findViewById(R.id.linearlayout_new_comments);
                                                                                                                                            someoneTypingView = findViewById(R.id.linearlayout_someone_typing);
                                                                                                                                            newCommentsView.setOnClickListener(new NewCommentsClickListener(this));
                                                                                                                                            saveButton = (ImageView) findViewById(R.id.imageview_feed_post_save);

                                                                                                                                            binding.player.selectStream(LivePlayerView.StreamMode.PROGRAM);
                                                                                                                                            binding.player.setLivePlayerViewListener(new LivePlayerListener(this));

                                                                                                                                            this.gestureDetector = new GestureDetector(this, new ProgramGestureListener(this));

                                                                                                                                            binding.commentList.setOnTouchListener(new CommentListTouchListener(this));
                                                                                                                                            commentInput = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
                                                                                                                                            commentInput.setAnchorView(footerView);

                                                                                                                                            View decorView = getWindow().getDecorView();
                                                                                                                                            EmojiPopup emojiPopup = new EmojiPopup(this, decorView);
                                                                                                                                            emojiPopup.watchKeyboard();
                                                                                                                                            emojiPopup.attachTo(commentInput, (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action));

                                                                                                                                            commentInput.clearFocus();
                                                                                                                                            // The filter caps raw input at charLimit characters,
                                                                                                                                            // so the trimmed length in updateCommentCounter
                                                                                                                                            // stays at or below the limit.
                                                                                                                                            commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charLimit)});
                                                                                                                                            commentInput.setMentionDetectCallback(new MentionSearchListener(this));
                                                                                                                                            commentInput.setOnListScrollListener(new ProgramPaginationListener(this));
                                                                                                                                            commentInput.setOnTouchListener(EditTextTouchListener.INSTANCE);
                                                                                                                                            charCountText = (TextView) findViewById(R.id.char_limit_info);
                                                                                                                                            View activeFooterView = findViewById(R.id.c_footer_active);
                                                                                                                                            PanelToggleListener panelToggle = new PanelToggleListener(this, activeFooterView, findViewById(R.id.c_footer_normal));
                                                                                                                                            // The listener checks the decor view on every layout
                                                                                                                                            // pass and receives panelToggle, which holds the
                                                                                                                                            // active and normal footer views.
                                                                                                                                            decorView.getViewTreeObserver()
                                                                                                                                                    .addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, decorView, panelToggle));

                                                                                                                                            sendButton = (ImageView) findViewById(R.id.comment_action_send);
                                                                                                                                            // updateCommentCounter shows the active footer, so
                                                                                                                                            // the next line hides it again; this order sets the
                                                                                                                                            // send button's initial disabled state without
                                                                                                                                            // leaving the active footer up.
                                                                                                                                            updateCommentCounter();
                                                                                                                                            activeFooterView.setVisibility(View.GONE);
                                                                                                                                            this.commentInput.addTextChangedListener(new CommentTextWatcher(this));
                                                                                                                                            sendButton.setOnClickListener(new SendCommentClickListener(this));

                                                                                                                                            refreshHeader();
                                                                                                                                            int popupMargin = AppUtils.dpToPx(getResources(), 12);
                                                                                                                                            // The mention popup is shifted by one margin and
                                                                                                                                            // narrowed by 2.7 margins; if dpToPx returns 36 on a
                                                                                                                                            // 1080-pixel-wide screen, the width is (int) (1080 -
                                                                                                                                            // 97.2) = 982.
                                                                                                                                            int popupWidth = (int) (AppUtils.getScreenWidth() - popupMargin * 2.7);
                                                                                                                                            ListPopupWindow listPopupWindow = commentInput.getPopupWindow();
                                                                                                                                            commentInput.setMaxMentionsDisplayInList(4);
                                                                                                                                            listPopupWindow.setHorizontalOffset(popupMargin);
                                                                                                                                            listPopupWindow.setWidth(popupWidth);
                                                                                                                                            listPopupWindow.setAnchorView(findViewById(R.id.popup_anchor));
                                                                                                                                            bindCommentInputClicks();
                                                                                                                                            new KeyboardPaddingHelper(this, binding.commentsBar);

                                                                                                                                            // The player's settings button shows only for live
                                                                                                                                            // programs.
                                                                                                                                            binding.player.exoSettingsButton.setVisibility(!isLiveProgram ? View.GONE : View.VISIBLE);
                                                                                                                                            // Runs last so that the program and recommendation
                                                                                                                                            // replies find every view and listener in place.
                                                                                                                                            loadProgramData();
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                        missingId = R.id.textview_new_comments;
                                                                                                                                    } else {
                                                                                                                                        missingId = R.id.textView21;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = R.id.share_post;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = R.id.rv_comments;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = R.id.rl_container;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = R.id.rl_comment_container;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = R.id.post_details_top_link;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = R.id.post_details_share_popup;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.post_detail_footer;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.post_datails_footer;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.popup_anchor;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.no_comments_view;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.no_comments_graphic;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.loading_page;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.live_player_view;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.linearlayout_someone_typing;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.linearlayout_new_comments;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.keyboard_switch_action;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.iv_back_button;
                                                                }
                                                            } else {
                                                                missingId = R.id.imageview_typing_frame;
                                                            }
                                                        } else {
                                                            missingId = R.id.imageView27;
                                                        }
                                                    } else {
                                                        missingId = R.id.image_upload_button;
                                                    }
                                                } else {
                                                    missingId = R.id.gif_upload_button;
                                                }
                                            } else {
                                                missingId = R.id.footer_option;
                                            }
                                        } else {
                                            missingId = R.id.emojicon_edit_text;
                                        }
                                    } else {
                                        missingId = R.id.done_progress_bar;
                                    }
                                } else {
                                    missingId = R.id.comment_suggestions_popup;
                                }
                            } else {
                                missingId = R.id.comment_suggestion_ll;
                            }
                        } else {
                            missingId = R.id.comment_suggestion_layout;
                        }
                    } else {
                        missingId = R.id.comment_action_send;
                    }
                } else {
                    missingId = R.id.char_limit_info;
                }
            } else {
                missingId = R.id.c_footer_normal;
            }
        } else {
            missingId = R.id.c_footer_active;
        }

        // Reached only when a lookup above returned null; getResourceName turns missingId into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Pauses the player and releases the shared secondary player, as resetState does, so the
     * PlayerManager singleton holds no secondary player afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.player.pause();
        PlayerManager playerManager = PlayerManager.getInstance();
        com.google.android.exoplayer2.SimpleExoPlayer secondaryPlayer = playerManager.secondaryPlayer;
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            playerManager.secondaryPlayer = null;
        }
    }

    /**
     * Reuses this instance for another program: it reads the new intent's extras, clears the state
     * and reloads. The info view's live flag is updated last, since onCreate set it from the first
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        resetState();
        loadProgramData();
        if (programInfoView != null) {
            programInfoView.setIsLiveProgram(isLiveProgram);
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground, except on API 24 and later while in
     * picture-in-picture, where the video keeps playing in the small window. The orientation
     * listener removed here is added back in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.player.playing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!isInPictureInPictureMode()) {
                    binding.player.pause();
                    resumeOnReturn = true;
                }
            } else {
                binding.player.pause();
                resumeOnReturn = true;
            }
        }
        OrientationManager.getInstance(this).removeListener(this);
    }

    /**
     * Hides the close button in the small window and mirrors the mode into AppRestarter and the
     * PiP overlay; player controls stay hidden in both modes.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean inPip) {
        binding.player.setPlayerControlsVisibility(false);
        binding.closeButton.setVisibility(inPip ? View.GONE : View.VISIBLE);
        AppRestarter.inPipMode = inPip;
        PipOverlay.instance.setInPipMode(inPip);
    }

    /**
     * Finishes the screen when a LanguageChangedEvent is delivered, unless it is already
     * destroyed; the annotation asks for delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPipClose(LanguageChangedEvent event) {
        if (!isDestroyed())
            finish();
    }

    /**
     * Each time the screen returns, reapplies the input lock from the mute flag or the closed
     * state, resumes playback that onPause or onStop paused, and registers for orientation
     * changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCommentsEnabled(SessionPrefs.isMuted() || commentsClosed);
        if (resumeOnReturn && !binding.player.playing) {
            binding.player.resume();
            resumeOnReturn = false;
        }
        OrientationManager.getInstance(this).addListener(this);
    }

    /**
     * Drops pendingRunnable from handler when one exists, then always pauses and marks
     * resumeOnReturn; unlike onPause, it does not check picture-in-picture.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        binding.player.pause();
        resumeOnReturn = true;
    }

    /**
     * Leaving through the home button tries picture-in-picture; enterPip checks only that it is
     * allowed and the API level, not whether the player is playing.
     */
    @Override
    public void onUserLeaveHint() {
        enterPip();
    }

    /**
     * Compares the message with the closed-complaint string. A match locks the input and sets
     * commentsClosed so onResume keeps it locked; any other message unlocks the input and clears
     * the flag.
     */
    @Override
    public void onError(String wrapper) {
        if (getString(R.string.complaint_status_closed).equals(wrapper)) {
            commentsClosed = true;
            setCommentsEnabled(true);
        } else {
            commentsClosed = false;
            setCommentsEnabled(false);
        }
    }


}
