/*
 * Shows one poll with its paged comment thread and a comment composer. onCreate reads the poll id
 * from the intent, builds the list, footers and composer, and calls loadPollDetails. When that
 * succeeds, it binds the poll, creates the comment adapter and calls loadComments, which fetches
 * one page at a time and widens the minLoadedPage..maxLoadedPage range it tracks. Helper listeners
 * are built with this activity and share its public fields, such as the adapter, the edit text and
 * the sending flags. commentsAdapter exists only after the first poll load succeeds, so the paging
 * callbacks depend on that order.
 */
package com.fenroza.app.features.polls;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.common.keyboard.EmojiPopup;
import app.features.postdetails.CommentListAdapter;
import app.features.polls.CloseActionModeClickListener;
import app.features.polls.CommentSubmitClickListener;
import app.core.common.features.polls.CommentTextWatcher;
import app.features.polls.FadeScaleAnimationListener;
import app.features.polls.MentionTextListener;
import app.features.polls.PollDetailsPageListener;
import app.features.polls.PollMenuItemClickListener;
import app.features.polls.PollsDetailVisibilityListener;
import app.features.polls.PostCommentActionListener;
import app.features.polls.ScaleAnimationListener;
import app.features.polls.UserSearchCallback;
import app.model.PagedResponse;
import app.model.Poll;
import app.common.listeners.KeyboardVisibilityListener;
import app.common.listeners.SwipeBackActivity;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.posts.details.PostCommentFooterLayout;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.HashMap;
import java.util.List;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Swipe-back screen for a single poll. The static helpers take the activity as an argument instead
 * of using this, so other classes can call them with the instance they hold.
 */
public class PollsDetailActivity extends SwipeBackActivity
{

    /**
     * Bundle keys written by startPollDetails and read back in onCreate's fallback path.
     */
    private static final String ARG_POLL_ID = "ARG_POLL_ID";
    private static final String ARG_SHOW_KEYBOARD = "ARG_SHOW_KEYBOARD";
    private static final String ARG_COMMENT_SUGGESTION = "ARG_COMMENT_SUGGESTION";
    private static final String FEED_COMMENT_SUGGESTION = "FEED_COMMENT_SUGGESTION";

    /**
     * Read once, when the class is first loaded, so SessionPrefs.prefs must already be set up by
     * then, and later changes to the stored list are not seen.
     */
    public static String bannedWordsRaw = SessionPrefs.prefs.getString("KEY_BANNED_WORDS", "");
    public static String[] bannedWords = bannedWordsRaw.split(",");
    public static HashMap bannedWordsLower = new HashMap<String, String>();
    static {
        // Each key and its value are the same lowercased word, so the map works as a case-folded
        // lookup set of the comma-separated entries.
        for(String bw: bannedWords){
            bannedWordsLower.put(bw.toLowerCase(), bw.toLowerCase());
        }
    }

    public String commentSuggestion = "";
    public EmojiconEditText commentEditText;
    public View footerView;
    public PostCommentFooterLayout commentFooter;
    /**
     * The comment page requested after each poll load. Retry and a returning result reset it to 0
     * before reloading.
     */
    public int pageToLoad = 1;
    public boolean scrollToNewComment = false;
    public boolean noCommentsFound = false;
    public boolean commentSending = false;
    /**
     * -1 means no comment is being edited. onCommentPosted restores it to -1.
     */
    public int pendingEditIndex = -1;
    /**
     * The maximum trimmed comment length that updateSendState allows. It defaults to 300 when the
     * preference is absent.
     */
    public int characterLimit = SessionPrefs.prefs.getInt("character_limit_post_comment", 300);
    public boolean mentionsEnabled = true;
    public RecyclerView commentsList;
    /**
     * Stays 0 until the first comment response. It is then computed once from totalComments, at
     * ten comments per page.
     */
    public int lastPageNumber;
    public CommentListAdapter commentsAdapter;
    public Poll poll;
    public String pollId;
    /**
     * The lowest and highest comment pages merged into the adapter so far. Both are 0 before any
     * page arrives or after loadLatest resets them. Higher page numbers hold older comments.
     */
    public int maxLoadedPage = 0;
    public int minLoadedPage = 0;
    public LoadingPage loadingPage;

