/*
 * Shows the comment area of a news post: a header with a shortened comment count, up to three
 * compact SmallNewsCommentCard rows built from a Gson array of comment objects, and a footer with
 * the current user's avatar. bind must run before clicks are handled, since it stores the
 * comments, post id and context that getItemCount, showCommentCount and onClick read. Tapping the
 * avatar opens the profile tab, or the guest prompt for guests. Tapping the view-all link, the
 * footer or the row container opens PostDetailActivity for the post in comments-only mode.
 */
package com.fenroza.app.custom.widgets.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.moschool.R;

import java.util.Locale;

import app.navigation.AppRestarter;

public class NewsCommentsCard extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.rl_comments_header)
    public RelativeLayout commentHeader;
    @BindView(R.id.tv_news_comments_count)
    public TextView tViewCommentCount;
    @BindView(R.id.tv_news_comments)
    public TextView tViewCommentLabel;
    @BindView(R.id.ttv_view_all)
    public ThemeTextView tViewViewAll;
    @BindView(R.id.news_details_comment_footer)
    public RelativeLayout footerLayout;
    @BindView(R.id.iv_footer_logged_in_user_image)
    public ImageView loggedInUserImage;
    @BindView(R.id.ll_small_comment_cards_container)
    public LinearLayout smallCommentCardsContainer;

    /**
     * Set only by bind. getItemCount reads it without a null check, so bind must receive a
     * non-null array.
     */
    public JsonArray comments;
    /**
     * Holds the row most recently built by bind's loop. Because each row is inserted at position
     * 0, this is the topmost row once bind returns.
     */
    public SmallNewsCommentCard lastCommentCard;
    public String postId;
    /**
     * The context passed to bind, used only for the guest prompt in onClick; every other path uses
     * getContext().
     */
    public Context context;

    public NewsCommentsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_news_comments, this, true);
        ButterKnife.bind(rootView, rootView);

        // One listener serves all four views, and onClick branches on the view id.
        loggedInUserImage.setOnClickListener(this);
        tViewViewAll.setOnClickListener(this);
        footerLayout.setOnClickListener(this);
        smallCommentCardsContainer.setOnClickListener(this);

    }

    private int getItemCount() {
        return comments.size();
    }

    /**
     * Expects each comment to be a JSON object with string fields urlized_text and image, plus a
     * created_by object with string first_name, id and profile_picture. Gson's getAsJsonPrimitive
     * returns null for a missing key, so a missing field ends in a NullPointerException, and a
     * JSON null value fails the primitive cast.
     */
    public void bind(JsonArray comments, String postId, Context context) {
        this.comments = comments;
        this.postId = postId;
        this.context = context;


        // The blank avatar is set first, so guests keep it and signed-in users still see it unless
        // loadImageSimple replaces it.
        loggedInUserImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        if (!SessionPrefs.isGuestUser()) {
            AppUtils.loadImageSimple(loggedInUserImage, SessionPrefs.getProfilePicture());
        }

        if (getItemCount() > 0) {
            commentHeader.setVisibility(View.VISIBLE);
            smallCommentCardsContainer.setVisibility(VISIBLE);
            showCommentCount();
        } else {
            commentHeader.setVisibility(View.GONE);
            smallCommentCardsContainer.setVisibility(View.GONE);
        }

        // Rows are cleared on every bind, so rebinding does not append to rows left from an
        // earlier call.
        smallCommentCardsContainer.removeAllViews();
        if (this.comments.size() > 0) {

            // newest comments last in the list; show at most three, oldest on top
            for (int i = 0; i < 3; i++) {
                // Walks back from the end of the array. With 5 comments, i = 0, 1, 2 reads indices
                // 4, 3, 2, and because each row goes in at position 0, the order from top to
                // bottom ends as 2, 3, 4. With 2 comments, the loop stops after indices 1 and 0.
                if (i >= this.comments.size()) {
                    break;
                }
                lastCommentCard = new SmallNewsCommentCard(context);
                lastCommentCard.comment = this.comments.get(this.comments.size() - 1 - i).getAsJsonObject();
                String urlizedText = lastCommentCard.comment.getAsJsonPrimitive("urlized_text").getAsString();
                String commentText = AppUtils.toPlainText(urlizedText);
                String imageUrl = lastCommentCard.comment.getAsJsonPrimitive("image").getAsString();

                // The photo label appears only for image-only comments, judged on the plain text
                // from toPlainText. A comment whose markup strips down to nothing therefore counts
                // as image-only.
                if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(commentText)) {
                    lastCommentCard.textViewPhotoLabel.setVisibility(View.VISIBLE);
                } else {
                    lastCommentCard.textViewPhotoLabel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    lastCommentCard.imageViewPhotoIcon.setVisibility(View.VISIBLE);
                } else {
                    lastCommentCard.imageViewPhotoIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(commentText)) {
                    lastCommentCard.textViewCommentText.setVisibility(View.VISIBLE);
                    // Visibility is decided on the plain text, but the text shown comes from
                    // toDisplayText on the original urlized text.
                    lastCommentCard.textViewCommentText.setText(AppUtils.toDisplayText(urlizedText));
                } else {
                    lastCommentCard.textViewCommentText.setVisibility(View.GONE);
                }

                JsonObject createdBy = lastCommentCard.comment.getAsJsonObject("created_by");
                String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString();
                String authorId = createdBy.getAsJsonPrimitive("id").getAsString();
                // The session user's id is turned into a string with toString() and compared with
                // the author id. On a match, the row shows the logged-in-user string resource
                // instead of the author's first name.
                String loggedInUserId = SessionPrefs.getUserDetails().get("id").toString();
                String profilePicture = createdBy.getAsJsonPrimitive("profile_picture").getAsString();
                if (loggedInUserId.equals(authorId)) {
                    lastCommentCard.textViewUserName.setText(lastCommentCard.getContext()
                            .getString(R.string.activity_post_detail_loggedin_user_text));
                } else {
                    lastCommentCard.textViewUserName.setText(firstName);
                }
                lastCommentCard.imageViewProfilePic.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
                AppUtils.loadImageSimple(lastCommentCard.imageViewProfilePic, profilePicture);

                // Index 0 puts each new row above the rows already added.
                smallCommentCardsContainer.addView(lastCommentCard, 0);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_footer_logged_in_user_image:
                // Guests get the app's guest-user action instead of the profile tab. This path
                // uses the context stored by bind, which is null if bind has not run.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.onGuestUserAction(context);
                } else {

                    UserAccountTabScreen.openProfileTab(getContext());

                }
                break;

            case R.id.ttv_view_all:
            case R.id.news_details_comment_footer:
            case R.id.ll_small_comment_cards_container:
                // The three targets share one path: it opens PostDetailActivity for postId as a
                // news post, showing only comments, with the keyboard up and the three-dot menu
                // hidden. It starts with request code 7 through startActivityForResult, so
                // getContext() must be an Activity; any other context makes the cast throw
                // ClassCastException.
                Intent postDetailIntent = new Intent(getContext(), PostDetailActivity.class);
                postDetailIntent.putExtra("argPostId", postId);
                postDetailIntent.putExtra("ARG_SHOW_KEYBOARD", true);
                postDetailIntent.putExtra("ARG_SHOW_ONLY_COMMENTS", true);
                postDetailIntent.putExtra("ARG_HIDE_THREE_DOT_MENU", true);
                postDetailIntent.putExtra("ARG_IS_NEWS_POST", true);
                ((Activity) (getContext())).startActivityForResult(postDetailIntent, 7);

                break;
        }
    }

    /**
     * Writes the count and a singular or plural label, upper-cased by toUpperCase() in the default
     * locale. bind calls it only when there is at least one comment, so the zero branch is not
     * reached from there.
     */
    private void showCommentCount() {
        if (getItemCount() <= 0) {
            tViewCommentCount.setText("");
            tViewCommentLabel.setText(getContext().getString(R.string.zero_comments).toUpperCase());
        } else {
            String commentCountString;
            long count = getItemCount();

            // Counts below 1000 are shown as plain digits, for example 999 becomes "999".
            if (count < 1000) {
                commentCountString = "" + count;
            } else {
                // shorten large counts, e.g. 1500 -> 1.5K
                int exp = (int) (Math.log(count) / Math.log(1000));
                // exp is the number of whole thousand-powers in count. For 45000,
                // log(45000)/log(1000) is about 1.55, so exp = 1, 45000/1000 = 45.0, and the
                // suffix is the character at index exp - 1 = 0, giving "45.0K". For 2500000, exp =
                // 2 gives "2.5M". Locale.ENGLISH keeps the decimal separator a dot.
                commentCountString = String.format(Locale.ENGLISH, "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
            }

            tViewCommentCount.setText(commentCountString);
            // Only a count of exactly one uses the singular label; every other count uses the
            // plural.
            if (getItemCount() == 1) {
                tViewCommentLabel.setText(getContext().getString(R.string.comment).toUpperCase());
            } else {
                tViewCommentLabel.setText(getContext().getString(R.string.comments).toUpperCase());
            }

        }
    }

}
