package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * Binds the relation screen's views by id. The alumni row id is spelled ll_type_alumni while its
 * dot uses iv_type_alumini_dot, and both must match the layout exactly as written.
 */
public class CollectCollegeRelationActivity_ViewBinding implements Unbinder {
    public CollectCollegeRelationActivity_ViewBinding(CollectCollegeRelationActivity activity, View view) {
        activity.studentDotIV = a.a(a.b(view, R.id.iv_type_student_dot, "field 'studentDotIV'"), R.id.iv_type_student_dot, "field 'studentDotIV'", ImageView.class);
        activity.aluminiDotIV = a.a(a.b(view, R.id.iv_type_alumini_dot, "field 'aluminiDotIV'"), R.id.iv_type_alumini_dot, "field 'aluminiDotIV'", ImageView.class);
        activity.adminDotIV = a.a(a.b(view, R.id.iv_type_admin_dot, "field 'adminDotIV'"), R.id.iv_type_admin_dot, "field 'adminDotIV'", ImageView.class);
        activity.studentLL = a.a(a.b(view, R.id.ll_type_student, "field 'studentLL'"), R.id.ll_type_student, "field 'studentLL'", LinearLayout.class);
        activity.aluminiLL = a.a(a.b(view, R.id.ll_type_alumni, "field 'aluminiLL'"), R.id.ll_type_alumni, "field 'aluminiLL'", LinearLayout.class);
        activity.adminLL = a.a(a.b(view, R.id.ll_type_admin, "field 'adminLL'"), R.id.ll_type_admin, "field 'adminLL'", LinearLayout.class);
        // lytNext, txtNextButtonText, imgNextIcon and fenrozaLoaderView are the four views that
        // setLoading toggles together.
        activity.lytNext = a.a(a.b(view, R.id.linearlayout_next_action, "field 'lytNext'"), R.id.linearlayout_next_action, "field 'lytNext'", LinearLayoutCompat.class);
        activity.txtNextButtonText = a.a(a.b(view, R.id.textview_next_action_text, "field 'txtNextButtonText'"), R.id.textview_next_action_text, "field 'txtNextButtonText'", TextView.class);
        activity.imgNextIcon = a.a(a.b(view, R.id.imageview_next_icon, "field 'imgNextIcon'"), R.id.imageview_next_icon, "field 'imgNextIcon'", ImageView.class);
        activity.fenrozaLoaderView = a.a(a.b(view, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
        activity.gdprLayout = a.a(a.b(view, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
    }
}
