/*
 * Builds a comment card for search results from a layout and keeps references to its subviews.
 * Clicks go to one of two listeners: the card's own onClick handles the link preview, the user
 * picture and the user row, and a CommentCardClickListener handles like, reply, the text and the
 * card body. The owner must assign comment after construction, and may call setPostType and
 * setOnlieStatus; onClick reads comment on every click. Like changes and reply mentions are
 * reported to the CommentListAdapter listener passed to the constructor.
 */
package app.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.features.postdetails.CommentListAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.internal.Primitives;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class CommentCardView extends LinearLayout implements View.OnClickListener {
  /**
   * Post the comment belongs to; CommentCardClickListener reads it when it opens the detail
   * screen.
   */
  public String postId;
  public TextView commentText;
  public ImageView likeButton, linkPreviewVideoIcon, onlineIndicator;
  public LinearLayout likeLayout, replyLayout, userLayout;
  public TextView likesCount;
  public TextView timestamp;
  public CircularImageView userPicture;
  public TextView userName;
  public TextView userMatch, likeText;
  /**
   * Stored from the constructor; the like branch sends the id from the comment JSON instead.
   */
  public String commentId;
  /**
   * JSON for the shown comment; it must be assigned before any click. The like branch rewrites
   * num_likes and liked_by_user in place, so the next click sees the new state.
   */
  public JsonObject comment;
  public CommentListAdapter.CommentActionListener listener;
  public View linkPreview;
  public ImageView linkPreviewImage;
  public TextView linkPreviewTitle, linkPreviewSource;

  /**
   * Only the value "QUESTION" switches the like controls to thank icons and labels; any other
   * value, including null, keeps the like versions.
   */
  public String postType;

  public CommentCardView(Context context,
      CommentListAdapter.CommentActionListener listener,
      String postId,
      String commentId) {
    super(context);
    this.listener = listener;
    this.postId = postId;
    this.commentId = commentId;
    // Inflating with this card as root attaches the layout to the card and returns the card
    // itself, so view.findViewById and a plain findViewById search the same tree.
    final View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_card_search, this);
    commentText = (TextView) view.findViewById(R.id.activity_post_detail_comment_text);
    likeButton = (ImageView) view.findViewById(R.id.activity_post_detail_comment_like_button);
    likeLayout = (LinearLayout) view.findViewById(R.id.activity_post_detail_comment_like);
    likesCount = (TextView) view.findViewById(R.id.activity_post_detail_comment_likes);
    replyLayout = (LinearLayout) view.findViewById(R.id.activity_post_detail_comment_reply);
    timestamp = (TextView) view.findViewById(R.id.activity_post_detail_comment_ts);
    userPicture =
        (CircularImageView) view.findViewById(R.id.activity_post_detail_comment_user_picture);
    userName = (TextView) view.findViewById(R.id.activity_post_detail_comment_user_name);
    userMatch = (TextView) view.findViewById(R.id.activity_post_detail_comment_user_match);
    linkPreview = view.findViewById(R.id.comment_link_preview);
    linkPreviewImage = (ImageView) view.findViewById(R.id.comment_link_preview_image);
    linkPreviewTitle = (TextView) view.findViewById(R.id.comment_link_preview_title);
    linkPreviewSource = (TextView) view.findViewById(R.id.comment_link_preview_source);
    linkPreviewVideoIcon = (ImageView) view.findViewById(R.id.comment_link_preview_is_video);
    likeText = (TextView) findViewById(R.id.activity_post_detail_comment_like_text);
    onlineIndicator = (ImageView) view.findViewById(R.id.user_online_status_indicator);
    userLayout = (LinearLayout) view.findViewById(R.id.activity_post_detail_comment_user_layout);
    userPicture.setBorderWidth(1);
    // A view keeps only its last click listener, so the like and reply settings here are replaced
    // by the card listener set further down.
    linkPreview.setOnClickListener(this);
    likeLayout.setOnClickListener(this);
    replyLayout.setOnClickListener(this);
    userPicture.setOnClickListener(this);
    userLayout.setOnClickListener(this);
    // Like, reply, the text and the card itself all open the post instead
    CommentCardClickListener commentCardClickListener = new CommentCardClickListener(this);
    likeLayout.setOnClickListener(commentCardClickListener);
    replyLayout.setOnClickListener(commentCardClickListener);
    commentText.setOnClickListener(commentCardClickListener);
    setOnClickListener(commentCardClickListener);

  }

  @Override
  public void onClick(View view) {
    // The card must be hosted by a BaseLocationActivity, or this cast throws. Both lookups run
    // before the switch, so every click, not just the profile ones, needs created_by with an id.
    BaseLocationActivity baseAppCompatActivity = (BaseLocationActivity) getContext();
    final JsonObject postOwner = comment.getAsJsonObject("created_by");
    final String postOwnerId = postOwner.getAsJsonPrimitive("id").getAsString();
    switch (view.getId()) {

      case R.id.comment_link_preview:
        // The comment's preview_link string is handed to the app's deep-link handler.
        AppUtils.handleDeepLink(baseAppCompatActivity,
            comment.getAsJsonPrimitive("preview_link").getAsString());
        break;
      case R.id.activity_post_detail_comment_user_picture:
      case R.id.activity_post_detail_comment_user_layout:
        // Your own comment opens the account profile tab; anyone else's opens their profile screen
        // by id.
        if (SessionPrefs.isCurrentUserId(postOwnerId)) {
          UserAccountTabScreen.openProfileTab(view.getContext());
        } else {
          UserProfileActivity.startWithUserId(view.getContext(), postOwnerId);
        }
        break;
      case R.id.activity_post_detail_comment_like:
        boolean isQuestion = "QUESTION".equals(postType);
        String commentId = comment.getAsJsonPrimitive("id").getAsString();
        // The state is flipped locally, shown, and then reported. Example: liked with num_likes 3
        // becomes unliked with 2; unliked with 3 becomes liked with 4.
        if (comment.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
          int count = comment.getAsJsonPrimitive("num_likes").getAsInt();
          // The count is floored at zero, so a liked comment that already shows 0 stays at 0 when
          // unliked.
          if (count > 0) {
            count--;
          }
          comment.addProperty("num_likes", count);
          comment.addProperty("liked_by_user", Boolean.FALSE);
          likesCount.setText(Integer.toString(count));
          likeButton.setImageResource(isQuestion ? R.drawable.thank_grey : R.drawable.like_comment);
          listener.setLiked(commentId, false);
          likeText.setText(isQuestion ? "Thank" : "Like");
        } else {
          int newCount = comment.getAsJsonPrimitive("num_likes").getAsInt() + 1;
          comment.addProperty("num_likes", newCount);
          comment.addProperty("liked_by_user", Boolean.TRUE);
          likesCount.setText(Integer.toString(newCount));
          likeButton.setImageResource(isQuestion ? R.drawable.thank_pink : R.drawable.like_comment_pink);
          likeText.setText(isQuestion? "Thanked" : "Liked");
          listener.setLiked(commentId, true);
        }
        // The bounce plays after either branch.
        AppUtils.animateBounce(likeButton);
        break;
      case R.id.activity_post_detail_comment_reply:
        // Gson maps the created_by object onto User. Primitives.wrap returns User.class unchanged
        // because it is not a primitive type, so the cast is a plain User cast.
        Object object = new GsonBuilder().create().fromJson(postOwner, User.class);
        User user = (User) Primitives.wrap(User.class).cast(object);
        listener.mentionUser(user);
        break;
      default:
        break;
    }
  }

  /**
   * GONE also removes the indicator's space from the layout.
   */
  public void setOnlieStatus(boolean online) {
    onlineIndicator.setVisibility(online ? VISIBLE : GONE);
  }

  public void setPostType(String type) {
    this.postType = type;
  }
}
