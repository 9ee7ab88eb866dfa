package com.fenroza.app.features.admincontrol.cardview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.admincontrol.moderation.ui.d;
import app.admincontrol.moderation.ui.e;
import app.admincontrol.moderation.ui.f;
import app.admincontrol.moderation.ui.g;
import app.admincontrol.moderation.ui.h;
import c.h.a.n.o.b.i;
import c.q.d.s_2;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

/**
 * This card shows one flagged item, with a ModerationControlCardView for the same contentType
 * placed above the content.
 */
public class ModerationContentCardView extends LinearLayout {
    @BindView
    public TextView btnViewContent;
    public String contentType;
    public ModerationControlCardView controlCardView;
    @BindView
    public RoundishImageView media;
    @BindView
    public FrameLayout mediaContainer;
    @BindView
    public ImageView playIcon;
    @BindView
    public LinearLayout rootLayout;
    @BindView
    public TextView tvCommentTime;
    @BindView
    public TextView tvContent;
    @BindView
    public TextView tvFlaggedContent;
    @BindView
    public TextView tvUserName;
    @BindView
    public ImageView ivUserProfilePic;
    public Uri imageUri;
    public Uri videoUri;

    public ModerationContentCardView(Context context, String contentType) {
        super(context);
        this.contentType = contentType;
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_moderation_comment, this);
        ButterKnife.bind(this, this);
        // The control card is built after binding, since rootLayout is null until ButterKnife.bind
        // returns.
        this.controlCardView = new ModerationControlCardView(getContext(), this.contentType);
        // Index 0 puts the control view first in rootLayout.
        this.rootLayout.addView(this.controlCardView, 0);
    }

    /**
     * Only TYPE_COMMENT and TYPE_MESSAGE fill the card; any other contentType leaves it as
     * inflated. Comments pass the nested comment object to the control card, while messages pass
     * the whole data.
     */
    public void bind(s_2 data) {
        if (this.contentType.equals("TYPE_COMMENT")) {
            s_2 comment = data.p("comment").g();
            s_2 post = data.p("post").g();
            s_2 user = comment.p("created_by").g();
            this.tvUserName.setText(user.p("first_name").i());
            this.tvContent.setText(comment.p("urlized_text").i());
            this.tvCommentTime.setText(AppUtils.formatTimestamp(comment.p("timestamp").i()));
            AppUtils.loadTransformedImage(this.ivUserProfilePic, user.p("profile_picture").i(), new i());
            this.ivUserProfilePic.setOnClickListener(new e(this, user));
            this.btnViewContent.setOnClickListener(new d(this, post));
            this.controlCardView.bind(comment);
        } else if (this.contentType.equals("TYPE_MESSAGE")) {
            // Both start empty and become URI paths below. An empty path means there is no media
            // of that kind.
            String imageUrl = "";
            String videoUrl = imageUrl;
            this.tvFlaggedContent.setText("Flagged message");
            this.btnViewContent.setText("View Group");
            AppUtils.loadTransformedImage(this.ivUserProfilePic, data.p("from_user_profile_pic").i(), new i());
            this.tvUserName.setText(data.p("from_user_first_name").i());
            if (TextUtils.isEmpty(data.p("text").i())) {
                this.tvContent.setVisibility(8);
            } else {
                this.tvContent.setVisibility(0);
                this.tvContent.setText(data.p("text").i());
            }
            this.tvCommentTime.setText(AppUtils.formatCreatedAt(data.p("createdAt").i()));
            if (!data.A("image_url") || data.p("image_url") == null) {
                this.mediaContainer.setVisibility(8);
            } else {
                this.mediaContainer.setVisibility(0);
                this.imageUri = Uri.parse(data.p("image_url").h().i());
                if (data.A("video_url") && data.p("video_url") != null) {
                    this.videoUri = Uri.parse(data.p("video_url").h().i());
                }
                if (this.imageUri != null) {
                    imageUrl = this.imageUri.getPath();
                }
                if (this.videoUri != null) {
                    videoUrl = this.videoUri.getPath();
                }
                // An image takes precedence over a video, and a path containing "gif" anywhere
                // loads as animated. A video without an image loads its URI as the preview.
                if (!imageUrl.isEmpty()) {
                    if (this.imageUri.getPath().contains("gif")) {
                        AppUtils.loadGif(this.media, this.imageUri);
                    } else {
                        AppUtils.loadImage(this.media, this.imageUri);
                    }
                } else if (!videoUrl.isEmpty()) {
                    AppUtils.loadImage(this.media, this.videoUri);
                }
                // The play icon is visible only when the video path is non-empty.
                if (this.videoUri == null || this.videoUri.getPath().isEmpty()) {
                    this.playIcon.setVisibility(8);
                } else {
                    this.playIcon.setVisibility(0);
                }
                // The listener receives imageUrl, which is empty for video-only messages.
                this.mediaContainer.setOnClickListener(new g(this, imageUrl));
            }
            this.ivUserProfilePic.setOnClickListener(new f(this, data));
            this.btnViewContent.setOnClickListener(new h(this, data));
            this.controlCardView.bind(data);
        }
    }

    public void setModerationActionListener(ModerationControlCardView.ModerationActionListener callback) {
        if (this.controlCardView != null) {
            this.controlCardView.setModerationActionListener(callback);
        }
    }
}
