/*
 * Binds the views of an inflated layout to fields of CollectSchoolActivity and clears them again.
 * The constructor looks up each view in the given source by resource id, checks its type and
 * stores it on the activity. unbind() nulls the same fields and the stored activity, so the
 * activity stops holding view references. The constructor must run first, and unbind() may be
 * called only once.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;

public class CollectSchoolActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind(), which is how a second
     * unbind is detected.
     */
    private CollectSchoolActivity target;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of another
   * type under one, makes construction fail before the activity can use any half-bound field.
   */
  public CollectSchoolActivity_ViewBinding(CollectSchoolActivity target, View source) {
        this.target = target;
    // Each line follows the same two steps: findRequiredView fails if the id is absent, and
    // castView fails if the view is not of the given class. The quoted text only names the field
    // in the error message.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootView'"), R.id.root_layout, "field 'rootView'",  ConstraintLayout.class);
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'",  LinearLayout.class);
    target.schoolName = Utils.castView(Utils.findRequiredView(source, R.id.school_name, "field 'schoolName'"), R.id.school_name, "field 'schoolName'",  EditText.class);
    target.schoolYear = Utils.castView(Utils.findRequiredView(source, R.id.school_year, "field 'schoolYear'"), R.id.school_year, "field 'schoolYear'",  EditText.class);
    target.schoolNameSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.school_name_suggestion_container, "field 'schoolNameSuggestionContainer'"), R.id.school_name_suggestion_container, "field 'schoolNameSuggestionContainer'",  FrameLayout.class);
    target.schoolYearSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.school_year_suggestion_container, "field 'schoolYearSuggestionContainer'"), R.id.school_year_suggestion_container, "field 'schoolYearSuggestionContainer'",  FrameLayout.class);
    target.schoolSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.school_name_suggestions, "field 'schoolSuggestionList'"), R.id.school_name_suggestions, "field 'schoolSuggestionList'",  ListView.class);
    target.gradYearSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.grad_year_suggestions, "field 'gradYearSuggestionList'"), R.id.grad_year_suggestions, "field 'gradYearSuggestionList'",  ListView.class);
    target.schoolNameLoader = Utils.castView(Utils.findRequiredView(source, R.id.school_name_loader, "field 'schoolNameLoader'"), R.id.school_name_loader, "field 'schoolNameLoader'",  FenrozaLoaderView.class);
    target.skipButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'skipButton'"), R.id.tv_skip, "field 'skipButton'",  TextView.class);
    target.title1 = Utils.castView(Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'title1'"), R.id.welcome_fenroza, "field 'title1'",  TextView.class);
    // The field expects the custom ThemeImageView, so a plain ImageView under this id would fail
    // the cast.
    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageView20, "field 'headerIcon'"), R.id.imageView20, "field 'headerIcon'",  ThemeImageView.class);
    target.dropDown = Utils.castView(Utils.findRequiredView(source, R.id.drop_down, "field 'dropDown'"), R.id.drop_down, "field 'dropDown'",  ImageView.class);
    target.tvActivityDescription = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'tvActivityDescription'"), R.id.text_title, "field 'tvActivityDescription'",  TextView.class);
    target.tvSearchByDistrictAndBlock = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_by_district_and_block, "field 'tvSearchByDistrictAndBlock'"), R.id.tv_search_by_district_and_block, "field 'tvSearchByDistrictAndBlock'",  TextView.class);
  }

    /**
     * Releases the activity's view references so they are not kept after the views are gone.
     */
    @Override
    public void unbind() {
        CollectSchoolActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before its fields, so even if a later step fails, this
        // binding is already marked as cleared.
        this.target = null;
        target.rootView = null;
        target.nextAction = null;
        target.schoolName = null;
        target.schoolYear = null;
        target.schoolNameSuggestionContainer = null;
        target.schoolYearSuggestionContainer = null;
        target.schoolSuggestionList = null;
        target.gradYearSuggestionList = null;
        target.schoolNameLoader = null;
        target.skipButton = null;
        target.title1 = null;
        target.headerIcon = null;
        target.dropDown = null;
        target.tvActivityDescription = null;
        target.tvSearchByDistrictAndBlock = null;
    }
}
