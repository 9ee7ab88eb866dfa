/*
 * Binds twelve ProgramInfoView fields to views in the source layout by id, checking each view's
 * type, and clears the same twelve in unbind. Construction throws if any id is missing or holds
 * another view type, with the field named in the message.
 */
package com.fenroza.app.features.live.streaming;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ProgramInfoView_ViewBinding implements Unbinder {
    private ProgramInfoView target;

    public ProgramInfoView_ViewBinding(ProgramInfoView target, View source) {
        this.target = target;
        target.ttvTopic = Utils.castView(Utils.findRequiredView(source, R.id.ttv_topic, "field 'ttvTopic'"), R.id.ttv_topic, "field 'ttvTopic'", ThemeTextView.class);
        target.ttvTime = Utils.castView(Utils.findRequiredView(source, R.id.ttv_time, "field 'ttvTime'"), R.id.ttv_time, "field 'ttvTime'", ThemeTextView.class);
        target.ttvTitle = Utils.castView(Utils.findRequiredView(source, R.id.ttv_title, "field 'ttvTitle'"), R.id.ttv_title, "field 'ttvTitle'", ThemeTextView.class);
        target.ttvDescription = Utils.castView(Utils.findRequiredView(source, R.id.ttv_description, "field 'ttvDescription'"), R.id.ttv_description, "field 'ttvDescription'", ThemeTextView.class);
        target.ttvLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.ttv_like_count, "field 'ttvLikeCount'"), R.id.ttv_like_count, "field 'ttvLikeCount'", ThemeTextView.class);
        // The share count and the share label come from the whatsapp ids, so the layout id and the
        // field name differ here.
        target.ttvShareCount = Utils.castView(Utils.findRequiredView(source, R.id.ttv_whatsapp_count, "field 'ttvShareCount'"), R.id.ttv_whatsapp_count, "field 'ttvShareCount'", ThemeTextView.class);
        target.tvLikeLable = Utils.castView(Utils.findRequiredView(source, R.id.tv_like_lable, "field 'tvLikeLable'"), R.id.tv_like_lable, "field 'tvLikeLable'", ThemeTextView.class);
        target.tvShareLable = Utils.castView(Utils.findRequiredView(source, R.id.tv_whatsapp_lable, "field 'tvShareLable'"), R.id.tv_whatsapp_lable, "field 'tvShareLable'", ThemeTextView.class);
        // The like and share buttons bind to iv_like and iv_whatsapp, the same ids that the
        // onClick switch in ProgramInfoView tests.
        target.ivLikeButton = Utils.castView(Utils.findRequiredView(source, R.id.iv_like, "field 'ivLikeButton'"), R.id.iv_like, "field 'ivLikeButton'", ImageView.class);
        target.ivShareButton = Utils.castView(Utils.findRequiredView(source, R.id.iv_whatsapp, "field 'ivShareButton'"), R.id.iv_whatsapp, "field 'ivShareButton'", ImageView.class);
        // This id matches the save case in onClick.
        target.saveProgramIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_program_save, "field 'saveProgramIcon'"), R.id.imageview_program_save, "field 'saveProgramIcon'", ImageView.class);
        // The dot id fills timeSeparator, which setIsLiveProgram hides for live programs.
        target.timeSeparator = Utils.castView(Utils.findRequiredView(source, R.id.dot, "field 'timeSeparator'"), R.id.dot, "field 'timeSeparator'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProgramInfoView target = this.target;
        // A second call throws, so unbind runs once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field is nulled, so the view must not use these fields after unbind.
        target.ttvTopic = null;
        target.ttvTime = null;
        target.ttvTitle = null;
        target.ttvDescription = null;
        target.ttvLikeCount = null;
        target.ttvShareCount = null;
        target.tvLikeLable = null;
        target.tvShareLable = null;
        target.ivLikeButton = null;
        target.ivShareButton = null;
        target.saveProgramIcon = null;
        target.timeSeparator = null;
    }
}
