/*
 * Binds EmailLoginActivity's seven view fields from a root view in the ButterKnife manner.
 * Utils.findRequiredView fails with the quoted field name when an id is missing, and
 * Utils.castView checks the view against the field's type. So fenroza_loader must be a
 * ProgressBar, and app_icon and app_icon_bg must be CircularImageViews.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in the order written, and the first failure stops the rest, leaving later fields
   * unassigned.
   */
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target, View source) {
    target.appIcon = Utils.castView(Utils.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'", CircularImageView.class);
    target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
    target.getCodeBtn = Utils.castView(Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn'"), R.id.get_code_btn, "field 'getCodeBtn'", ThemeLinearLayout.class);
    target.emailFrag = Utils.castView(Utils.findRequiredView(source, R.id.email_frag, "field 'emailFrag'"), R.id.email_frag, "field 'emailFrag'", FrameLayout.class);
    target.getCodeText = Utils.castView(Utils.findRequiredView(source, R.id.get_code_text, "field 'getCodeText'"), R.id.get_code_text, "field 'getCodeText'", ThemeTextView.class);
    target.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(source, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", ProgressBar.class);
    target.appIconbg = Utils.castView(Utils.findRequiredView(source, R.id.app_icon_bg, "field 'appIconbg'"), R.id.app_icon_bg, "field 'appIconbg'", CircularImageView.class);
  }

  /**
   * Empty; the bound fields are left in place.
   */
  @Override
  public void unbind() {
  }
}
