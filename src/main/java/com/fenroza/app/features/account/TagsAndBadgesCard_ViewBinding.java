/*
 * Fills TagsAndBadgesCard's flow layout and badge section fields by looking up each required view
 * by ID and casting it. It fails with an exception naming the field if the view is missing or of
 * another type.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class TagsAndBadgesCard_ViewBinding implements Unbinder {
  public TagsAndBadgesCard_ViewBinding(TagsAndBadgesCard target, View source) {
    target.badgeFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.badge_chip_layout, "field 'badgeFlowLayout'"), R.id.badge_chip_layout, "field 'badgeFlowLayout'", HorizontalFlowLayout.class);
    target.badgeLl = Utils.castView(Utils.findRequiredView(source, R.id.badge_ll, "field 'badgeLl'"), R.id.badge_ll, "field 'badgeLl'", LinearLayout.class);
  }

  /**
   * Leaves both fields set.
   */
  @Override
  public void unbind() {

  }
}
