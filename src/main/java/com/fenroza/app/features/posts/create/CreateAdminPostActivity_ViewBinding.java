/*
 * Assigns nineteen view fields of a CreateAdminPostActivity from the views under source, each
 * looked up by id and cast to the field's type. Each lookup uses ButterKnife's required-view
 * helpers. A missing id, or a view of another type, ends the constructor with an exception and
 * leaves the later fields unassigned.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreateAdminPostActivity_ViewBinding implements Unbinder {

    public CreateAdminPostActivity_ViewBinding(final CreateAdminPostActivity target, final View source) {
        // Every field below follows the same pattern: a required lookup by id, then a cast checked
        // against the named class.
        target.lytPostVisibilityFilter = Utils.castView(Utils.findRequiredView(source, R.id.visible_to_container, "field 'lytPostVisibilityFilter'"), R.id.visible_to_container, "field 'lytPostVisibilityFilter'", LinearLayout.class);
        target.titleFocusIndicator = Utils.castView(Utils.findRequiredView(source, R.id.imageview_title_highlight, "field 'titleFocusIndicator'"), R.id.imageview_title_highlight, "field 'titleFocusIndicator'", ImageView.class);
        target.editTextTitle = Utils.castView(Utils.findRequiredView(source, R.id.edit_post_title, "field 'editTextTitle'"), R.id.edit_post_title, "field 'editTextTitle'", EditText.class);
        target.titleCharLimit = Utils.castView(Utils.findRequiredView(source, R.id.activity_create_post_title_character_limit, "field 'titleCharLimit'"), R.id.activity_create_post_title_character_limit, "field 'titleCharLimit'", TextView.class);
        target.descriptionFocusIndicator = Utils.castView(Utils.findRequiredView(source, R.id.imageview_description_highlight, "field 'descriptionFocusIndicator'"), R.id.imageview_description_highlight, "field 'descriptionFocusIndicator'", ImageView.class);
        target.fragmentContainer = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.linearLayoutTopicInfoContainer = Utils.castView(Utils.findRequiredView(source, R.id.topic_info_container, "field 'linearLayoutTopicInfoContainer'"), R.id.topic_info_container, "field 'linearLayoutTopicInfoContainer'", LinearLayout.class);
        // Both visibility options are cast to PostVisibilityCardView, so the layout must declare
        // that view type for these two ids.
        target.everyoneVisibilityView = Utils.castView(Utils.findRequiredView(source, R.id.post_visibility_everyone, "field 'everyoneVisibilityView'"), R.id.post_visibility_everyone, "field 'everyoneVisibilityView'", PostVisibilityCardView.class);
        target.customVisibilityView = Utils.castView(Utils.findRequiredView(source, R.id.post_visibility_custom, "field 'customVisibilityView'"), R.id.post_visibility_custom, "field 'customVisibilityView'", PostVisibilityCardView.class);
        // The remaining fields hold the custom filter views: two filter containers, two clear
        // labels, two AutoCompleteTextView inputs and two pairs of selected-value containers.
        target.customAreaFilter = Utils.castView(Utils.findRequiredView(source, R.id.ll_CustomAreaFilter, "field 'customAreaFilter'"), R.id.ll_CustomAreaFilter, "field 'customAreaFilter'", LinearLayout.class);
        target.customBuildingFilter = Utils.castView(Utils.findRequiredView(source, R.id.ll_CustomBuildingFilter, "field 'customBuildingFilter'"), R.id.ll_CustomBuildingFilter, "field 'customBuildingFilter'", LinearLayout.class);
        target.clearBuildingFilter = Utils.castView(Utils.findRequiredView(source, R.id.ttv_ClearBuilding, "field 'clearBuildingFilter'"), R.id.ttv_ClearBuilding, "field 'clearBuildingFilter'", TextView.class);
        target.clearCityFilter = Utils.castView(Utils.findRequiredView(source, R.id.ttv_ClearCity, "field 'clearCityFilter'"), R.id.ttv_ClearCity, "field 'clearCityFilter'", TextView.class);
        // The casts require the layout to use AutoCompleteTextView, or a subclass of it, for the
        // building and city inputs.
        target.customBuildingFilterEt = Utils.castView(Utils.findRequiredView(source, R.id.actv_Building, "field 'customBuildingFilterEt'"), R.id.actv_Building, "field 'customBuildingFilterEt'", AutoCompleteTextView.class);
        target.customCityPlaceFilter = Utils.castView(Utils.findRequiredView(source, R.id.actv_CityPlace, "field 'customCityPlaceFilter'"), R.id.actv_CityPlace, "field 'customCityPlaceFilter'", AutoCompleteTextView.class);
        // The pairing is crossed: selectedCityContainer binds ll_SelectedCity while
        // selectedCityView binds ll_SelectedCityContainer, and the building fields follow the same
        // pattern. Keep this pairing when editing either the layout or the fields.
        target.selectedCityContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_SelectedCity, "field 'selectedCityContainer'"), R.id.ll_SelectedCity, "field 'selectedCityContainer'", LinearLayout.class);
        target.selectedBuildingContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_SelectedBuilding, "field 'selectedBuildingContainer'"), R.id.ll_SelectedBuilding, "field 'selectedBuildingContainer'", LinearLayout.class);
        target.selectedCityView = Utils.castView(Utils.findRequiredView(source, R.id.ll_SelectedCityContainer, "field 'selectedCityView'"), R.id.ll_SelectedCityContainer, "field 'selectedCityView'", LinearLayout.class);
        target.selectedBuildingView = Utils.castView(Utils.findRequiredView(source, R.id.ll_SelectedBuildingContainer, "field 'selectedBuildingView'"), R.id.ll_SelectedBuildingContainer, "field 'selectedBuildingView'", LinearLayout.class);
    }

    /**
     * Does nothing, so the activity keeps every bound reference after unbinding.
     */
    public void unbind() {
    }
}
