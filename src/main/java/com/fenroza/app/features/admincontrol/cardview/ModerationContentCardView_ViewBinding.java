package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import n.b.a;

public class ModerationContentCardView_ViewBinding implements Unbinder {
    /**
     * Ids must exist in cardview_moderation_comment with the listed classes. btnViewContent is
     * bound to tv_view_post, so renaming either side needs the change here as well.
     */
    public ModerationContentCardView_ViewBinding(ModerationContentCardView target, View source) {
        target.rootLayout = a.a(a.b(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.tvUserName = a.a(a.b(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentTime = a.a(a.b(source, R.id.tv_comment_time, "field 'tvCommentTime'"), R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.btnViewContent = a.a(a.b(source, R.id.tv_view_post, "field 'btnViewContent'"), R.id.tv_view_post, "field 'btnViewContent'", TextView.class);
        target.tvContent = a.a(a.b(source, R.id.tv_comment, "field 'tvContent'"), R.id.tv_comment, "field 'tvContent'", TextView.class);
        target.tvFlaggedContent = a.a(a.b(source, R.id.tv_flagged_content, "field 'tvFlaggedContent'"), R.id.tv_flagged_content, "field 'tvFlaggedContent'", TextView.class);
        target.ivUserProfilePic = a.a(a.b(source, R.id.iv_user_profile_pic, "field 'ivUserProfilePic'"), R.id.iv_user_profile_pic, "field 'ivUserProfilePic'", ImageView.class);
        target.mediaContainer = a.a(a.b(source, R.id.message_media_container, "field 'mediaContainer'"), R.id.message_media_container, "field 'mediaContainer'", FrameLayout.class);
        target.media = a.a(a.b(source, R.id.message_media, "field 'media'"), R.id.message_media, "field 'media'", RoundishImageView.class);
        target.playIcon = a.a(a.b(source, R.id.imageview_play_icon, "field 'playIcon'"), R.id.imageview_play_icon, "field 'playIcon'", ImageView.class);
    }
}
