/*
 * Shows one post or one complaint with its paged comment thread, and a compose footer for writing,
 * editing and sending comments with an optional image or GIF. The isComplaint flag, read from the
 * intent, picks the endpoint family for every request: complaint calls are keyed by complaintId
 * and post calls by postId. onCreate builds the views and calls loadPost. On success, loadPost
 * builds the adapter through setupAdapter and then calls loadComments, which records the range of
 * fetched pages in minPageLoaded and maxPageLoaded so that later requests can grow that range in
 * either direction. Typed text, suggestion taps, uploads and activity results all send through
 * sendComment, where isSending blocks overlapping requests until resetCommentState clears it.
 */
package com.fenroza.app.features.complaints.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.cards.PostDetailsCardController;
import app.features.postdetails.CommentListAdapter;
import app.comments.ui.CommentsDisabledClickListener;
import app.comments.ui.MentionTextWatcher;
import app.comments.ui.ComplaintPagingListener;
import app.comments.ui.ComplaintDetailBackClickListener;
import app.comments.ui.ComplaintVisibilityListener;
import app.comments.ui.GifPickClickListener;
import app.comments.ui.ImagePickClickListener;
import app.comments.ui.EmojiTouchListener;
import app.comments.ui.ComplaintDetailCloseClickListener;
import app.comments.ui.CommentTextWatcher;
import app.comments.ui.SendButtonClickListener;
import app.comments.ui.UserSearchCallback;
import app.comments.ui.EmptyMentionListener;
import app.comments.ui.CommentActionHandler;
import app.comments.ui.ComplaintDetailFailureCallback;
import app.comments.ui.MyComplaintsFailureCallback;
import app.comments.ui.ComplaintCommentsCallback;
import app.comments.ui.CommentUpdateCallback;
import app.comments.ui.PrimaryScaleUpdateListener;
import app.comments.ui.SecondaryScaleUpdateListener;
import app.common.listeners.SwipeBackActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.common.api.ResponseCallback;
import app.common.keyboard.EmojiPopup;
import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.esafirm.imagepicker.features.ImagePicker;

import com.esafirm.imagepicker.model.Image;
import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.complaints.cardview.ComplaintCardView;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.features.posts.details.CommentSuggestionsLayout;
import com.fenroza.app.features.posts.details.PostCommentFooterLayout;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides its own views, the activity answers clicks on the top link, like, share and save views
 * through onClick, and it overrides onCancel, onError and finishWithTransition for the card
 * controller and the swipe-back base class.
 */
public class ComplaintDetailActivity extends SwipeBackActivity implements View.OnClickListener, PostDetailsCardController.Listener {



    /**
     * Taken from the loaded post's type field; "QUESTION" switches the end-of-list footer text to
     * the answers wording.
     */
    public String postType;
    public RecyclerView commentsList;
    public TextView charCountView;
    public CharSequence pendingText;
    public EmojiconEditText commentInput;
    /**
     * Built again by setupAdapter on every successful loadPost, so any reference to an older
     * adapter goes stale after a reload.
     */
    public CommentListAdapter adapter;
    public ComplaintCardView cardView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Stays 0 until the first successful comment page, then holds the ceiling of commentCount /
     * 10. For example, 35 comments give 4 pages and 30 comments give 3.
     */
    public int pageCount;
    /**
     * Read once when the activity is constructed, with 300 as the fallback. The same value drives
     * the input's length filter and the counter in updateFooterState.
     */
    public int characterLimit = SessionPrefs.preferences.getInt("character_limit_post_comment", 300);
    public boolean mentionsEnabled = true;
    public PostCommentFooterLayout commentsFooter;
    public ShowMoreCommentsFooter showMoreFooter;
    public String postId, ownerId;
    public JsonObject post;
    /**
     * For posts this comes from num_comments. It sets pageCount, chooses the target page for an
     * intent comment index and picks the footer messages.
     */
    public int commentCount;
    /**
     * Holds the URL from the last finished upload or the last GIF pick. An empty string means no
     * uploaded media is waiting, and it is reset to empty before each new image upload.
     */
    public String imageUrl = "";
    public ImageView shareButton;
    /**
     * Its suggestions list is rebuilt from the post's comment_suggestions on every post load.
     * loadComments only offers the popup when that list is non-empty.
     */
    public CommentSuggestionsLayout suggestionsLayout;
    public int likeCount;


    public View footerView, topLinkView;
    public boolean showKeyboard = false;
    /**
     * Set only from extras. When true, loadComments shows the no-comments view and adds or removes
     * the previous-link header as has_next_page changes.
     */
    public boolean onlyComments = false;
    public View previousLinkView;
    /**
     * Sent with new post comments to tag where the text came from. Suggestion taps overwrite it,
     * and it is never reset afterwards.
     */
    public String commentSource = "";
    /**
     * Starts at 1 and is only used as the comment page for complaints. The retry listener and one
     * activity result set it to 0 before reloading.
     */
    public int pageNumber = 1;
    /**
     * Records whether the most recent non-repeated response returned an empty page.
     */
    public boolean noCommentsFlag = false;

    /**
     * Consumed once by the next successful loadComments, but only when that call has no
     * scrollToCommentId.
     */
    public boolean pendingScrollToLast = false;
    /**
     * Guard against double sends: set in sendComment and cleared only in resetCommentState.
     */
    public boolean isSending = false;

    /**
     * Edit mode needs both this id and editingIndex set. resetCommentState puts them back to null
     * and -1, which returns sendComment to creating.
     */
    public String editingCommentId = null;
    public int editingIndex = -1;

    public PostDetailsCardController videoHelper;
    public View newCommentsView, typingView;
    /**
     * Assigned in onCreate. When it runs it hides the indicators and then removes itself from both
     * indicator views.
     */
    public Runnable hideIndicatorsTask;
    public LoadingPage loadingPage;
    public boolean isComplaint;
    public String complaintId;
    @BindView(R.id.upload_gif)
    public ImageView gifUpload;
    @BindView(R.id.upload_image)
    public ImageView imageUpload;
    @BindView(R.id.comment_action_send)
    public ImageView sendButton;

