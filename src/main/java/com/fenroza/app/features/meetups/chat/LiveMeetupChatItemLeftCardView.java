/*
 * The chat card for messages drawn on the left side. The constructor inflates the ltor layout,
 * finds its views, binds the link-preview views with ButterKnife, and wires the name and avatar to
 * their click listeners. Clicking the preview opens the first URL found in the bound message as a
 * deep link. bindMessage runs after item is set and sets the caller's image margins by how this
 * message relates to the previous one, sizes the preview, and loads the sender's avatar. item and
 * textviewSender come from MeetupChatItemCardView.
 */
package com.fenroza.app.features.meetups.chat;

import android.content.Context;
import android.graphics.Typeface;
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

import meetup.chat.listeners.LeftCardProfileClickListener;
import meetup.chat.listeners.LeftCardAvatarClickListener;
import app.model.MeetupChatMessage;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import app.util.AppUtils;

public class LiveMeetupChatItemLeftCardView extends MeetupChatItemCardView {

    public static final int DEFAULT_FLAGS = 0;

    public RelativeLayout rootLayout;
    public FrameLayout selectionLayout;
    public LinearLayout replyView;
    public RelativeLayout messageLayout;
    public CircularImageView profilePicture;
    public View messageLayout2;
    public TextView userNameText;
    public TextView dayTimestamp;
    public RelativeLayout topTimestampLayout;
    public TextView messageTimestamp;
    public FrameLayout postMediaLayout;
    public ImageView postImage;
    public ImageView playIcon;
    public ImageView moderatorBadge;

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

    public LiveMeetupChatItemLeftCardView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_meetup_chat_item_ltor, this);

        // Must run before the preview click listener is set further down, since preViewContainer
        // is only filled by this binding.
        ButterKnife.bind(this, view);

        rootLayout = (RelativeLayout) view.findViewById(R.id.root_view);

        selectionLayout = (FrameLayout) view.findViewById(R.id.selectionLayout);

        replyView = (LinearLayout) findViewById(R.id.ll_reply_view);

        messageLayout = (RelativeLayout) view.findViewById(R.id.messageLayout);

        profilePicture = (CircularImageView) view.findViewById(R.id.profile_picture);
        profilePicture.setBorderWidth(0);

        messageLayout2 = view.findViewById(R.id.measage_layout2);

        userNameText = (TextView) view.findViewById(R.id.txt_user_name2);
        userNameText.setTypeface(userNameText.getTypeface(), Typeface.BOLD);

        textviewSender = (EmojiconTextView) view.findViewById(R.id.message2);

        TextView textViewMessageTimeStamp = (TextView) view.findViewById(R.id.timestamp2);

        dayTimestamp = (TextView) view.findViewById(R.id.day_timeStamp);

        topTimestampLayout = (RelativeLayout) view.findViewById(R.id.top_time_stamp);

        messageTimestamp = (TextView) view.findViewById(R.id.message_timestamp);

        postMediaLayout = (FrameLayout) view.findViewById(R.id.post_media_layout);

        postImage = (ImageView) view.findViewById(R.id.post_image);
        // Clips the image to its outline so it follows the shape of its background.
        postImage.setClipToOutline(true);

        playIcon = (ImageView) view.findViewById(R.id.imageview_play_icon);

        userNameText.setOnClickListener(new LeftCardProfileClickListener(this));

        profilePicture.setOnClickListener(new LeftCardAvatarClickListener(this));

        moderatorBadge = (ImageView) view.findViewById(R.id.iv_moderator_badge);

        // The listener reads item when clicked, so it always uses the message currently bound to
        // this card.
        preViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.handleDeepLink(getContext(), AppUtils.extractUrl(item.getText()));
            }
        });

    }

    /**
     * Makes the preview full width and 60dp tall, with 3dp side margins, a top margin of
     * paddingValue dp and a minimum width of 309dp. For example, 8 on a density of 2.0 gives a
     * 16px top margin.
     */
    private void setUpPreview(int paddingValue) {
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPxInt(getContext(), 60));
        imageLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 3), AppUtils.dpToPxInt(getContext(), paddingValue), AppUtils.dpToPxInt(getContext(), 3), 0);
        preViewContainer.setMinimumWidth(AppUtils.dpToPxInt(getContext(), 309));
        preViewContainer.setLayoutParams(imageLayoutParams);
    }

    /**
     * Expects item to be set already. Only the top margin varies: 12dp after a system message or
     * after the same sender with a gap of 15 minutes or more, 2dp for the same sender within that
     * gap, and 8dp for a different sender or for the first message.
     */
    public final void bindMessage(MeetupChatMessage previousChatItem, ImageView imageView, FrameLayout.LayoutParams imageViewLayoutParams) {
        imageView.setBackgroundResource(R.drawable.rounded_corner_6dp_bg_white);

        // Messages without an image keep 120px of right margin on the image view; messages with an
        // image get none.
        int rightPadding = item.hasImage() ? 0 : 120;
        if (previousChatItem != null) {

            // 900000 ms is 15 minutes, checked against the difference that diffMillis reports
            // between the two timestamps.
            boolean is15MinuteGap = AppUtils.diffMillis(item.getCreatedAtTS(), previousChatItem.getCreatedAtTS()) >= 900000L;

            // The gap case is checked first, so a same-sender message after a long pause gets the
            // wider 12dp spacing rather than the tight 2dp one.
            if (previousChatItem.isSystemGenerated() || (item.getFromUserId().equals(previousChatItem.getFromUserId()) && is15MinuteGap)) {
                int marginInDp12 = AppUtils.dpToPx(getResources(), 12);
                imageViewLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), marginInDp12, rightPadding, 0);
                setUpPreview(3);
            } else if (item.getFromUserId().equals(previousChatItem.getFromUserId())) {
                int marginInDp2 = AppUtils.dpToPx(getResources(), 2);
                imageViewLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), marginInDp2, rightPadding, 0);
                setUpPreview(3);
            } else {
                int marginInDp8 = AppUtils.dpToPx(getResources(), 8);
                imageViewLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), marginInDp8, rightPadding, 0);
                setUpPreview(8);
            }
        } else {
            int marginInDp8 = AppUtils.dpToPx(getResources(), 8);
            imageViewLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), marginInDp8, rightPadding, 0);
            setUpPreview(8);
        }
        // The avatar is shown on every bound message, whatever its spacing case.
        AppUtils.loadImageSimple(profilePicture, item.getFromUserProfilePic());
        profilePicture.setVisibility(VISIBLE);
        ((ViewGroup.MarginLayoutParams) messageLayout.getLayoutParams()).topMargin = AppUtils.dpToPx(getResources(), 8);
        messageTimestamp.setPadding(8, 0, 0, 0);
    }
}
