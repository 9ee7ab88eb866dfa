/*
 * Binds the views of the workplace-collection onboarding screen into fields of
 * CollectWorkplaceActivity, and clears them again on unbind. The constructor looks up each id
 * under the given source view and stores the view on the target. unbind nulls the same fields and
 * the stored target, so each binding can be released once. Construct it only after the layout that
 * holds every listed id is attached under source.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.CheckBox;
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

public class CollectWorkplaceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null after unbind, which is how a second unbind call
     * is detected.
     */
    private CollectWorkplaceActivity target;

  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not of the field's type. The quoted field text is only used in those failure messages. A
   * missing or mistyped view stops construction partway, and the fields assigned before it stay
   * set.
   */
  public CollectWorkplaceActivity_ViewBinding(CollectWorkplaceActivity target, View source) {
        this.target = target;
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", LinearLayoutCompat.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootView'"), R.id.root_layout, "field 'rootView'", ConstraintLayout.class);
    target.companyName = Utils.castView(Utils.findRequiredView(source, R.id.company_name, "field 'companyName'"), R.id.company_name, "field 'companyName'", EditText.class);
    // The job_function id feeds the jobDesignation field. Binding goes only by id, so a renamed
    // field or id needs this line changed to match.
    target.jobDesignation = Utils.castView(Utils.findRequiredView(source, R.id.job_function, "field 'jobDesignation'"), R.id.job_function, "field 'jobDesignation'", EditText.class);
    target.jobLocation = Utils.castView(Utils.findRequiredView(source, R.id.job_location, "field 'jobLocation'"), R.id.job_location, "field 'jobLocation'", EditText.class);
    target.dropDown = Utils.castView(Utils.findRequiredView(source, R.id.drop_down, "field 'dropDown'"), R.id.drop_down, "field 'dropDown'", ImageView.class);
    // The id drop_down_3 is the one bound to dropDown2. Nothing is matched by field name, so only
    // the layout id has to stay in step with this line.
    target.dropDown2 = Utils.castView(Utils.findRequiredView(source, R.id.drop_down_3, "field 'dropDown2'"), R.id.drop_down_3, "field 'dropDown2'", ImageView.class);
    target.notWorkingCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.not_wroking_checkbox, "field 'notWorkingCheckbox'"), R.id.not_wroking_checkbox, "field 'notWorkingCheckbox'", CheckBox.class);
    // The three bottom bars are stored as plain View without castView, so a view of any type under
    // these ids is accepted.
    target.bottomBar1 = Utils.findRequiredView(source, R.id.bottom_bar_1, "field 'bottomBar1'");
    target.bottomBar2 = Utils.findRequiredView(source, R.id.bottom_bar_2, "field 'bottomBar2'");
    target.bottomBar3 = Utils.findRequiredView(source, R.id.bottom_bar_3, "field 'bottomBar3'");
    // Each suggestion group (workplace name, job function, job location) gets a FrameLayout
    // container, a loader and a ListView in the lines that follow. They are grouped by naming
    // only, and no link between them is made here.
    target.workspaceNameSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.workplace_name_suggestion_container, "field 'workspaceNameSuggestionContainer'"), R.id.workplace_name_suggestion_container, "field 'workspaceNameSuggestionContainer'", FrameLayout.class);
    target.jobFunctionSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.work_function_suggestion_container, "field 'jobFunctionSuggestionContainer'"), R.id.work_function_suggestion_container, "field 'jobFunctionSuggestionContainer'", FrameLayout.class);
    target.jobLocationSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.work_location_suggestion_container, "field 'jobLocationSuggestionContainer'"), R.id.work_location_suggestion_container, "field 'jobLocationSuggestionContainer'", FrameLayout.class);
    target.workspaceNameLoader = Utils.castView(Utils.findRequiredView(source, R.id.workplace_name_loader, "field 'workspaceNameLoader'"), R.id.workplace_name_loader, "field 'workspaceNameLoader'", FenrozaLoaderView.class);
    target.jobFunctionLoader = Utils.castView(Utils.findRequiredView(source, R.id.work_function_loader, "field 'jobFunctionLoader'"), R.id.work_function_loader, "field 'jobFunctionLoader'", FenrozaLoaderView.class);
    target.jobLocationLoader = Utils.castView(Utils.findRequiredView(source, R.id.work_location_loader, "field 'jobLocationLoader'"), R.id.work_location_loader, "field 'jobLocationLoader'", FenrozaLoaderView.class);
    target.workspaceSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.workplace_name_suggestions, "field 'workspaceSuggestionList'"), R.id.workplace_name_suggestions, "field 'workspaceSuggestionList'", ListView.class);
    target.jobFunctionList = Utils.castView(Utils.findRequiredView(source, R.id.work_function_suggestions, "field 'jobFunctionList'"), R.id.work_function_suggestions, "field 'jobFunctionList'", ListView.class);
    target.jobLocationList = Utils.castView(Utils.findRequiredView(source, R.id.work_location_suggestions, "field 'jobLocationList'"), R.id.work_location_suggestions, "field 'jobLocationList'", ListView.class);
    target.checkBoxText = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_text, "field 'checkBoxText'"), R.id.checkbox_text, "field 'checkBoxText'", TextView.class);
    target.skipButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'skipButton'"), R.id.tv_skip, "field 'skipButton'", TextView.class);
    // The help row under ll_OnboardingScreenHelp becomes gdprLayout. The photo step finds the same
    // id itself with findViewById.
    target.gdprLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        CollectWorkplaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Any field added to the constructor must also be nulled in this list, or the activity
        // keeps that view after unbind.
        target.nextAction = null;
        target.rootView = null;
        target.companyName = null;
        target.jobDesignation = null;
        target.jobLocation = null;
        target.dropDown = null;
        target.dropDown2 = null;
        target.notWorkingCheckbox = null;
        target.bottomBar1 = null;
        target.bottomBar2 = null;
        target.bottomBar3 = null;
        target.workspaceNameSuggestionContainer = null;
        target.jobFunctionSuggestionContainer = null;
        target.jobLocationSuggestionContainer = null;
        target.workspaceNameLoader = null;
        target.jobFunctionLoader = null;
        target.jobLocationLoader = null;
        target.workspaceSuggestionList = null;
        target.jobFunctionList = null;
        target.jobLocationList = null;
        target.checkBoxText = null;
        target.skipButton = null;
        target.gdprLayout = null;
    }
}
