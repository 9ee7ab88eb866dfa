/*
 * Fills ReactivateAccountActivity's title, back-button and reactivate-button fields from a view
 * hierarchy using Butter Knife's lookup helpers. Each lookup finds a required view by ID in source
 * and casts it to the field's type. It fails with an exception that names the field when the view
 * is missing or is of another type.
 */
package com.fenroza.app.features.account;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ReactivateAccountActivity_ViewBinding implements Unbinder {
  public ReactivateAccountActivity_ViewBinding(ReactivateAccountActivity target, View source) {
    target.textViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", ThemeTextView.class);
    target.themeImageViewBackButton = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'themeImageViewBackButton'"), R.id.header_back_button, "field 'themeImageViewBackButton'", ThemeImageView.class);
    target.themeFrameLayoutReactivateButton = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_reactivate_action, "field 'themeFrameLayoutReactivateButton'"), R.id.framelayout_reactivate_action, "field 'themeFrameLayoutReactivateButton'", ThemeFrameLayout.class);
  }

  /**
   * Clears nothing, so the activity's three fields keep their views after unbind.
   */
  @Override
  public void unbind() {

  }
}
