/*
 * A chat row for messages shown on the left, with the sender's round profile picture, a text
 * bubble, an optional shared-post card, an attached image or video, and an optional link-preview
 * card. The constructor inflates the layout. ButterKnife fills the five link-preview fields, and
 * the other views are looked up by id. bindMessage then sets every part from one ChatMessage and
 * stores that message and its sender id in fields, which the click handlers read later.
 * bindMessage must therefore run before any tap on the profile picture or the link preview.
 */
package com.fenroza.app.features.chat;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.ChatMessage;
import app.chat.listeners.ChatMediaClickListener;
import app.chat.listeners.LeftCardPostClickListener;
import app.util.AppUtils;
import app.data.UserSession;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.app.datamodel.PostData;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class ChatItemLeftCardView extends RelativeLayout implements View.OnClickListener {

    public RelativeLayout rootView;
    public CircularImageView profilePicture;
    public View messageLayout1, messageLayout2;
    public EmojiconTextView messageText1;
    public EmojiconTextView messageText2;
    public RelativeLayout messageLayout;
    public TextView messageTimestamp;
    public RelativeLayout topTimeStamp;
    public TextView dayTimeStamp;
    public FrameLayout chatMediaLayout;
    public ImageView postImage, playIcon;
    @BindView(R.id.ltor_preview_layout)
    public LinearLayout preViewContainer;
    @BindView(R.id.preview_image)
    public RoundishImageView preViewImage;
    @BindView(R.id.preview_title)
    public TextView preViewTitle;
    @BindView(R.id.preview_description)
    public TextView preViewDescription;
    @BindView(R.id.preview_source)
    public TextView preViewSource;
    public interface RedirectionListener {
    }

    /**
     * Both fields are set only by bindMessage. They stay null until the first bind, and each later
     * bind replaces them.
     */
    public String userId;
    public ChatMessage message;

    public ChatItemLeftCardView(Context context, boolean forJoinSub) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children of this view, so
        // the later findViewById calls on either view find them.
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_chat_item_ltor, this);
        // This must come before the listener below, because preViewContainer is null until the
        // binding has filled it.
        ButterKnife.bind(this, view);
        rootView = view.findViewById(R.id.root_view);
        profilePicture = view.findViewById(R.id.profile_picture);
        profilePicture.setBorderWidth(4);
        profilePicture.setOnClickListener(this);
        messageLayout1 = view.findViewById(R.id.measage_layout1);
        messageText1 = view.findViewById(R.id.message1);
        TextView timeStampTV1 = view.findViewById(R.id.timestamp1);
        ImageView failedMsg1 = view.findViewById(R.id.imageview_message_status1);
        messageLayout2 = view.findViewById(R.id.measage_layout2);
        messageText2 = view.findViewById(R.id.message2);
        TextView timeStampTV2 = view.findViewById(R.id.timestamp2);
        ImageView failedMsg2 = view.findViewById(R.id.imageview_message_status2);
        messageLayout = view.findViewById(R.id.messageLayout);
        dayTimeStamp = view.findViewById(R.id.day_timeStamp);
        topTimeStamp = view.findViewById(R.id.top_time_stamp);
        messageTimestamp = view.findViewById(R.id.message_timestamp);
        chatMediaLayout = view.findViewById(R.id.chat_media_layout);
        postImage = view.findViewById(R.id.post_image);
        postImage.setClipToOutline(true);
        playIcon = view.findViewById(R.id.imageview_play_icon);


        // The message is read when the tap happens, not when the listener is created, so the URL
        // opened is the first URL found in whichever message was bound last.
        preViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrl(getContext(), AppUtils.extractUrl(message.getText()));
            }
        });

    }


    /**
     * Applies only when the message has a non-empty preview. The preview is 60dp tall, with a left
     * margin of leftMargin dp (8 for a first bubble, 3 for a grouped one), 3dp at the top and
     * right, and 0 at the bottom. It reads the message field, so it relies on bindMessage having
     * set it.
     */
    private void setUpPreviewParams(int leftMargin) {
        if (message.hasPreview() && !message.getPreview().isEmpty()) {
            preViewContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPxInt(getContext(), 60));
            params.setMargins(AppUtils.dpToPxInt(getContext(), leftMargin), AppUtils.dpToPxInt(getContext(), 3), AppUtils.dpToPxInt(getContext(), 3), 0);
            preViewContainer.setLayoutParams(params);
        }
    }

    /**
     * previousMessage is null for the first message, a null dayTimeStamp hides the day header, and
     * showTimeStamp controls the time label under the bubble.
     */
    public void bindMessage(final ChatMessage message, final ChatMessage previousMessage, final String dayTimeStamp, boolean showTimeStamp) {
        this.message = message;
        final LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ImageView message_item_bg = findViewById(R.id.iv_bg_bubble);
        int mediaMarginSmall = AppUtils.dpToPxInt(getContext(), 4);
        AppUtils.dpToPxInt(getContext(), 6);
        int mediaMarginLarge = AppUtils.dpToPxInt(getContext(), 8);
        LinearLayout.LayoutParams lp_mediaLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a message from the same sender within 15 minutes gets the grouped "second" bubble.
        // A null previous message, a different sender, or a larger gap all get the first-bubble
        // style. For example, the same sender after 600000 ms (10 minutes) gives a 16dp left
        // margin, 10dp padding, 4dp media margins and a preview margin of 3.
        if (previousMessage != null) {
            if (message.getFromUserId().equals(previousMessage.getFromUserId())) {
                long timeStampDiff = AppUtils.getTimeDifference(message.getCreatedAtTS(), previousMessage.getCreatedAtTS());
                // Same sender: a gap of 15 minutes or more starts a new bubble group
                if (timeStampDiff >= 900000L) {
                    message_item_bg.setBackgroundResource(R.drawable.meetup_left_chat_first_bubble_grey_3x);
                    // The left margin is converted from dp, but the right margin of 120 is passed
                    // as raw pixels.
                    defaultParams.setMargins(AppUtils.dpToPxInt(getContext(), 10), 0, 120, 0);
                    messageLayout1.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
                    messageLayout2.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
                    messageTimestamp.setPadding(8, 0, 0, 0);
                    lp_mediaLayout.setMargins(mediaMarginLarge, mediaMarginSmall, mediaMarginSmall, mediaMarginSmall);
                    setUpPreviewParams(8);
                } else {
                    message_item_bg.setBackgroundResource(R.drawable.meetup_left_second_bubble_grey_3x);
                    defaultParams.setMargins(AppUtils.dpToPxInt(getContext(), 16), 0, 120, 0);
                    messageLayout1.setPadding(AppUtils.dpToPxInt(getContext(), 10), 0, 0, 0);
                    messageLayout2.setPadding(AppUtils.dpToPxInt(getContext(), 10), 0, 0, 0);
                    lp_mediaLayout.setMargins(mediaMarginSmall, mediaMarginSmall, mediaMarginSmall, mediaMarginSmall);
                    setUpPreviewParams(3);
                }
            }else {
                message_item_bg.setBackgroundResource(R.drawable.meetup_left_chat_first_bubble_grey_3x);
                defaultParams.setMargins(AppUtils.dpToPxInt(getContext(), 10), 0, 120, 0);
                messageLayout1.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
                messageLayout2.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
                messageTimestamp.setPadding(8, 0, 0, 0);
                lp_mediaLayout.setMargins(mediaMarginLarge, mediaMarginSmall, mediaMarginSmall, mediaMarginSmall);
                setUpPreviewParams(8);
            }
        } else {
            message_item_bg.setBackgroundResource(R.drawable.meetup_left_chat_first_bubble_grey_3x);
            defaultParams.setMargins(AppUtils.dpToPxInt(getContext(), 10), 0, 120, 0);
            messageLayout1.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
            messageLayout2.setPadding(AppUtils.dpToPxInt(getContext(), 16), 0, 0, 0);
            messageTimestamp.setPadding(8, 0, 0, 0);
            lp_mediaLayout.setMargins(mediaMarginLarge, mediaMarginSmall, mediaMarginSmall, mediaMarginSmall);
            setUpPreviewParams(8);
        }

        // The layout params are built fresh on each bind, so the margins chosen above replace
        // those from any earlier bind.
        rootView.setLayoutParams(defaultParams);

        chatMediaLayout.setLayoutParams(lp_mediaLayout);
        messageLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        messageLayout.getLayoutParams().width = LayoutParams.WRAP_CONTENT;

        // The profile-picture tap in onClick uses this sender id.
        userId = this.message.getFromUserId();
        UserSession.isCurrentUser(userId);
        if (showTimeStamp) {
            String timeString = AppUtils.formatTime(this.message.getCreatedAtTS());
            messageTimestamp.setVisibility(View.VISIBLE);
            messageTimestamp.setText(timeString);
        } else {
            messageTimestamp.setVisibility(View.GONE);
        }

        String rawText = this.message.getText();
        // Encoding the raw text first makes characters such as < and & show literally once the
        // HTML is parsed. The URL is encoded the same way so it can still be found in the encoded
        // text. For example, "a?p=1&q=2" becomes "a?p=1&amp;q=2" in both. Only the one URL that
        // extractUrl returns is linked, but every occurrence of that string is wrapped in the
        // link.
        String text = TextUtils.htmlEncode(rawText);
        if (AppUtils.containsUrl(rawText)) {
            String url = TextUtils.htmlEncode(AppUtils.extractUrl(rawText));
            text = text.replace(url, "<a href=\"" + url + "\">" + url + "</a>");
        }
        // HTML parsing treats a newline as plain whitespace, so line breaks are turned into <br/>
        // to keep them.
        text = text.replace("\n", "<br/>");
        // The three-space run is replaced first. "a   b" and "a  b" both give "a&#160;b", and four
        // spaces give "&#160; ".
        text = text.replace("   ", "&#160;").replace("  ", "&#160;");

        if (text.isEmpty()) {
            messageLayout1.setVisibility(View.GONE);
            messageLayout2.setVisibility(View.GONE);
        } else if (text.length() > 23 && !text.contains("<br/>")) {
            messageLayout2.setVisibility(View.GONE);
            messageLayout1.setVisibility(View.VISIBLE);
            text = text + " &#160; &#160; &#160; &#160; &#160; &#160;";
            SpannableString spannableMessage = new SpannableString(AppUtils.fromHtml(text));
            AppUtils.setMessageText(getContext(), messageText1, spannableMessage);
            messageText1.requestLayout();
            messageText1.invalidate();
        } else {
            messageLayout1.setVisibility(View.GONE);
            messageLayout2.setVisibility(View.VISIBLE);
            SpannableString spannableMessage = new SpannableString(AppUtils.fromHtml(text));
            AppUtils.setMessageText(getContext(), messageText2, spannableMessage);
            messageText2.requestLayout();
            messageText2.invalidate();
        }
        // The dayTimeStamp parameter hides the field of the same name, so this.dayTimeStamp is
        // needed to reach the TextView.
        if (dayTimeStamp != null) {
            topTimeStamp.setVisibility(View.VISIBLE);
            this.dayTimeStamp.setText(dayTimeStamp);
        } else {
            topTimeStamp.setVisibility(View.GONE);
        }
        // The scroll is reset so that text from an earlier bind does not stay scrolled.
        messageText1.setScrollX(0);
        messageText1.setScrollY(0);
        messageText2.setScrollX(0);
        messageText2.setScrollY(0);

        // The card is hidden first and shown again only when the message carries a post.
        View previewLayout = findViewById(R.id.chat_preview_layout);
        previewLayout.setVisibility(GONE);
        if (this.message.getPost() == null) {
            previewLayout.setVisibility(GONE);
        } else {
            PostData previewInfo = this.message.getPost();
            previewLayout.setVisibility(View.VISIBLE);
            String postId = previewInfo.id;
            String title = previewInfo.title;
            String postText = previewInfo.text;
            String previewSource = previewInfo.previewSource;
            String previewImageURL = previewInfo.previewImageUrl;
            String imageURL = previewInfo.imageUrl;
            boolean isVideo = previewInfo.isVideo;
            TextView postTitleTextView = findViewById(R.id.chat_preview_post_title);
            TextView postTextTextView = findViewById(R.id.chat_preview_post_text);
            TextView postSourceTextView = findViewById(R.id.chat_preview_post_source);
            ImageView imageView = findViewById(R.id.chat_preview_image);
            ImageView playIconImageView = findViewById(R.id.chat_preview_play_icon);

            // title, text, previewSource, imageUrl and previewImageUrl must be non-null, because
            // length() is called on each.
            if (title.length() > 0) {
                postTitleTextView.setText(title);
                postTitleTextView.setVisibility(View.VISIBLE);
            } else {
                postTitleTextView.setVisibility(View.GONE);
            }
            if (postText.length() > 0) {
                postTextTextView.setText(postText);
                postTextTextView.setVisibility(View.VISIBLE);
            } else {
                postTextTextView.setVisibility(View.GONE);
            }
            if (previewSource.length() > 0) {
                postSourceTextView.setText(previewSource);
            } else {
                // The source is cleared rather than hidden, so the view keeps its place in the
                // card.
                postSourceTextView.setText("");
            }

            playIconImageView.setVisibility(isVideo ? View.VISIBLE : View.GONE);

            // imageUrl takes priority over previewImageUrl. With neither, the image is cleared so
            // a picture from an earlier bind does not stay on screen.
            if (imageURL.length() > 0) {
                AppUtils.loadImageUrl(imageView, imageURL);
            } else if (previewImageURL.length() > 0) {
                AppUtils.loadImageUrl(imageView, previewImageURL);
            } else {
                imageView.setImageDrawable(null);
            }

            previewLayout.setOnClickListener(new LeftCardPostClickListener(this, postId));
        }
        // The paths default to "" so that a null URI falls through the isEmpty checks below.
        if (this.message.hasImage()) {
            chatMediaLayout.setVisibility(View.VISIBLE);
            Uri imageUri = this.message.getImageUri();
            Uri videoUri = this.message.getVideoUri();
            String imagePath = "";
            String videoPath = "";

            if (imageUri != null) {
                imagePath = imageUri.getPath();
            }
            if (videoUri != null) {
                videoPath = videoUri.getPath();
            }

            if (!imagePath.isEmpty()) {
                // Any path that contains "gif" anywhere, not only as its extension, is loaded as
                // an animated GIF.
                if (imageUri.getPath().contains("gif")) {
                    AppUtils.loadGif(postImage, imageUri);
                } else {
                    AppUtils.loadImageUri(postImage, imageUri);
                }
            } else if (!videoPath.isEmpty() || this.message.isVideoUploading()) {
                AppUtils.loadImageUri(postImage, videoUri);
            }

            // The play icon is shown only when there is a video URI with a non-empty path,
            // whatever the image.
            if (videoUri != null && !videoUri.getPath().isEmpty()) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(GONE);
            }

            chatMediaLayout.setOnClickListener(new ChatMediaClickListener(this, videoUri, imagePath, imageUri));
        } else {
            chatMediaLayout.setVisibility(View.GONE);
        }

        // The visibility of each field is set on every bind, so fields left over from an earlier
        // message never remain. TextUtils.isEmpty treats null the same as "". The card's size and
        // margins were already set by setUpPreviewParams in the grouping step above.
        if (this.message.hasPreview()) {
            if (!this.message.getPreview().isEmpty()) {
                preViewContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(this.message.getPreview().getImage_url())) {
                    preViewImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImageUrl(preViewImage, this.message.getPreview().getImage_url());
                } else {
                    preViewImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.message.getPreview().getTitle())) {
                    preViewTitle.setVisibility(View.VISIBLE);
                    preViewTitle.setText(this.message.getPreview().getTitle());
                } else {
                    preViewTitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.message.getPreview().getDescription())) {
                    preViewDescription.setVisibility(View.VISIBLE);
                    preViewDescription.setText(this.message.getPreview().getDescription());
                } else {
                    preViewDescription.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.message.getPreview().getSource())) {
                    preViewSource.setVisibility(View.VISIBLE);
                    preViewSource.setText(this.message.getPreview().getSource());
                } else {
                    preViewSource.setVisibility(View.GONE);
                }
            } else {
                preViewContainer.setVisibility(View.GONE);
            }
        } else {
            preViewContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Only the profile picture is registered with this listener. Tapping it opens the account tab
     * when the sender from the last bind is the current user, and that sender's profile screen
     * otherwise.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.profile_picture) {
            if (UserSession.isCurrentUser(userId)) {
                UserAccountTabScreen.openProfileTab(v.getContext());
            } else {
                UserProfileActivity.startWithUserId(v.getContext(), userId);
            }
        }
    }

    public void setRedirectionListener(RedirectionListener redirectionListener) {
    }
}