    public ComplaintDetailActivity() {
        SessionPrefs.getCurrentUser().get("id").toString();
    }

    /**
     * Does nothing while mentionsEnabled is false. Otherwise it asks for users to mention on
     * postId, starting at offset start, with the typed filter, and UserSearchCallback handles the
     * reply.
     */
    public static void fetchMentions(ComplaintDetailActivity activity, int start, CharSequence filter) {
        if (activity.mentionsEnabled) {
            Call<JsonElement> call = ServiceManager.fenrozaServices.getMentions(activity.postId, start, "POST", filter);
            call.enqueue(new UserSearchCallback(activity));
        }
    }


    /**
     * Recurses downward through windows of 10 below maxValue, adding one to page per step.
     * Precondition: index must not exceed the first maxValue, or no window ever matches. Example
     * with 35 comments and index 12: loadPost calls (12, 25, 2); window (15, 25] misses, so it
     * calls (12, 15, 3); window (5, 15] contains 12 and the result is 3.
     */
    public final int findPageForIndex(int index, int maxValue, int page) {
        int minValue = maxValue - 10;
        if (index > minValue && index <= maxValue) {
            return page;
        } else {
            return findPageForIndex(index, minValue, page + 1);
        }
    }

    /**
     * The comment flag receives isComplaint. Complaints get an adapter keyed by complaintId with a
     * summary card, while posts get one keyed by postId with the full card and postType. In both
     * cases the card is the first header, so a comment at adapter index i sits at list position i
     * + 1.
     */
    public static void setupAdapter(ComplaintDetailActivity activity, String postType, boolean comment) {
        if (comment) {
            activity.adapter = new CommentListAdapter(activity, new JsonArray(), activity.complaintId, activity.ownerId, false, new EmptyMentionListener(activity));
            activity.cardView.bindSummary(activity.post);
        } else {
            activity.adapter = new CommentListAdapter(activity, new JsonArray(), activity.postId, activity.ownerId, false, new CommentActionHandler(activity));
            activity.adapter.postType = postType;
            activity.cardView.bindPost(activity.post, true);
        }
        activity.adapter.addHeaderView(activity.cardView);
        // With no item animator, the clears and bulk inserts done by loadComments redraw without
        // change animations.
        activity.commentsList.setItemAnimator(null);
        activity.commentsList.setAdapter(activity.adapter);
    }

    /**
     * Inflated once and cached so that loadComments adds and removes the same header instance. The
     * parent check at the call site stops it from being added twice.
     */
    public final View getPreviousLinkView() {
        if (previousLinkView == null) {
            previousLinkView = LayoutInflater.from(this).inflate(R.layout.show_previous_link, commentsList, false);
            final View backIcon = previousLinkView.findViewById(R.id.imageView40);
            final View backText = previousLinkView.findViewById(R.id.textView22);
            backIcon.setOnClickListener(new ComplaintDetailBackClickListener(this));
            backText.setOnClickListener(new ComplaintDetailCloseClickListener(this));
        }
        return previousLinkView;
    }

