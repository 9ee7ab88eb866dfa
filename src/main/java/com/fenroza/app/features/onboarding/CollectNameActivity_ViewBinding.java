/*
 * Binds eight views from a CollectNameActivity layout into that activity's fields, and clears them
 * again on unbind. The constructor looks each view up by ID through ButterKnife's Utils and casts
 * it to the field's type. unbind nulls every field and drops the held target, so a binding can be
 * undone once only.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CollectNameActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards is how a repeated unbind is detected.
     */
    private CollectNameActivity target;

  /**
   * The activity's content must already contain every listed ID, since each lookup searches
   * source. Utils reports a missing or wrongly typed view by the quoted field name, and fields
   * bound before that point stay set.
   */
  public CollectNameActivity_ViewBinding(final CollectNameActivity target, View source) {
        this.target = target;
    target.editFirstName = Utils.castView(
        Utils.findRequiredView(source, R.id.edittext_first_name, "field 'editFirstName'"),
        R.id.edittext_first_name, "field 'editFirstName'", EditText.class);
    target.editLastName = Utils.castView(
        Utils.findRequiredView(source, R.id.edittext_last_name, "field 'editLastName'"),
        R.id.edittext_last_name, "field 'editLastName'", EditText.class);
    target.lytNext = Utils.castView(
        Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'lytNext'"),
        R.id.linearlayout_next_action, "field 'lytNext'", LinearLayoutCompat.class);
    target.txtNextButtonText = Utils.castView(
        Utils.findRequiredView(source, R.id.textview_next_action_text, "field 'txtNextButtonText'"),
        R.id.textview_next_action_text, "field 'txtNextButtonText'", TextView.class);
    target.imgNextIcon = Utils.castView(
        Utils.findRequiredView(source, R.id.imageview_next_icon, "field 'imgNextIcon'"),
        R.id.imageview_next_icon, "field 'imgNextIcon'", ImageView.class);
    target.fenrozaLoaderView = Utils.castView(
        Utils.findRequiredView(source, R.id.fenroza_loader, "field 'fenrozaLoaderView'"),
        R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    // The layout ID and the field name differ here; the ID shown is the one looked up.
    target.textviewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.textview_title_where_you_from, "field 'textviewTitle'"),
        R.id.textview_title_where_you_from, "field 'textviewTitle'", TextView.class);
    target.gdprLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"),
        R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        CollectNameActivity target = this.target;
        // A second unbind finds the target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means this binder no longer keeps the activity reachable, even
        // while the fields below are cleared.
        this.target = null;
        target.editFirstName = null;
        target.editLastName = null;
        target.lytNext = null;
        target.txtNextButtonText = null;
        target.imgNextIcon = null;
        target.fenrozaLoaderView = null;
        target.textviewTitle = null;
        target.gdprLayout = null;
    }
}
