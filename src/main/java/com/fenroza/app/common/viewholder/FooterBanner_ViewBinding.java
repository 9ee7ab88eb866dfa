/*
 * Fills each of FooterBanner's six view fields by finding the required child with the matching id
 * in a source view and casting it to the field's declared type.
 */
package com.fenroza.app.common.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FooterBanner_ViewBinding implements Unbinder {
  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here rather than
   * later. The quoted field name is passed to Utils as the description of the lookup.
   */
  public FooterBanner_ViewBinding(FooterBanner target, View source) {
    target.parentLayout = Utils.castView(Utils.findRequiredView(source, R.id.banner_parent_layout, "field 'parentLayout'"), R.id.banner_parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.bannerImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_banner_icon, "field 'bannerImage'"), R.id.iv_banner_icon, "field 'bannerImage'", ImageView.class);
    target.bannerTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_banner_title, "field 'bannerTitle'"), R.id.tv_banner_title, "field 'bannerTitle'", TextView.class);
    target.bannerDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_banner_description, "field 'bannerDescription'"), R.id.tv_banner_description, "field 'bannerDescription'", TextView.class);
    target.bannerCTAText = Utils.castView(Utils.findRequiredView(source, R.id.tv_banner_cta, "field 'bannerCTAText'"), R.id.tv_banner_cta, "field 'bannerCTAText'", TextView.class);
    target.bannerClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_banner_close, "field 'bannerClose'"), R.id.iv_banner_close, "field 'bannerClose'", ImageView.class);
  }

  /**
   * Does nothing, so the target's view fields stay assigned after unbinding.
   */
  @Override
  public void unbind() {
  }
}
