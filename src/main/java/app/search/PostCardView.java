/*
 * Builds a post card for search results from a layout, binds its subviews and sends all of their
 * clicks to one onClick. The user name and picture open a profile. The likes count opens the list
 * of likers. The comments count, the post text, the card body and the follow action all open the
 * post detail screen. The owner must set postJson and postUserId after construction, because
 * clicks read them.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.SessionPrefs;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OffsetCircularImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class PostCardView extends LinearLayout implements View.OnClickListener {

  public View view;
  public TextView userName;
  public TextView userMatch;
  public TextView postTopic;
  public TextView timeStamp;
  public ImageView likeIcon;
  public TextView likesCount;
  public TextView commentsCount;
  public TextView postText;
  public TextView postTitle;
  public CircularImageView userPicture;
  public View linkPreview;
  public ProportionalLayout imageContainer;
  public ImageView linkPreviewImage;
  public TextView linkPreviewTitle, linkPreviewSource;
  public View feedLayout;
  /**
   * Read from the session user map when the card is built.
   */
  public String currentUserId;
  public View videoButton;
  /**
   * Every click except a user click reads this post's id, so it must be set before the card is
   * clickable.
   */
  public JsonObject postJson;
  /**
   * Compared with the session user to choose between the account tab and another user's profile.
   */
  public String postUserId;

  public PostCardView(Context context) {
    super(context);

    // Building the card needs a session user map with an id; a missing id makes toString throw a
    // NullPointerException.
    currentUserId = SessionPrefs.getUserMap().get("id").toString();

    view = LayoutInflater.from(context).inflate(R.layout.cardview_search_post, this);
    feedLayout = view.findViewById(R.id.fragment_feed_activity_layout);
    userName = (TextView) view.findViewById(R.id.fragment_feed_user_name);
    userMatch = (TextView) view.findViewById(R.id.fragment_feed_user_match);
    postTopic = (TextView) view.findViewById(R.id.fragment_feed_post_topic);
    timeStamp = (TextView) view.findViewById(R.id.time_stamp);
    // The timestamp is made visible whatever the layout declares.
    timeStamp.setVisibility(View.VISIBLE);
    likeIcon = (ImageView) view.findViewById(R.id.like_icon);
    likesCount = (TextView) view.findViewById(R.id.fragment_feed_num_like);
    commentsCount = (TextView) view.findViewById(R.id.fragment_feed_num_comments);
    postText = (TextView) view.findViewById(R.id.fragment_feed_post_text);
    postTitle = (TextView) view.findViewById(R.id.fragment_feed_post_title);
    // A null typeface with BOLD gives the default font in bold.
    postTitle.setTypeface(null, Typeface.BOLD);
    userPicture = (CircularImageView) view.findViewById(R.id.feed_post_user_picture);
    linkPreview = view.findViewById(R.id.feed_activity_post_link_preview);
    imageContainer = (ProportionalLayout) view.findViewById(R.id.post_image_container);
    imageContainer.setMinHeight(160);
    imageContainer.setMaxHeight(240);
    linkPreviewImage = (ImageView) view.findViewById(R.id.feed_activity_post_link_preview_image);
    linkPreviewTitle = (TextView) view.findViewById(R.id.feed_activity_post_link_preview_title);
    linkPreviewSource = (TextView) view.findViewById(R.id.feed_activity_post_link_preview_source);
    videoButton = view.findViewById(R.id.feed_activity_post_video_button);
    OffsetCircularImageView circularImageView =
        (OffsetCircularImageView) findViewById(R.id.offset_circular_image);
    circularImageView.setRectPaintColor("#eaeaea");

    // Listeners

    likesCount.setOnClickListener(this);
    userName.setOnClickListener(this);
    userPicture.setOnClickListener(this);
    commentsCount.setOnClickListener(this);
    feedLayout.setOnClickListener(this);
    postText.setOnClickListener(this);
    // follow_action is routed to onClick, which opens the post detail screen like the text does,
    // not a follow request.
    view.findViewById(R.id.follow_action).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Your own post opens the account profile tab; anyone else's opens their profile screen.
      case R.id.feed_post_user_picture:
      case R.id.fragment_feed_user_name:
          Context context = getContext();
          String authorId = postUserId;
          if (SessionPrefs.isCurrentUserId(authorId)) {
            UserAccountTabScreen.openProfileTab(context);
          } else {
            UserProfileActivity.startWithUserId(context, authorId);
          }
        break;
      case R.id.fragment_feed_num_like:
        // The users list receives the post id and the list type KEY_POST_LIKE.
        Intent likersIntent = new Intent(getContext(), UsersListActivity.class);
        likersIntent.putExtra("postId", postJson.getAsJsonPrimitive("id").getAsString());
        likersIntent.putExtra("KEY_LIST_TYPE",
            "KEY_POST_LIKE");
        getContext().startActivity(likersIntent);
        break;
      case R.id.fragment_feed_num_comments:
      case R.id.fragment_feed_post_text:
      case R.id.fragment_feed_activity_layout:
      case R.id.follow_action:
        // Comments, text, card body and follow action all open the same post detail screen.
        Intent detailIntent = new Intent(getContext(), PostDetailActivity.class);
        detailIntent.putExtra("argPostId", postJson.getAsJsonPrimitive("id").getAsString());
        getContext().startActivity(detailIntent);
        break;
      default:
        break;
    }
  }

}
