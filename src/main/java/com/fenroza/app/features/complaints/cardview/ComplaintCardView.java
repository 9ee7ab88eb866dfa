/*
 * Renders one complaint as a card and handles its status changes and note entry. The constructor
 * inflates the card layout and wires tap handlers. bindPost fills the card from a feed or detail
 * item that carries complaint_status, and bindSummary fills it from a summary object that carries
 * status, complaint_uuid and files. Both set the shared post object, which updateText,
 * applyStatus, updateCommentCount, updateStatus and the note methods read afterwards, so a bind
 * call must come first. Status changes flow from updateStatus to applyStatus to updateCommentHint
 * to setDisableNewComment, and note entry runs through setCommentTypingMode and submitComment.
 */
package com.fenroza.app.features.complaints.cardview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.complaints.adapter.HorizontalImagesAdapter;
import app.complaints.cardview.listeners.CommentFocusChangeListener;
import app.complaints.cardview.listeners.CommentToggleClickListener;
import app.complaints.cardview.listeners.CommentTypingClickListener;
import app.complaints.cardview.listeners.NoOpResponseCallback;
import app.complaints.cardview.listeners.LineCountMarginRunnable;
import app.complaints.cardview.listeners.MediaClickListener;
import app.complaints.cardview.listeners.NewCommentCallback;
import app.complaints.cardview.listeners.OpenAttachmentClickListener;
import app.complaints.cardview.listeners.PostCommentClickListener;
import app.complaints.cardview.listeners.PreviewLinkClickListener;
import app.complaints.cardview.listeners.ReopenMenuItemListener;
import app.complaints.cardview.listeners.ShowDialogClickListener;
import app.common.keyboard.EmojiPopup;
import app.common.listeners.BaseLocationActivity;
import app.data.UserSession;
import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.MentionSpan;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A card for one complaint; its onClick dispatches on the tapped view's id to profile, detail or
 * likes screens.
 */
