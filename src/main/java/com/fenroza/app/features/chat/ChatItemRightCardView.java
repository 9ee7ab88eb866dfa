/*
 * Renders one outgoing chat message as a card. bindMessage takes the message, the message before
 * it and an optional day label. It picks a bubble style and margins, routes the text into one of
 * three text layouts, and fills in a shared-post card, attached media and a link preview. The
 * bound message is kept in a field, and the preview click, updateStatusIcon and the profile click
 * all read whatever was bound last, so bindMessage must run before any of them. Each binding sets
 * the visibility of every optional section again, which lets one view be reused for another
 * message.
 */
package com.fenroza.app.features.chat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.listeners.MediaClickListener;
import app.chat.listeners.RightCardPostClickListener;
import app.model.ChatMessage;
import app.model.MessageStatus;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.app.datamodel.PostData;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class ChatItemRightCardView extends RelativeLayout implements View.OnClickListener {

    /**
     * Sender of the bound message, copied in bindMessage and read by onClick to choose which
     * profile screen to open.
     */
    public String senderId;

    /**
     * These five link-preview views are filled in by ButterKnife.bind in the constructor and stay
     * null until that call.
     */
    @BindView(R.id.rtol_preview_layout)
    public LinearLayout preViewContainer;
    @BindView(R.id.preview_image)
    public RoundishImageView preViewImage;
    @BindView(R.id.preview_title)
    public TextView preViewTitle;
    @BindView(R.id.preview_description)
    public TextView preViewDescription;
    @BindView(R.id.preview_source)
    public TextView preViewSource;


    public RelativeLayout rootView;
    public CircularImageView profileImage;
    public RelativeLayout messageLayout;
    /**
     * Three alternative text bubbles. bindMessage shows exactly one of them, or none when the text
     * is empty, chosen by line breaks and text length.
     */
    public View firstMessageLayout;
    public EmojiconTextView firstMessageText;
    public ImageView firstMessageStatus;

    public View secondMessageLayout;
    public EmojiconTextView secondMessageText;
    public ImageView secondMessageStatus;

    public View thirdMessageLayout;
    public EmojiconTextView thirdMessageText;
    public ImageView thirdMessageStatus;

    /**
     * Last message passed to bindMessage; it is null until the first binding.
     */
    public ChatMessage message;

    public RelativeLayout topTimestampLayout;
    public TextView dayTimestamp;
    public TextView messageTimestamp;
    public RelativeLayout chatMediaLayout;
    public ImageView chatMedia;
    public ImageView chatMediaStatus;
    public LinearLayout chatMediaStatusLayout;
    public FenrozaLoaderView progressBar;
    public ImageView playIcon;


    public ChatItemRightCardView(Context context, boolean isVideoChatItemView) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cardview_chat_item_rtol, this);
        ButterKnife.bind(this,view);

        rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        profileImage = (CircularImageView) view.findViewById(R.id.profile_picture);
        profileImage.setBorderWidth(4);
        profileImage.setOnClickListener(this);

        messageLayout = (RelativeLayout) view.findViewById(R.id.messageLayout);
        firstMessageLayout = view.findViewById(R.id.measage_layout1);
        firstMessageText =  view.findViewById(R.id.message1);
        TextView firstMessageTime = (TextView) view.findViewById(R.id.timestamp1);
        firstMessageStatus = (ImageView) view.findViewById(R.id.imageview_message_status1);

        secondMessageLayout = view.findViewById(R.id.measage_layout2);
        secondMessageText =  view.findViewById(R.id.message2);
        TextView secondMessageTime = (TextView) view.findViewById(R.id.timestamp2);
        secondMessageStatus = (ImageView) view.findViewById(R.id.imageview_message_status2);

        thirdMessageLayout = view.findViewById(R.id.measage_layout3);
        thirdMessageText =  view.findViewById(R.id.message3);
        TextView thirdMessageTime = (TextView) view.findViewById(R.id.timestamp3);
        thirdMessageStatus = (ImageView) view.findViewById(R.id.imageview_message_status3);

        dayTimestamp = (TextView) view.findViewById(R.id.day_timeStamp);
        topTimestampLayout = (RelativeLayout) view.findViewById(R.id.top_time_stamp);
        messageTimestamp = (TextView) view.findViewById(R.id.message_timestamp);
        chatMediaLayout = (RelativeLayout) view.findViewById(R.id.chat_media_layout);
        chatMedia = (ImageView) view.findViewById(R.id.chat_media);
        chatMediaStatus = (ImageView) view.findViewById(R.id.imageview_message_status_chat_media);
        chatMediaStatusLayout = (LinearLayout) view.findViewById(R.id.ll_chat_media_status);
        // Clips the media image to the view's outline, so a loaded picture follows the shape of
        // its background.
        chatMedia.setClipToOutline(true);


        progressBar = (FenrozaLoaderView) findViewById(R.id.progress_bar);
        playIcon = (ImageView) view.findViewById(R.id.imageview_play_icon);


        // This handler reads the field message, so it only works after bindMessage. The URL is
        // pulled again from the message text, not from the preview data.
        preViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.handleDeepLink(getContext(), AppUtils.extractUrl(message.getText()));
            }
        });


    }

    public void setRedirectionListener(ChatItemLeftCardView.RedirectionListener redirectionListener) {
    }

    /**
     * Sizes the link preview to full width and 60dp tall, with 3dp left and top margins and a
     * right margin of marginRight dp: 3 for a continued bubble and 8 otherwise. It returns early
     * when the bound message has no preview or an empty one, so message must already be set.
     */
    private void setUpPreviewParams(int marginRight) {
        if (!message.hasPreview() || message.getPreview().isEmpty()) {
            return;
        }
        preViewContainer.setVisibility(VISIBLE);
        int threeDp = AppUtils.dpToPxInt(getContext(), 3);
        LinearLayout.LayoutParams layoutParamsPreview = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPxInt(getContext(), 60));
        layoutParamsPreview.setMargins(threeDp, threeDp, AppUtils.dpToPxInt(getContext(), marginRight), 0);
        preViewContainer.setLayoutParams(layoutParamsPreview);
    }

    /**
     * previousMessage may be null. isRecyclerRefreshRequired controls the clock time under the
     * bubble, and a non-null topTimeStamp shows a day header above it.
     */
    public void bindMessage(ChatMessage message, ChatMessage previousMessage, String topTimeStamp, boolean isRecyclerRefreshRequired) {
        this.message = message;
        LinearLayout.LayoutParams matchParentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each status icon is sized to a 16dp square by multiplying by screen density; at density
        // 3 that is 48 pixels.
        float density = getContext().getResources().getDisplayMetrics().density;
        margin.width = (int) (16.0f * density);
        margin.height = (int) (16.0f * density);
        int fourDp = AppUtils.dpToPxInt(getContext(), 4);
        int eightDp = AppUtils.dpToPxInt(getContext(), 8);
        LinearLayout.LayoutParams timeStampParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView rightTimeStampBubble = (ImageView) findViewById(R.id.iv_bg_bubble);
        // A message continues the previous bubble only if the same user sent both and
        // AppUtils.diffMillis of their times is under 900000. Every other case, including no
        // previous message, gets the first-bubble style with wider right spacing.
        if (previousMessage != null) {
            if (message.getFromUserId().equals(previousMessage.getFromUserId())) {
                if (AppUtils.diffMillis(message.getCreatedAtTS(), previousMessage.getCreatedAtTS()) < 900000L) {
                    rightTimeStampBubble.setBackgroundResource(R.drawable.meetup_right_chat_second_bubble_grey_3x);
                    // The left margin of 120 is in raw pixels. The right margin is 16dp for a
                    // continued bubble and 10dp otherwise.
                    matchParentParams.setMargins(120, 0, AppUtils.dpToPxInt(getContext(), 16), 0);
                    margin.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 4), 0);
                    firstMessageStatus.setLayoutParams(margin);
                    secondMessageStatus.setLayoutParams(margin);
                    thirdMessageStatus.setLayoutParams(margin);
                    timeStampParams.setMargins(fourDp, fourDp, fourDp, fourDp);
                    setUpPreviewParams(3);
                } else {
                    rightTimeStampBubble.setBackgroundResource(R.drawable.meetup_right_chat_first_bubble_grey_3x);
                    matchParentParams.setMargins(120, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
                    margin.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 14), 0);
                    firstMessageStatus.setLayoutParams(margin);
                    secondMessageStatus.setLayoutParams(margin);
                    thirdMessageStatus.setLayoutParams(margin);
                    // This padding is in pixels. The continued-bubble branch does not set it, so
                    // there it keeps whatever an earlier binding of this view left.
                    messageTimestamp.setPadding(0, 0, 8, 0);
                    timeStampParams.setMargins(fourDp, fourDp, eightDp, fourDp);
                    setUpPreviewParams(8);
                }
            } else {
                rightTimeStampBubble.setBackgroundResource(R.drawable.meetup_right_chat_first_bubble_grey_3x);
                matchParentParams.setMargins(120, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
                margin.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 14), 0);
                firstMessageStatus.setLayoutParams(margin);
                secondMessageStatus.setLayoutParams(margin);
                thirdMessageStatus.setLayoutParams(margin);
                messageTimestamp.setPadding(0, 0, 8, 0);
                timeStampParams.setMargins(fourDp, fourDp, eightDp, fourDp);
                setUpPreviewParams(8);
            }
        } else {
            rightTimeStampBubble.setBackgroundResource(R.drawable.meetup_right_chat_first_bubble_grey_3x);
            matchParentParams.setMargins(120, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
            margin.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 14), 0);
            firstMessageStatus.setLayoutParams(margin);
            secondMessageStatus.setLayoutParams(margin);
            thirdMessageStatus.setLayoutParams(margin);
            messageTimestamp.setPadding(0, 0, 8, 0);
            timeStampParams.setMargins(fourDp, fourDp, eightDp, fourDp);
            setUpPreviewParams(8);
        }
        // The shared parameter objects are applied only after the branch, so each branch just
        // fills them in.
        rootView.setLayoutParams(matchParentParams);
        chatMediaLayout.setLayoutParams(timeStampParams);
        messageLayout.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        messageLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        senderId = message.getFromUserId();
        SessionPrefs.isCurrentUserId(senderId);
        // The clock time is shown only when this flag is set; otherwise the timestamp is removed
        // from layout with GONE.
        if (isRecyclerRefreshRequired) {
            String readableTime = AppUtils.formatClockTime(message.getCreatedAtTS());
            messageTimestamp.setVisibility(View.VISIBLE);
            messageTimestamp.setText(readableTime);
        } else {
            messageTimestamp.setVisibility(View.GONE);
        }
        String newText = message.getText();
        // String.replace wraps every occurrence of the extracted URL in an anchor tag, adding 15
        // characters plus the URL length again. A message that is only a 10-character URL becomes
        // 35 characters and so lands in the third layout below.
        if (AppUtils.containsUrl(newText)) {
            String uri = AppUtils.extractUrl(newText);
            newText = newText.replace(uri, UiHelpers.concatFive("<a href=\"", uri, "\">", uri, "</a>"));
        }

        // The HTML parsing collapses newlines and runs of spaces, so they are converted first.
        // Triple spaces are replaced before doubles. Three spaces become one &#160;, and four
        // become "&#160; ".
        newText = newText.replace("\n", "<br/>");
        newText = newText.replace("   ", "&#160;");
        newText = newText.replace("  ", "&#160;");
        // Any line break forces the third layout whatever the length, and one more <br/> is
        // appended to the end of the text.
        if (newText.contains("<br/>")) {
            newText = UiHelpers.concatStrings(newText, "<br/>");
            updateStatusIcon(thirdMessageStatus, false);
            chatMediaStatusLayout.setVisibility(GONE);
            firstMessageLayout.setVisibility(View.GONE);
            secondMessageLayout.setVisibility(View.GONE);
            thirdMessageLayout.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(newText));
            AppUtils.setLinkifiedText(this.getContext(), thirdMessageText, AppUtils.htmlToSpanned(newText));
            thirdMessageText.requestLayout();
            thirdMessageText.invalidate();
        } else {
            // The length tests below count the HTML-converted string, so entities and anchor
            // markup make a message count as longer than it displays.
            if (newText.isEmpty()) {
                // With no text, only the media status row carries the delivery icon, and all three
                // text layouts are hidden.
                updateStatusIcon(chatMediaStatus, true);
                chatMediaStatusLayout.setVisibility(VISIBLE);
                firstMessageLayout.setVisibility(GONE);
                secondMessageLayout.setVisibility(View.GONE);
                thirdMessageLayout.setVisibility(View.GONE);
            } else if (newText.length() <= 23) {
                updateStatusIcon(secondMessageStatus, false);
                chatMediaStatusLayout.setVisibility(GONE);
                firstMessageLayout.setVisibility(View.GONE);
                thirdMessageLayout.setVisibility(View.GONE);
                secondMessageLayout.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(newText));
                AppUtils.setLinkifiedText(this.getContext(), secondMessageText, spannableString);
                secondMessageText.requestLayout();
                secondMessageText.invalidate();
            } else if (newText.length() <= 38) {
                updateStatusIcon(thirdMessageStatus, false);
                chatMediaStatusLayout.setVisibility(GONE);
                firstMessageLayout.setVisibility(View.GONE);
                secondMessageLayout.setVisibility(View.GONE);
                thirdMessageLayout.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(newText));
                AppUtils.setLinkifiedText(this.getContext(), thirdMessageText, spannableString);
                thirdMessageText.requestLayout();
                thirdMessageText.invalidate();
            } else {
                updateStatusIcon(firstMessageStatus, false);
                chatMediaStatusLayout.setVisibility(GONE);
                secondMessageLayout.setVisibility(View.GONE);
                thirdMessageLayout.setVisibility(View.GONE);
                firstMessageLayout.setVisibility(View.VISIBLE);
                // Long text gets a run of non-breaking spaces appended after it, which widens the
                // last line of the first layout.
                SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(newText + " &#160; &#160; &#160; &#160; &#160; &#160; &#160; &#160; &#160;&#160;"));
                AppUtils.setLinkifiedText(this.getContext(), firstMessageText, spannableString);
                firstMessageText.requestLayout();
                firstMessageText.invalidate();
            }
        }

        // A null label hides the day header entirely rather than leaving it empty.
        if (topTimeStamp != null) {
            topTimestampLayout.setVisibility(VISIBLE);
            dayTimestamp.setText(topTimeStamp);
        } else {
            topTimestampLayout.setVisibility(GONE);
        }
        // Scroll offsets are reset on all three text views, so a reused card does not keep a
        // scroll position from an earlier message.
        firstMessageText.setScrollX(0);
        firstMessageText.setScrollY(0);
        secondMessageText.setScrollX(0);
        secondMessageText.setScrollY(0);
        thirdMessageText.setScrollX(0);
        thirdMessageText.setScrollY(0);


        // The shared-post card is hidden first and shown again only when the message carries a
        // post.
        View chatPreviewLayout = findViewById(R.id.chat_preview_layout);
        chatPreviewLayout.setVisibility(GONE);
        if (message.getPost() == null) {
            chatPreviewLayout.setVisibility(View.GONE);
        } else {
            PostData postObj = message.getPost();
            chatPreviewLayout.setVisibility(View.VISIBLE);

            String postID = postObj.id;
            String postTitle = postObj.title;
            String postText = postObj.text;
            String postSource = postObj.previewSource;
            String postImage = postObj.previewImageUrl;
            String postVideo = postObj.imageUrl;
            boolean isVideo = postObj.isVideo;

            TextView postTitleText = (TextView) findViewById(R.id.chat_preview_post_title);
            TextView postTextText = (TextView) findViewById(R.id.chat_preview_post_text);
            TextView postSourceText = (TextView) findViewById(R.id.chat_preview_post_source);
            ImageView postPreviewImage = (ImageView) findViewById(R.id.chat_preview_image);
            ImageView postPreviewPlayIcon = (ImageView) findViewById(R.id.chat_preview_play_icon);

            // An empty title or body hides its view.
            if (postTitle.length() > 0) {
                postTitleText.setText(postTitle);
                postTitleText.setVisibility(View.VISIBLE);
            } else {
                postTitleText.setVisibility(View.GONE);
            }

            if (postText.length() > 0) {
                postTextText.setText(postText);
                postTextText.setVisibility(View.VISIBLE);
            } else {
                postTextText.setVisibility(View.GONE);
            }

            // The source view is never hidden, only cleared to empty text.
            if (postSource.length() > 0) {
                postSourceText.setText(postSource);
            } else {
                postSourceText.setText("");
            }

            if (isVideo) {
                postPreviewPlayIcon.setVisibility(View.VISIBLE);
            } else {
                postPreviewPlayIcon.setVisibility(View.GONE);
            }

            // The post's imageUrl is preferred over previewImageUrl. With neither, the drawable is
            // cleared so a reused card shows no stale picture.
            if (postVideo.length() > 0) {
                AppUtils.loadImageSimple(postPreviewImage, postVideo);
            } else {
                if (postImage.length() > 0) {
                    AppUtils.loadImageSimple(postPreviewImage, postImage);
                } else {
                    postPreviewImage.setImageDrawable(null);
                }
            }

            chatPreviewLayout.setOnClickListener(new RightCardPostClickListener(this, postID));
        }

        // Load chat media
        if (message.hasImage() || message.isVideoUploading()) {
            // A missing URI becomes an empty path, so the string checks below need no null tests.
            Uri imageUri = message.getImageUri();
            Uri videoUri = message.getVideoUri();

            String uri = (imageUri == null) ? "" : imageUri.getPath();
            String vid = (videoUri == null) ? "" : videoUri.getPath();

            if (!uri.isEmpty()) {
                // A path containing gif anywhere, such as /media/gifs/a.png, goes to
                // loadUriWithDefaults; any other image path goes to loadUriImage.
                if (imageUri.getPath().contains("gif")) {
                    AppUtils.loadUriWithDefaults(chatMedia, imageUri);
                } else {
                    AppUtils.loadUriImage(chatMedia, imageUri);
                }
            } else if (!vid.isEmpty() || message.isVideoUploading()) {
                AppUtils.loadUriImage(chatMedia, videoUri);
            }
            chatMediaLayout.setVisibility(VISIBLE);
            // The loader follows only the image-upload flag, not the video one.
            progressBar.setVisibility(message.isImageUploading() ? VISIBLE : GONE);
            // The play icon appears only for a video URI with a non-empty path that is not
            // currently uploading.
            if (videoUri == null || videoUri.getPath().isEmpty() || message.isVideoUploading()) {
                playIcon.setVisibility(GONE);
            } else {
                playIcon.setVisibility(VISIBLE);
            }
            // The click listener gets both URIs and the image path string, so it can open
            // whichever media the card holds.
            chatMediaLayout.setOnClickListener(new MediaClickListener(this, videoUri, uri, imageUri));
        } else {
            chatMediaLayout.setVisibility(GONE);
        }

        // Each link-preview field is shown only when non-empty; TextUtils.isEmpty also treats null
        // as empty.
        if (message.hasPreview()) {
            if (!message.getPreview().isEmpty()) {

                preViewContainer.setVisibility(VISIBLE);

                if (!TextUtils.isEmpty(message.getPreview().getImage_url())) {
                    preViewImage.setVisibility(VISIBLE);
                    AppUtils.loadImageSimple(preViewImage, message.getPreview().getImage_url());
                } else {
                    preViewImage.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(message.getPreview().getTitle())) {
                    preViewTitle.setVisibility(VISIBLE);
                    preViewTitle.setText(message.getPreview().getTitle());
                } else {
                    preViewTitle.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(message.getPreview().getDescription())) {
                    preViewDescription.setVisibility(VISIBLE);
                    preViewDescription.setText(message.getPreview().getDescription());
                } else {
                    preViewDescription.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(message.getPreview().getSource())) {
                    preViewSource.setVisibility(VISIBLE);
                    preViewSource.setText(message.getPreview().getSource());
                } else {
                    preViewSource.setVisibility(GONE);
                }

            } else {
                preViewContainer.setVisibility(GONE);
            }
        } else {
            preViewContainer.setVisibility(GONE);
        }
    }

    /**
     * Sets the tick icon on imageView from the bound message's status. SENT, SEEN and ERROR each
     * have their own drawable, while RECEIVED and DELIVERED share one. Any other status leaves the
     * icon as it was. When isPhotoToRedrawIcon is true, chatMediaStatus is tinted solid white,
     * except for SEEN, where its tint is cleared.
     */
    public final void updateStatusIcon(ImageView imageView, boolean isPhotoToRedrawIcon) {

        if (MessageStatus.SENT.equals(message.getStatus())) {
            imageView.setImageResource(R.drawable.message_delivered);
            if (isPhotoToRedrawIcon) {
                chatMediaStatus.setColorFilter(Color.argb(255, 255, 255, 255));
            }

        } else if (MessageStatus.RECEIVED.equals(message.getStatus()) || MessageStatus.DELIVERED.equals(message.getStatus())) {
            imageView.setImageResource(R.drawable.message_received);
            if (isPhotoToRedrawIcon) {
                chatMediaStatus.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        } else if (MessageStatus.SEEN.equals(message.getStatus())) {
            imageView.setImageResource(R.drawable.message_read);
            if (isPhotoToRedrawIcon) {
                chatMediaStatus.setColorFilter(null);
            }
        } else if (MessageStatus.ERROR.equals(message.getStatus())) {
            imageView.setImageResource(R.drawable.message_not_send);
            if (isPhotoToRedrawIcon) {
                chatMediaStatus.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        }
    }

    /**
     * Only the profile picture is registered with this listener. The current user's own picture
     * opens the account tab, and any other sender opens that user's profile, using senderId from
     * the last bindMessage.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_picture:
                if (SessionPrefs.isCurrentUserId(senderId)) {
                    UserAccountTabScreen.openProfileTab(v.getContext());
                } else {
                    UserProfileActivity.startWithUserId(v.getContext(), senderId);
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
