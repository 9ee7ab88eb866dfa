/*
 * Binds the views of a CollectDobActivity's layout into the activity's fields and releases them
 * again. The constructor looks each view up by id in the given source view and assigns it to the
 * matching field; `unbind` then sets those same eight fields back to null. An instance can be
 * unbound only once, because a second call throws.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.picker.DatePicker;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

/**
 * Holds the activity until `unbind`, so clearing this reference is what marks the binding as used
 * up.
 */
public class CollectDobActivity_ViewBinding implements Unbinder {
  private CollectDobActivity target;

  /**
   * `source` is the root searched for every id. Each lookup throws if its view is absent or has a
   * different type, so a layout without any of these ids fails here rather than later.
   */
  public CollectDobActivity_ViewBinding(CollectDobActivity target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    target.lytNext = Utils.findRequiredViewAsType(source, R.id.linearlayout_next_action, "field 'lytNext'", ThemeLinearLayout.class);
    target.txtNextButtonText = Utils.findRequiredViewAsType(source, R.id.textview_next_action_text, "field 'txtNextButtonText'", ThemeTextView.class);
    // Looked up only so that a missing view still fails the binding.
    Utils.findRequiredViewAsType(source, R.id.subtext_collect_dob, "field 'collectDObSubtext'", TextView.class);
    target.imgNextIcon = Utils.findRequiredViewAsType(source, R.id.imageview_next_icon, "field 'imgNextIcon'", ThemeImageView.class);
    target.fenrozaLoaderView = Utils.findRequiredViewAsType(source, R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    target.showDobCheckbox = Utils.findRequiredViewAsType(source, R.id.hide_dob_details, "field 'showDobCheckbox'", AppCompatCheckBox.class);
    target.hideTv = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hideTv'", TextView.class);
    target.gdprLayout = Utils.findRequiredViewAsType(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectDobActivity target = this.target;
    // Unbinding twice is treated as a usage error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds nothing
    // afterwards. The subtext view is not nulled because it was never stored.
    this.target = null;

    target.datePicker = null;
    target.lytNext = null;
    target.txtNextButtonText = null;
    target.imgNextIcon = null;
    target.fenrozaLoaderView = null;
    target.showDobCheckbox = null;
    target.hideTv = null;
    target.gdprLayout = null;
  }
}
