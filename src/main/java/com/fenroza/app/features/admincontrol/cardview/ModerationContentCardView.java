/*
 * Shows one flagged comment or chat message for moderation, with the sender's name, picture, text
 * and time, plus any attached media for messages. A ModerationControlCardView for the moderation
 * actions is inserted as the first child of rootLayout. The contentType given to the constructor
 * is shared with that control card and decides which JSON shape bind expects. TYPE_COMMENT reads
 * nested comment, post and created_by objects, while TYPE_MESSAGE reads flat from_user_* fields.
 * Taps on the profile picture, the view button and the media go to listener classes that receive
 * this card and the relevant JSON.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.admincontrol.moderation.ui.PostClickListener;
import app.admincontrol.moderation.ui.UserProfileClickListener;
import app.admincontrol.moderation.ui.SenderProfileClickListener;
import app.admincontrol.moderation.ui.MediaClickListener;
import app.admincontrol.moderation.ui.MeetupClickListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

public class ModerationContentCardView extends LinearLayout {
    @BindView(R.id.tv_view_post)
    public TextView btnViewContent;
    public String contentType;
    public ModerationControlCardView controlCardView;
    @BindView(R.id.message_media)
    public RoundishImageView media;
    @BindView(R.id.message_media_container)
    public FrameLayout mediaContainer;
    @BindView(R.id.imageview_play_icon)
    public ImageView playIcon;
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.tv_comment_time)
    public TextView tvCommentTime;
    @BindView(R.id.tv_comment)
    public TextView tvContent;
    @BindView(R.id.tv_flagged_content)
    public TextView tvFlaggedContent;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.iv_user_profile_pic)
    public ImageView ivUserProfilePic;
    public Uri imageUri;
    public Uri videoUri;

    /**
     * The layout is inflated and bound before the control card is created, because rootLayout must
     * exist to host it at index 0.
     */
    public ModerationContentCardView(Context context, String contentType) {
        super(context);
        this.contentType = contentType;
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_moderation_comment, this);
        ButterKnife.bind(this, this);
        this.controlCardView = new ModerationControlCardView(getContext(), this.contentType);
        this.rootLayout.addView(this.controlCardView, 0);
    }

    /**
     * Any contentType other than TYPE_COMMENT or TYPE_MESSAGE leaves the card untouched. Required
     * keys are read as get(...).getAsX, so a missing key throws NullPointerException on the null
     * element.
     */
    public void bind(JsonObject data) {
        if (this.contentType.equals("TYPE_COMMENT")) {
            JsonObject comment = data.get("comment").getAsJsonObject();
            JsonObject post = data.get("post").getAsJsonObject();
            JsonObject user = comment.get("created_by").getAsJsonObject();
            this.tvUserName.setText(user.get("first_name").getAsString());
            this.tvContent.setText(comment.get("urlized_text").getAsString());
            this.tvCommentTime.setText(AppUtils.formatTimestamp(comment.get("timestamp").getAsString()));
            AppUtils.loadTransformedImage(this.ivUserProfilePic, user.get("profile_picture").getAsString(), new CircleCrop());
            this.ivUserProfilePic.setOnClickListener(new UserProfileClickListener(this, user));
            this.btnViewContent.setOnClickListener(new PostClickListener(this, post));
            // The control card gets only the comment object, so its TYPE_COMMENT branch reads id
            // and created_by from the comment, not from the post.
            this.controlCardView.bind(comment);
        } else if (this.contentType.equals("TYPE_MESSAGE")) {
            // Both start as empty strings and are replaced with URI paths only when those URIs
            // exist.
            String imageUrl = "";
            String videoUrl = imageUrl;
            this.tvFlaggedContent.setText("Flagged message");
            this.btnViewContent.setText("View Group");
            AppUtils.loadTransformedImage(this.ivUserProfilePic, data.get("from_user_profile_pic").getAsString(), new CircleCrop());
            this.tvUserName.setText(data.get("from_user_first_name").getAsString());
            if (TextUtils.isEmpty(data.get("text").getAsString())) {
                this.tvContent.setVisibility(View.GONE);
            } else {
                this.tvContent.setVisibility(View.VISIBLE);
                this.tvContent.setText(data.get("text").getAsString());
            }
            this.tvCommentTime.setText(AppUtils.formatCreatedAt(data.get("createdAt").getAsString()));
            // Media is shown only when image_url is present and not JSON null. A video without an
            // image_url is not displayed.
            if (!data.has("image_url") || data.get("image_url") == null || data.get("image_url").isJsonNull()) {
                this.mediaContainer.setVisibility(View.GONE);
            } else {
                this.mediaContainer.setVisibility(View.VISIBLE);
                this.imageUri = Uri.parse(data.get("image_url").getAsJsonPrimitive().getAsString());
                if (data.has("video_url") && data.get("video_url") != null && !data.get("video_url").isJsonNull()) {
                    this.videoUri = Uri.parse(data.get("video_url").getAsJsonPrimitive().getAsString());
                }
                if (this.imageUri != null) {
                    imageUrl = this.imageUri.getPath();
                }
                if (this.videoUri != null) {
                    videoUrl = this.videoUri.getPath();
                }
                // The image path takes precedence, and the video URI is loaded only when the image
                // path is empty. Any image path containing "gif" goes through the GIF loader.
                if (!imageUrl.isEmpty()) {
                    if (this.imageUri.getPath().contains("gif")) {
                        AppUtils.loadGif(this.media, this.imageUri);
                    } else {
                        AppUtils.loadImageUri(this.media, this.imageUri);
                    }
                } else if (!videoUrl.isEmpty()) {
                    AppUtils.loadImageUri(this.media, this.videoUri);
                }
                // The play icon appears only when the video path is non-empty.
                if (this.videoUri == null || this.videoUri.getPath().isEmpty()) {
                    this.playIcon.setVisibility(View.GONE);
                } else {
                    this.playIcon.setVisibility(View.VISIBLE);
                }
                // The media click listener receives the image path, not the full URI.
                this.mediaContainer.setOnClickListener(new MediaClickListener(this, imageUrl));
            }
            this.ivUserProfilePic.setOnClickListener(new SenderProfileClickListener(this, data));
            this.btnViewContent.setOnClickListener(new MeetupClickListener(this, data));
            // The control card gets the whole message object, whose _id and from_user_* fields its
            // TYPE_MESSAGE branch reads.
            this.controlCardView.bind(data);
        }
    }

    /**
     * Passes the callback on to the control card, which stores it in its actionListener field.
     */
    public void setModerationActionListener(ModerationControlCardView.ModerationActionListener callback) {
        if (this.controlCardView != null) {
            this.controlCardView.setModerationActionListener(callback);
        }
    }
}
