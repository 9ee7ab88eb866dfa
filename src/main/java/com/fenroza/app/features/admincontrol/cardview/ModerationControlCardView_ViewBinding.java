/*
 * Connects a ModerationControlCardView to its layout by finding four child views by id in the
 * source view and storing them in the target's fields: two LinearLayout buttons, an ImageView
 * button and a TextView for the moderation reason. All the work happens in the constructor, so the
 * fields are set as soon as the binding is created.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class ModerationControlCardView_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the target's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {}

  /**
   * Each ButterKnife lookup throws if its id is missing from the source view, or if the view found
   * is not of the requested class. The field text passed in is only used in those error messages.
   */
  public ModerationControlCardView_ViewBinding(ModerationControlCardView target, View source) {
    target.btnDeletePost =
        Utils.castView(
            Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDeletePost'"),
            R.id.btn_delete,
            "field 'btnDeletePost'",
            LinearLayout.class);
    target.btnIgnorePost =
        Utils.castView(
            Utils.findRequiredView(source, R.id.btn_ignore, "field 'btnIgnorePost'"),
            R.id.btn_ignore,
            "field 'btnIgnorePost'",
            LinearLayout.class);
    target.btnBlackListUser =
        Utils.castView(
            Utils.findRequiredView(source, R.id.btn_blacklist_user, "field 'btnBlackListUser'"),
            R.id.btn_blacklist_user,
            "field 'btnBlackListUser'",
            ImageView.class);
    target.tvModerationReason =
        Utils.castView(
            Utils.findRequiredView(source, R.id.moderation_reason, "field 'tvModerationReason'"),
            R.id.moderation_reason,
            "field 'tvModerationReason'",
            TextView.class);
  }
}