public class ComplaintCardView extends LinearLayout implements
        View.OnClickListener {

    /**
     * Index into the "files" array that setPostImage reads when asked to use files, so the first
     * file's image is shown.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * postId comes from the post's "id" and feeds the detail intents and the API calls;
     * submitComment overwrites userId with the logged-in user's id.
     */
    public String userId, postId;
    /**
     * post is the bound JSON object and is also written to: complaint_status by updateStatus, and
     * cached_comment and cursor_pos by setCommentTypingMode. rawItem keeps the object exactly as
     * passed to bindPost.
     */
    public JsonObject post, rawItem;
    /**
     * Holds num_comments after updateCommentCount, and submitComment raises it by one before the
     * request result is known.
     */
    public int commentCount;
    /**
     * Only the value 3 has an effect: bindPost then shows the book author line.
     */
    public int viewType;

    /**
     * Detail mode reads "text" instead of "urlized_text", opens complaint details rather than post
     * details on tap, and skips all comment wiring in the constructor.
     */
    public final boolean isDetailMode;

    public TextView timestampView;
    public TextView timestampTitleView;
    public TextView postTextView;
    /**
     * Fields annotated with BindView stay null until ButterKnife.bind runs in the constructor,
     * after the layout has been inflated.
     */
    @BindView(R.id.textview_number_of_comments)
    public TextView numberOfComments;
    @BindView(R.id.textview_post_topic)
    public TextView postTopic;
    @BindView(R.id.textview_ticket_number)
    public TextView textViewTicketNumber;
    @BindView(R.id.textview_complaint_status)
    public TextView textViewComplaintStatus;
    @BindView(R.id.textview_complaint_update_time)
    public TextView textViewComplaintUpdateTime;
    @BindView(R.id.textview_for_price)
    public TextView textViewForPrice;
    @BindView(R.id.linearlayout_complaint_header)
    public LinearLayout linearLayoutComplaintHeader;
    @BindView(R.id.linearlayout_root_layout)
    public LinearLayout linearLayoutRootLayout;
    @BindView(R.id.linearlayout_enable_pricing)
    public LinearLayout llEnablePricing;
    @BindView(R.id.linearlayout_post_content)
    public LinearLayout postContent;
    @BindView(R.id.framelayout_comment_container)
    public FrameLayout commentContainer;
    @BindView(R.id.linearlayout_dashed_line)
    public LinearLayout dashedLineView;
    @BindView(R.id.linearlayout_comment_edit_text_container)
    public LinearLayout commentEditTextContainer;
    @BindView(R.id.linearlayout_emergency_tag)
    public LinearLayout emergencyTag;
    /**
     * Created on demand when typing mode starts, and removed and set back to null when typing
     * stops with an empty draft, so code that touches it must allow for null.
     */
    public ClearFocusEditText commentEditText;
    public EmojiconTextView commentText;
    public ImageView photoMessageIcon;
    public TextView commentTypeView;
    @BindView(R.id.imageview_send_icon)
    public ImageView imgSendIcon;
    public View postView, noPreviewLayout, previewLayout;
    @BindView(R.id.imageview_write_comment_userpic)
    public ImageView writeCommentUserIV;
    public RoundedCornerImageView previewImage;
    public View playIcon;
    public CircularImageView commentUserPic;
    /**
     * Rebuilt on each applyStatus call that asks for the menu.
     */
    public PopupMenu popupMenu;
    /**
     * commentsEnabled is only assigned in the constructor outside detail mode, so it stays false
     * in detail mode; it gates typing mode, openPostDetail, the timestamp source and the preview
     * padding. isVideo mirrors the post's is_video.
     */
    public boolean commentsEnabled, isVideo;
    public String postType, postText;
    /**
     * Set to true by updateText when it has shortened the text with a "... more" suffix; a tap in
     * that state calls updateText again, which then shows the full text and clears the flag.
     */
    public boolean textExpanded = false;
    @BindView(R.id.textview_comment_assistence)
    public TextView txtCommentAssistence;
    @BindView(R.id.keyboard_switch_emoji)
    public KeyBoardSwitchButton emojiSwitch;
    @BindView(R.id.recyclerview_images)
    public RecyclerView imagesRecyclerView;
    /**
     * True while the note field is shown; setCommentTypingMode only switches state when this
     * differs from the requested mode, so repeated calls do nothing.
     */
    public boolean commentTypingActive;

    /**
     * Set through setDisableNewComment; while true, setCommentTypingMode returns at once.
     */
    public boolean commentsDisabled;

    /**
     * isEmbedded chooses between a standalone card with margins and elevation and an embedded one
     * with the note input hidden.
     */
    public ComplaintCardView(Context context, int viewType, boolean isEmbedded, boolean isDetailMode) {
        super(context);
        String my_user_id = SessionPrefs.getUserMap().get("id").toString();
        this.viewType = viewType;
        this.isDetailMode = isDetailMode;

        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the annotated ids inside the inflated children.
        LayoutInflater.from(context).inflate(R.layout.cardview_complaint, this);
        ButterKnife.bind(this, this);

        postView = findViewById(R.id.linearlayout_feed_post_layout);
        timestampView = findViewById(R.id.textview_complaint_timestamp);
        timestampTitleView = findViewById(R.id.textview_complaint_timestamp_title);
        postTextView = (findViewById(R.id.textview_feed_post_text));
        // Links inside the post text take the theme's link color.
        postTextView.setLinkTextColor(ThemeManager.getLinkTextColor().intValue());
        noPreviewLayout = findViewById(R.id.linearlayout_no_preview_image_layout);
        previewLayout = findViewById(R.id.framelayout_feed_post_preview_layout);
        previewImage = findViewById(R.id.imageview_feed_post_image);
        commentUserPic = findViewById(R.id.imageview_feed_post_comment_userpic);
        commentText = findViewById(R.id.emojitextview_feed_post_comment_text);
        photoMessageIcon = findViewById(R.id.photo_message_icon);
        commentTypeView = findViewById(R.id.textview_comment_type);
        writeCommentUserIV = (ImageView) findViewById(R.id.imageview_write_comment_userpic);

        final ImageView highlightArrow = findViewById(R.id.highlight_arrow);

        playIcon = findViewById(R.id.imageview_feed_post_play_icon);

        // The play icon, the note section and the send button are wired only outside detail mode.
        if (!isDetailMode) {
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A video post plays in the player; for any other post the icon opens the
                    // post's preview_link as a deep link.
                    if (isVideo) {
                        playVideo();
                    } else {
                        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "VIDEO_PLAY_ICON");
                        AppUtils.handleDeepLink(context, post.getAsJsonPrimitive("preview_link").getAsString());
                    }
                }
            });

            Handler handler = new Handler();

            // The user's picture is read from preferences with an empty default.
            String comment_userpic = SessionPrefs.prefs.getString("profile_picture", "");

            //set user picture for write comment section
            AppUtils.loadImageSimple(writeCommentUserIV, comment_userpic);

            writeCommentUserIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserProfile(getContext(), SessionPrefs.getUserId());
                }
            });

            // A tap anywhere in the write-note section goes to CommentTypingClickListener, and a
            // tap on the note author picture goes to OpenAttachmentClickListener.
            findViewById(R.id.linearlayout_write_comment_section).setOnClickListener(new CommentTypingClickListener(this));
            commentUserPic.setOnClickListener(new OpenAttachmentClickListener(this));

            // The send button background is tinted with the theme color at index 3.
            int backgroundColor = ThemeManager.getColorByIndex(3);
            Drawable drawable = imgSendIcon.getBackground();
            drawable.setTint(backgroundColor);
            imgSendIcon.setBackground(drawable);

            // The enable_complaint_comments preference, true by default, decides whether the note
            // area is shown and whether typing mode can start.
            commentsEnabled = AppUtils.getPref("enable_complaint_comments", Boolean.TRUE).booleanValue();

            setCommentsVisible(commentsEnabled);
        }


        // A tap on a card that is not truncated opens details; a tap on a truncated card expands
        // the text in place instead.
        postView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!textExpanded) {
                    if (isDetailMode) {
                        openComplaintDetails(false);
                    } else {
                        openPostDetail(false);
                    }
                } else {
                    updateText();
                }

            }
        });
        // The text view gets the same handler because a clickable child receives its own taps
        // instead of passing them on to postView.
        postTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!textExpanded) {
                    if (isDetailMode) {
                        openComplaintDetails(false);
                    } else {
                        openPostDetail(false);
                    }
                } else {
                    updateText();
                }

            }
        });


        // A standalone card gets 8 dp side and bottom margins and 2 dp of elevation.
        if (!isEmbedded) {
            int marginPixels = AppUtils.dpToPxInt(getContext(), 8);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(marginPixels, 0, marginPixels, marginPixels);
            linearLayoutRootLayout.setLayoutParams(layoutParams);
            linearLayoutRootLayout.setElevation(AppUtils.dpToPxInt(getContext(), 2));
        } else {
            // An embedded card hides the note input and uses a white content background.
            commentEditTextContainer.setVisibility(GONE);
            postContent.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // The 8 dp bottom margin is written into the existing layout params object, and only
            // when notes are enabled.
            if (commentsEnabled) {
                LinearLayout.LayoutParams commentLayoutParams = (LayoutParams) commentContainer.getLayoutParams();
                commentLayoutParams.bottomMargin = AppUtils.dpToPxInt(getContext(), 8);
            }
        }

    }

    /**
     * Checks the note length, records analytics, raises the count, enqueues createComplaintNote,
     * then shows the new note as the card's latest note without waiting for the reply. The limit
     * comes from character_limit_post_comment and defaults to 300: an empty text or one of 301
     * characters is rejected with a toast, and nothing else happens.
     */
    public static void submitComment(ComplaintCardView cardView, String text) {

        int maxCommentLen = SessionPrefs.prefs.getInt("character_limit_post_comment", 300);

        if (text.length() < 1) {
            Toast.makeText(cardView.getContext(), "Type at least one character", Toast.LENGTH_SHORT).show();
            return;
        }

        if (text.length() > maxCommentLen) {
            Toast.makeText(cardView.getContext(), "Comment exceeds " + maxCommentLen + " character limit", Toast.LENGTH_SHORT).show();
            return;
        }


        // Analytics parameters: the post type, the sender's gender lower-cased from preferences,
        // and the session gender.
        HashMap<String, String> params = new HashMap<>();
        params.put("post_type", cardView.postType);
        params.put("from_gender", SessionPrefs.prefs.getString("gender", "").toLowerCase());

        params.put("to_gender", SessionPrefs.getGender());

        params.put("screen", "Feed_Tabs");

        AppUtils.trackEvent("Add_Comment", params);
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "CREATED_COMMENT");

        // The count goes up before the request result is known; the new value is shown at the end
        // of this method.
        cardView.commentCount++;
        String comment_photo_file = "";
        // No photos are tagged, so an empty JSON list is sent.
        String tagged_photos = UiHelpers.toJsonList(Collections.emptyList());

        //make api call
        ServiceManager.fenrozaServices.createComplaintNote(cardView.postId,
                text,
                comment_photo_file,
                tagged_photos,
                SessionPrefs.getCommunityName(),
                false, "COMMENTED_FROM_FEED")
                .enqueue(new NewCommentCallback(cardView));

        // The cached draft and cursor position are removed from the post because the note has now
        // been sent, so a later typing session will not find them.
        final JsonElement cached_comment_id = cardView.post.remove("cached_comment");
        final JsonElement cached_cursor_pos = cardView.post.remove("cursor_pos");

        User loggedUser = UserSession.loggedUser;
        final String comment_user_id = loggedUser.id;
        // A space follows the first name so that joining it with the text reads "Name text"; for
        // "Ana" the name part is "Ana " with length 4, and the color span covers offsets 0 to 4.
        final String comment_user_name = loggedUser.firstName.concat(" ");
        final String comment_userpic = UserSession.loggedUser.profilePicture;

        final View commentSection = cardView.findViewById(R.id.linearlayout_comment_section);
        // The blank placeholder is set first, and loadImageSimple then loads the logged-in user's
        // picture.
        cardView.commentUserPic.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);

        AppUtils.loadImageSimple(cardView.commentUserPic, comment_userpic);
        cardView.userId = comment_user_id;


        String comment_photo;

        // Only an empty photo file name takes the text branch; otherwise the file extension picks
        // the GIF or Photo label and the text part stays empty.
        if (comment_photo_file.isEmpty()) {
            // No photo attached
            cardView.photoMessageIcon.setVisibility(View.GONE);
            cardView.commentTypeView.setVisibility(View.GONE);
            comment_photo = text;
        } else {
            // We have a photo attachment, icon & description based on file extension
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(comment_photo_file);
            if (fileExtension.equals("gif")) {
                // animated gif
                cardView.commentTypeView.setText("GIF");
                cardView.photoMessageIcon.setImageResource(R.drawable.chat_upload_gifs);
            } else {
                // still jpg, png or bmp
                cardView.commentTypeView.setText("Photo");
                cardView.photoMessageIcon.setImageResource(R.drawable.chat_upload_photos);
            }
            cardView.photoMessageIcon.setVisibility(View.VISIBLE);
            cardView.commentTypeView.setVisibility(View.VISIBLE);

            comment_photo = ""; //using photo icon instead
        }


        Spannable spannable = new SpannableString(UiHelpers.concatStrings(comment_user_name, comment_photo));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a434e")), 0, comment_user_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardView.commentText.setText(spannable);
        cardView.commentText.setVisibility(View.VISIBLE);

        commentSection.setVisibility(View.VISIBLE);
        // Posted to the view's queue so it runs after the new text has been set, when line
        // information can be read.
        cardView.commentText.post(new LineCountMarginRunnable(cardView));

        // The flag is forced to true and the field emptied first so that the call below runs the
        // stop branch, which removes the now empty field and restores the hint.
        cardView.commentTypingActive = true;
        cardView.commentEditText.setText("");
        cardView.setCommentTypingMode(false);

        cardView.numberOfComments.setText(String.valueOf(cardView.commentCount));
    }
    /**
     * Builds the note field in code: no background, 12 dp side padding, 36 dp minimum height, grey
     * hint, dark text, 14 sp size and 24 dp emoji.
     */
    private ClearFocusEditText getCommentEditText() {

        ClearFocusEditText commentEditText = new ClearFocusEditText(getContext());

        final int padding_right = AppUtils.dpToPx(getResources(), 12);
        final int padding_left = AppUtils.dpToPx(getResources(), 12);
        final int hint_color = Color.parseColor("#b1b1b1");
        final int text_color = Color.parseColor("#4a434e");
        final int EMOJI_WIDTH = AppUtils.dpToPx(getResources(), 24);

        txtCommentAssistence.getText();


        commentEditText.setId(505);
        commentEditText.setBackground(null);
        commentEditText.setClickable(false);
        commentEditText.setMinimumHeight(AppUtils.dpToPx(getResources(), 36));
        commentEditText.setPadding(padding_left, commentEditText.getPaddingTop(), padding_right, commentEditText.getPaddingBottom());
        commentEditText.setHint("Add a note...");
        commentEditText.setHintTextColor(hint_color);
        commentEditText.setTextColor(text_color);
        commentEditText.setTextSize(14);
        commentEditText.setEmojiconSize(EMOJI_WIDTH);

        // Sets TextView's private cursor drawable field through reflection to the pink cursor; if
        // the field is missing or cannot be accessed, the error is printed and the default cursor
        // stays.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(commentEditText, R.drawable.cursor_drawable_pink);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // A width of 0 with weight 1 makes the field take the row space that its siblings leave.
        LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.weight = 1;
        commentEditText.setLayoutParams(layoutParams1);
        return commentEditText;

    }
    /**
     * isDirect true means params is the post itself; otherwise the post is nested under "post".
     * Pricing, text, image, timestamps, count, status, ticket number and topic are filled from it
     * in that order.
     */
    public void bindPost(JsonObject params, boolean isDirect) {
        this.rawItem = params;
        this.post = isDirect ? params : params.getAsJsonObject("post");
        boolean isTopPost = post.has("is_top_post") ? post.get("is_top_post").getAsBoolean() : false;

        if (params.has("comment") && (params.get("comment") instanceof JsonObject)) {
            params.getAsJsonObject("comment");
        }
        String resolutionFeedback = params.has("reason_message_urlized") && !params.getAsJsonPrimitive("reason_message_urlized").getAsString().equals("") ?
                params.getAsJsonPrimitive("reason_message_urlized").getAsString() : "";

        // is_video, id and type must be present, since a missing key makes the chained getAs call
        // fail.
        isVideo = post.getAsJsonPrimitive("is_video").getAsBoolean();
        postId = post.getAsJsonPrimitive("id").getAsString();
        postType = post.getAsJsonPrimitive("type").getAsString();

        // The pricing row is hidden unless post_activity is a non-null object whose enable_pricing
        // is true.
        if (post != null && post.has("post_activity")) {
            if (post != null && post.has("post_activity") && post.get("post_activity").isJsonNull()) {
                llEnablePricing.setVisibility(View.GONE);
            } else {
                JsonObject postActivty = (post.has("post_activity") && post != null) ? post.getAsJsonObject("post_activity") : null;
                if ((postActivty != null && !postActivty.has("enable_pricing")) || postActivty == null) {
                    llEnablePricing.setVisibility(View.GONE);
                } else {
                    boolean isPricingEnabled = postActivty != null ? postActivty.getAsJsonPrimitive("enable_pricing").getAsBoolean() : false;
                    // A non-empty price is shown even when the pricing row is hidden. With
                    // KEY_MEASUREMENT_SYSTEM at its IMPERIAL default a price of 25 reads "$ 25";
                    // any other system uses the rupee sign.
                    String price = post.has("price") ? post.getAsJsonPrimitive("price").getAsString() : "";
                    if (!price.isEmpty()) {
                        String currency = SessionPrefs.prefs.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL").equals("IMPERIAL") ?
                                "$" : "\u20B9";
                        textViewForPrice.setText(currency + " " + price);
                        textViewForPrice.setVisibility(View.VISIBLE);
                    } else {
                        textViewForPrice.setVisibility(View.GONE);
                    }
                    llEnablePricing.setVisibility(isPricingEnabled ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            llEnablePricing.setVisibility(View.GONE);
        }


        // updateText reads the post assigned above, so it has to come after that assignment.
        updateText();

        int viewType = this.viewType;
        JsonArray peopleToMeet = post.getAsJsonArray("people_to_meet");

        // Exactly one entry in people_to_meet gives its name; any other count uses topic.topic.
        // The end of this method replaces this text with the sub_interest name.
        String topic = peopleToMeet.size() == 1 ? peopleToMeet.get(0).getAsJsonObject().getAsJsonPrimitive("name").getAsString() : post.getAsJsonObject("topic").getAsJsonPrimitive("topic").getAsString();
        postTopic.setText(topic);
        // Reads image, preview_link and preview_image from the post, so those keys must exist.
        setPostImage(false);
        setCommentTypingMode(false);

        // With notes enabled the age comes from "timestamp"; otherwise it comes from
        // "action_datetime" under the "updated" title. An empty result hides both timestamp views.
        if (commentsEnabled) {
            String timeAgo = AppUtils.timeAgoShort(post.getAsJsonPrimitive("timestamp").getAsString());
            if (TextUtils.isEmpty(timeAgo)) {
                timestampView.setVisibility(View.GONE);
                timestampTitleView.setVisibility(View.GONE);
            } else {
                timestampView.setText(timeAgo);
                textViewComplaintUpdateTime.setText(timeAgo);
                timestampView.setVisibility(View.VISIBLE);
                timestampTitleView.setVisibility(View.VISIBLE);
            }
        } else {
            String timeAgo = AppUtils.timeAgoShort(post.getAsJsonPrimitive("action_datetime").getAsString());
            if (TextUtils.isEmpty(timeAgo)) {
                timestampView.setVisibility(View.GONE);
                timestampTitleView.setVisibility(View.GONE);
            } else {
                timestampView.setText(timeAgo);
                timestampTitleView.setText(getResources().getString(R.string.updated));
                textViewComplaintUpdateTime.setText(timeAgo);
                timestampView.setVisibility(View.VISIBLE);
                timestampTitleView.setVisibility(View.VISIBLE);
            }
        }

        updateCommentCount();

        // Only view type 3 has a book author; the line stays as it is when the layout has no such
        // view, and an author that is blank after trimming hides it.
        if (3 == viewType) {

            String bookAuthor = this.post.getAsJsonPrimitive("book_author").getAsString();
            if (findViewById(R.id.feed_post_book_author) != null) {
                TextView bookAuthorView = findViewById(R.id.feed_post_book_author);
                if (bookAuthor.trim().length() > 0) {
                    bookAuthorView.setText("by " + bookAuthor);
                    bookAuthorView.setVisibility(View.VISIBLE);
                } else {
                    bookAuthorView.setVisibility(View.GONE);
                }


            }

        }

        // params now points at the post object, so complaint_status is read from the post in both
        // modes.
        params = isDirect ? params : params.getAsJsonObject("post");
        String complaint_status = params.getAsJsonPrimitive("complaint_status").getAsString();
        // The comparison ignores case: "open" and "assigned" get their labels, and any other
        // value, such as "RESOLVED", is shown with the closed label.
        if (complaint_status.equalsIgnoreCase("OPEN"))
            applyStatus(getContext().getString(R.string.complaint_status_open), true);
        else if (complaint_status.equalsIgnoreCase("ASSIGNED"))
            applyStatus(getContext().getString(R.string.complaint_status_assigned), true);
        else
            applyStatus(getContext().getString(R.string.complaint_status_closed), true);

        // toString gives the JSON form of the id: 42 for a number, while a string value keeps its
        // quotes.
        textViewTicketNumber.setText(this.post.get("id").toString());

        String tag = params.getAsJsonObject("sub_interest").getAsJsonPrimitive("name").getAsString();

        postTopic.setText(tag);


    }

    /**
     * Fills the card from a summary object using status, category_name, sub_category_name,
     * complaint_uuid, updated_at or created_at, and files. Status is applied without the menu, the
     * note area is hidden, and a tap on the post goes to CommentToggleClickListener.
     */
    public void bindSummary(JsonObject params) {

        this.post = params;

        applyStatus(params.getAsJsonPrimitive("status").getAsString(), false);

        // A category of "Water" with sub-category "Leak" shows "Water-Leak"; a missing, null or
        // non-primitive category leaves the topic empty.
        if (this.post.has("category_name")) {
            if (!this.post.get("category_name").isJsonNull() && this.post.get("category_name").isJsonPrimitive()) {
                String createdBy = this.post.get("category_name").getAsString();
                if (this.post.has("sub_category_name") && !this.post.get("sub_category_name").isJsonNull() && !TextUtils.isEmpty(this.post.get("sub_category_name").getAsString())) {
                    createdBy = createdBy + "-" + this.post.get("sub_category_name").getAsString();
                }
                postTopic.setText(createdBy);
            } else {
                postTopic.setText("");
            }
        } else {
            postTopic.setText("");
        }

        textViewTicketNumber.setText(this.post.get("complaint_uuid").getAsString());

        // updateText reads "text" or "urlized_text" from this summary object, depending on
        // isDetailMode.
        updateText();

        // created_at is used only when updated_at is empty; when both are empty, or the age text
        // is empty, the timestamp is hidden.
        String dateString = this.post.get("updated_at").getAsString();
        if (TextUtils.isEmpty(dateString))
            dateString = this.post.get("created_at").getAsString();
        timestampTitleView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(dateString)) {
            timestampView.setVisibility(View.GONE);
        } else {
            String timeAgo = AppUtils.timeAgoShort(dateString);
            if (TextUtils.isEmpty(timeAgo)) {
                timestampView.setVisibility(View.GONE);
            } else {
                timestampView.setVisibility(View.VISIBLE);
                timestampView.setText(timeAgo);
            }
        }


        // A non-empty files array fills a horizontal image list and shows the preview area; a
        // missing or empty one hides that area.
        if (this.post.has("files")) {
            if (this.post.getAsJsonArray("files").size() > 0) {
                HorizontalImagesAdapter adapter = new HorizontalImagesAdapter(getContext());
                imagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                imagesRecyclerView.setAdapter(adapter);
                adapter.setListData(this.post.getAsJsonArray("files"));
                adapter.notifyDataSetChanged();

                adapter.notifyDataSetChanged();
                imagesRecyclerView.setVisibility(VISIBLE);
                updatePreviewLayout(true);
            } else {
                updatePreviewLayout(false);
            }

        } else {
            updatePreviewLayout(false);
        }
        setCommentsVisible(false);

        postView.setOnClickListener(new CommentToggleClickListener(this));

    }


    /**
     * Disabling first ends typing mode through setDisableNewComment. If the draft was empty the
     * field is removed and set to null, so the message is only written into a field that kept a
     * non-empty draft. Enabling restores the bold "Add a note..." hint.
     */
    public final void updateCommentHint(boolean commentsDisabled) {
        if (commentsDisabled) {
            setDisableNewComment(true);
            txtCommentAssistence.setText("Comments have been turned off");
            if (commentEditText != null) {
                commentEditText.setText("Comments have been turned off");
            }
        } else {
            setDisableNewComment(false);
            txtCommentAssistence.setTypeface(null, Typeface.BOLD);
            txtCommentAssistence.setText("Add a note...");
        }

    }

    /**
     * Returns the glyph bounds width of the text for a new Paint with only the size set, so the
     * view's typeface is not applied.
     */
    public final int measureTextWidth(String text, float textSize) {
        final Rect r = new Rect();
        final Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), r);
        return (int) Math.ceil(r.width());
    }

    /**
     * The current user opens the profile tab. Otherwise, when the bound post has a created_by
     * object, that object is passed whatever userId says, and only without one is userId used.
     */
    public final void openUserProfile(Context context, String userId) {
        if (SessionPrefs.isCurrentUserId(userId))
            UserAccountTabScreen.openProfileTab(context);
        else if (post != null && post.has("created_by") && post.get("created_by").isJsonObject())
            UserProfileActivity.startWithUserObject(context, post.getAsJsonObject("created_by").toString());
        else
            UserProfileActivity.startWithUserId(context, userId);

    }

    /**
     * Maps the displayed label to a status code: the open label becomes OPEN, the assigned label
     * becomes ASSIGNED, and any other label is stored and sent unchanged.
     */
    public final void updateStatus(String status) {
        String statusCode = status.equalsIgnoreCase(getContext().getString(R.string.complaint_status_open)) ? "OPEN"
                : status.equalsIgnoreCase(getContext().getString(R.string.complaint_status_assigned)) ? "ASSIGNED" : status;
        // The code has to be stored before applyStatus, because applyStatus reads complaint_status
        // from the post to decide whether to show the menu.
        post.add("complaint_status", new JsonPrimitive(statusCode));
        if (status.equalsIgnoreCase(getContext().getString(R.string.complaint_status_open))) {
            applyStatus(getContext().getString(R.string.complaint_status_open), true);
            FenrozaApp.showToast(getContext(), "Complaint marked open");
        } else if (status.equalsIgnoreCase(getContext().getString(R.string.complaint_status_assigned))) {
            applyStatus(getContext().getString(R.string.complaint_status_assigned), true);
            FenrozaApp.showToast(getContext(), "Complaint marked assigned");
        } else {
            applyStatus(getContext().getString(R.string.complaint_status_closed), true);
            FenrozaApp.showToast(getContext(), "Complaint marked closed");
        }
        // applyStatus already disabled notes for the closed label, and here notes are enabled
        // again unless status equals the closed label exactly. A different label, such as a
        // resolved one, is therefore disabled and then enabled again.
        updateCommentHint(status.equals(getContext().getString(R.string.complaint_status_closed)));
        // The server update is enqueued after the card has already changed.
        ServiceManager.fenrozaServices.updateComplaintStatus(postId, statusCode).enqueue(new NoOpResponseCallback(this));


    }

    /**
     * Does nothing inside ComplaintDetailActivity or when notes are turned off; otherwise opens
     * the detail screen for postId.
     */
    public void openPostDetail(boolean showKeyboard) {
        if (getContext() instanceof ComplaintDetailActivity) {
            return;
        }
        if (!commentsEnabled)
            return;
        Intent intent = new Intent(getContext(), ComplaintDetailActivity.class);
        intent.putExtra("argPostId", postId);
        intent.putExtra("ARG_SHOW_KEYBOARD", showKeyboard);
        intent.putExtra("ARG_SHOW_ONLY_COMMENTS", false);
        getContext().startActivity(intent);
    }


    /**
     * Unlike openPostDetail, it ignores commentsEnabled and also passes the post's complaint_id,
     * which must be present.
     */
    public void openComplaintDetails(boolean showKeyboard) {
        if (getContext() instanceof ComplaintDetailActivity) {
            return;
        }
        Intent intent = new Intent(getContext(), ComplaintDetailActivity.class);
        intent.putExtra("argPostId", postId);
        intent.putExtra("ARG_SHOW_KEYBOARD", showKeyboard);
        intent.putExtra("is_thm_complaint_details", true);
        intent.putExtra("complaint_id", post.get("complaint_id").getAsString());
        intent.putExtra("ARG_SHOW_ONLY_COMMENTS", false);
        getContext().startActivity(intent);
    }

    /**
     * The context must be a BaseLocationActivity, otherwise the cast fails; the player starts with
     * request code 100.
     */
    public void playVideo() {
        String videoUrl = post.getAsJsonPrimitive("video").getAsString();
        Intent intent = SinglePlayerActivity.createIntent(getContext(), 0, Uri.parse(videoUrl), null);
        ((BaseLocationActivity) getContext()).startActivityForResult(intent, 100);
    }


    /**
     * Open and rejected share the open color, assigned and in-progress share the assigned color,
     * resolved and closed share the closed color, and any other value uses the default. Only
     * closed also disables new notes. Every comparison ignores case.
     */
    public final void applyStatus(String status, boolean showMenu) {
        int backgroundColor;
        if (getContext().getString(R.string.complaint_status_open).equalsIgnoreCase(status)) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.open_complaint_status_bg);
        } else if (getContext().getString(R.string.complaint_status_assigned).equalsIgnoreCase(status)
                || getContext().getString(R.string.complaint_status_inprogress).equalsIgnoreCase(status)) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.assigned_complaint_status_bg);
        } else if (getContext().getString(R.string.complaint_status_resolved).equalsIgnoreCase(status)) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.closed_complaint_status_bg);
        } else if (getContext().getString(R.string.complaint_status_rejected).equalsIgnoreCase(status)) {

            backgroundColor = ContextCompat.getColor(getContext(), R.color.open_complaint_status_bg);
        } else if (getContext().getString(R.string.complaint_status_closed).equalsIgnoreCase(status)) {
            updateCommentHint(true);
            backgroundColor = ContextCompat.getColor(getContext(), R.color.closed_complaint_status_bg);
        } else {

            backgroundColor = ContextCompat.getColor(getContext(), R.color.default_complaint_status);

        }
        // mutate() gives this header its own drawable state, so the tint is not shared with other
        // users of the same background drawable.
        linearLayoutComplaintHeader.getBackground().mutate().setTint(backgroundColor);
        textViewComplaintStatus.setText(status);
        if (showMenu) {
            ImageView imageView = findViewById(R.id.three_dot_menu);
            // The menu appears only when the stored complaint_status equals the closed label
            // exactly, so stored codes such as OPEN or ASSIGNED hide it.
            String statusTyp = post.getAsJsonPrimitive("complaint_status").getAsString();
            // the menu is only offered for closed complaints
            if (statusTyp.equals(getContext().getString(R.string.complaint_status_closed))) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }

            // Wrapping the context applies MenuStyle to the popup.
            Context theme = new ContextThemeWrapper(getContext(), R.style.MenuStyle);

            popupMenu = new PopupMenu(theme, imageView);
            popupMenu.inflate(R.menu.menu_complaints);
            popupMenu.setOnMenuItemClickListener(new ReopenMenuItemListener(this));
            imageView.setOnClickListener(new ShowDialogClickListener(this));
        } else
            ((ImageView) findViewById(R.id.three_dot_menu)).setVisibility(GONE);
    }


    /**
     * A count of 0 shows an empty label rather than "0"; num_comments must be present.
     */
    public final void updateCommentCount() {
        int count = post.getAsJsonPrimitive("num_comments").getAsInt();
        commentCount = count;
        if (count == 0)
            numberOfComments.setText("");
        else
            numberOfComments.setText(String.valueOf(count));

    }

    /**
     * Shows the post text as HTML after turning newlines into breaks, then, in a pre-draw pass
     * once the lines are known, may cut it to four lines with a "... more" suffix and adds hashtag
     * and mention spans. Empty or whitespace-only text hides the view.
     */
    public final void updateText() {

        if (isDetailMode) {
            postText = post.get("text").getAsString();
        } else {
            postText = post.getAsJsonPrimitive("urlized_text").getAsString().trim();
        }

        if (!postText.trim().equals("")) {


            postText = AppUtils.convertNewlinesToBr(postText);

            // fill contents only after initial layout inflation to have accurate transformation limit
            postTextView.setText(AppUtils.htmlToSpanned(postText));
            // The returned value goes to the framework: true lets this frame draw, false cancels
            // it.
            postTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // postTextView measurements should have happened by now, so undo the listener

                    postTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                    String transformed = postText;

                    // The length check counts the raw HTML string, tags included, against the
                    // integer resource; for a limit of 200, a 250-character string needs
                    // truncation.
                    final int postTextTruncateLength = getContext().getResources().getInteger(
                            R.integer.feed_post_text_truncate_length);
                    boolean needsTruncation = postText.length() > postTextTruncateLength;

                    // if text is already expanded, don't truncate
                    if (!textExpanded && needsTruncation) {
                        // Truncation only applies when the laid-out text has more than four lines;
                        // otherwise the text stays whole and the flag stays false.
                        final int MIN_LINES = 4;
                        TextView tv_text_view = (TextView) postTextView;
                        textExpanded = false;
                        boolean moreThanMinLines = tv_text_view.getLayout() != null && tv_text_view.getLayout().getLineCount() > MIN_LINES;
                        if (moreThanMinLines) {
                            textExpanded = true;

                            String linesSubString = UiHelpers.getTrimmedText(tv_text_view, tv_text_view.getLayout().getLineStart(0), tv_text_view.getLayout().getLineEnd(MIN_LINES - 1));
                            // Both widths are measured as one unbroken run of text. The loop drops
                            // the last word until the shortened text plus " ... more" and two
                            // spaces is no wider than the original four lines; for "one two three"
                            // it tries "one two" and then "one", and it stops when no space is
                            // left.
                            int viewWidth = measureTextWidth(linesSubString, tv_text_view.getTextSize());
                            String tempString = UiHelpers.concatThree(linesSubString, " ... more", "  ");
                            int more_width = measureTextWidth(tempString, tv_text_view.getTextSize());
                            // drop trailing words until the text plus the "more" suffix fits
                            while (more_width > viewWidth) {
                                if (linesSubString.lastIndexOf(" ") < 0) {
                                    break;
                                }
                                linesSubString = UiHelpers.substringBeforeLast(linesSubString, " ", 0);
                                tempString = UiHelpers.concatThree(linesSubString, " ... more", "  ");
                                more_width = measureTextWidth(tempString, tv_text_view.getTextSize());
                                if (more_width <= viewWidth) {
                                    break;
                                }
                            }

                            // The suffix is grey HTML that becomes styled text when converted with
                            // htmlToSpanned below.
                            String showMoreString = "<font color=\"#ababab\" size=\"14\">" + "... more" + "</font>";

                            transformed = UiHelpers.concatStrings(linesSubString, showMoreString);
                        }

                    } else {
                        // full text required
                        textExpanded = false;
                        transformed = postText;
                    }


                    // The mention offsets come from the same htmlToSpanned result that the
                    // spannable is built from, so the indices line up with the displayed text.
                    ArrayList<int[]> list = MentionSpan.findMentions(AppUtils.htmlToSpanned(transformed).toString(), '#');

                    SpannableString mentionsSpanText = new SpannableString(AppUtils.htmlToSpanned(transformed));
                    for (int i = 0; i < list.size(); i++) {
                        int[] tempArray = list.get(i);
                        MentionSpan mentionSpan = new MentionSpan(getContext());
                        mentionsSpanText.setSpan(mentionSpan, tempArray[0], tempArray[1], 0);
                    }

                    //now setup the clickable spans
                    mentionsSpanText = MentionClickableSpan.buildSpannedText(getContext(), mentionsSpanText, " post ", isDetailMode ? "" : post.getAsJsonPrimitive("id").getAsString(), isDetailMode ? new JsonArray() : post.getAsJsonArray("user_mentions"));


                    AppUtils.setLinkifiedText(getContext(), postTextView, mentionsSpanText);

                    return needsTruncation;
                }
            });


            postTextView.setVisibility(VISIBLE);
            // The emergency tag changes only when complaint_priority is present; without it the
            // tag keeps its previous visibility.
            if (post.has("complaint_priority")) {
                if (post.getAsJsonPrimitive("complaint_priority").getAsString().equals("EMERGENCY"))
                    emergencyTag.setVisibility(VISIBLE);
                else
                    emergencyTag.setVisibility(GONE);
            }
        } else {
            postTextView.setVisibility(GONE);
        }
    }

    /**
     * The note container and the dashed line above it are always shown or hidden together.
     */
    public void setCommentsVisible(boolean commentsVisible) {
        if (commentsVisible) {
            commentContainer.setVisibility(VISIBLE);
            dashedLineView.setVisibility(VISIBLE);
        } else {
            commentContainer.setVisibility(GONE);
            dashedLineView.setVisibility(GONE);
        }

    }

    /**
     * The image comes from the first file or from "image". When there is no image but there is a
     * preview_link without a preview_image, the source box is shown instead. Only an image counts
     * as an available preview.
     */
    private void setPostImage(boolean fromFiles) {
        if (post == null)
            return;
        String imageUrl, previewLink = "", previewImageUrl = "";
        if (fromFiles) {
            imageUrl = post.getAsJsonArray("files").get(DEFAULT_INDEX).getAsJsonObject().get("image_url").getAsString();
        } else {
            imageUrl = post.getAsJsonPrimitive("image").getAsString();
            previewLink = post.getAsJsonPrimitive("preview_link").getAsString();
            previewImageUrl = post.getAsJsonPrimitive("preview_image").getAsString();
        }

        boolean previewAvailable = false;


        if (noPreviewLayout != null)
            noPreviewLayout.setVisibility(GONE);

        // The old picture is cleared before anything new is loaded.
        previewImage.setImageResource(android.R.color.transparent);

        if (!TextUtils.isEmpty(imageUrl)) {
            // url preview available
            AppUtils.loadImageSimple(previewImage, imageUrl);
            if (isVideo) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(View.GONE);
            }

            previewLayout.setOnClickListener(new MediaClickListener(this, imageUrl, previewLink));

            previewImage.setVisibility(VISIBLE);
            previewAvailable = true;

        } else if (!TextUtils.isEmpty(previewLink) && TextUtils.isEmpty(previewImageUrl)) {
            if (noPreviewLayout != null) {
                noPreviewLayout.setVisibility(VISIBLE);
                previewLayout.setVisibility(GONE);
                TextView previewSourceView = (TextView) findViewById(R.id.textview_no_preview_source);
                previewSourceView.setText(post.getAsJsonPrimitive("preview_source").getAsString());
                noPreviewLayout.setOnClickListener(new PreviewLinkClickListener(this));
            }
        }

        updatePreviewLayout(previewAvailable);


    }

    /**
     * With a preview, the text loses its minimum lines and gets 10 dp of bottom padding. Without
     * one, the preview is hidden, and only when notes are enabled does the text get the dimension
     * resource as its minimum height and 26 dp of bottom padding.
     */
    public final void updatePreviewLayout(boolean previewAvailable) {
        if (previewAvailable) {
            int dp10 = AppUtils.dpToPx(getResources(), 10);
            previewLayout.setVisibility(VISIBLE);
            postTextView.setMinLines(0);
            postTextView.setPadding(postTextView.getPaddingLeft(),
                    postTextView.getPaddingTop(),
                    postTextView.getPaddingRight(),
                    dp10);
        } else {


            previewLayout.setVisibility(GONE);
            if (commentsEnabled) {
                int MIN_HEIGHT = (int) getResources().getDimension(R.dimen.feed_comments_top_margin);
                int dp26 = AppUtils.dpToPx(getResources(), 26);
                postTextView.setMinHeight(MIN_HEIGHT);
                postTextView.setPadding(postTextView.getPaddingLeft(),
                        postTextView.getPaddingTop(),
                        postTextView.getPaddingRight(),
                        dp26);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * A profile picture tap passes a null user id, which openUserProfile resolves through the
     * post's created_by when present; the like count opens the list of users who liked the post.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.feed_post_user_picture:
                AppUtils.logEvent("Feed Profile Pic Click");
                openUserProfile(getContext(), null);
                break;


            case R.id.fragment_feed_user_name:
                if (SessionPrefs.isCurrentUserId(null)) {
                    getContext().startActivity(new Intent(getContext(), UserAccountTabScreen.class));
                } else {
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    intent.putExtra("argUserID", (String) null);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.fragment_feed_post_text:
                openPostDetail(false);
                break;
            case R.id.fragment_feed_num_like:
                Intent intent = new Intent(getContext(), UsersListActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
                getContext().startActivity(intent);
                break;
            case R.id.fragment_feed_activity_layout:
                openPostDetail(false);
                break;
            default:
                // do nothing..
        }
    }

    /**
     * Starting creates the field on first use, shows the keyboard and animates in the send and
     * emoji controls. Stopping hides the keyboard and then either removes an empty field or caches
     * a non-empty draft on the post. Disabled or turned-off notes make this do nothing.
     */
    public void setCommentTypingMode(boolean typingMode) {
        if (commentsDisabled)
            return;

        if (!commentsEnabled)
            return;

        if (!commentTypingActive && typingMode) {
            // start typing mode
            commentTypingActive = true;

            FenrozaApp.logAppEvent(getContext().getApplicationContext(), "Start Write Comment");
            FenrozaApp.sendAnalyticsEvent("FEED_CARD", "WRITE_COMMENT");
            final LinearLayout commentSection = (LinearLayout) findViewById(R.id.linearlayout_write_comment_section);

            final LinearLayout comment_container = (LinearLayout) findViewById(R.id.comment_container);
            if (commentEditText == null) {
                int index = 0;

                commentEditText = getCommentEditText();
                imgSendIcon.setOnClickListener(new PostCommentClickListener(this));
                commentEditText.setOnFocusChangeListener(new CommentFocusChangeListener(this));
                // The emoji popup attaches to the window's root view, so the context must be an
                // Activity.
                View rootView = ((Activity) getContext()).getWindow().getDecorView().getRootView();
                EmojiPopup emojiPopup = new EmojiPopup(getContext(), rootView);
                emojiPopup.watchKeyboard();
                emojiPopup.attachTo(commentEditText, emojiSwitch);
                // Index 0 puts the field before the container's other children.
                comment_container.addView(commentEditText, index);

            }
            // A context that is not a BaseLocationActivity makes the cast throw; that is caught
            // and the keyboard stays hidden.
            try {
                ((BaseLocationActivity) getContext()).showKeyboard(commentEditText);
            } catch (ClassCastException e) {
                // just leave user to manually move focus to edit text
            }

            // The field and the hint are excluded, so their visibility changes happen without
            // animation while the other controls animate.
            TransitionSet transition = new AutoTransition();
            transition.excludeTarget(commentEditText, true);
            transition.excludeTarget(txtCommentAssistence, true);

            TransitionManager.beginDelayedTransition(commentSection, transition);
            try {

                txtCommentAssistence.setVisibility(GONE);
                writeCommentUserIV.setVisibility(GONE);
                emojiSwitch.setVisibility(VISIBLE);
                imgSendIcon.setVisibility(VISIBLE);
                commentEditText.setVisibility(VISIBLE);
            } catch (NullPointerException e) {
                // Ignore this
            }
        } else if (commentTypingActive && !typingMode) {
            // stop typing mode
            commentTypingActive = false;

            // The keyboard is only dealt with when the focused view is an EmojiconEditText; in
            // that case a context that is not a BaseLocationActivity throws.
            View focused = findFocus();
            if (focused instanceof EmojiconEditText) {
                if (getContext() instanceof BaseLocationActivity) {
                    ((BaseLocationActivity) getContext()).hideKeyboard();
                    // Giving focus to the field's parent takes focus away from the field.
                    ViewGroup grandParent = (ViewGroup) focused.getParent();
                    if (grandParent != null) {
                        grandParent.requestFocus();
                    }
                } else {
                    throw new UnsupportedOperationException("Unable to hide keyboard");
                }

            }
            final LinearLayout commentSection = (LinearLayout) findViewById(R.id.linearlayout_write_comment_section);
            final LinearLayout comment_container = (LinearLayout) findViewById(R.id.comment_container);
            if (null != commentEditText) {
                final String draft = commentEditText.getText().toString();

                if (draft.isEmpty()) {
                    comment_container.removeView(commentEditText);
                    commentEditText = null;
                    txtCommentAssistence.setTypeface(null, Typeface.BOLD);
                    txtCommentAssistence.setText("Add a note...");
                    TransitionManager.beginDelayedTransition(commentSection, null);
                    imgSendIcon.setVisibility(GONE);
                    emojiSwitch.setVisibility(GONE);
                    txtCommentAssistence.setVisibility(VISIBLE);
                    writeCommentUserIV.setVisibility(VISIBLE);
                } else {
                    // Cache comment in case user revisits the UI
                    post.addProperty("cached_comment", draft);

                    post.addProperty("cursor_pos", commentEditText.getSelectionStart());
                }
            }
        }
    }

    /**
     * Typing has to end before the flag is set, because setCommentTypingMode returns at once while
     * commentsDisabled is true.
     */
    public void setDisableNewComment(boolean disableNewComment) {
        if (disableNewComment) {
            setCommentTypingMode(false);
        }
        commentsDisabled = disableNewComment;

    }


}
