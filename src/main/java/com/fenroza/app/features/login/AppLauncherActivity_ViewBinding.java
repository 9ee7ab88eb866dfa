/*
 * Fills the view fields of an AppLauncherActivity from a given root view, in the way ButterKnife
 * bindings do. The constructor does all the work. Each field is looked up by its resource id under
 * source with Utils.findRequiredView, then checked against the field's type with Utils.castView,
 * so a missing id or a view of the wrong class fails at construction with a message naming the
 * field. unbind() does nothing, so the fields keep their views afterwards.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class AppLauncherActivity_ViewBinding implements Unbinder {
  /**
   * The target's layout must already be inflated into source. The lookups run in the order
   * written, and the first one that fails stops the rest, leaving later fields unassigned.
   */
  public AppLauncherActivity_ViewBinding(AppLauncherActivity target, View source) {
    // The quoted string is only the label used in the failure message. The class passed last must
    // match the view's actual class or one of its superclasses.
    target.themeRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.splash_content, "field 'themeRelativeLayout'"), R.id.splash_content, "field 'themeRelativeLayout'", RelativeLayout.class);
    target.themeLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_splash_get_glynking, "field 'themeLinearLayout'"), R.id.linearlayout_splash_get_glynking, "field 'themeLinearLayout'", ThemeLinearLayout.class);
    target.themeTextView = Utils.castView(Utils.findRequiredView(source, R.id.themeTextView, "field 'themeTextView'"), R.id.themeTextView, "field 'themeTextView'", ThemeTextView.class);
    target.bottomSheet = Utils.castView(Utils.findRequiredView(source, R.id.ll_OnBoardingBottomSheet, "field 'bottomSheet'"), R.id.ll_OnBoardingBottomSheet, "field 'bottomSheet'", ThemeLinearLayout.class);
    target.termsTextContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_TermsTextContainer, "field 'termsTextContainer'"), R.id.ll_TermsTextContainer, "field 'termsTextContainer'", LinearLayout.class);
    target.tvTerms = Utils.castView(Utils.findRequiredView(source, R.id.ttv_terms, "field 'tvTerms'"), R.id.ttv_terms, "field 'tvTerms'", TextView.class);
    target.tvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.ttv_privacy, "field 'tvPrivacy'"), R.id.ttv_privacy, "field 'tvPrivacy'", TextView.class);
    target.imgNextIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_next_icon, "field 'imgNextIcon'"), R.id.imageview_next_icon, "field 'imgNextIcon'", ThemeImageView.class);
    target.languageLl = Utils.castView(Utils.findRequiredView(source, R.id.language_ll, "field 'languageLl'"), R.id.language_ll, "field 'languageLl'", LinearLayout.class);
    target.defLang = Utils.castView(Utils.findRequiredView(source, R.id.default_language, "field 'defLang'"), R.id.default_language, "field 'defLang'", TextView.class);
    target.poweredByContainer = Utils.castView(Utils.findRequiredView(source, R.id.powered_by_container, "field 'poweredByContainer'"), R.id.powered_by_container, "field 'poweredByContainer'", LinearLayout.class);
    target.poweredByImageView = Utils.castView(Utils.findRequiredView(source, R.id.powered_by_iv, "field 'poweredByImageView'"), R.id.powered_by_iv, "field 'poweredByImageView'", ThemeImageView.class);
    target.poweredByTextView = Utils.castView(Utils.findRequiredView(source, R.id.powered_by_tv, "field 'poweredByTextView'"), R.id.powered_by_tv, "field 'poweredByTextView'", ThemeTextView.class);
    // brandNameContainer is bound to R.id.brand_name_tv and cast to ThemeTextView, so that id must
    // name a ThemeTextView in the layout.
    target.brandNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.brand_name_tv, "field 'brandNameContainer'"), R.id.brand_name_tv, "field 'brandNameContainer'", ThemeTextView.class);
    // Looked up only to require the views; the results are not kept.
    FenrozaLoaderView fenrozaLoaderGetStarted = Utils.castView(Utils.findRequiredView(source, R.id.fenroza_loader_get_started, "field 'fenrozaLoaderGetStarted'"), R.id.fenroza_loader_get_started, "field 'fenrozaLoaderGetStarted'", FenrozaLoaderView.class);
    CoordinatorLayout coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  /**
   * Empty: nothing is released or cleared, and the target's fields still point at their views
   * after this call.
   */
  @Override
  public void unbind() {
  }
}
