/*
 * Fills the activity's view fields when ButterKnife.bind creates this class. For each field, the
 * constructor finds its id under the given root view and casts the view to the field's declared
 * type. findRequiredView throws, naming the field, when an id is missing from the layout. castView
 * throws when the view is of another type. unbind is empty, so the fields keep their views after
 * unbinding.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.moschool.R;

public class SinglePageOnBoardingActivity_ViewBinding implements Unbinder {
    /**
     * Every one of the thirteen lookups is required, so the layout must contain all these ids or
     * binding fails before onCreate sets any click listeners.
     */
    public SinglePageOnBoardingActivity_ViewBinding(SinglePageOnBoardingActivity activity, View view) {
        activity.userFirstName = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_first_name, "field 'userFirstName'"), R.id.edit_text_first_name, "field 'userFirstName'", EditText.class);
        activity.userLastName = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_last_name, "field 'userLastName'"), R.id.edit_text_last_name, "field 'userLastName'", EditText.class);
        activity.profilePicture = Utils.castView(Utils.findRequiredView(view, R.id.profile_pic, "field 'profilePicture'"), R.id.profile_pic, "field 'profilePicture'", ImageView.class);
        activity.genderMale = Utils.castView(Utils.findRequiredView(view, R.id.gender_male, "field 'genderMale'"), R.id.gender_male, "field 'genderMale'", LinearLayout.class);
        activity.genderFemale = Utils.castView(Utils.findRequiredView(view, R.id.gender_female, "field 'genderFemale'"), R.id.gender_female, "field 'genderFemale'", LinearLayout.class);
        activity.dotMale = Utils.castView(Utils.findRequiredView(view, R.id.iv_gender_male_dot, "field 'dotMale'"), R.id.iv_gender_male_dot, "field 'dotMale'", ImageView.class);
        activity.dotFemale = Utils.castView(Utils.findRequiredView(view, R.id.iv_gender_female_dot, "field 'dotFemale'"), R.id.iv_gender_female_dot, "field 'dotFemale'", ImageView.class);
        activity.locationSection = Utils.castView(Utils.findRequiredView(view, R.id.location_section, "field 'locationSection'"), R.id.location_section, "field 'locationSection'", RelativeLayout.class);
        activity.cityNameTV = Utils.castView(Utils.findRequiredView(view, R.id.city_name, "field 'cityNameTV'"), R.id.city_name, "field 'cityNameTV'", TextView.class);
        activity.activitySuggestions = Utils.castView(Utils.findRequiredView(view, R.id.flow_layout_user_activity_suggestion, "field 'activitySuggestions'"), R.id.flow_layout_user_activity_suggestion, "field 'activitySuggestions'", HorizontalFlowLayout.class);
        activity.doneButton = Utils.castView(Utils.findRequiredView(view, R.id.done_button, "field 'doneButton'"), R.id.done_button, "field 'doneButton'", TextView.class);
        activity.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
        activity.locationLoader = Utils.castView(Utils.findRequiredView(view, R.id.location_loader, "field 'locationLoader'"), R.id.location_loader, "field 'locationLoader'", FenrozaLoaderView.class);
    }

    /**
     * Leaves all fields set, so the activity still references its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
