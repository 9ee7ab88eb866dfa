/*
 * Adapts a JSON array of mixed search results to a list. Each element's "obj_type" selects one of
 * four row kinds: a post card, a comment card, an end-of-results view or an empty placeholder.
 * getItemViewType numbers these 0 to 3 for the list's view recycling, and getView fills post and
 * comment cards field by field from the JSON, turning hashtags and mentions into spans and showing
 * image or link previews depending on which preview fields are empty. The comment action listener
 * goes only to comment cards this adapter creates.
 */
package app.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.comment.ui.CommentCardView;
import app.features.postdetails.CommentListAdapter;
import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.MentionSpan;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.fenroza.moschool.R;

import java.util.ArrayList;

public class SearchResultsAdapter extends BaseAdapter {
    public Context context;
    /**
     * Every element must be a JSON object, since getItemViewType and getView cast each one to
     * JsonObject.
     */
    public JsonArray items;
    /**
     * Handed only to the CommentCardView constructor, so recycled comment cards keep the listener
     * they were built with.
     */
    public CommentListAdapter.CommentActionListener listener;
    public SearchResultsAdapter(Context context, JsonArray items, CommentListAdapter.CommentActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0; hasStableIds returns false, so the list does not rely on these
        // ids.
        return 0;
    }
    @Override
    public int getItemViewType(int position) {
        JsonObject item = (JsonObject) items.get(position);
        // An object or array value also fails the instanceof check and is handled like a missing
        // key.
        JsonPrimitive objType = item.get("obj_type") instanceof JsonPrimitive ? item.getAsJsonPrimitive("obj_type") : null;
        // A null "obj_type" or an JsonNull value counts as no type and maps to 3.
        if (objType != null && !((Object) objType instanceof JsonNull)) {
            String objTypeString = item.getAsJsonPrimitive("obj_type").getAsString();
            if ("POST".equals(objTypeString)) {
                return 0;
            } else if ("POST_COMMENT".equals(objTypeString)) {
                return 1;
            } else if ("RESULTS_END".equals(objTypeString)) {
                return 2;
            }
        }
        // Any other string, such as an unknown type or an empty one, uses this fallback kind.
        return 3;
    }
    @Override
    public int getViewTypeCount() {
        // Four kinds, matching the values 0 to 3 that getItemViewType can return.
        return 4;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final JsonObject item = (JsonObject) items.get(position);
        // A missing or JsonNull "obj_type" becomes an empty string and falls through to the empty view.
        String objType = (!item.has("obj_type") || item.get("obj_type") instanceof JsonNull) ? "" : item.getAsJsonPrimitive("obj_type").getAsString();
        if ("POST".equalsIgnoreCase(objType)) {
            // A passed-back view is cast to PostCardView, relying on the list to offer only views
            // of the same view type as this position.
            PostCardView v = view != null ? (PostCardView) view : new PostCardView(context);
            // From here the local context, taken from the card, shadows the adapter's field.
            Context context = v.getContext();
            v.postJson = item;
            JsonObject createdBy = item.getAsJsonObject("created_by");
            JsonObject postTopic = item.getAsJsonObject("topic");
            // Hashtag offsets are found in the plain string of the htmlToSpanned result, and the
            // SpannableString is built from the same call, so the offsets line up with its
            // characters.
            final String postText = AppUtils.convertNewlinesToBr(item.getAsJsonPrimitive("urlized_text").getAsString().trim());
            ArrayList hashtags = MentionSpan.findMentions(AppUtils.htmlToSpanned(postText).toString(), '#');
            final SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(postText));
            // Each entry is a start and end offset pair with the end exclusive, e.g. {5, 12} spans
            // characters 5 through 11.
            for (int j = 0; j < hashtags.size(); j++) {
                int[] mention = (int[]) hashtags.get(j);
                spannableString.setSpan(new MentionSpan(context), mention[0], mention[1], 0);
            }
            // buildSpannedText gets the hashtag-spanned text, the " post " label, the post id and
            // the "user_mentions" array; its result is passed to setLinkifiedText for the post
            // text view.
            SpannableString hashtaggedUrlizedText = MentionClickableSpan.buildSpannedText(v.getContext(), spannableString, " post ", item.getAsJsonPrimitive("id").getAsString(), item.getAsJsonArray("user_mentions"));
            AppUtils.setLinkifiedText(context, v.postText, hashtaggedUrlizedText);
            String title = item.getAsJsonPrimitive("title").getAsString();
            // postTitle may be null on this card, so it is only touched when present; a title that
            // is empty after trimming hides the view.
            if (v.postTitle != null) {
                if (title.trim().length() > 0) {
                    v.postTitle.setText(title);
                    v.postTitle.setVisibility(View.VISIBLE);
                } else {
                    v.postTitle.setVisibility(View.GONE);
                }
            }
            v.timeStamp.setText(AppUtils.getFeedTimestamp(item.getAsJsonPrimitive("timestamp").getAsString()));
            v.likesCount.setText(item.getAsJsonPrimitive("num_likes").getAsString());
            boolean likedByUser = item.getAsJsonPrimitive("liked_by_user").getAsBoolean();
            v.likeIcon.setImageResource(likedByUser ? R.drawable.feed_post_following_pink : R.drawable.feed_post_follow);
            v.commentsCount.setText(item.getAsJsonPrimitive("num_comments").getAsString());
            v.userName.setText(createdBy.getAsJsonPrimitive("first_name").getAsString() + " " + createdBy.getAsJsonPrimitive("last_name").getAsString());
            v.postUserId = createdBy.get("id").getAsString();
            // The match is a fraction: 0.37 becomes "(37% " plus the similar_to_you string and
            // ")", and the int cast truncates, so 0.999 shows 99. At zero or below the label is
            // hidden.
            Float UserMatchPercent = Float.valueOf(item.get("percentage_match_in_topic").getAsFloat());
            if (UserMatchPercent.floatValue() > 0.0f) {
                // On the author's own post the logged-in-user string replaces the percentage; the
                // check compares the card's currentUserId with the creator id.
                v.userMatch.setText(!v.currentUserId.equals(v.postUserId) ? UiHelpers.createBuilder("(").append(Integer.toString((int) (UserMatchPercent.floatValue() * 100.0f))).append("% ").append(context.getString(R.string.similar_to_you)).append(")").toString() : UiHelpers.createBuilder("(").append(context.getString(R.string.activity_follow_user_loggedin_user_text)).append(")").toString());
                v.userMatch.setVisibility(View.VISIBLE);
            } else {
                v.userMatch.setVisibility(View.GONE);
            }
            // The placeholder is set before loading so a recycled card does not keep the previous
            // author's picture.
            v.userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
            AppUtils.loadImageSimple(v.userPicture, createdBy.getAsJsonPrimitive("profile_picture").getAsString());
            String topicString = postTopic.getAsJsonPrimitive("topic").getAsString();
            // Only these five types set postTopic; any other type leaves the text a recycled card
            // already had.
            String referenceType = item.getAsJsonPrimitive("type").getAsString();
            if (referenceType.equals("DISCUSS")) {
                v.postTopic.setText(context.getString(R.string.c_fragment_feed_activity_post_type_discuss) + " " + topicString);
            } else if (referenceType.equals("QUESTION")) {
                StringBuilder postType = new StringBuilder();
                // A question asked by the signed-in user uses the by-op wording.
                boolean isCurrentUser = SessionPrefs.isCurrentUserId(v.postUserId);
                v.postTopic.setText(postType.append(context.getString(isCurrentUser ? R.string.c_fragment_feed_activity_post_type_question_by_op : R.string.c_fragment_feed_activity_post_type_question)).append(" ").append(topicString).toString());
            } else if (referenceType.equals("RECOMMEND")) {
                v.postTopic.setText(context.getString(R.string.c_fragment_feed_activity_post_type_recommend) + " " + topicString);
            } else if (referenceType.equals("SHARE")) {
                v.postTopic.setText(context.getString(R.string.c_fragment_feed_activity_post_type_share) + " " + topicString);
            } else if (referenceType.equals("LOOKING_TO_MEET")) {
                v.postTopic.setText(context.getString(R.string.c_fragment_feed_activity_post_type_looking_to_meet) + " " + topicString);
            }
            // These keys and "image" must be present as primitives; an empty string means the
            // value is absent.
            final String PreviewLink = item.getAsJsonPrimitive("preview_link").getAsString();
            String PreviewImage = item.getAsJsonPrimitive("preview_image").getAsString();
            final String mPreviewImageTitle = item.getAsJsonPrimitive("preview_title").getAsString();
            String imageUrl = item.getAsJsonPrimitive("image").getAsString();
            View ImageGradientOverlay = v.view.findViewById(R.id.image_gradient);
            // An attached image takes priority over any link preview and hides the video button.
            if (!imageUrl.isEmpty()) {
                float mImageHeight = item.getAsJsonPrimitive("image_height").getAsFloat();
                float mImageWidth = item.getAsJsonPrimitive("image_width").getAsFloat();
                // A zero height would divide by zero and a zero width would give a ratio of 0, so
                // the default 1.25 is used.
                if (mImageHeight == 0.0f || mImageWidth == 0.0f) {
                    v.imageContainer.setRatio(1.25f);
                } else {
                    // The value passed equals height over width, clamped: 1600x400 (4.0) caps at
                    // 1/3, 1200x400 (3.0) gives exactly 1/3, 800x600 (about 1.33) gives 0.75,
                    // square down to 4:9 portraits get 1.1, and narrower images 1.25.
                    float aspectRatio = mImageWidth / mImageHeight;
                    if (aspectRatio > 3.0f) {
                        v.imageContainer.setRatio(0.33333334f);
                    } else if (aspectRatio > 1.0f) {
                        v.imageContainer.setRatio(1.0f / aspectRatio);
                    } else if (aspectRatio > 0.44444445f) {
                        v.imageContainer.setRatio(1.1f);
                    } else {
                        v.imageContainer.setRatio(1.25f);
                    }
                }
                v.imageContainer.requestLayout();
                v.linkPreviewImage.setVisibility(View.VISIBLE);
                AppUtils.loadImageSimple(v.linkPreviewImage, imageUrl);
                v.linkPreview.setOnClickListener(new PostImageClickListener(v, imageUrl));
                v.videoButton.setVisibility(View.GONE);
                v.linkPreview.setVisibility(View.VISIBLE);
            } else if (mPreviewImageTitle.isEmpty() || PreviewLink.isEmpty()) {
                v.linkPreview.setVisibility(View.GONE);
                v.videoButton.setVisibility(View.GONE);
            } else {
                // The gradient overlay is set fully opaque for link previews.
                ImageGradientOverlay.setAlpha(1.0f);
                if (!PreviewImage.isEmpty()) {
                    v.linkPreview.setVisibility(View.VISIBLE);
                    v.linkPreviewImage.setVisibility(View.VISIBLE);
                    // A preview image gets a fixed 0.5 ratio and center crop, and the transparent
                    // drawable clears a recycled card's old image before the new one loads.
                    v.linkPreviewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    v.linkPreviewImage.setImageResource(android.R.color.transparent);
                    v.imageContainer.setRatio(0.5f);
                    v.imageContainer.requestLayout();
                    AppUtils.loadImageSimple(v.linkPreviewImage, PreviewImage);
                } else {
                    v.linkPreviewImage.setVisibility(View.GONE);
                }
                v.linkPreviewTitle.setText(mPreviewImageTitle);
                v.linkPreviewSource.setText(item.getAsJsonPrimitive("preview_source").getAsString());
                v.linkPreview.setOnClickListener(new LinkClickListener(v, context, PreviewLink));
                // "is_video" shows the video button only in this branch; the image and no-preview
                // branches hide it.
                v.videoButton.setVisibility(item.getAsJsonPrimitive("is_video").getAsBoolean() ? View.VISIBLE : View.GONE);
            }
            return v;
        } else if ("POST_COMMENT".equalsIgnoreCase(objType)) {
            // Comment rows need "id" and "post_id"; new cards get them through the constructor,
            // recycled ones through the fields set just below.
            String commentId = item.getAsJsonPrimitive("id").getAsString();
            String postId = item.getAsJsonPrimitive("post_id").getAsString();
            // A null convertView casts to null and leads to a new card; otherwise the passed-back
            // view is reused as a CommentCardView.
            CommentCardView v = (CommentCardView) view;
            v = view != null ? v : new CommentCardView(context, listener, postId, commentId);
            v.postId = postId;
            v.commentId = commentId;
            v.comment = item;
            JsonObject createdBy = v.comment.getAsJsonObject("created_by");
            String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString();
            String lastName = createdBy.getAsJsonPrimitive("last_name").getAsString();
            String ownerId = createdBy.getAsJsonPrimitive("id").getAsString();
            // The signed-in user's id from the session map is compared with the comment author's
            // id below.
            String mUserId = "" + SessionPrefs.getUserMap().get("id").toString();
            String imageUrl = createdBy.getAsJsonPrimitive("profile_picture").getAsString();
            v.userName.setText(firstName);
            if (ownerId.equals(v.commentId)) {
                v.userName.setBackgroundResource(R.drawable.circular_bg_blue_00b7d8);
                // setPadding takes raw pixels, not density-independent units.
                v.userName.setPadding(16, 0, 16, 0);
                v.userName.setTextColor(Color.parseColor("#ffffff"));
            } else {
                v.userName.setBackground(null);
                v.userName.setPadding(4, 0, 0, 0);
                v.userName.setTextColor(Color.parseColor("#4a434e"));
            }
            v.userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
            AppUtils.loadImageSimple(v.userPicture, imageUrl);
            JsonObject mMatchObject = null;
            // A non-object value makes getAsJsonObject throw ClassCastException, caught here so
            // mMatchObject stays null and the match label is hidden.
            try {
                mMatchObject = v.comment.getAsJsonObject("percentage_match_in_topic");
            } catch (ClassCastException e) {
            }
            // The author's own comment shows the logged-in-user string; otherwise a positive
            // "percentage_match" with the topic object shows, e.g., 0.5 in topic "math" as "(50%
            // similar in math)".
            if (mUserId.equals(ownerId)) {
                v.userMatch.setText(UiHelpers.createBuilder("(").append(v.getContext().getString(R.string.activity_post_detail_loggedin_user_text)).append(")").toString());
                v.userMatch.setVisibility(View.VISIBLE);
            } else if (mMatchObject != null) {
                float matchPercent = v.comment.getAsJsonPrimitive("percentage_match").getAsFloat();
                if (matchPercent > 0.0f) {
                    String topic = mMatchObject.getAsJsonPrimitive("topic").getAsString();
                    v.userMatch.setText("(" + (Integer.toString((int) (100.0f * matchPercent)) + "% similar in " + topic) + ")");
                    v.userMatch.setVisibility(View.VISIBLE);
                } else {
                    v.userMatch.setVisibility(View.GONE);
                }
            } else {
                v.userMatch.setVisibility(View.GONE);
            }
            // Hashtags are spanned the same way as in post rows, with " post comment " as the
            // label for buildSpannedText.
            String postText = AppUtils.convertNewlinesToBr(v.comment.getAsJsonPrimitive("urlized_text").getAsString().trim());
            ArrayList urlized = MentionSpan.findMentions(AppUtils.htmlToSpanned(postText).toString(), '#');
            SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(postText));
            for (int j = 0; j < urlized.size(); j++) {
                int[] mention = (int[]) urlized.get(j);
                spannableString.setSpan(new MentionSpan(v.getContext()), mention[0], mention[1], 0);
            }
            SpannableString urlizedText = MentionClickableSpan.buildSpannedText(v.getContext(), spannableString, " post comment ", v.comment.getAsJsonPrimitive("id").getAsString(), v.comment.getAsJsonArray("user_mentions"));
            AppUtils.setLinkifiedText(v.getContext(), v.commentText, urlizedText);
            // Only web links are added on top of the spans already set.
            Linkify.addLinks(v.commentText, Linkify.WEB_URLS);
            v.timestamp.setText(AppUtils.getFeedTimestamp(v.comment.getAsJsonPrimitive("timestamp").getAsString()));
            String likesCount = v.comment.getAsJsonPrimitive("num_likes").getAsString();
            boolean likedByUser = v.comment.getAsJsonPrimitive("liked_by_user").getAsBoolean();
            v.likesCount.setText(likesCount);
            // postType is the card's own field, not read from this item; question posts use thank
            // wording, other posts like wording.
            if ("QUESTION".equals(v.postType)) {
                v.likeButton.setImageResource(likedByUser ? R.drawable.thank_pink : R.drawable.thank_grey);
                v.likeText.setText(likedByUser ? "Thanked" : "Thank");
            } else {
                v.likeButton.setImageResource(likedByUser ? R.drawable.like_comment_pink : R.drawable.like_comment);
                v.likeText.setText(likedByUser ? "Liked" : "Like");
            }
            String link = v.comment.getAsJsonPrimitive("preview_link").getAsString();
            String mPreviewImage = v.comment.getAsJsonPrimitive("preview_image").getAsString();
            String mPreviewImageTitle = v.comment.getAsJsonPrimitive("preview_title").getAsString();
            String mPreviewImageSource = v.comment.getAsJsonPrimitive("preview_source").getAsString();
            boolean mPreviewIsVideo = v.comment.getAsJsonPrimitive("is_video").getAsBoolean();
            // As for posts, the preview shows only when both title and link are non-empty; the
            // image inside it depends on "preview_image".
            if (mPreviewImageTitle.isEmpty() || link.isEmpty()) {
                v.linkPreview.setVisibility(View.GONE);
            } else {
                v.linkPreview.setVisibility(View.VISIBLE);
                v.linkPreviewTitle.setText(mPreviewImageTitle);
                v.linkPreviewSource.setText(mPreviewImageSource);
                if (!mPreviewImage.isEmpty()) {
                    v.linkPreviewImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImageSimple(v.linkPreviewImage, mPreviewImage);
                } else {
                    v.linkPreviewImage.setVisibility(View.GONE);
                }
                v.linkPreviewVideoIcon.setVisibility(mPreviewIsVideo ? View.VISIBLE : View.GONE);
            }
            // The online indicator is hidden on every comment row built here.
            v.onlineIndicator.setVisibility(View.GONE);
            return v;
        } else if ("RESULTS_END".equalsIgnoreCase(objType)) {
            // End and fallback rows are inflated fresh on each call, ignoring convertView; with a
            // null parent the layout's root layout parameters are not applied.
            return LayoutInflater.from(context).inflate(R.layout.view_search_end, (ViewGroup) null);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.view_all_empty, (ViewGroup) null);
        }
    }
}
