/*
 * Renders one chat message as an end-aligned bubble card with an optional reply quote, media and
 * link preview. The constructor inflates the layout once and caches its views. bindData then fills
 * those views from a message and the one before it. It hides each optional section before deciding
 * whether to show it, so a later bind on the same card does not keep the previous message's
 * content. bindData first picks a first or continuation bubble style by comparing the sender, the
 * system flag and the time gap with the previous message. It then picks one of three text layouts
 * by line breaks and rendered length, sets up the reply, media and preview, and finally calls the
 * inherited bindActions and bindItem. The other methods only set margins and paddings for
 * bindData.
 */
package com.fenroza.app.features.meetups.chat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.LinkTouchListener;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.model.MeetupChatMessage;
import meetup.chat.listeners.ChatImageClickListener;
import meetup.chat.listeners.RightCardGestureListener;
import meetup.chat.listeners.RightCardSpanClickListener;
import meetup.chat.listeners.RightCardTouchListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

/**
 * The inherited fields item, textviewMessage, textviewSender and textviewExtra are assigned here:
 * the three text views in the constructor, and item at the start of each bindData.
 */
public class LiveMeetupChatItemRightCardView extends MeetupChatItemCardView {

    /**
     * Value of bindData's showTs that hides the recent-message bar; any other value shows it.
     */
    public static final int defaultFlag = 0;
    /**
     * The five preview fields are filled by ButterKnife.bind in the constructor, which uses
     * LiveMeetupChatItemRightCardView_ViewBinding; all other views are looked up with
     * findViewById.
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
    public FrameLayout selectionLayout;
    public RelativeLayout messageLayout;
    public RelativeLayout postMediaLayout;
    public ImageView postImage;
    public FenrozaLoaderView progressBar;
    public ImageView playIcon;
    public View messageLayout1;
    public ImageView messageStatus1;
    public View messageLayout2;
    public ImageView messageStatus2;
    public View messageLayout3;
    public ImageView messageStatus3;
    public TextView dayTimestamp;
    public RelativeLayout topTimeStamp;
    public TextView messageTimestamp;
    /**
     * Built once here and reused by every bindData call to load the reply thumbnail.
     */
    public final RoundedCorners imageTransform;
    public final CenterCrop imageRequestOptions;

    public LiveMeetupChatItemRightCardView(Context context) {
        super(context);

        // Inflating with this as the parent attaches the layout to the card, and binding must
        // follow so that the preview ids exist to be found.
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_meetup_chat_item_rtol, this);
        ButterKnife.bind(this, view);
        rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        selectionLayout = (FrameLayout) view.findViewById(R.id.selectionLayout);
        messageLayout = (RelativeLayout) view.findViewById(R.id.messageLayout);
        postMediaLayout = (RelativeLayout) view.findViewById(R.id.post_media_layout);
        // The post image is searched inside the media layout only, while the progress bar is
        // searched from the card itself.
        postImage = postMediaLayout.findViewById(R.id.post_image);
        progressBar = findViewById(R.id.progress_bar);
        playIcon = (ImageView) view.findViewById(R.id.imageview_play_icon);

        messageLayout1 = view.findViewById(R.id.measage_layout1);
        // Each of the three layouts has its own text view: layout 1 holds textviewMessage for long
        // text, layout 2 textviewSender for short text, and layout 3 textviewExtra for medium or
        // multi-line text.
        textviewMessage = (EmojiconTextView) view.findViewById(R.id.message1);
        TextView time1 = (TextView) view.findViewById(R.id.timestamp1);
        messageStatus1 = (ImageView) view.findViewById(R.id.imageview_message_status1);

        messageLayout2 = view.findViewById(R.id.measage_layout2);
        textviewSender = (EmojiconTextView) view.findViewById(R.id.message2);
        TextView time2 = (TextView) view.findViewById(R.id.timestamp2);
        messageStatus2 = (ImageView) view.findViewById(R.id.imageview_message_status2);

        messageLayout3 = view.findViewById(R.id.measage_layout3);
        textviewExtra = (EmojiconTextView) view.findViewById(R.id.message3);
        TextView time3 = (TextView) view.findViewById(R.id.timestamp3);
        messageStatus3 = (ImageView) view.findViewById(R.id.imageview_message_status3);
        dayTimestamp = (TextView) view.findViewById(R.id.day_timeStamp);
        topTimeStamp = (RelativeLayout) view.findViewById(R.id.top_time_stamp);
        messageTimestamp = (TextView) view.findViewById(R.id.message_timestamp);

