/*
 * For each of ModerationContentCardView's ten @BindView views, finds the view by ID inside the
 * inflated source and assigns it to the matching public field. ButterKnife's
 * Utils.findRequiredView throws IllegalStateException when an ID is missing, and castView throws
 * when the view has the wrong type. unbind nulls the same ten fields and drops the target, so a
 * second unbind throws.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ModerationContentCardView_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null after that means the bindings have been cleared.
     */
    private ModerationContentCardView target;

    /**
     * Runs when the card binds itself to itself after inflation, so source is the card. The quoted
     * field descriptions are used only in error messages.
     */
    public ModerationContentCardView_ViewBinding(ModerationContentCardView target, View source) {
        this.target = target;
        target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'"), R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.btnViewContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_view_post, "field 'btnViewContent'"), R.id.tv_view_post, "field 'btnViewContent'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment, "field 'tvContent'"), R.id.tv_comment, "field 'tvContent'", TextView.class);
        target.tvFlaggedContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_flagged_content, "field 'tvFlaggedContent'"), R.id.tv_flagged_content, "field 'tvFlaggedContent'", TextView.class);
        target.ivUserProfilePic = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_profile_pic, "field 'ivUserProfilePic'"), R.id.iv_user_profile_pic, "field 'ivUserProfilePic'", ImageView.class);
        target.mediaContainer = Utils.castView(Utils.findRequiredView(source, R.id.message_media_container, "field 'mediaContainer'"), R.id.message_media_container, "field 'mediaContainer'", FrameLayout.class);
        target.media = Utils.castView(Utils.findRequiredView(source, R.id.message_media, "field 'media'"), R.id.message_media, "field 'media'", RoundishImageView.class);
        target.playIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_play_icon, "field 'playIcon'"), R.id.imageview_play_icon, "field 'playIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ModerationContentCardView target = this.target;
        // Stops a second unbind from clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rootLayout = null;
        target.tvUserName = null;
        target.tvCommentTime = null;
        target.btnViewContent = null;
        target.tvContent = null;
        target.tvFlaggedContent = null;
        target.ivUserProfilePic = null;
        target.mediaContainer = null;
        target.media = null;
        target.playIcon = null;
    }
}
