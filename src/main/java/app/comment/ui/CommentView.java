/*
 * Renders one comment or reply from its JSON object and turns taps on it into actions. A caller
 * creates the view once, then calls bindComment or bindReply; both store the object and position,
 * fill the header through setUserDetails and the body through setCommentDetails, then set which
 * parts are visible. onClick reads that same stored object: a like updates num_likes and
 * liked_by_user in place before notifying the listener, and the menu button builds a PopupMenu
 * whose items depend on the viewer's role, then hands the choice to CommentMenuItemListener.
 * setPostType must be called before binding for the thank icons to apply, and setOnlieStatus after
 * binding, since both bind methods hide the online indicator.
 */
package app.comment.ui;

import app.navigation.AppRestarter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.listeners.BaseLocationActivity;
import app.features.postdetails.CommentListAdapter;
import app.ui.topbar.MentionSpan;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.google.gson.internal.Primitives;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import java.util.ArrayList;

/**
 * Serves as its own click listener for the views wired in the constructor. Its public fields are
 * read by CommentMenuItemListener, and its static dialog helper is shared with it.
 */
public class CommentView extends LinearLayout
        implements View.OnClickListener {

    /**
     * Receives edit, like and mention requests, and is handed to the delete dialog so a
     * confirmation reaches the same listener.
     */
    public CommentListAdapter.CommentActionListener listener;

    /**
     * Passed to startEditing when a comment is edited from the menu.
     */
    public String parentId;
    /**
     * When true, the menu follows the moderation rules, which always hide view and remove, instead
     * of the creator and post-owner rules.
     */
    public boolean canModerate;
    /**
     * Compared with the creator id to highlight the post owner's name, and with the logged-in id
     * to pick the post owner's menu items.
     */
    public String postOwnerId;
    /**
     * Refilled from user_mentions on every bind and passed to startEditing, so an edit starts with
     * the comment's existing mentions.
     */
    public JsonArray userMentions;
    public static final int DEFAULT_ZERO = 0;
    public JsonObject comment;
    public TextView commentText;
    public ImageView likeButton;
    public LinearLayout likeLayout;
    public TextView likesCount;
    public LinearLayout replyButton;
    public TextView timestamp;
    public CircularImageView userPicture;
    public LinearLayout menuButton;
    public TextView userName;
    /**
     * Row position from the last bind, passed along with edit and delete requests.
     */
    public int position;
    public TextView userMatch;
    public View linkPreview;
    public ImageView linkPreviewImage;
    public TextView linkPreviewTitle;
    public TextView linkPreviewSource;
    public ImageView linkPreviewIsVideo;
    /**
     * Set by each bind call. onClick uses it to ignore avatar taps on replies.
     */
    public boolean isReply = false;
    public TextView likeText;
    public ImageView commentImage;
    public CardView commentImageCard;
    /**
     * Only the value QUESTION changes anything: like icons and labels become the thank variants.
     */
    public String postType;
    public ImageView onlineStatusIndicator;
    public FrameLayout adminBadgeFrame;
    public TextView adminBadgeText;
    public LinearLayout likeContainer;
    public FrameLayout userImageContainer;
    public ImageView threeDotMenu;

    /**
     * isPostSearch picks between two layouts. Each one has to contain every id looked up below,
     * because each found view is used directly.
     */
    public CommentView(Context context, CommentListAdapter.CommentActionListener listener, String parentId, String postOwnerId, boolean isPostSearch, boolean canModerate) {
        super(context);

        this.listener = listener;
        this.parentId = parentId;
        this.postOwnerId = postOwnerId;
        this.canModerate = canModerate;
        View view = null;
        if(isPostSearch)
        {
            view = LayoutInflater.from(getContext()).inflate(R.layout.comment_card_search, this);
        }
        else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.cardview_comment_layout, this);
        }

        commentText = (TextView) view.findViewById(R.id.activity_post_detail_comment_text);
        likeButton = (ImageView) view.findViewById(R.id.activity_post_detail_comment_like_button);
        likeLayout = (LinearLayout) view.findViewById(R.id.activity_post_detail_comment_like);
        ConstraintLayout mLlContainer = view.findViewById(R.id.ll_container);
        likesCount = (TextView) view.findViewById(R.id.activity_post_detail_comment_likes);
        replyButton = (LinearLayout) view.findViewById(R.id.activity_post_detail_comment_reply);
        timestamp = (TextView) view.findViewById(R.id.activity_post_detail_comment_ts);
        userPicture = (CircularImageView) view.findViewById(R.id.activity_post_detail_comment_user_picture);
        menuButton = (LinearLayout) view.findViewById(R.id.comment_menu);
        userName = (TextView) view.findViewById(R.id.activity_post_detail_comment_user_name);
        userMatch = (TextView) view.findViewById(R.id.activity_post_detail_comment_user_match);
        linkPreview = view.findViewById(R.id.comment_link_preview);
        linkPreviewImage = (ImageView) view.findViewById(R.id.comment_link_preview_image);
        linkPreviewTitle = (TextView) view.findViewById(R.id.comment_link_preview_title);
        linkPreviewSource = (TextView) view.findViewById(R.id.comment_link_preview_source);
        linkPreviewIsVideo = (ImageView) view.findViewById(R.id.comment_link_preview_is_video);
        // Inflating with this as the root attaches the layout and returns this view itself, so
        // view.findViewById and the plain findViewById calls search the same tree.
        likeText = (TextView) findViewById(R.id.activity_post_detail_comment_like_text);
        commentImage = (ImageView) findViewById(R.id.imageview_comment);
        commentImageCard = (CardView) findViewById(R.id.cardview_comment_image);
        onlineStatusIndicator = (ImageView) view.findViewById(R.id.user_online_status_indicator);
        adminBadgeFrame = (FrameLayout) view.findViewById(R.id.framelayout_admin_badge);
        adminBadgeText = (TextView) view.findViewById(R.id.tv_admin_badge);
        likeContainer = (LinearLayout) view.findViewById(R.id.like_action_container);
        userImageContainer = (FrameLayout) view.findViewById(R.id.user_image_container);
        threeDotMenu = (ImageView) view.findViewById(R.id.iv_three_dot_menu);

        // The link preview, menu, like area, reply button and user picture all route to onClick,
        // which tells them apart by view id.
        linkPreview.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        userPicture.setOnClickListener(this);
    }

    /**
     * Binds a top-level comment. The JSON needs image, the preview_* strings and is_video as
     * primitives, because a missing key ends in an exception from the chained getAs calls.
     */
    public void bindComment(final JsonObject comment, int position) {
        isReply = false;
        this.position = position;
        this.comment = comment;
        setUserDetails(false);
        setCommentDetails(false);
        // A comment with an attached image never shows a link preview, even when the preview
        // fields are filled.
        if (!TextUtils.isEmpty(this.comment.getAsJsonPrimitive("image").getAsString())) {
            linkPreview.setVisibility(View.GONE);
        } else {
            String previewUrl = this.comment.getAsJsonPrimitive("preview_link").getAsString();
            String previewImage = this.comment.getAsJsonPrimitive("preview_image").getAsString();
            String previewTitle = this.comment.getAsJsonPrimitive("preview_title").getAsString();
            String previewSource = this.comment.getAsJsonPrimitive("preview_source").getAsString();
            boolean isVideo = this.comment.getAsJsonPrimitive("is_video").getAsBoolean();
            // The preview needs both a title and a URL. For example, a URL with an empty title
            // hides it, while an empty source is still shown as blank text.
            if (previewTitle.isEmpty() || previewUrl.isEmpty()) {
                linkPreview.setVisibility(View.GONE);
            } else {
                linkPreview.setVisibility(View.VISIBLE);
                linkPreviewTitle.setText(previewTitle);
                linkPreviewSource.setText(previewSource);
                // The preview image is optional. Without it, the card still shows the title and
                // source.
                if (!previewImage.isEmpty()) {
                    linkPreviewImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImageSimple(linkPreviewImage, previewImage);
                } else {
                    linkPreviewImage.setVisibility(View.GONE);
                }
                linkPreviewIsVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            }
        }
        // Restored here because bindReply hides these views, and a view bound as a reply may later
        // be bound as a comment.
        userImageContainer.setVisibility(View.VISIBLE);
        likeContainer.setVisibility(View.VISIBLE);
        threeDotMenu.setVisibility(View.VISIBLE);
        onlineStatusIndicator.setVisibility(View.GONE);
    }

    /**
     * Binds a reply, whose JSON uses flat keys (created_by_firstname, comment_text, updated_at)
     * instead of the created_by object. After filling in the name and text, it hides the avatar,
     * likes, menu, image, preview and admin badge.
     */
    public void bindReply(JsonObject comment, int position) {
        isReply = true;
        this.position = position;
        this.comment = comment;
        setUserDetails(true);
        setCommentDetails(true);
        onlineStatusIndicator.setVisibility(View.GONE);
        likeContainer.setVisibility(View.GONE);
        userImageContainer.setVisibility(View.GONE);
        threeDotMenu.setVisibility(View.GONE);
        commentImageCard.setVisibility(View.GONE);
        linkPreview.setVisibility(View.GONE);
        adminBadgeFrame.setVisibility(View.GONE);
        // Clears any marker left by an earlier comment bind, since setUserDetails does not touch
        // userMatch for replies.
        userMatch.setText("");
    }

    /**
     * For comments, reads the nested created_by object and sets the name, owner highlight, avatar,
     * own-comment marker and admin badge. For replies, it only sets the name, as first and last
     * name joined by a space.
     */
    public void setUserDetails(boolean isReply) {
        if (!isReply) {

            JsonObject creator = comment.getAsJsonObject("created_by");
            boolean isAdmin = creator.getAsJsonPrimitive("is_admin").getAsBoolean();
            String first_name = creator.getAsJsonPrimitive("first_name").getAsString();
            String last_name = creator.getAsJsonPrimitive("last_name").getAsString();
            String user_id = creator.getAsJsonPrimitive("id").getAsString();
            // The logged-in id is read from the session on each bind and compared with the creator
            // id to decide the marker below.
            String logged_in_user_id = SessionPrefs.getUserInfo().get("id").toString();
            String profile_picture = creator.getAsJsonPrimitive("profile_picture").getAsString();

            // Top-level comments show the first name only.
            userName.setText(first_name);

            // The post owner's name gets a themed pill background, except inside
            // ComplaintDetailActivity. Every other name has its background and color reset, so a
            // rebound view does not keep the previous highlight.
            if (user_id.equals(postOwnerId) && !(getContext() instanceof ComplaintDetailActivity)) {
                Drawable mDrawable = getResources().getDrawable(R.drawable.circular_bg_blue_00b7d8, null);
                // mutate() gives this drawable its own state, so the color filter does not carry
                // over to other drawables loaded from the same resource.
                mDrawable.mutate().setColorFilter(ThemeManager.getColorByIndex(8), PorterDuff.Mode.SRC_IN);
                userName.setBackground(mDrawable);
                userName.setTextColor(ThemeManager.getColorByIndex(9));
            } else {
                userName.setBackground(null);
                userName.setTextColor(Color.parseColor("#4a434e"));
            }
            // Resets to the blank picture first, so the previous comment's avatar does not stay
            // visible until the new image replaces it.
            userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
            AppUtils.loadImageSimple(userPicture, profile_picture);
            if (logged_in_user_id.equals(user_id)) {
                StringBuilder userMatchText = UiHelpers.createBuilder("(").append(getContext().getString(R.string.activity_post_detail_loggedin_user_text)).append(")");
                userMatch.setText(userMatchText.toString());
            } else {
                userMatch.setText("");
            }
            // The badge wording comes from the admin_nomenclature preference, falling back to the
            // admin string. Like the owner highlight, the badge is never shown inside
            // ComplaintDetailActivity.
            adminBadgeText.setText(SessionPrefs.prefs.getString("admin_nomenclature", getResources().getString(R.string.admin)));
            adminBadgeFrame.setVisibility(isAdmin && !(getContext()
                    instanceof ComplaintDetailActivity) ? View.VISIBLE : View.GONE);
        } else {
            String first_name = comment.getAsJsonPrimitive("created_by_firstname").getAsString();
            String last_name = comment.getAsJsonPrimitive("created_by_lastname").getAsString();
            String movingText = first_name + " " + last_name;
            userName.setText(movingText);
        }
    }

    /**
     * Fills the body text, timestamp, image and like state. Comments read urlized_text, image,
     * num_likes and liked_by_user. Replies read comment_text and updated_at and leave the like
     * views unchanged.
     */
    private void setCommentDetails(boolean isReply) {
        String unformattedCommentText;
        String likes;
        boolean liked;
        String timestamp;

        if (!isReply) {
            unformattedCommentText = comment.getAsJsonPrimitive("urlized_text").getAsString().trim();
            String imageUrl = comment.getAsJsonPrimitive("image").getAsString();
            String commentId = comment.getAsJsonPrimitive("id").getAsString();
            timestamp = comment.getAsJsonPrimitive("timestamp").getAsString();

            // The click handler captures this comment's URL, so tapping opens the viewer on the
            // image shown now. It is replaced on every bind that has an image.
            if (!TextUtils.isEmpty(imageUrl)) {
                com.bumptech.glide.Glide.with(getContext()).load(imageUrl).into(commentImage);
                commentImageCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageViewerActivity.startWithUrl(getContext(), imageUrl);
                    }
                });
                commentImageCard.setVisibility(View.VISIBLE);
            } else {
                commentImageCard.setVisibility(View.GONE);
            }

            likes = comment.getAsJsonPrimitive("num_likes").getAsString();
            liked = comment.getAsJsonPrimitive("liked_by_user").getAsBoolean();
            likesCount.setText(likes);
            // postType must already be set. A QUESTION post gets thank icons and the Thank/Thanked
            // label, while other posts only change the icon here.
            if ("QUESTION".equals(postType)) {
                likeButton.setImageResource(liked ? R.drawable.thank_pink
                        : R.drawable.thank_grey);
                likeText.setText(liked ? "Thanked" : "Thank");

            } else {
                likeButton.setImageResource(liked ? R.drawable.like_comment_pink
                        : R.drawable.like_comment);
            }

        } else {
            unformattedCommentText = comment.getAsJsonPrimitive("comment_text").getAsString().trim();
            String commentId = comment.getAsJsonPrimitive("comment_id").getAsString();
            timestamp = comment.getAsJsonPrimitive("updated_at").getAsString();

        }
        // Newlines become <br> so that line breaks survive the HTML-to-span conversion below.
        String commentTextWithLines = AppUtils.convertNewlinesToBr(unformattedCommentText);

        // A text that is empty after trimming, such as an image-only comment, hides the text view.
        if (TextUtils.isEmpty(unformattedCommentText))
            commentText.setVisibility(View.GONE);
        else
            commentText.setVisibility(View.VISIBLE);
        // Read for both comments and replies, replacing whatever the previous bind stored.
        userMentions = comment.getAsJsonArray("user_mentions");
        // Mention ranges are found in the plain text of the converted HTML, and the
        // SpannableString is built from that same converted text. Because of this, each start/end
        // pair indexes the same characters in both.
        ArrayList<int[]> mentions = MentionSpan.findMentions(AppUtils.htmlToSpanned(commentTextWithLines).toString(), '#');
        SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(commentTextWithLines));
        for (int i = 0; i < mentions.size(); i++) {
            int[] mention = mentions.get(i);
            int start = mention[0];
            int end = mention[1];
            MentionSpan clickableSpan = new MentionSpan(getContext());
            spannableString.setSpan(clickableSpan, start, end, 0);
        }
        Linkify.addLinks(commentText, Linkify.WEB_URLS);
        AppUtils.setLinkifiedText(getContext(), commentText, spannableString);
        // this.timestamp is the view field, while the plain timestamp is the local string read
        // above.
        this.timestamp.setText(AppUtils.getFeedTimestamp(timestamp));
    }

    /**
     * Dispatches taps by view id. The cast requires the hosting context to be a
     * BaseLocationActivity.
     */
    @Override
    public void onClick(View view) {
        final BaseLocationActivity context = (BaseLocationActivity) getContext();
        JsonObject creator = comment.getAsJsonObject("created_by");
        String user_id = creator.getAsJsonPrimitive("id").getAsString();

        switch (view.getId()) {
            case R.id.activity_post_detail_comment_user_layout:
            case R.id.activity_post_detail_comment_user_picture:
                // Replies have no avatar action. For comments, tapping your own avatar opens the
                // account tab, and tapping anyone else's opens their profile.
                if (!isReply) {
                    if (SessionPrefs.isCurrentUserId(user_id)) {
                        UserAccountTabScreen.openProfileTab(view.getContext());
                    } else {
                        UserProfileActivity.startWithUserId(view.getContext(), user_id);
                    }
                }
                break;
            case R.id.activity_post_detail_comment_like:
                // Guests cannot like, so the tap goes to AppRestarter instead.
                if (SessionPrefs.isGuestUser()) {

                    AppRestarter.onGuestUserAction(getContext());
                } else {
                    boolean isQuestionPost = "QUESTION".equals(postType);
                    String commentId = comment.getAsJsonPrimitive("id").getAsString();
                    // The stored JSON is updated before the listener call, so a later rebind shows
                    // the new state. For example, liked with num_likes 3 becomes unliked with 2,
                    // and unliked with 3 becomes liked with 4.
                    if (comment.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
                        int likes = comment.getAsJsonPrimitive("num_likes").getAsInt();
                        // The count never goes below zero: unliking at 0 keeps it at 0.
                        if (likes > 0)
                            --likes;
                        comment.addProperty("num_likes", likes);
                        comment.addProperty("liked_by_user", Boolean.FALSE);
                        likesCount.setText(Integer.toString(likes));
                        likeButton.setImageResource(isQuestionPost ? R.drawable.thank_grey
                                : R.drawable.like_comment);
                        listener.setLiked(commentId, false);
                        likeText.setText(isQuestionPost ? "Thank" : "Like");
                    } else {
                        int likes = comment.getAsJsonPrimitive("num_likes").getAsInt();
                        ++likes;
                        comment.addProperty("num_likes", likes);
                        comment.addProperty("liked_by_user", Boolean.TRUE);
                        likesCount.setText(Integer.toString(likes));
                        likeButton.setImageResource(isQuestionPost ? R.drawable.thank_pink
                                : R.drawable.like_comment_pink);
                        likeText.setText(isQuestionPost ? "Thanked" : "Liked");
                        listener.setLiked(commentId, true);
                    }
                    AppUtils.animateBounce(likeButton);
                }
                break;
            case R.id.comment_menu:
                // The id, text and creator are captured now for CommentMenuItemListener, so the
                // menu acts on the comment bound at the time of the tap.
                final String commentId = comment.getAsJsonPrimitive("id").getAsString();
                final String commentText = UiHelpers.getTrimmedValue(comment, "text");
                String creatorId = comment.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString();
                String user_id1 = SessionPrefs.getUserInfo().get("id").toString();

                // The theme wrapper makes the popup use MenuStyle.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
                PopupMenu popup = new PopupMenu(wrapper, view);
                popup.inflate(R.menu.menu_comments_options_menu);
                Menu popupMenu = popup.getMenu();
                MenuItem editItem = popupMenu.findItem(R.id.edit);
                MenuItem deleteItem = popupMenu.findItem(R.id.delete);
                MenuItem removeItem = popupMenu.findItem(R.id.remove_comment);
                MenuItem viewItem = popupMenu.findItem(R.id.view_profile);
                MenuItem reportItem = popupMenu.findItem(R.id.report);
                // Rules run in order, so later calls override earlier ones. With canModerate, view
                // and remove are hidden. A guest gets report, the creator gets edit and delete,
                // anyone else gets report, and a non-guest admin always ends with edit and delete.
                if (canModerate)
                {
                    viewItem.setVisible(false);
                    removeItem.setVisible(false);
                    if (SessionPrefs.isGuestUser()) {
                        reportItem.setVisible(true);
                        deleteItem.setVisible(false);
                        editItem.setVisible(false);
                    } else {
                        if (user_id1.equals(creatorId))//owner:show edit and delete
                        {
                            deleteItem.setVisible(true);
                            editItem.setVisible(true);
                            reportItem.setVisible(false);
                        } else { //other person
                            deleteItem.setVisible(false);
                            editItem.setVisible(false);
                            reportItem.setVisible(true);
                        }
                        if (SessionPrefs.isAdmin()) {
                            deleteItem.setVisible(true);
                            editItem.setVisible(true);
                            reportItem.setVisible(false);
                        }
                    }
                } else {
                    // Items not touched here keep their state from the menu resource. The creator
                    // loses view, remove and report, the post owner loses report, edit and delete,
                    // and anyone else loses edit, delete and remove.
                    if (user_id1.equals(creatorId)) {
                        //owner:don't show view,report and remove,if admin then show

                        viewItem.setVisible(false);
                        removeItem.setVisible(false);
                        reportItem.setVisible(false);
                    } else if (user_id1.equals(postOwnerId)) {
                        //postowner:show remove, hide edit and delete
                        reportItem.setVisible(false);
                        editItem.setVisible(false);
                        deleteItem.setVisible(false);
                    } else {
                        //other person:don't show edit,delete and remove
                        editItem.setVisible(false);
                        deleteItem.setVisible(false);
                        removeItem.setVisible(false);
                    }

                    // This check runs last and wins. For example, an admin who owns the post first
                    // loses edit and delete in the post-owner branch, then gets them back here
                    // while remove is hidden.
                    if (SessionPrefs.isAdmin()) {
                        deleteItem.setVisible(true);
                        editItem.setVisible(true);
                        reportItem.setVisible(false);
                        removeItem.setVisible(false);
                    }
                }

                popup.setOnMenuItemClickListener(new CommentMenuItemListener(this, commentId, commentText, creatorId));
                popup.show();

                break;
            case R.id.activity_post_detail_comment_reply:
                // A reply tap mentions the comment's creator: created_by is mapped to a User by a
                // new Gson instance and handed to the listener.
                User user = (User) Primitives.wrap(User.class).cast(new GsonBuilder().create().fromJson(creator, User.class));
                listener.mentionUser(user);
                break;
            case R.id.comment_link_preview:
                // Opens the bound comment's preview_link through the deep-link handler.
                AppUtils.handleDeepLink(context, comment.getAsJsonPrimitive("preview_link").getAsString());
                break;
        }
    }


    public void onMessageClicked() {
    }

    /**
     * Shared by the delete and remove menu items. type picks the title and message: DELETE and
     * REMOVE have their own strings, and any other value keeps the layout's text. Yes passes
     * parentId, position and type to ConfirmClickListener, and no only dismisses.
     * CommentMenuItemListener passes the comment id as parentId.
     */
    public static void showDeleteDialog(Context context, String parentId, int position, String type, final CommentListAdapter.CommentActionListener listener) {
        final Dialog deleteDialog = new Dialog(context);
        // The title bar is dropped before setContentView, since a window feature must be requested
        // before content is added.
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.popup_comment_delete);

        TextView textTitle = (TextView) deleteDialog.findViewById(R.id.p_comment_delete_popup_message);

        TextView dialogTitle = (TextView) deleteDialog.findViewById(R.id.p_comment_delete_popup_title);
        if ("DELETE".equals(type)) {
            textTitle.setText(R.string.p_comment_delete_popup_delete_comment);
            dialogTitle.setText(R.string.p_comment_delete_popup_delete_comment_title);
        } else if ("REMOVE".equals(type)) {
            textTitle.setText(R.string.p_comment_delete_popup_remove_comment);
            dialogTitle.setText(R.string.p_comment_delete_popup_remove_comment_title);

        }
        Button btnYes = (Button) deleteDialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new ConfirmClickListener(listener, parentId, position, type, deleteDialog));

        Button btnNo = (Button) deleteDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new DismissClickListener(deleteDialog));

        deleteDialog.show();
    }

    public void setPostTopicObj(JsonObject postTopicObj) {
    }

    public void setPostType(String post_type) {
        this.postType = post_type;
    }

    /**
     * Both bind methods hide the indicator, so call this after binding for a visible status to
     * last.
     */
    public void setOnlieStatus(boolean status) {
        onlineStatusIndicator.setVisibility(status ? View.VISIBLE : View.GONE);
    }

}
