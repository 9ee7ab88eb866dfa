/*
 * Connects the relation screen's layout views to CollectCollegeRelationActivity's fields and later
 * disconnects them. The constructor resolves each id under the root view, type-checks it and
 * assigns it. unbind nulls the same eleven fields once and rejects any later call.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind. A null target means the bindings are
 * already cleared.
 */
public class CollectCollegeRelationActivity_ViewBinding implements Unbinder {
    private CollectCollegeRelationActivity target;

    /**
     * Any missing id or wrong view class stops construction, with an error that names the field.
     */
    public CollectCollegeRelationActivity_ViewBinding(CollectCollegeRelationActivity activity, View view) {
        this.target = activity;
        // The three dot images are the ones that updateTypeSelection swaps between the filled and
        // the unselected drawable.
        activity.studentDotIV = Utils.castView(Utils.findRequiredView(view, R.id.iv_type_student_dot, "field 'studentDotIV'"), R.id.iv_type_student_dot, "field 'studentDotIV'", ImageView.class);
        activity.aluminiDotIV = Utils.castView(Utils.findRequiredView(view, R.id.iv_type_alumini_dot, "field 'aluminiDotIV'"), R.id.iv_type_alumini_dot, "field 'aluminiDotIV'", ImageView.class);
        activity.adminDotIV = Utils.castView(Utils.findRequiredView(view, R.id.iv_type_admin_dot, "field 'adminDotIV'"), R.id.iv_type_admin_dot, "field 'adminDotIV'", ImageView.class);
        // These three rows are the tap targets that get the student, alumni and admin click
        // listeners in onCreate.
        activity.studentLL = Utils.castView(Utils.findRequiredView(view, R.id.ll_type_student, "field 'studentLL'"), R.id.ll_type_student, "field 'studentLL'", LinearLayout.class);
        activity.aluminiLL = Utils.castView(Utils.findRequiredView(view, R.id.ll_type_alumni, "field 'aluminiLL'"), R.id.ll_type_alumni, "field 'aluminiLL'", LinearLayout.class);
        activity.adminLL = Utils.castView(Utils.findRequiredView(view, R.id.ll_type_admin, "field 'adminLL'"), R.id.ll_type_admin, "field 'adminLL'", LinearLayout.class);
        // lytNext, txtNextButtonText, imgNextIcon and fenrozaLoaderView are the four views that
        // setLoading toggles together.
        activity.lytNext = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_next_action, "field 'lytNext'"), R.id.linearlayout_next_action, "field 'lytNext'", LinearLayoutCompat.class);
        activity.txtNextButtonText = Utils.castView(Utils.findRequiredView(view, R.id.textview_next_action_text, "field 'txtNextButtonText'"), R.id.textview_next_action_text, "field 'txtNextButtonText'", TextView.class);
        activity.imgNextIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageview_next_icon, "field 'imgNextIcon'"), R.id.imageview_next_icon, "field 'imgNextIcon'", ImageView.class);
        activity.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
        // This help row's visibility is set in onCreate from AppUtils.showGdprInfo.
        activity.gdprLayout = Utils.castView(Utils.findRequiredView(view, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Uses a local copy so the fields can still be nulled after the instance field is cleared.
        CollectCollegeRelationActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field assigned in the constructor is nulled here, so the activity holds no view
        // references after unbind.
        target.studentDotIV = null;
        target.aluminiDotIV = null;
        target.adminDotIV = null;
        target.studentLL = null;
        target.aluminiLL = null;
        target.adminLL = null;
        target.lytNext = null;
        target.txtNextButtonText = null;
        target.imgNextIcon = null;
        target.fenrozaLoaderView = null;
        target.gdprLayout = null;
    }
}
