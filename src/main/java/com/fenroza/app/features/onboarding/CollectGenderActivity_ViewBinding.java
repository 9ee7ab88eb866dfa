/*
 * Binds the views of a CollectGenderActivity's layout into its eleven public fields and releases
 * them again. The constructor looks up the three rows, their dots, the Next button parts, the
 * loader and the help row by id in the source view. `unbind` nulls exactly those eleven fields.
 * The binding can be released only once; a second `unbind` throws.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

public class CollectGenderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; a null value here means the binding has already been released.
   */
  private CollectGenderActivity target;

  /**
   * Every lookup throws if the id is missing from `source` or the view has another type. Note that
   * `lytNext` must be a LinearLayoutCompat here and the dots plain ImageViews, matching the
   * activity's field types.
   */
  public CollectGenderActivity_ViewBinding(CollectGenderActivity target, View source) {
    this.target = target;

    target.maleDotIV = Utils.findRequiredViewAsType(source, R.id.iv_gender_male_dot, "field 'maleDotIV'", ImageView.class);
    target.femaleDotIV = Utils.findRequiredViewAsType(source, R.id.iv_gender_female_dot, "field 'femaleDotIV'", ImageView.class);
    target.otherDotIV = Utils.findRequiredViewAsType(source, R.id.iv_gender_other_dot, "field 'otherDotIV'", ImageView.class);
    target.maleLL = Utils.findRequiredViewAsType(source, R.id.ll_gender_male, "field 'maleLL'", LinearLayout.class);
    target.femaleLL = Utils.findRequiredViewAsType(source, R.id.ll_gender_female, "field 'femaleLL'", LinearLayout.class);
    target.otherLL = Utils.findRequiredViewAsType(source, R.id.ll_gender_other, "field 'otherLL'", LinearLayout.class);
    target.lytNext = Utils.findRequiredViewAsType(source, R.id.linearlayout_next_action, "field 'lytNext'", LinearLayoutCompat.class);
    target.txtNextButtonText = Utils.findRequiredViewAsType(source, R.id.textview_next_action_text, "field 'txtNextButtonText'", TextView.class);
    target.imgNextIcon = Utils.findRequiredViewAsType(source, R.id.imageview_next_icon, "field 'imgNextIcon'", ImageView.class);
    target.fenrozaLoaderView = Utils.findRequiredViewAsType(source, R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    target.gdprLayout = Utils.findRequiredViewAsType(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectGenderActivity target = this.target;
    // A repeated `unbind` is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so after this call the binding keeps no reference to the activity.
    this.target = null;

    target.maleDotIV = null;
    target.femaleDotIV = null;
    target.otherDotIV = null;
    target.maleLL = null;
    target.femaleLL = null;
    target.otherLL = null;
    target.lytNext = null;
    target.txtNextButtonText = null;
    target.imgNextIcon = null;
    target.fenrozaLoaderView = null;
    target.gdprLayout = null;
  }
}