    public ImageView sendButton;
    public TextView charLimitText;
    public PollDetailsCardView pollCardView;
    /**
     * Taken from the poll's own count, not from the comments loaded so far.
     */
    public int totalComments;
    public String pendingCommentId;
    public ShowMoreCommentsFooter showMoreFooter;

    public boolean showKeyboardOnOpen = false;

    /**
     * Passes the id only as an extra and clears the intent data. onCreate's getData() then yields
     * null, and the id is read from the bundle.
     */
    public static void startPollDetails(Context context, String pollId, Uri data){
        Bundle bundle = new Bundle();
        bundle.putString(ARG_POLL_ID, pollId);
        Intent intent = new Intent(context, PollsDetailActivity.class);
        intent.setData(null);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //finish with transition
    @Override
    public void finishWithTransition()
    {
        // Calls onBackPressed, which runs its own slide-out override, and then requests a fade-out
        // exit.
        onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    //onCreate
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Open PD");
        setContentView(R.layout.activity_poll_detail);
        int accentColor = ResourcesCompat.getColor(getResources(), R.color.backdrop_background, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(accentColor));
        overridePendingTransition(R.anim.slide_in_bottom, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.welcome_back_activity_status_barr_color, null));

        // A deep-link URI supplies the id as its p_id query parameter. With no data, the call
        // throws NullPointerException and the extras are read instead. A URI that lacks p_id
        // leaves pollId null and skips the extras.
        try{
            pollId = getIntent().getData().getQueryParameter("p_id");
        } catch (NullPointerException ignored){
            Bundle b = getIntent().getExtras();
            if(b != null) {
                pollId = b.getString(ARG_POLL_ID);
                if(b.containsKey(ARG_SHOW_KEYBOARD))
                    showKeyboardOnOpen = b.getBoolean(ARG_SHOW_KEYBOARD);
                // Whenever the key is present, commentSuggestion is set to the fixed marker,
                // whatever the key holds.
                if(b.containsKey(ARG_COMMENT_SUGGESTION)) {
                    b.getString(ARG_COMMENT_SUGGESTION);
                    commentSuggestion = FEED_COMMENT_SUGGESTION;
                }
            }

        }

        commentsList = (RecyclerView) findViewById(R.id.postCommentsListView);
        commentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        commentFooter = new PostCommentFooterLayout(PollsDetailActivity.this);
        commentFooter.setNoMoreCommentsMessage("Loading comments\u2026");
        // Paging handlers for the footer shown when the newest page is not loaded. loadNext
        // fetches one page newer than the lowest loaded page.
        showMoreFooter = new ShowMoreCommentsFooter(PollsDetailActivity.this, new ShowMoreCommentsFooter.LoadMoreListener() {
            @Override
            public void loadNext() {
                commentsAdapter.removeExtraComments();
                loadComments(minLoadedPage - 1, null, false);
            }

            @Override
            public void loadLatest() {
                // Clearing both bounds makes page 1 count as outside the range, so loadComments
                // merges it after replaceList has cleared the list.
                minLoadedPage = 0;
                maxLoadedPage = 0;
                commentsAdapter.removeExtraComments();
                loadComments(1, null, true);
            }
        });

        commentsList.setBackgroundColor(Color.parseColor("#eaeaea"));

        // The poll header's button fetches the next older page, one above maxLoadedPage.
        pollCardView = new PollDetailsCardView(this){
            @Override
            public void onShowPreviousComments() {
                commentsAdapter.removeExtraComments();
                loadComments(maxLoadedPage + 1, null, false);
            }
        };
        swipableView.setScrollChild(commentsList);

        footerView = findViewById(R.id.post_detail_footer);
        findViewById(R.id.share_post).setVisibility(View.GONE);
        FacebookSdk.sdkInitialize(getApplicationContext());
        new com.facebook.share.widget.ShareDialog(this);

        loadingPage = (LoadingPage) findViewById(R.id.loading_page);
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Retries the whole screen from the poll request, which then loads comments for
                // pageToLoad.
                pageToLoad = 0;
                loadPollDetails();
            }
        });
        // After hiding both indicators, removes itself from both bars so a copy that is still
        // queued does not run again.
        hideIndicatorsTask = new Runnable() {
            @Override
            public void run() {
                hideNewIndicators(PollsDetailActivity.this);
                newCommentsBar.removeCallbacks(hideIndicatorsTask);
                typingBar.removeCallbacks(hideIndicatorsTask);
            }
        };

        newCommentsBar = findViewById(R.id.linearlayout_new_comments);
        typingBar = findViewById(R.id.linearlayout_someone_typing);
        newCommentsBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is null until the poll loads, so taps before then do nothing.
                if(commentsList != null && commentsAdapter != null) {
                    // Posting lets the scroll run after pending layout. The target is the
                    // adapter's last row, footers included, and the indicators are hidden
                    // afterwards.
                    final Runnable scrollToBottom = new Runnable() {
                        @Override
                        public void run() {
                            commentsList.scrollToPosition(commentsAdapter.getItemCount() - 1);
                            hideNewIndicators(PollsDetailActivity.this);
                            commentsList.removeCallbacks(this);
                        }
                    };

                    commentsList.post(scrollToBottom);
                }
            }
        });

        // Runs before the composer is set up. Its response handler uses only views already
        // assigned above.
        loadPollDetails();

        commentEditText = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
        commentEditText.setAnchorView(footerView);
        final View rootView = getWindow().getDecorView();
        EmojiPopup emojiPopup = new EmojiPopup(this, rootView);
        emojiPopup.watchKeyboard();

        emojiPopup.attachTo(commentEditText, (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action));
        // Focus is cleared first, so the keyboard appears only when ARG_SHOW_KEYBOARD asked for
        // it.
        commentEditText.clearFocus();
        if(showKeyboardOnOpen){
            showKeyboard(commentEditText);
        }
        commentEditText.setMentionDetectCallback(new MentionTextListener(this));
        commentEditText.setOnListScrollListener(new PollDetailsPageListener(this));
        charLimitText = (TextView) findViewById(R.id.char_limit_info);
        final View activeFooter = findViewById(R.id.c_footer_active);
        final View normalFooter = findViewById(R.id.c_footer_normal);
        PollsDetailVisibilityListener visibilityCallback = new PollsDetailVisibilityListener(this, activeFooter, normalFooter);
        // Watches layout changes on the decor view to detect the soft keyboard, and hands both
        // footer variants to the visibility callback.
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new KeyboardVisibilityListener(PollsDetailActivity.this, rootView, visibilityCallback);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        sendButton = (ImageView) findViewById(R.id.comment_action_send);
        commentEditText.addTextChangedListener(new CommentTextWatcher(this));
        sendButton.setOnClickListener(new CommentSubmitClickListener(this));
        setupBackButton();
        // Configure the mentions popup.
        int edgeMargin = AppUtils.dpToPx(getResources(), 12);
        // The popup is inset by 2.7 margins in total. For example, if 12dp comes to 36px on a
        // 1080px-wide screen, the width is 1080 - 97.2, and the cast truncates 982.8 to 982.
        int mentionsPopupWidth = (int) (AppUtils.getScreenWidth() - edgeMargin * 2.7);
        ListPopupWindow popupWindow = commentEditText.getPopupWindow();
        commentEditText.setMaxMentionsDisplayInList(4);
        popupWindow.setHorizontalOffset(edgeMargin);
        popupWindow.setWidth(mentionsPopupWidth);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 32 reloads the poll and then the comment page in
        // pageToLoad.
        if(resultCode == Activity.RESULT_OK && requestCode == 32){
            pageToLoad = 0;
            loadPollDetails();
        }
    }

    /**
     * Fetches the poll by pollId. On success, it binds the header, sets up the options menu and a
     * fresh adapter, and starts the comment load.
     */
    public final void loadPollDetails(){
        Call<PagedResponse<List<Poll>>> pollDetailsCall = ServiceManager.fenrozaServices.getPollDetails(pollId);
        pollDetailsCall.enqueue(new ResponseCallback<PagedResponse<List<Poll>>>() {
            @Override
            public void handleSuccess(PagedResponse<List<Poll>> messagePagedResponse, Response<?> response) {
                loadingPage.hide();
                // A failed status or an empty list both show the retry page, and no adapter is
                // created.
                if(!messagePagedResponse.isSuccess() || messagePagedResponse.getData().isEmpty()){
                    loadingPage.showError();
                    return;
                }

                // The check above ensures the data list has at least one poll.
                poll = messagePagedResponse.getData().get(0);
                pollCardView.bindPoll(poll);
                totalComments = poll.getNumberOfComments();
                final ImageView postMenuIcon = (ImageView) findViewById(R.id.imageview_post_detail_menu);
                // The options menu is wired only for admins or the poll's creator. Everyone else
                // has the menu icon hidden and its click handler removed.
                if(SessionPrefs.isAdmin() || poll.getCreatedBy().id.equals(SessionPrefs.getUserId())){
                    androidx.appcompat.view.ContextThemeWrapper themeContext = new androidx.appcompat.view.ContextThemeWrapper(PollsDetailActivity.this, R.style.MenuStyle);
                    final PopupMenu pm = new PopupMenu(themeContext, postMenuIcon);
                    pm.inflate(R.menu.menu_polls_options);
                    pm.setOnMenuItemClickListener(new PollMenuItemClickListener(PollsDetailActivity.this));
                    postMenuIcon.setOnClickListener(new CloseActionModeClickListener(pm));
                    Menu popupMenu = pm.getMenu();
                    // Within that menu, the notify-community entry appears only for admins.
                    popupMenu.findItem(R.id.notify_community).setVisible(SessionPrefs.isAdmin());
                } else {
                    postMenuIcon.setVisibility(View.GONE);
                    postMenuIcon.setOnClickListener(null);
                }
                //init adapter
                commentsAdapter = new CommentListAdapter(PollsDetailActivity.this, new JsonArray(), pollId, null, false, new PostCommentActionListener(PollsDetailActivity.this));
                commentsAdapter.addHeaderView(pollCardView);
                commentsAdapter.postType = "RECOMMEND";
                commentsList.setItemAnimator(null);
                commentsList.setAdapter(commentsAdapter);
                // The comment request is enqueued, so its response arrives after the resets below.
                // Those resets therefore cannot wipe the page it returns.
                loadComments(pageToLoad, null, true);
                commentsAdapter.comments = new JsonArray();
                commentsAdapter.extraComments = new JsonArray();
                commentsAdapter.notifyDataSetChanged();
                findViewById(R.id.loading_page).setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PagedResponse<List<Poll>>> call, Throwable t) {
                super.onFailure(call, t);
                loadingPage.showError();
            }
        });
    }

    public Runnable hideIndicatorsTask;
    public View newCommentsBar;
    public View typingBar;

    /**
     * Requests mention suggestions for this poll only while mentionsEnabled is true. The results
     * go to a UserSearchCallback built with the activity.
     */
    public static void loadMentions(PollsDetailActivity commentsActivity, int page, CharSequence allMentions) {
        if(commentsActivity.mentionsEnabled)
            ServiceManager.fenrozaServices.getMentions(commentsActivity.pollId, page, "POST", allMentions).enqueue(new UserSearchCallback(commentsActivity));
    }
    public CharSequence pendingMentionQuery;
    /**
     * Resets the composer after a comment is sent. It clears the edit target, hides the keyboard,
     * swaps the progress bar back to the send icon and clears commentSending. It then scrolls to
     * the comment's row, offset by the header count, so with one header, position 0 becomes row 1.
     */
    public static void onCommentPosted(PollsDetailActivity pollDetailsActivity, int position) {
        pollDetailsActivity.pendingEditIndex = -1;
        pollDetailsActivity.pendingCommentId = null;
        pollDetailsActivity.hideKeyboard();
        pollDetailsActivity.findViewById(R.id.comment_action_send).setVisibility(View.VISIBLE);
        pollDetailsActivity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        pollDetailsActivity.commentSending = false;
        pollDetailsActivity.commentsList.smoothScrollToPosition(pollDetailsActivity.commentsAdapter.getHeaderCount() + position);
    }

    /**
     * Cancels any queued hide task on both bars. It then starts a 200ms linear animation for each
     * bar whose alpha is exactly 1, so a bar that is hidden or mid-fade is not animated again.
     */
    public static void hideNewIndicators(PollsDetailActivity commentsActivity) {
        if(commentsActivity.hideIndicatorsTask != null) {
            commentsActivity.newCommentsBar.removeCallbacks(commentsActivity.hideIndicatorsTask);
            commentsActivity.typingBar.removeCallbacks(commentsActivity.hideIndicatorsTask);
        }
        if( 1 == commentsActivity.newCommentsBar.getAlpha() ) {


            ValueAnimator growAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            growAnim.setInterpolator(new LinearInterpolator());
            growAnim.addUpdateListener(new ScaleAnimationListener(commentsActivity));
            growAnim.start();
        }
        if(1 == commentsActivity.typingBar.getAlpha()) {
            ValueAnimator growAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            growAnim.setInterpolator(new LinearInterpolator());
            growAnim.addUpdateListener(new FadeScaleAnimationListener(commentsActivity));
            growAnim.start();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Fetches one comment page and merges it into the adapter. It also sets which footer is shown
     * and records the page in the loaded range. The scrollToCommentId argument is never read.
     */
    public void loadComments(int page , final String scrollToCommentId, final boolean replaceList)
    {
        Call<JsonElement> call = ServiceManager.fenrozaServices.getPollComments(pollId, page);
        call.enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement response, Response<?> rawResponse) {
                final JsonObject messagePagedResponse = response.getAsJsonObject();
                if (ServiceManager.isStatusPass(response, rawResponse))
                {
                    final int pageNumber = messagePagedResponse.getAsJsonPrimitive("page").getAsInt();
                    // The last page is the ceiling of totalComments / 10. With 25 comments that is
                    // 2 + 1 = 3, and with 30 it is exactly 3.
                    if (lastPageNumber == 0) {
                        if (totalComments % 10 != 0) {
                            lastPageNumber = totalComments/10 + 1;
                        } else {
                            lastPageNumber = totalComments/10;
                        }
                    }
                    if (!messagePagedResponse.getAsJsonPrimitive("has_next_page").getAsBoolean()) {
                        pollCardView.setPreviousCommentsVisible(false);
                    } else {
                        pollCardView.setPreviousCommentsVisible(true);
                    }

                    // Page 1 holds the newest comments. Once it is loaded, the plain end-of-list
                    // footer replaces the show-more footer.
                    if (pageNumber == 1 || minLoadedPage == 1) {
                        commentsAdapter.addFooterView(commentFooter);
                        commentsAdapter.removeFooterView(showMoreFooter);
                        if (totalComments > 0) {
                            commentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                        } else {
                            commentFooter.setNoMoreCommentsMessage("");
                        }

                    } else {
                        commentsAdapter.removeFooterView(commentFooter);
                        commentsAdapter.addFooterView(showMoreFooter);

                        // With 25 comments the last page is 3. The setters take true to hide, so
                        // page 2 hides load-latest, and any other page shows both buttons.
                        if (pageNumber == lastPageNumber-1) {
                            showMoreFooter.setLoadLatestVisible(true);
                        } else {
                            showMoreFooter.setLoadNextVisible(false);
                            showMoreFooter.setLoadLatestVisible(false);
                        }
                    }

                    // noCommentsFound is set on the first empty page and cleared by any page that
                    // has comments. Later empty pages leave it unchanged.
                    JsonArray comments = messagePagedResponse.getAsJsonArray("post_comments");
                    if (comments.size() == 0 && !noCommentsFound) {
                        noCommentsFound = true;

                    } else if (comments.size() > 0) {
                        noCommentsFound = false;
                    }

                    // replaceList empties the adapter before the merge, as loadLatest and the
                    // first load after a poll fetch require.
                    if(replaceList){
                        commentsAdapter.clearComments();
                    }

                    // Only a page outside the loaded range adds comments: a higher page goes before
                    // the list through prependComments and a lower one is appended. A page inside the
                    // range adds nothing, unless replaceList has already cleared the list.
                    if(pageNumber > maxLoadedPage) {
                        commentsAdapter.prependComments(comments);
                    } else if(pageNumber < minLoadedPage){
                        commentsAdapter.comments.addAll(comments);
                        commentsAdapter.notifyDataSetChanged();
                    }

                    // The header shows the number of comments loaded so far, not the poll's total.
                    pollCardView.updateCommentCount(commentsAdapter.getInnerItemCount());

                    // The comment id argument is not used; no specific comment is scrolled to.
                    String commentIdToShow = null;
                    if(commentIdToShow != null){
                        final int commentIndex = commentsAdapter.indexOfComment(commentIdToShow);
                        if(commentIndex >= 0) {
                            commentsList.post(new Runnable() {

                                int pos  = commentIndex;

                                @Override
                                public void run() {
                                    commentsList.scrollToPosition(pos);
                                    commentsList.removeCallbacks(this);
                                }
                            });
                        }

                    } else if(scrollToNewComment){
                        scrollToNewComment = false;
                        final int lastPostition = commentsAdapter.getHeaderCount() + commentsAdapter.getInnerItemCount() -1;
                        commentsList.post(new Runnable() {
                            int pos = lastPostition;
                            @Override
                            public void run() {
                                commentsList.scrollToPosition(pos);
                                commentsList.removeCallbacks(this);
                            }
                        });
                    }

                    if (totalComments > 0) {
                        commentFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                    } else {
                        commentFooter.setNoMoreCommentsMessage("");
                    }

                    // An empty first page adds the inflated no-comments layout as an extra footer.
                    if (pageNumber == 1 && comments.size() == 0) {
                        View noCommentsfooter  = LayoutInflater.from(PollsDetailActivity.this).inflate(R.layout.no_comments_layout, commentsList, false);
                        commentsAdapter.addFooterView(noCommentsfooter);
                    }

                    // The first page after a reset fixes both bounds. Each later page extends only
                    // the side it lies beyond. For example, after 1..1, loading page 2 makes the
                    // range 1..2.
                    if (minLoadedPage == 0 && maxLoadedPage == 0) {
                        maxLoadedPage = pageNumber;
                        minLoadedPage = pageNumber;
                    } else if(pageNumber > maxLoadedPage) {
                        maxLoadedPage = pageNumber;
                    } else if (pageNumber < minLoadedPage) {
                        minLoadedPage = pageNumber;
                    }
                }
            }
        });
    }

    /**
     * Called to refresh the composer. It switches to the active footer and sets the send button
     * and counter from the trimmed text length.
     */
    public final void updateSendState() {
        final View activeFooter = findViewById(R.id.c_footer_active);
        final View normalFooter = findViewById(R.id.c_footer_normal);
        activeFooter.setVisibility(View.VISIBLE);
        normalFooter.setVisibility(View.GONE);
        String text = commentEditText.getText().toString().trim();
        int mLength = text.length();
        // Empty text disables sending. Up to characterLimit enables it. Longer text disables it
        // and turns the counter red.
        if(mLength <= 0) {
            charLimitText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(false);
            sendButton.setImageResource(R.drawable.footer_chat_send_disabled);
        } else if(mLength <= characterLimit) {
            charLimitText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(true);
            sendButton.setImageResource(R.drawable.footer_chat_send_normal);
        } else {
            charLimitText.setTextColor(Color.RED);
            sendButton.setEnabled(false);
            sendButton.setImageResource(R.drawable.footer_chat_send_disabled);
        }

        // Shows the characters left, which go negative once over the limit. With a limit of 300
        // and 305 characters, it shows -5.
        charLimitText.setText(String.valueOf(characterLimit - mLength));
    }

    /** Carries this screen to the comment runnables that scroll its list. */
    public static class CommentsHolder {
        public final PollsDetailActivity activity;

        public CommentsHolder(PollsDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Adds nothing to CommentsHolder. It only passes the activity through to it.
     */
    public static class CommentsLoader extends CommentsHolder {
        public CommentsLoader(PollsDetailActivity activity) {
            super(activity);
        }
    }
}