        // bindData changes only the layout params of these icons, not their visibility.
        messageStatus1.setVisibility(GONE);
        messageStatus2.setVisibility(GONE);
        messageStatus3.setVisibility(GONE);

        // Glide's RoundedCorners takes its radius in pixels, so this is 4 px whatever the screen
        // density.
        int imageRadius = 4;
        imageTransform = new RoundedCorners(imageRadius);
        imageRequestOptions = new CenterCrop();


        // The listener reads item when clicked, so it follows whichever message was bound last and
        // opens the URL that AppUtils.extractUrl takes from that message's text.
        preViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.handleDeepLink(getContext(), AppUtils.extractUrl(item.getText()));
            }
        });
    }


    /**
     * previousItem may be null for the first message. A non-null previousTimeStamp becomes the day
     * header text. A showTs other than defaultFlag shows the recent-message bar. longClickPosition
     * is only passed on to bindActions and bindItem.
     */
    public void bindData(final MeetupChatMessage currentItem, final MeetupChatMessage previousItem, String previousTimeStamp, boolean showGroupTime, int longClickPosition, int showTs) {
        this.item = currentItem;
        boolean noUserAvatarNeeded = true;
        // Fresh layout params are built on every bind, so margins set for an earlier message never
        // carry over; the branches below fill them and they are applied together afterwards.
        FrameLayout.LayoutParams messageLayoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams innerContentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLayoutparams.gravity = Gravity.END;
        LinearLayout.LayoutParams messageStatusparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 16 dp square for each status icon, truncated to whole pixels: density 2.75 gives 44 px
        // and density 1.5 gives 24 px.
        messageStatusparams.width = (int) (getContext().getResources().getDisplayMetrics().density * 16f);
        messageStatusparams.height = (int) (getContext().getResources().getDisplayMetrics().density * 16f);
        ImageView bubbleBg = this.findViewById(R.id.iv_bg_bubble);
        // Only a same-sender message less than 15 minutes after a non-system previous message gets
        // the continuation style; every other case, including no previous message, goes through
        // applyFirstBubbleLayout.
        if (previousItem != null) {
            if (previousItem.isSystemGenerated()) {
                noUserAvatarNeeded = true;
                applyFirstBubbleLayout(previousItem, bubbleBg, messageLayoutparams, messageStatusparams, innerContentLayoutParams);
            } else if (this.item.getFromUserId().equals(previousItem.getFromUserId())) {
                // A message from the same sender within 15 minutes continues the previous bubble
                long timeDiff = AppUtils.diffMillis(item.getCreatedAtTS(), previousItem.getCreatedAtTS());
                // 15 * 60000 is 900000 ms, so a gap of exactly 15 minutes already starts a new
                // first bubble, while 14 minutes 59 seconds continues the old one.
                if (timeDiff >= 15 * 60000L) {
                    noUserAvatarNeeded = true;
                    applyFirstBubbleLayout(previousItem, bubbleBg, messageLayoutparams, messageStatusparams, innerContentLayoutParams);
                } else {
                    noUserAvatarNeeded = false;
                    bubbleBg.setBackgroundResource(R.drawable.meetup_right_chat_second_bubble_grey_3x);
                    // The start margin of 120 is in raw pixels, unlike the dp-converted 16 dp end
                    // margin. innerContentLayoutParams keeps zero margins here, so continuation
                    // bubbles get no top gap.
                    messageLayoutparams.setMargins(120, 0, AppUtils.dpToPxInt(getContext(), 16), 0);
                    messageStatusparams.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 8), 0);
                    messageStatus1.setLayoutParams(messageStatusparams);
                    messageStatus2.setLayoutParams(messageStatusparams);
                    messageStatus3.setLayoutParams(messageStatusparams);
                    // The post image's parent gets a 4 dp end margin here, against 10 dp for a
                    // first bubble.
                    ViewGroup imageParentView = (ViewGroup) postImage.getParent();
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageParentView.getLayoutParams();
                    marginLayoutParams.setMarginEnd(AppUtils.dpToPx(getResources(), 4));
                    imageParentView.setLayoutParams(marginLayoutParams);
                }
            } else {
                noUserAvatarNeeded = true;
                applyFirstBubbleLayout(previousItem, bubbleBg, messageLayoutparams, messageStatusparams, innerContentLayoutParams);
            }
        } else {
            noUserAvatarNeeded = true;
            applyFirstBubbleLayout(previousItem, bubbleBg, messageLayoutparams, messageStatusparams, innerContentLayoutParams);
        }

        messageLayout.setLayoutParams(messageLayoutparams);
        selectionLayout.setLayoutParams(innerContentLayoutParams);
        // When showGroupTime is set, this message's clock time is shown; otherwise the time view
        // is hidden.
        if (showGroupTime) {
            String dayText = AppUtils.formatClockTime(item.getCreatedAtTS());
            messageTimestamp.setText(dayText);
            messageTimestamp.setVisibility(View.VISIBLE);
        } else {
            messageTimestamp.setVisibility(View.GONE);
        }
        // All three text layouts are hidden first so that only the one chosen below ends up
        // visible.
        messageLayout1.setVisibility(GONE);
        messageLayout2.setVisibility(GONE);
        messageLayout3.setVisibility(GONE);
        String message = item.getText();
        // String.replace swaps every occurrence of the extracted URL for an anchor tag whose
        // target and text are that URL, so a URL written twice is linked twice.
        if (AppUtils.containsUrl(message)) {
            String url = AppUtils.extractUrl(message);
            String anchorLink = UiHelpers.concatFive("<a href=\"", url, "\">", url, "</a>");
            message = message.replace(url, anchorLink);
        }
        // The text is parsed as HTML, which would drop newlines and collapse space runs. The
        // triple-space replace must run before the double one, so three spaces become a single
        // &#160;. Four spaces become "&#160; ".
        String msg = message.replace("\n", "<br/>")
                .replace("   ", "&#160;")
                .replace("  ", "&#160;");
        // Length is counted on the rendered text, not the markup: "a&#160;b" counts 3 characters,
        // and an anchored URL counts only its visible text.
        int shownLength = AppUtils.htmlToSpanned(msg).length();
        // Pick the bubble layout by line breaks and text length
        if (msg.contains("<br/>")) {
            // Only this multi-line branch appends an extra trailing <br/> before rendering.
            String msgWithPadding = UiHelpers.concatStrings(msg, "<br/>");
            messageLayout3.setVisibility(View.VISIBLE);
            SpannableString spannableMessage = new SpannableString(AppUtils.htmlToSpanned(msgWithPadding));
            // Mention spans are built over the rendered text using the message id and its
            // mentions, and the result goes to AppUtils.setLinkifiedText for the chosen text view.
            SpannableString spannedMessage = MentionClickableSpan.buildSpannedText(getContext(), spannableMessage, " meetup comment ", item.getId(), item.getMentions());
            AppUtils.setLinkifiedText(getContext(), textviewExtra, spannedMessage);

            // First bubbles give the text view a 16 dp end padding and the preview an 8 dp end
            // margin. Continuation bubbles leave the text padding as it is and use a 3 dp preview
            // end margin.
            if (noUserAvatarNeeded) {
                applyEndPadding(textviewExtra);
            } else {
                int paddingEnd = 3;
                setUpPreviewForFurtherBubbles(paddingEnd);
            }
            textviewExtra.setVisibility(VISIBLE);
            // requestLayout and invalidate make the view remeasure and redraw after its text and
            // padding changed.
            textviewExtra.requestLayout();
            textviewExtra.invalidate();
        } else if (shownLength <= 23) {
            messageLayout2.setVisibility(View.VISIBLE);
            SpannableString spannableMessage = new SpannableString(AppUtils.htmlToSpanned(msg));
            SpannableString spannedMessage = MentionClickableSpan.buildSpannedText(getContext(), spannableMessage, " meetup comment ", item.getId(), item.getMentions());
            AppUtils.setLinkifiedText(getContext(), textviewSender, spannedMessage);
            if (noUserAvatarNeeded) {
                applyEndPadding(textviewSender);
            } else {
                int paddingEnd = 3;
                setUpPreviewForFurtherBubbles(paddingEnd);
            }
            textviewSender.setVisibility(VISIBLE);
            textviewSender.requestLayout();
            textviewSender.invalidate();
        } else if (shownLength <= 38) {
            messageLayout3.setVisibility(View.VISIBLE);
            SpannableString spannableMessage = new SpannableString(AppUtils.htmlToSpanned(msg));
            SpannableString spannedMessage = MentionClickableSpan.buildSpannedText(getContext(), spannableMessage, " meetup comment ", item.getId(), item.getMentions());
            AppUtils.setLinkifiedText(getContext(), textviewExtra, spannedMessage);
            if (noUserAvatarNeeded) {
                applyEndPadding(textviewExtra);
            } else {
                int paddingEnd = 3;
                setUpPreviewForFurtherBubbles(paddingEnd);
            }
            textviewExtra.setVisibility(View.VISIBLE);
            textviewExtra.requestLayout();
            textviewExtra.invalidate();
        } else {
            messageLayout1.setVisibility(View.VISIBLE);
            SpannableString spannableMessage = new SpannableString(AppUtils.htmlToSpanned(msg));
            SpannableString spannedMessage = MentionClickableSpan.buildSpannedText(getContext(), spannableMessage, " meetup comment ", item.getId(), item.getMentions());
            AppUtils.setLinkifiedText(getContext(), textviewMessage, spannedMessage);
            if (noUserAvatarNeeded) {
                applyEndPadding(textviewMessage);
            } else {
                int paddingEnd = 3;
                setUpPreviewForFurtherBubbles(paddingEnd);
            }
            textviewMessage.setVisibility(View.VISIBLE);
            textviewMessage.requestLayout();
            textviewMessage.invalidate();
        }


        // A non-null previousTimeStamp shows the day header with that text; null hides it.
        if (previousTimeStamp != null) {
            topTimeStamp.setVisibility(View.VISIBLE);
            dayTimestamp.setText(previousTimeStamp);
        } else {
            setRecentMessageBarVisibility(false);
            topTimeStamp.setVisibility(View.GONE);
        }

        // This call runs after the one in the null-timestamp branch above, so showTs alone decides
        // the recent-message bar's final visibility for this bind.
        if (showTs != defaultFlag) {
            setRecentMessageBarVisibility(true);
        } else {
            setRecentMessageBarVisibility(false);
        }

        resetTextScroll();

        // The link preview layout, reply quote and reply image start hidden on every bind; the
        // steps below show only what this message needs.
        View previewLayout = findViewById(R.id.chat_preview_layout);
        previewLayout.setVisibility(View.GONE);
        View replyView = findViewById(R.id.ll_reply_view);
        TextView replyTextView = (TextView) findViewById(R.id.tv_reply_text);
        ImageView replyImage = (ImageView) findViewById(R.id.reply_view_image);
        replyView.setVisibility(View.GONE);
        replyImage.setVisibility(View.GONE);

        // Reply content is shown only for messages that are neither removed nor deleted. Any
        // exception inside is caught and ignored, which leaves the reply area as far as it got and
        // lets binding continue.
        if (!this.item.isRemoved() && !this.item.isDeleted()) {
            try {
                if (this.item.getReplyMessage() != null) {
                    replyView.setVisibility(View.VISIBLE);
                    // A quoted-message reply gets one indicator color, and a topic reply below
                    // gets another.
                    findViewById(R.id.iv_reply_indicator).setBackgroundColor(Color.parseColor("#FDB715"));
                    String firstName = this.item.getReplyMessage().getFromUserFirstName();
                    // When the quoted message came from the current user, the label reads "You"
                    // instead of their first name.
                    if (SessionPrefs.isCurrentUserId(this.item.getReplyMessage().getFromUserId())) {
                        firstName = "You";
                    }
                    // An empty quoted text shows the empty_text_media_layout view; any other text
                    // hides it.
                    if (this.item.getReplyMessage().getText().equals("")) {
                        findViewById(R.id.empty_text_media_layout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.empty_text_media_layout).setVisibility(View.GONE);
                    }

                    // The quote reads "Name: text", and any URL in it is anchored the same way as
                    // in the main message.
                    String replyMessage = firstName + ": " + this.item.getReplyMessage().getText();
                    if (AppUtils.containsUrl(replyMessage)) {
                        String urlReply = AppUtils.extractUrl(replyMessage);
                        String anchorLink = "<a href=\"" + urlReply + "\">" + urlReply + "</a>";
                        replyMessage = replyMessage.replace(urlReply, anchorLink);
                    }
                    SpannableString spannableMessage = new SpannableString(Html.fromHtml(replyMessage));
                    int color = Color.parseColor("#EDDCF8");
                    // The color span covers the first firstName.length() characters, which is the
                    // name: for "You: hi" it spans 0 to 3.
                    spannableMessage.setSpan(new ForegroundColorSpan(color), 0, firstName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyTextView.setOnTouchListener(new LinkTouchListener(spannableMessage));
                    replyTextView.setText(spannableMessage);
                    replyTextView.setOnClickListener(new RightCardSpanClickListener(this,
                            replyTextView, spannableMessage));
                    // A quoted image is loaded with the shared crop and rounding transforms, and
                    // gets a ChatImageClickListener with its URI.
                    if (this.item.getReplyMessage().hasImage()) {
                        replyImage.setVisibility(View.VISIBLE);
                        final String uri = this.item.getReplyMessage().getImageUri().toString();
                        AppUtils.loadImageTransformed(replyImage, uri, imageRequestOptions, imageTransform);
                        final Uri imageUri = this.item.getReplyMessage().getImageUri();
                        replyImage.setOnClickListener(new ChatImageClickListener(this, imageUri, replyImage));
                    }

                } else {
                    // Without a quoted message, a non-empty topic reply is shown as plain text.
                    if (!this.item.getTopicReply().isEmpty()) {
                        replyView.setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_reply_indicator).setBackgroundColor(Color.parseColor("#36B0E4"));
                        findViewById(R.id.empty_text_media_layout).setVisibility(View.GONE);
                        // Listeners are cleared because the same text view may still carry the
                        // ones set by an earlier bind for a quoted-message reply.
                        replyTextView.setOnTouchListener(null);
                        replyTextView.setOnClickListener(null);
                        replyTextView.setText(this.item.getTopicReply());
                    }
                }
            } catch (Exception e) {

            }
        }

        // The media area is shown when the message has an image or a video is still uploading, and
        // hidden otherwise.
        if (!this.item.hasImage() && !this.item.isVideoUploading()) {
            postMediaLayout.setVisibility(View.GONE);
        } else {
            Uri imageUri = this.item.getImageUri();
            Uri videoUri = this.item.getVideoUri();
            // Null URIs become empty strings so that the emptiness checks below do not fail on
            // null.
            String rawImage = imageUri == null ? "" : imageUri.getPath();
            String rawVideo = videoUri == null ? "" : videoUri.getPath();
            if (!rawImage.isEmpty()) {
                // This is a substring test on the path, so any path containing gif anywhere, not
                // only as an extension, uses loadUriWithDefaults.
                if (imageUri.getPath().contains("gif")){
                    AppUtils.loadUriWithDefaults(postImage, imageUri);
                }else{
                    AppUtils.loadUriImage(postImage, imageUri);
                }
            } else if (!rawVideo.isEmpty() || this.item.isVideoUploading()) {
                // With no image path, a video URI or an uploading video is shown through the same
                // image loader.
                AppUtils.loadUriImage(postImage, videoUri);
            }

            postMediaLayout.setVisibility(View.VISIBLE);
            // The spinner shows only while an image upload is in progress.
            progressBar.setVisibility(this.item.isImageUploading() ? View.VISIBLE : View.GONE);
            // The play icon needs a video URI with a non-empty path whose upload has finished.
            if ((videoUri != null) && !videoUri.getPath().isEmpty() && !this.item.isVideoUploading()) {
                playIcon.setVisibility(VISIBLE);
            } else {
                playIcon.setVisibility(GONE);
            }

            // Touches on the media area go through a GestureDetector whose listener receives the
            // video URI, the raw image path and the image URI.
            GestureDetector gestureDetector = new GestureDetector(new RightCardGestureListener(this, videoUri, rawImage, imageUri));
            postMediaLayout.setOnTouchListener(new RightCardTouchListener(gestureDetector));
            // A media-only message hides all three text views, though the text layout chosen above
            // stays visible.
            if (TextUtils.isEmpty(this.item.getText())) {
                textviewMessage.setVisibility(GONE);
                textviewSender.setVisibility(GONE);
                textviewExtra.setVisibility(GONE);
            }
        }

        // The link preview appears only for a message that is not deleted, removed or hidden and
        // has a non-empty preview. Each of image, title, description and source is then shown only
        // when non-empty.
        if (!this.item.isDeleted() && !this.item.isRemoved() && !this.item.isHidden()) {
            if (this.item.hasPreview()) {
                if (!this.item.getPreview().isEmpty()) {
                    preViewContainer.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(this.item.getPreview().getImage_url())) {
                        preViewImage.setVisibility(View.VISIBLE);
                        AppUtils.loadImageSimple(preViewImage, this.item.getPreview().getImage_url());

                    } else {
                        preViewImage.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(this.item.getPreview().getTitle())) {
                        preViewTitle.setVisibility(View.VISIBLE);
                        preViewTitle.setText(this.item.getPreview().getTitle());
                    } else {
                        preViewTitle.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(this.item.getPreview().getDescription())) {
                        preViewDescription.setVisibility(View.VISIBLE);
                        preViewDescription.setText(this.item.getPreview().getDescription());
                    } else {
                        preViewDescription.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(this.item.getPreview().getSource())) {
                        preViewSource.setVisibility(View.VISIBLE);
                        preViewSource.setText(this.item.getPreview().getSource());
                    } else {
                        preViewSource.setVisibility(View.GONE);
                    }
                } else {
                    preViewContainer.setVisibility(View.GONE);
                }
            } else {
                preViewContainer.setVisibility(View.GONE);
            }
        } else {
            preViewContainer.setVisibility(View.GONE);
        }


        // bindActions and bindItem come from the superclass and run last, after every view of this
        // card is set.
        bindActions(this.item, longClickPosition);
        bindItem(this.item, selectionLayout, longClickPosition);
    }

    /**
     * setPadding works on left and right, not start and end, so the 16 dp goes on the right side
     * whatever the layout direction; the preview's right margin becomes 8 dp.
     */
    public final void applyEndPadding(TextView textView) {
        int paddingEnd = 16;
        int px = AppUtils.dpToPxInt(getContext(), paddingEnd);
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), px, textView.getPaddingBottom());
        setUpPreviewForFurtherBubbles(8);
    }

    /**
     * Sets the first-bubble background and margins. The start margin is 120 raw pixels and the end
     * margin 10 dp in every case; only the top gap varies.
     */
    public final void applyFirstBubbleLayout(MeetupChatMessage previousItem,
                                        ImageView bubbleBg,
                                        FrameLayout.LayoutParams messageLayoutparams,
                                        LinearLayout.LayoutParams messageStatusparams,
                                        RelativeLayout.LayoutParams innerContentLayoutParams) {
        bubbleBg.setBackgroundResource(R.drawable.meetup_right_chat_first_bubble_grey_3x);
        // After a system message the content gets a 12 dp top gap.
        if(previousItem != null && previousItem.isSystemGenerated()){
            int topPadding = AppUtils.dpToPx(getResources(), 12);
            int startPadding = 120;
            messageLayoutparams.setMargins(startPadding, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
            innerContentLayoutParams.setMargins(0, topPadding, 0, 0);
        }else if (previousItem != null && this.item.getFromUserId().equals(previousItem.getFromUserId())) {
            int startPadding = 120;
            messageLayoutparams.setMargins(startPadding, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
        } else {
            // No previous message, or a different sender, gives an 8 dp top gap.
            int topPadding = AppUtils.dpToPx(getResources(), 8);
            int startPadding = 120;
            messageLayoutparams.setMargins(startPadding, 0, AppUtils.dpToPxInt(getContext(), 10), 0);
            innerContentLayoutParams.setMargins(0, topPadding, 0, 0);
        }
        // Status icons get a 14 dp end margin here, against 8 dp for continuation bubbles.
        messageStatusparams.setMargins(0, AppUtils.dpToPxInt(getContext(), 4), AppUtils.dpToPxInt(getContext(), 14), 0);
        messageStatus1.setLayoutParams(messageStatusparams);
        messageStatus2.setLayoutParams(messageStatusparams);
        messageStatus3.setLayoutParams(messageStatusparams);
        ViewGroup imageParentView = (ViewGroup) postImage.getParent();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageParentView.getLayoutParams();
        marginLayoutParams.setMarginEnd(AppUtils.dpToPx(getResources(), 10));

        // The timestamp's right padding is 8 raw pixels.
        messageTimestamp.setPadding(0, 0, 8, 0);
    }

    /**
     * paddingStart is used as the preview's right margin, next to fixed 3 dp left and top margins.
     * The preview is 60 dp high, fills the width and is at least 309 dp wide. bindData's paths
     * pass 8 for first bubbles and 3 for continuation bubbles.
     */
    public void setUpPreviewForFurtherBubbles(int paddingStart) {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPxInt(getContext(), 60));
        linearLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 3), AppUtils.dpToPxInt(getContext(), 3), AppUtils.dpToPxInt(getContext(), paddingStart), 0);
        int preViewWidth = 309;
        preViewContainer.setMinimumWidth(AppUtils.dpToPxInt(getContext(), preViewWidth));
        preViewContainer.setLayoutParams(linearLayoutParams);
    }

}