    /**
     * Fetches one page for the current mode. reset empties the adapter before inserting,
     * scrollToCommentId moves to a comment after the insert, and the page is placed relative to
     * the loaded range.
     */
    public void loadComments(final int pageNumber, final String scrollToCommentId, final boolean reset) {
        Call<JsonElement> call = !isComplaint ? ServiceManager.fenrozaServices.getPostComments(postId, pageNumber) : ServiceManager.fenrozaServices.getThmComplaintComments(complaintId, pageNumber);

        call.enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement apiResponse, Response response) {
                // Cleared before the status check, so the card's loading state ends even when the
                // server reports a failure.
                PostDetailsCardView card = videoHelper.card;
                boolean showOnlyComments = false;
                if (card != null)
                    card.setLoading(false);

                JsonObject value = apiResponse.getAsJsonObject();
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    int page = value.getAsJsonPrimitive("page").getAsInt();
                    JsonArray commentsArray;
                    if (isComplaint) {
                        commentsArray = value.getAsJsonArray("comments");
                    } else {
                        commentsArray = value.getAsJsonArray("post_comments");
                    }
                    // Computed only while still 0. A zero commentCount leaves it at 0, so it is
                    // recomputed on the next response.
                    if (pageCount == 0) {
                        if (commentCount % 10 != 0) {
                            pageCount = ((commentCount / 10) + 1);
                        } else {
                            pageCount = commentCount / 10;
                        }
                    }
                    // A response without has_next_page leaves the footer and the previous-link
                    // header exactly as they were.
                    if (value.has("has_next_page")) {
                        if (!value.getAsJsonPrimitive("has_next_page").getAsBoolean()) {
                            videoHelper.setFooterVisible(false);
                            if (onlyComments) {
                                View view = getPreviousLinkView();
                                adapter.removeHeaderView(view);
                            }
                        } else {
                            videoHelper.setFooterVisible(true);
                            if (onlyComments) {
                                View view = getPreviousLinkView();
                                if (view.getParent() == null) {
                                    adapter.addHeaderView(view);
                                }
                            }
                        }
                    }
                    // Once page 1 is in the range, the plain end-of-list footer replaces the
                    // show-more footer.
                    if (page == 1 || minPageLoaded == 1) {
                        adapter.addFooterView(commentsFooter);
                        adapter.removeFooterView(showMoreFooter);
                        if ("QUESTION".equals(postType)) {
                            if (commentCount > 0) {
                                commentsFooter.setNoMoreCommentsMessage(R.string.no_more_answers);
                            } else {
                                commentsFooter.setNoMoreCommentsMessage("");
                            }
                        } else {
                            if (commentCount > 0) {
                                commentsFooter.setNoMoreCommentsMessage(R.string.no_more_comments);
                            } else {
                                commentsFooter.setNoMoreCommentsMessage("");
                            }
                        }
                    } else {
                        adapter.removeFooterView(commentsFooter);
                        adapter.addFooterView(showMoreFooter);
                        // Example: with 35 comments pageCount is 4, so loading page 3 reveals the
                        // load-latest control and any other page hides both controls.
                        if (page == pageCount - 1) {
                            showMoreFooter.setLoadLatestVisible(true);
                        } else {
                            showMoreFooter.setLoadNextVisible(false);
                            showMoreFooter.setLoadLatestVisible(false);
                        }
                    }

                    if (onlyComments) {
                        findViewById(R.id.no_comments_view).setVisibility(View.VISIBLE);
                        ImageView graphic = (ImageView) findViewById(R.id.no_comments_graphic);
                        if (SessionPrefs.isPartnerApp()) {
                            AppUtils.loadResourceIntoView(graphic, R.drawable.no_comments_graphic_nestaway);
                        } else {
                            AppUtils.loadResourceImage(graphic, R.drawable.no_comments_graphic);
                        }
                    }

                    // An empty page sets the flag only when it is not already set, and any
                    // non-empty page clears it.
                    if (commentsArray.size() == 0 && !ComplaintDetailActivity.this.noCommentsFlag) {
                        ComplaintDetailActivity.this.noCommentsFlag = true;
                    } else if (commentsArray.size() > 0) {
                        ComplaintDetailActivity.this.noCommentsFlag = false;
                    }
                    // Runs before the insert, so a reset call shows only this page. loadLatest
                    // also zeroes the range first, which ensures page 1 counts as new and gets
                    // inserted.
                    if (reset) {
                        adapter.clearComments();
                    }
                    if (isComplaint) {
                        adapter.isReplyMode = true;
                    }
                    // The comparison uses the range from before this response, which is updated
                    // only at the end. Higher pages are prepended at the top and lower pages are
                    // appended at the bottom. A page already inside the range inserts nothing.
                    if (page > maxPageLoaded) {
                        adapter.prependComments(commentsArray);
                    } else if (page < minPageLoaded) {
                        adapter.comments.addAll(commentsArray);
                        adapter.notifyDataSetChanged();
                    }

                    // Passes both the server total and the number of comments now held, so the
                    // card can show how many remain.
                    videoHelper.updateCount(commentCount, adapter.getInnerItemCount());

                    // A target comment id takes priority over pendingScrollToLast, which then
                    // stays set for a later call. Scrolls are posted so they run after the list
                    // has laid out the inserted rows, and the +1 skips the card header.
                    if (scrollToCommentId != null) {
                        int index = adapter.indexOfComment(scrollToCommentId);
                        if (index >= DEFAULT_POSITION) {
                            commentsList.post(new Runnable() {
                                @Override
                                public void run() {
                                    commentsList.scrollToPosition(index + 1);
                                }
                            });
                        }
                    } else if (pendingScrollToLast) {
                        pendingScrollToLast = false;
                        final int targetPosition = adapter.getInnerItemCount() - 1;
                        commentsList.post(new Runnable() {
                            @Override
                            public void run() {
                                commentsList.scrollToPosition(targetPosition + 1);
                            }
                        });
                    }
                    // This overwrites the message set above. For non-question posts the text now
                    // depends on whether this particular page was empty.
                    if ("QUESTION".equals(postType)) {
                        if (commentCount > 0) {
                            commentsFooter.setNoMoreCommentsMessage(R.string.no_more_answers);
                        } else {
                            commentsFooter.setNoMoreCommentsMessage("");
                        }
                    } else {
                        if (commentCount > 0) {
                            commentsFooter.setNoMoreCommentsMessage(commentsArray.size() > 0 ? "No more notes to show" : "No notes to show");
                        } else {
                            commentsFooter.setNoMoreCommentsMessage("");
                        }
                    }

                    // Update suggestions
                    if (!isComplaint ? post.getAsJsonPrimitive("comments_enabled").getAsBoolean() : showOnlyComments) {
                        // The suggestion popup appears only on page 1, when at most two comments
                        // came back and suggestions exist. The condition above is false for every
                        // complaint, because the local showOnlyComments is never set to true.
                        if (page == 1) {
                            if (commentsArray.size() <= 2 && suggestionsLayout.suggestions.size() > 0) {
                                showCommentSuggestions(true);
                            }
                        }
                    }

                    // Update page count statistics, if necessary
                    if (minPageLoaded == 0 && maxPageLoaded == 0) {
                        // The first response seeds both bounds. After that, each response widens
                        // the range by at most its own page.
                        minPageLoaded = page;
                        maxPageLoaded = page;
                    } else if (page > maxPageLoaded) {
                        maxPageLoaded = page;
                    } else if (page < minPageLoaded) {
                        minPageLoaded = page;
                    }
                }
            }
        });
    }

    /**
     * Bounds of the contiguous range of fetched pages; 0 and 0 mean nothing is loaded yet.
     * loadLatest and one activity-result branch reset them.
     */
    public int maxPageLoaded = 0;
    public int minPageLoaded = 0;

    /**
     * Fetches the post or complaint, rebuilds the adapter and starts loading comments.
     * loadComments matters only for posts: it decides whether the intent's comment index and id
     * choose the first page and the scroll target.
     */
    public final void loadPost(final boolean loadComments) {
        Call<JsonElement> call = !isComplaint ? ServiceManager.fenrozaServices.getSinglePost(postId) : ServiceManager.fenrozaServices.getSingleComplaint(complaintId);
        call.enqueue(new ResponseCallback<JsonElement>() {

            @Override
            public void handleSuccess(JsonElement apiResponse, Response response) {
                // Hidden before the status check, so a failed status leaves an empty screen rather
                // than the error view. Only onFailure shows the error view.
                loadingPage.hide();
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    int page = 1;
                    String scrollToCommentId = null;

                    JsonObject value = apiResponse.getAsJsonObject();
                    if (isComplaint) {
                        post = value.getAsJsonObject("complaint");
                        setupAdapter(ComplaintDetailActivity.this, postType, isComplaint);
                        ownerId = post.get("created_by_id").getAsString();
                        commentCount = value.size();
                        // enqueue returns at once and the comment response arrives later, so the
                        // adapter lists cleared on the next lines are empty before that page is
                        // inserted.
                        loadComments(pageNumber, null, true);
                        adapter.comments = new JsonArray();
                        adapter.extraComments = new JsonArray();
                        adapter.notifyDataSetChanged();
                    } else {
                        JsonArray jsonarray = value.getAsJsonArray("posts");

                        post = jsonarray.get(0).getAsJsonObject();
                        postType = post.getAsJsonPrimitive("type").getAsString();

                        JsonArray people_to_meet = post.getAsJsonObject().getAsJsonArray("people_to_meet");
                        boolean hasSchoolTag = people_to_meet.get(0).getAsJsonObject()
                                .getAsJsonPrimitive("unique_id").getAsString().equals("Complaints");

                        JsonObject posterInfo = post.getAsJsonObject("created_by");
                        String authorName = posterInfo.getAsJsonPrimitive("first_name").getAsString();
                        ownerId = posterInfo.getAsJsonPrimitive("id").getAsString();
                        likeCount = (int) (post.getAsJsonPrimitive("num_likes").getAsLong());
                        commentCount = (int) post.getAsJsonPrimitive("num_comments").getAsLong();
                        boolean isCommentingEnabled = post.getAsJsonPrimitive("comments_enabled").getAsBoolean();


                        // Passing true locks the compose footer (see setCommentsEnabled). That
                        // happens when blocked_by is a non-empty string or comments_enabled is
                        // false.
                        if (!post.getAsJsonPrimitive("blocked_by").getAsString().isEmpty() || !isCommentingEnabled) {
                            setCommentsEnabled(true);
                        }
                        // Request parameters from the intent
                        Bundle extras = getIntent().getExtras();
                        // The target page depends on commentIndex. With 35 comments, index 30
                        // falls in (25, 35] and loads page 1, while index 12 loads page 3 through
                        // findPageForIndex. An index above commentCount keeps page 1 but still
                        // passes the comment id as the scroll target.
                        if (loadComments && extras != null && extras.containsKey("commentIndex") && extras.containsKey("commentId")) {
                            int searchIndex = extras.getInt("commentIndex");
                            if (searchIndex <= commentCount) {
                                if (searchIndex > commentCount - 10 && searchIndex <= commentCount) {
                                    page = 1;
                                } else {
                                    page = findPageForIndex(searchIndex, commentCount - 10, 2);
                                }
                            }
                            scrollToCommentId = extras.getString("commentId");
                        }
                        // Every element of comment_suggestions must be a JSON string, because
                        // getAsString is called on each one.
                        JsonArray array = post.getAsJsonArray("comment_suggestions");
                        suggestionsLayout.suggestions = new ArrayList<String>(array.size());
                        for (JsonElement apiResponse1 : array) {
                            String suggestion = apiResponse1.getAsString();
                            suggestionsLayout.suggestions.add(suggestion);
                        }
                        suggestionsLayout.populateSuggestions();
                        // Built after the suggestions are filled and before loadComments, because
                        // the comment callback writes into the new adapter.
                        setupAdapter(ComplaintDetailActivity.this, postType, isComplaint);
                        ComplaintDetailActivity.this.loadComments(page, scrollToCommentId, true);
                        adapter.comments = new JsonArray();
                        adapter.extraComments = new JsonArray();
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.loading_page).setVisibility(View.GONE);
                        // The like reminder is scheduled only on the post path.
                        ComplaintDetailActivity.this.startLikeReminder();
                    }
                }
            }

            // The error view's retry hook calls loadPost(false), so a retried load ignores the
            // intent's comment target.
            @Override
            public void onFailure(Call call, Throwable t) {
                loadingPage.showError();
            }
        });
    }


    /**
     * Created by startLikeReminder, so it stays null until a post has loaded; onStop checks for
     * that.
     */
    public Handler likeHandler;
    // No-op reminder task
    public Runnable likeReminderTask = () -> {
    };

    /**
     * Requests the page just above the loaded range, which loadComments then prepends, after
     * removing the adapter's extra comments.
     */
    @Override
    public void onCancel() {
        adapter.removeExtraComments();
        loadComments(maxPageLoaded + 1, null, false);
    }

    /**
     * Sends a like or unlike analytics event and flips liked_by_user on the cached post. An unlike
     * also lowers likeCount, and a like cancels the pending reminder.
     */
    public final void toggleLike() {
        // Read state
        String postId = post.getAsJsonPrimitive("id").getAsString();
        String type = post.getAsJsonPrimitive("type").getAsString();
        boolean isLiked = post.getAsJsonPrimitive("liked_by_user").getAsBoolean();

        if (isLiked) {
            Tracker t = ((FenrozaApp) getApplication()).getTracker();
            t.send(
                    new HitBuilders.EventBuilder()
                            .set("&ec", "POST_DETAILS")
                            .set("&ea", "UNLIKE_POST")
                            .build()
            );
            post.addProperty("liked_by_user", false);
            likeCount--;
            // Liking is not completed on this screen
            throw new NullPointerException();
        } else {
            Tracker t = ((FenrozaApp) getApplication()).getTracker();
            t.send(
                    new HitBuilders.EventBuilder()
                            .set("&ec", "POST_DETAILS")
                            .set("&ea", "LIKE_POST")
                            .build()
            );
            post.addProperty("liked_by_user", true);
            likeHandler.removeCallbacks(likeReminderTask);
            throw new NullPointerException();
        }


    }

    /**
     * Builds a new Handler on the calling thread; here that is the main thread, inside the post
     * callback. The reminder is posted after 5000 ms only while the post is not liked.
     */
    public final void startLikeReminder() {
        likeHandler = new Handler();

        if (!post.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
            int delay = 5000;
            likeHandler.postDelayed(likeReminderTask, delay);
        }
    }

    /**
     * Whitespace-only text with no media sends nothing, and content must not be null. Edit mode
     * updates the existing comment through CommentUpdateCallback with no media. Otherwise post
     * comments go out with media, mentions and commentSource, while complaint comments carry only
     * the text.
     */
    public final void sendComment(String content, String mediaUrl) {
        if (isSending) return;
        if (content.trim().length() == 0 && TextUtils.isEmpty(mediaUrl)) return;
        isSending = true;
        Call<JsonElement> call = null;
        Callback<JsonElement> callback = null;

        if (editingCommentId != null && editingIndex != -1) {
            // Edit comment
            final int index = editingIndex;
            String community_id = SessionPrefs.getCommunityName();
            boolean should_post_to_fb = SessionPrefs.isFbPostAccessGranted();
            String metions = UiHelpers.toJsonList(commentInput.getMentions());
            // Community name, the Facebook sharing flag and the mentions as a JSON list go with
            // both edits and post comments.
            call = ServiceManager.fenrozaServices.editPostComment(editingCommentId, content, "", metions, community_id, should_post_to_fb);
            callback = new CommentUpdateCallback(this, index);
        } else {
            // Send comment
            Tracker t = ((FenrozaApp) getApplication()).getTracker();
            t.send(
                    new HitBuilders.EventBuilder()
                            .set("&ec", "POST_DETAILS")
                            .set("&ea", "CREATED_COMMENT")
                            .build()
            );
            FenrozaApp.logAppEvent(getApplicationContext(), "Write Comment");
            String community_id = SessionPrefs.getCommunityName();
            boolean should_post_to_fb = SessionPrefs.isFbPostAccessGranted();
            String metions = UiHelpers.toJsonList(commentInput.getMentions());

            if (!isComplaint) {
                call = ServiceManager.fenrozaServices.createComplaintNote(postId, content, mediaUrl, metions, community_id, should_post_to_fb, commentSource);
            } else {
                call = ServiceManager.fenrozaServices.createThmComplaintComment(complaintId, content);
            }
            callback = new ComplaintCommentsCallback(this);
        }
        // The send button is swapped for the loader until resetCommentState reverses it.
        findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        FenrozaLoaderView progressBar = (FenrozaLoaderView) findViewById(R.id.done_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.animate().alpha(1);

        call.enqueue(callback);


        // Runs right after enqueue and before any reply, so the footer reflects the text still in
        // the input.
        updateFooterState();
        showCommentSuggestions(false);
    }

    /**
     * Showing makes the popup visible at once, then slides the inner layout up after a 1000 ms
     * delay over 300 ms. Hiding keeps the popup visible until the slide-down animation ends, so
     * the animation is not cut off.
     */
    public final void showCommentSuggestions(boolean show) {
        if (show) {
            findViewById(R.id.comment_suggestions_popup).setVisibility(View.VISIBLE);
            Animation enter = AnimationUtils.loadAnimation(ComplaintDetailActivity.this, R.anim.layout_slide_up);
            enter.setStartOffset(1000);
            enter.setDuration(300);
            enter.setInterpolator(new AccelerateDecelerateInterpolator());
            findViewById(R.id.comment_suggestion_ll).startAnimation(enter);
        } else {
            Animation anim = AnimationUtils.loadAnimation(ComplaintDetailActivity.this, R.anim.layout_slide_down);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            findViewById(R.id.comment_suggestion_ll).startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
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
     * Called after onBackPressed so that the fade-out replaces the bottom slide set there.
     */
    @Override
    public void finishWithTransition() {
        onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Sets the counter and send button from the trimmed length, so spaces alone count as 0. With a
     * limit of 300: length 0 disables a grey button, 120 enables it in theme colours and shows
     * 180, 300 also shows a toast and 0. Anything above the limit turns the counter red and
     * disables sending.
     */
    public final void updateFooterState() {
        View activeFooter = findViewById(R.id.c_footer_active);
        View normalFooter = findViewById(R.id.c_footer_normal);
        activeFooter.setVisibility(View.VISIBLE);
        normalFooter.setVisibility(View.GONE);

        int currentLength = commentInput.getText().toString().trim().length();
        if (currentLength <= 0) {
            charCountView.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(false);
            Drawable img = sendButton.getBackground();
            int tintColor = Color.parseColor("#CACACA");
            // The button's own background drawable is tinted and set back, and the icon colour is
            // applied separately as a colour filter.
            img.setTint(tintColor);
            sendButton.setBackground(img);
            sendButton.setColorFilter(Color.WHITE);
        } else if (currentLength <= characterLimit) {
            charCountView.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(true);
            int tintColor = ThemeManager.getColorByIndex(3);
            int viewColor = ThemeManager.getColorByIndex(4);
            Drawable img = sendButton.getBackground();
            img.setTint(tintColor);
            sendButton.setBackground(img);
            sendButton.setColorFilter(viewColor);
            if (currentLength == characterLimit) {
                FenrozaApp.showToast(ComplaintDetailActivity.this, "Max characters limit reached!");
            }
        } else {
            charCountView.setTextColor(Color.RED);
            sendButton.setEnabled(false);
            Drawable img = sendButton.getBackground();
            int tintColor = Color.parseColor("#CACACA");
            img.setTint(tintColor);
            sendButton.setBackground(img);
            sendButton.setColorFilter(Color.WHITE);
        }
        charCountView.setText(String.valueOf(characterLimit - currentLength));
    }

    /**
     * Uploads a picked file and stores the returned image_url. When sendDirect is true, the
     * compose loader is shown and a successful upload goes straight to sendComment with sendText.
     * Without image_url or on a failed status nothing is sent, and imageUrl keeps its previous
     * value.
     */
    public final void uploadMedia(final boolean sendDirect, final String sendText, Uri uri) {
        if (sendDirect) {
            findViewById(R.id.c_footer_active).setVisibility(View.VISIBLE);
            findViewById(R.id.done_progress_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_action_send).setVisibility(View.GONE);
        }
        // The URI path is used directly as a file path, so the URI must point to a local file.
        File file = new File(uri.getPath());
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

        String base64 = "";
        RequestBody requestFile;
        MultipartBody.Part body;

        // The extension comes from the URI string; when there is none, getFileExtensionFromUrl
        // yields an empty string and the image path is taken. GIFs go up raw with an empty base64
        // text, while other images also send a resized base64 copy. Both use the "gif" form field.
        if (fileExtension.equals("gif")) {
            requestFile = RequestBody.create(MediaType.parse("video/*"), file);
            body = MultipartBody.Part.createFormData("gif", file.getName(), requestFile);
        } else {
            base64 = AppUtils.resizeImageToBase64(this, uri);
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("gif", file.getName(), requestFile);
        }

        Call<JsonElement> call = ServiceManager.fenrozaServices.
                uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(base64), ServiceManager.createTextBody(fileExtension), body);
        call.enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement value, Response response) {
                if (ServiceManager.isStatusPass(value, response)) {
                    JsonObject object = (JsonObject) value;
                    if (object.has("image_url")) {
                        imageUrl = object.get("image_url").getAsString();
                        if (sendDirect) {
                            sendComment(sendText, imageUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * One branch takes a caption and URI: an http URL is sent as is, then a finished earlier
     * upload is reused, otherwise the file is uploaded and sent. The GIF branch keeps the GIF URL
     * in imageUrl so a later send can reuse it. A third branch clears the page range and reloads
     * the post without a comment target.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 15313) {
                String sendText = data.getStringExtra("ARG_MEDIA_CAPTION");
                Uri uri = (Uri) data.getParcelableExtra("ARG_POST_URI");

                if (uri != null) {
                    if (URLUtil.isValidUrl(uri.toString()) && AppUtils.isHttpUri(uri)) {
                        sendComment(sendText, uri.toString());
                    } else if (!TextUtils.isEmpty(imageUrl)) {
                        sendComment(sendText, imageUrl);
                    } else {
                        uploadMedia(true, sendText, uri);
                    }
                }
            } else if (requestCode == 641) {
                String URL = data.getStringExtra("GIF_URL");
                imageUrl = URL;
                AddCaptionActivity.launchForMedia(ComplaintDetailActivity.this, Uri.parse(URL), commentInput.getText().toString(), "");
            } else if (requestCode == 32) {
                pageNumber = 0;
                minPageLoaded = 0;
                maxPageLoaded = 0;
                loadPost(false);
            }
        }

        // Checked regardless of resultCode. The upload starts with sendDirect false, so it only
        // fills imageUrl. If the caption result arrives before the upload finishes, imageUrl is
        // still empty, and the first branch uploads again with sendDirect true.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            if (image == null) return;
            Uri uri = Uri.fromFile(new File(image.getPath()));

            boolean needPermission = false;
            // On API 23 and above, permission is requested only when it is missing and the URI
            // cannot be read. In that case the caption screen is skipped, but the upload still
            // starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && AppUtils.isBrokenUri(this, uri)) {
                    needPermission = true;
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 0);
                }
            }

            imageUrl = "";
            uploadMedia(false, "", uri);
            if (!needPermission) {
                AddCaptionActivity.launchForMedia(this, uri, commentInput.getText().toString(), "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The bottom slide-out mirrors the bottom slide-in that onCreate sets on entry.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the link and defers a smooth scroll to the card at position 0 until the list
            // is ready.
            case R.id.post_details_top_link:
                topLinkView.setVisibility(View.GONE);
                commentsList.post(new Runnable() {
                    @Override
                    public void run() {
                        commentsList.smoothScrollToPosition(0);
                        commentsList.removeCallbacks(this);
                    }
                });
                break;
            case R.id.like_click_view:
                toggleLike();
                break;
            // The share text joins a localized prefix with a URL that UiHelpers builds from the
            // stored share base, the post's unique_url and its id.
            case R.id.share_post:
                FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "SHARE_ICON");
                String id = post.getAsJsonPrimitive("id").getAsString();
                StringBuilder sb = new StringBuilder();
                UiHelpers.appendPreferenceValue(SessionPrefs.preferences, "KEY_SHARE_URL", "https://share.app.example/", sb, "/post/");
                String shareUrl = UiHelpers.appendValueParts(post, "unique_url", sb, "?p_id=", id);

                ShareUtils.shareText(ComplaintDetailActivity.this, "SHARE", getString(R.string.p_share_post_type_meet_text) + " " + shareUrl);
                break;
            case R.id.imageview_feed_post_save:
                boolean isSaved;
                // is_saved is flipped on the cached post right away, before either request
                // replies. The save and unsave requests use different failure callbacks.
                if (!post.getAsJsonPrimitive("is_saved").getAsBoolean()) {
                    isSaved = true;
                    FenrozaApp.showToastResId(getApplicationContext(), R.string.toast_save_post);
                    FenrozaApp.logAppEvent(getApplicationContext(), "Saved");
                    ServiceManager.fenrozaServices.savePost(postId).enqueue(new ComplaintDetailFailureCallback(this));
                } else {
                    isSaved = false;
                    FenrozaApp.showToastResId(getApplicationContext(), R.string.toast_unsave_post);
                    ServiceManager.fenrozaServices.unsavePost(postId).enqueue(new MyComplaintsFailureCallback(this));
                }
                post.addProperty("is_saved", isSaved);
                break;
        }
    }

    /**
     * Steps depend on order. ButterKnife binding must come before the upload buttons are used, and
     * complaintId must be read before loadPost. loadPost's reply runs after onCreate returns, so
     * the commentInput and sendButton setup below is in place before setCommentsEnabled can touch
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Open PD");
        setContentView(R.layout.activity_complaint_detail);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        final int backdropColor = ResourcesCompat.getColor(getResources(), R.color.backdrop_background, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(backdropColor));
        overridePendingTransition(R.anim.slide_in_bottom, 0);

        // Keep the status bar visible
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // Deep links carry the post id as the p_id query parameter. Without intent data the
            // call throws NullPointerException, and the extras are read instead, which means the
            // keyboard, comments-only and suggestion flags are honoured only for non-link
            // launches.
            postId = getIntent().getData().getQueryParameter("p_id");
        } catch (NullPointerException e) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                postId = extras.getString("argPostId");
                if (extras.containsKey("ARG_SHOW_KEYBOARD")) {
                    this.showKeyboard = extras.getBoolean("ARG_SHOW_KEYBOARD");
                }
                if (extras.containsKey("ARG_SHOW_ONLY_COMMENTS")) {
                    this.onlyComments = extras.getBoolean("ARG_SHOW_ONLY_COMMENTS");
                }
                if (extras.containsKey("ARG_COMMENT_SUGGESTION")) {
                    // Only commentSource is set from this extra; the suggestion text itself is not
                    // placed into the input.
                    String suggestion = extras.getString("ARG_COMMENT_SUGGESTION");
                    commentSource = "FEED_COMMENT_SUGGESTION";
                }
            }
        }

        commentsList = (RecyclerView) findViewById(R.id.postCommentsListView);
        commentsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentsFooter = new PostCommentFooterLayout(this);
        commentsFooter.setNoMoreCommentsMessage("Loading comments...");

        commentsList.setBackground(this.getDrawable(R.drawable.bg_complaint));

        // Setup video view if needed
        Uri videoUrl = getIntent().getParcelableExtra("video");
        videoHelper = new PostDetailsCardController(this, videoUrl, this);

        // Grab the card view
        cardView = new ComplaintCardView(ComplaintDetailActivity.this, 2, true, getIntent().getBooleanExtra("is_thm_complaint_details", false));

        // Setup top post details view
        topLinkView = findViewById(R.id.post_details_top_link);
        footerView = findViewById(R.id.post_detail_footer);


        shareButton = (ImageView) findViewById(R.id.share_post);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(this);


        FacebookSdk.sdkInitialize(getApplicationContext());
        new com.facebook.share.widget.ShareDialog(this);

        topLinkView.setOnClickListener(this);
        loadingPage = (LoadingPage) findViewById(R.id.loading_page);

        isComplaint = getIntent().getBooleanExtra("is_thm_complaint_details", false);
        // Footer
        showMoreFooter = new ShowMoreCommentsFooter(this, new ShowMoreCommentsFooter.LoadMoreListener() {
            @Override
            public void loadNext() {
                adapter.removeExtraComments();
                loadComments(minPageLoaded - 1, null, false);
            }

            @Override
            public void loadLatest() {
                minPageLoaded = 0;
                maxPageLoaded = 0;
                adapter.removeExtraComments();
                loadComments(1, null, true);
            }
        });

        RecyclerView scrollChild = commentsList;
        // Hands the comment list to the inherited swipableView as its scroll child.
        swipableView.setScrollChild(scrollChild);

        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Sets pageNumber to 0 before reloading without a comment target; only the
                // complaint path reads pageNumber.
                pageNumber = 0;
                loadPost(false);
            }
        });


        hideIndicatorsTask = new Runnable() {
            @Override
            public void run() {
                hideIndicators(ComplaintDetailActivity.this);
                newCommentsView.removeCallbacks(hideIndicatorsTask);
                typingView.removeCallbacks(hideIndicatorsTask);
            }
        };

        newCommentsView = findViewById(R.id.linearlayout_new_comments);
        typingView = findViewById(R.id.linearlayout_someone_typing);
        // Scrolls to the last adapter item, which counts headers and footers, then hides the
        // new-comment and typing indicators.
        newCommentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentsList == null || adapter == null) {
                    return;
                }
                commentsList.post(new Runnable() {
                    @Override
                    public void run() {
                        commentsList.scrollToPosition(adapter.getItemCount() - 1);
                        hideIndicators(ComplaintDetailActivity.this);
                        commentsList.removeCallbacks(this);
                    }
                });
            }
        });

        suggestionsLayout = (CommentSuggestionsLayout) findViewById(R.id.comment_suggestion_layout);
        suggestionsLayout.setCommentSuggestionListener(new CommentSuggestionsLayout.SuggestionListener() {
            @Override
            public void onSuggestionSelected(String suggestion) {
                commentSource = "POST_COMMENT_SUGGESTION";
                sendComment(suggestion, "");
                FenrozaApp.sendAnalyticsEventWithLabel("POST_DETAILS", "SUGGESTED_COMMENT", suggestion);
            }

            @Override
            public void close() {
                showCommentSuggestions(false);
            }
        });

        if (isComplaint) {
            // getExtras must not be null when the complaint flag is set. Complaints hide both
            // media pickers, matching sendComment, which sends text only for them.
            complaintId = getIntent().getExtras().getString("complaint_id");
            gifUpload.setVisibility(View.GONE);
            imageUpload.setVisibility(View.GONE);

        }
        // Load the post
        loadPost(true);
        commentInput = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
        commentInput.setAnchorView(footerView);
        // Emoji setup
        final View rootView = getWindow().getDecorView();
        EmojiPopup emojiPopup = new EmojiPopup(this, rootView);
        emojiPopup.watchKeyboard();
        emojiPopup.attachTo(commentInput, (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action));

        commentInput.clearFocus();
        // The filter caps the untrimmed text at characterLimit, so updateFooterState's over-limit
        // branch can only be reached if the limit changes after the filter is set.
        commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(characterLimit)});

        if (this.showKeyboard) {
            showKeyboard(commentInput);
        }
        commentInput.setMentionDetectCallback(new MentionTextWatcher(this));
        commentInput.setOnListScrollListener(new ComplaintPagingListener(this));
        commentInput.setOnTouchListener(EmojiTouchListener.INSTANCE);


        charCountView = (TextView) findViewById(R.id.char_limit_info);
        final View activeFooter = findViewById(R.id.c_footer_active);
        final View normalFooter = findViewById(R.id.c_footer_normal);

        // The listener receives both footer views so it can switch between them when the keyboard
        // visibility observer fires.
        ComplaintVisibilityListener complaintVisibilityListener = new ComplaintVisibilityListener(this, normalFooter, activeFooter);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, complaintVisibilityListener));

        updateFooterState();
        // The active footer stays visible only for complaints, even though updateFooterState just
        // showed it.
        if (!isComplaint) {
            activeFooter.setVisibility(View.GONE);
        }
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        // setCommentsEnabled later replaces this listener in both of its branches.
        sendButton.setOnClickListener(new SendButtonClickListener(this));
        setupBackButton();


        int horizontalOffset = AppUtils.dpToPx(getResources(), 12);
        // The popup width is the screen width minus 2.7 times the 12 dp offset. For example, 12 dp
        // at 3x density is 36 px, so 1080 px becomes (int) 982.8 = 982.
        int width = (int) (AppUtils.getScreenWidth() - horizontalOffset * 2.7);
        ListPopupWindow popupWindow = commentInput.getPopupWindow();
        commentInput.setMaxMentionsDisplayInList(4);
        popupWindow.setHorizontalOffset(horizontalOffset);
        popupWindow.setWidth(width);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));

        gifUpload.setOnClickListener(new GifPickClickListener(this));
        imageUpload.setOnClickListener(new ImagePickClickListener(this));

    }


    /**
     * Leaves edit mode, hides the keyboard and brings back the send button in place of the loader.
     * It clears isSending so sendComment accepts input again, then scrolls to targetPosition
     * offset by the header count.
     */
    public static void resetCommentState(ComplaintDetailActivity activity, final int targetPosition) {
        activity.editingIndex = -1;
        activity.editingCommentId = null;
        activity.hideKeyboard();
        activity.findViewById(R.id.comment_action_send).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        activity.isSending = false;
        activity.commentsList.smoothScrollToPosition(activity.adapter.getHeaderCount() + targetPosition);
    }

    /**
     * Cancels any pending hide task first. An animation starts only for an indicator that is fully
     * opaque: each runs a linear 0-to-1 value over 200 ms, and its update listener applies the
     * value to the view.
     */
    public static void hideIndicators(ComplaintDetailActivity activity) {
        if (activity.hideIndicatorsTask != null) {
            activity.newCommentsView.removeCallbacks(activity.hideIndicatorsTask);
            activity.typingView.removeCallbacks(activity.hideIndicatorsTask);
        }

        if (1f == activity.newCommentsView.getAlpha()) {
            ValueAnimator scaleDown2 = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            scaleDown2.setInterpolator(new LinearInterpolator());
            scaleDown2.addUpdateListener(new PrimaryScaleUpdateListener(activity));
            scaleDown2.start();
        }

        if (1f == activity.typingView.getAlpha()) {
            ValueAnimator scaleDown1 = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            scaleDown1.setInterpolator(new LinearInterpolator());
            scaleDown1.addUpdateListener(new SecondaryScaleUpdateListener(activity));
            scaleDown1.start();
        }
    }


    /**
     * The pending like reminder is removed when the screen stops and is not posted again on
     * restart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (likeHandler != null) {
            likeHandler.removeCallbacks(likeReminderTask);
        }
    }

    /**
     * Passing true locks input (see setCommentsEnabled), so the closed-status message locks the
     * footer and any other message unlocks it.
     */
    @Override
    public void onError(String msg) {
        if (getString(R.string.complaint_status_closed).equals(msg)) {
            setCommentsEnabled(true);
        } else {
            setCommentsEnabled(false);
        }
    }

    /**
     * true locks the footer: it is dimmed, routed to CommentsDisabledClickListener and shows the
     * turned-off hint, and the keyboard is closed. false restores focus and opacity, clears the
     * footer handlers and sets the send button to post the raw input with no media.
     */
    public final void setCommentsEnabled(boolean enabled) {
        if (enabled) {
            final CommentsDisabledClickListener listener = new CommentsDisabledClickListener(this);
            {
                View view = findViewById(R.id.post_detail_footer);
                view.setClickable(true);
                view.setOnClickListener(listener);
            }
            {
                findViewById(R.id.keyboard_switch_action).setEnabled(false);
                findViewById(R.id.keyboard_switch_action).setAlpha(0.5f);
            }

            commentInput.setOnClickListener(listener);
            // Stopping touch focus and clearing the current focus keep the keyboard from opening
            // on tap. The click listener then handles taps instead.
            commentInput.setFocusableInTouchMode(false);
            commentInput.clearFocus();
            commentInput.setAlpha(0.5f);

            sendButton.setOnClickListener(listener);


            commentInput.setHint("Comments have been turned off");
            hideKeyboard();
        } else {
            {
                View view = findViewById(R.id.post_detail_footer);
                view.setClickable(false);
                view.setOnClickListener(null);
            }
            {
                findViewById(R.id.keyboard_switch_action).setAlpha(1f);
                findViewById(R.id.keyboard_switch_action).setEnabled(true);
            }

            commentInput.setOnClickListener(null);
            commentInput.setFocusableInTouchMode(true);
            commentInput.setAlpha(1f);
            commentInput.setHint(R.string.reco_comment_hint);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = commentInput.getText().toString();
                    sendComment(content, "");
                }
            });
        }
    }
}
