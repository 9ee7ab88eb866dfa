/*
 * Binds the college-branch onboarding screen's views into fields of CollectCollegeBranchActivity
 * and releases them again. The constructor searches the given root view for each layout id, checks
 * the view's type and writes it into the matching activity field. unbind later nulls every field
 * the constructor set. Because unbind then clears target, it can run only once for each binding.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * One instance serves one activity. target is the only state it keeps between the constructor and
 * unbind.
 */
public class CollectCollegeBranchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. Null is the marker that the bindings were
     * already cleared.
     */
    private CollectCollegeBranchActivity target;

    /**
     * view is the root that every id is looked up under. findRequiredView fails with an error
     * naming the quoted field if an id is absent, and castView fails if the view is not the stated
     * class. So either every field is assigned or construction stops at the first bad view.
     */
    public CollectCollegeBranchActivity_ViewBinding(CollectCollegeBranchActivity activity, View view) {
        this.target = activity;
        // The id and the field description are passed twice: once for the lookup and once for the
        // type check, so both errors name the same field.
        activity.nextAction = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", LinearLayoutCompat.class);
        activity.streamName = Utils.castView(Utils.findRequiredView(view, R.id.stream_name, "field 'streamName'"), R.id.stream_name, "field 'streamName'", EditText.class);
        activity.branchName = Utils.castView(Utils.findRequiredView(view, R.id.branch_name, "field 'branchName'"), R.id.branch_name, "field 'branchName'", EditText.class);
        activity.gradYear = Utils.castView(Utils.findRequiredView(view, R.id.grad_year, "field 'gradYear'"), R.id.grad_year, "field 'gradYear'", EditText.class);
        activity.location = Utils.castView(Utils.findRequiredView(view, R.id.college_location, "field 'location'"), R.id.college_location, "field 'location'", EditText.class);
        activity.dropDownStream = Utils.castView(Utils.findRequiredView(view, R.id.drop_down_stream, "field 'dropDownStream'"), R.id.drop_down_stream, "field 'dropDownStream'", ImageView.class);
        activity.dropDownBranch = Utils.castView(Utils.findRequiredView(view, R.id.drop_down_branch, "field 'dropDownBranch'"), R.id.drop_down_branch, "field 'dropDownBranch'", ImageView.class);
        activity.dropDownGradYear = Utils.castView(Utils.findRequiredView(view, R.id.drop_down_grad_year, "field 'dropDownGradYear'"), R.id.drop_down_grad_year, "field 'dropDownGradYear'", ImageView.class);
        activity.dropDownCollegeLocation = Utils.castView(Utils.findRequiredView(view, R.id.drop_down_college_location, "field 'dropDownCollegeLocation'"), R.id.drop_down_college_location, "field 'dropDownCollegeLocation'", ImageView.class);
        activity.streamNameSuggestionContainer = Utils.castView(Utils.findRequiredView(view, R.id.stream_name_suggestion_container, "field 'streamNameSuggestionContainer'"), R.id.stream_name_suggestion_container, "field 'streamNameSuggestionContainer'", FrameLayout.class);
        // The field named workspaceNameSuggestionContainer receives the branch-name suggestion
        // container, and the next field receives the grad-year one. Code that uses these fields
        // must go by the ids, not the field names.
        activity.workspaceNameSuggestionContainer = Utils.castView(Utils.findRequiredView(view, R.id.branch_name_suggestion_container, "field 'workspaceNameSuggestionContainer'"), R.id.branch_name_suggestion_container, "field 'workspaceNameSuggestionContainer'", FrameLayout.class);
        activity.jobFunctionSuggestionContainer = Utils.castView(Utils.findRequiredView(view, R.id.grad_year_suggestion_container, "field 'jobFunctionSuggestionContainer'"), R.id.grad_year_suggestion_container, "field 'jobFunctionSuggestionContainer'", FrameLayout.class);
        activity.locationSuggestionContainer = Utils.castView(Utils.findRequiredView(view, R.id.location_suggestion_container, "field 'locationSuggestionContainer'"), R.id.location_suggestion_container, "field 'locationSuggestionContainer'", FrameLayout.class);
        // Only stream, branch and grad-year get a loader view. Location has a container and a list
        // but no loader here.
        activity.streamNameLoader = Utils.castView(Utils.findRequiredView(view, R.id.stream_name_loader, "field 'streamNameLoader'"), R.id.stream_name_loader, "field 'streamNameLoader'", FenrozaLoaderView.class);
        activity.branchNameLoader = Utils.castView(Utils.findRequiredView(view, R.id.branch_name_loader, "field 'branchNameLoader'"), R.id.branch_name_loader, "field 'branchNameLoader'", FenrozaLoaderView.class);
        activity.gradYearLoader = Utils.castView(Utils.findRequiredView(view, R.id.grad_year_loader, "field 'gradYearLoader'"), R.id.grad_year_loader, "field 'gradYearLoader'", FenrozaLoaderView.class);
        activity.streamSuggestionList = Utils.castView(Utils.findRequiredView(view, R.id.stream_name_suggestions, "field 'streamSuggestionList'"), R.id.stream_name_suggestions, "field 'streamSuggestionList'", ListView.class);
        activity.branchSuggestionList = Utils.castView(Utils.findRequiredView(view, R.id.branch_name_suggestions, "field 'branchSuggestionList'"), R.id.branch_name_suggestions, "field 'branchSuggestionList'", ListView.class);
        activity.gradYearSuggestionList = Utils.castView(Utils.findRequiredView(view, R.id.grad_year_suggestions, "field 'gradYearSuggestionList'"), R.id.grad_year_suggestions, "field 'gradYearSuggestionList'", ListView.class);
        activity.locationSuggestionList = Utils.castView(Utils.findRequiredView(view, R.id.location_suggestions, "field 'locationSuggestionList'"), R.id.location_suggestions, "field 'locationSuggestionList'", ListView.class);
        // bottomBar4 is stored as a plain View, so no castView type check is applied to it.
        activity.bottomBar4 = Utils.findRequiredView(view, R.id.bottom_bar_4, "field 'bottomBar4'");
        // gdprLayout is the onboarding help row, looked up by the same id that the other
        // onboarding screens use for their help layout.
        activity.gdprLayout = Utils.castView(Utils.findRequiredView(view, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectCollegeBranchActivity target = this.target;
        // A second unbind, or an unbind after a failed clear, ends here instead of nulling fields
        // on a stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails fast at the check
        // above.
        this.target = null;
        // Each field assigned in the constructor is nulled in this list. After this, the activity
        // holds no references to its views.
        target.nextAction = null;
        target.streamName = null;
        target.branchName = null;
        target.gradYear = null;
        target.location = null;
        target.dropDownStream = null;
        target.dropDownBranch = null;
        target.dropDownGradYear = null;
        target.dropDownCollegeLocation = null;
        target.streamNameSuggestionContainer = null;
        target.workspaceNameSuggestionContainer = null;
        target.jobFunctionSuggestionContainer = null;
        target.locationSuggestionContainer = null;
        target.streamNameLoader = null;
        target.branchNameLoader = null;
        target.gradYearLoader = null;
        target.streamSuggestionList = null;
        target.branchSuggestionList = null;
        target.gradYearSuggestionList = null;
        target.locationSuggestionList = null;
        target.bottomBar4 = null;
        target.gdprLayout = null;
    }
}
