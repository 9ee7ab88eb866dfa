/*
 * Assigns each view field of CollectCollegeActivity by finding its layout id under the given root
 * view. Each lookup fails with an exception naming the field when the id is missing, or when the
 * view found is not of the field's declared type. The activity builds it through ButterKnife.bind
 * in onCreate, before any field is used.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CollectCollegeActivity_ViewBinding implements Unbinder {
  /**
   * Every field is looked up then cast in one expression, and the quoted field name appears only
   * in error messages. Assignments are independent, so their order does not matter, but all ids
   * must exist in activity_collect_college.
   */
  public CollectCollegeActivity_ViewBinding(CollectCollegeActivity target, View source) {
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootView'"), R.id.root_layout, "field 'rootView'", ConstraintLayout.class);
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", LinearLayoutCompat.class);
    target.collegeName = Utils.castView(Utils.findRequiredView(source, R.id.college_name, "field 'collegeName'"), R.id.college_name, "field 'collegeName'", EditText.class);
    target.collegeYear = Utils.castView(Utils.findRequiredView(source, R.id.college_year, "field 'collegeYear'"), R.id.college_year, "field 'collegeYear'", EditText.class);
    target.collegeNameSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.college_name_suggestion_container, "field 'collegeNameSuggestionContainer'"), R.id.college_name_suggestion_container, "field 'collegeNameSuggestionContainer'", FrameLayout.class);
    target.collegeYearSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.college_year_suggestion_container, "field 'collegeYearSuggestionContainer'"), R.id.college_year_suggestion_container, "field 'collegeYearSuggestionContainer'", FrameLayout.class);
    target.collegeNameLoader = Utils.castView(Utils.findRequiredView(source, R.id.college_name_loader, "field 'collegeNameLoader'"), R.id.college_name_loader, "field 'collegeNameLoader'", FenrozaLoaderView.class);
    target.collegeSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.college_name_suggestions, "field 'collegeSuggestionList'"), R.id.college_name_suggestions, "field 'collegeSuggestionList'", ListView.class);
    target.gradYearSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.grad_year_suggestions, "field 'gradYearSuggestionList'"), R.id.grad_year_suggestions, "field 'gradYearSuggestionList'", ListView.class);
    target.dropDown = Utils.castView(Utils.findRequiredView(source, R.id.drop_down, "field 'dropDown'"), R.id.drop_down, "field 'dropDown'", ImageView.class);
    target.skipButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'skipButton'"), R.id.tv_skip, "field 'skipButton'", TextView.class);
    target.gdprLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here: the activity's fields keep their views after unbinding, and the
   * constructor attached no listeners that would need removing.
   */
  @Override
  public void unbind() {
  }
}
