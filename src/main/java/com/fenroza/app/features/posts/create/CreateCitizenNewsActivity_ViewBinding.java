/*
 * Fills the view fields of CreateCitizenNewsActivity from a view tree, looking each view up by id.
 * Each lookup goes through Utils.findRequiredView, which fails with an error naming the field when
 * the id is missing. Each view then goes through Utils.castView, which checks it against the
 * field's declared type. So a layout that lacks any of these ids, or holds a view of the wrong
 * class, stops binding with an exception. No reference to the activity is kept and unbind does
 * nothing, so the activity keeps every view field after unbinding.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;

public class CreateCitizenNewsActivity_ViewBinding implements Unbinder {
    /**
     * Fields are assigned in the order below, so a failure part way through leaves the earlier
     * fields set and the later ones untouched.
     */
    public CreateCitizenNewsActivity_ViewBinding(CreateCitizenNewsActivity target, View source) {
        // The description string is passed to both calls, so either error message names the field
        // being bound.
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.tiv_BackButton, "field 'backButton'"), R.id.tiv_BackButton, "field 'backButton'", ThemeImageView.class);
        target.submitButton = Utils.castView(Utils.findRequiredView(source, R.id.tfl_submit_button, "field 'submitButton'"), R.id.tfl_submit_button, "field 'submitButton'", FrameLayout.class);
        target.submitButtonText = Utils.castView(Utils.findRequiredView(source, R.id.header_submit_text, "field 'submitButtonText'"), R.id.header_submit_text, "field 'submitButtonText'", TextView.class);
        target.guidelinesContainer = Utils.castView(Utils.findRequiredView(source, R.id.guidelines_container, "field 'guidelinesContainer'"), R.id.guidelines_container, "field 'guidelinesContainer'", RelativeLayout.class);
        // The media list is bound as a plain RecyclerView; the activity supplies its layout
        // manager and adapter after binding.
        target.mediaRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_media, "field 'mediaRecyclerView'"), R.id.rv_media, "field 'mediaRecyclerView'", RecyclerView.class);
        target.editTextHeadline = Utils.castView(Utils.findRequiredView(source, R.id.et_headline, "field 'editTextHeadline'"), R.id.et_headline, "field 'editTextHeadline'", TextInputEditText.class);
        target.headlineCharCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_headline_char_count, "field 'headlineCharCount'"), R.id.tv_headline_char_count, "field 'headlineCharCount'", TextView.class);
        target.editTextDescription = Utils.castView(Utils.findRequiredView(source, R.id.eet_description, "field 'editTextDescription'"), R.id.eet_description, "field 'editTextDescription'", TextInputEditText.class);
        target.descriptionCharCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_description_char_count, "field 'descriptionCharCount'"), R.id.tv_description_char_count, "field 'descriptionCharCount'", TextView.class);
        target.editTextIncidentPlace = Utils.castView(Utils.findRequiredView(source, R.id.et_place_of_incident, "field 'editTextIncidentPlace'"), R.id.et_place_of_incident, "field 'editTextIncidentPlace'", TextInputEditText.class);
        // The suggestion container, loader and list bound here are the three views that the
        // activity's location-suggestion methods show and hide together.
        target.locationSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.location_suggestion_container, "field 'locationSuggestionContainer'"), R.id.location_suggestion_container, "field 'locationSuggestionContainer'", FrameLayout.class);
        target.locationSuggestionLoader = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_loader, "field 'locationSuggestionLoader'"), R.id.suggestion_loader, "field 'locationSuggestionLoader'", FenrozaLoaderView.class);
        target.locationSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_list, "field 'locationSuggestionList'"), R.id.suggestion_list, "field 'locationSuggestionList'", RecyclerView.class);
        target.editTextTimeOfOccurrence = Utils.castView(Utils.findRequiredView(source, R.id.et_time_of_occurrence, "field 'editTextTimeOfOccurrence'"), R.id.et_time_of_occurrence, "field 'editTextTimeOfOccurrence'", TextInputEditText.class);
        // The anonymity switch must be the library's SwitchButton; a plain Android Switch in the
        // layout would fail the cast.
        target.posAnonymouslySwitch = Utils.castView(Utils.findRequiredView(source, R.id.s_post_anonymously, "field 'posAnonymouslySwitch'"), R.id.s_post_anonymously, "field 'posAnonymouslySwitch'", SwitchButton.class);
        // The place-of-incident container and the scroll view are looked up into locals and never
        // stored, so binding still requires both ids to exist in the layout even though the
        // activity has no field for them.
        RelativeLayout locationContainer = Utils.castView(Utils.findRequiredView(source, R.id.rl_place_of_incident, "field 'locationContainer'"), R.id.rl_place_of_incident, "field 'locationContainer'", RelativeLayout.class);
        ScrollView scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'", ScrollView.class);
        // The time text field and its TextInputLayout are separate views, which lets onCreate
        // attach different listeners to each.
        target.timeOfIncidentContainer = Utils.castView(Utils.findRequiredView(source, R.id.til_time_of_occurrence, "field 'timeOfIncidentContainer'"), R.id.til_time_of_occurrence, "field 'timeOfIncidentContainer'", TextInputLayout.class);
        target.rlFeedBackContainer = Utils.castView(Utils.findRequiredView(source, R.id.rl_feedback_container, "field 'rlFeedBackContainer'"), R.id.rl_feedback_container, "field 'rlFeedBackContainer'", RelativeLayout.class);
        target.tvSubmissionFeedBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_submission_feedback, "field 'tvSubmissionFeedBack'"), R.id.tv_submission_feedback, "field 'tvSubmissionFeedBack'", TextView.class);
        target.tvHeader = Utils.castView(Utils.findRequiredView(source, R.id.ttv_Header, "field 'tvHeader'"), R.id.ttv_Header, "field 'tvHeader'", ThemeTextView.class);
        target.tvSwitchStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_switch_status, "field 'tvSwitchStatus'"), R.id.tv_switch_status, "field 'tvSwitchStatus'", TextView.class);
        target.mediaScrollbar = Utils.castView(Utils.findRequiredView(source, R.id.cursor_indicator, "field 'mediaScrollbar'"), R.id.cursor_indicator, "field 'mediaScrollbar'", ImageView.class);
        target.scrollbarContainer = Utils.castView(Utils.findRequiredView(source, R.id.cursor_indicator_container, "field 'scrollbarContainer'"), R.id.cursor_indicator_container, "field 'scrollbarContainer'", RelativeLayout.class);
        // The expand and collapse icons and their shared container are bound last; onCreate gives
        // each icon its own click listener.
        target.ivExpandEditText = Utils.castView(Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpandEditText'"), R.id.iv_expand, "field 'ivExpandEditText'", ImageView.class);
        target.ivCollapseEditText = Utils.castView(Utils.findRequiredView(source, R.id.iv_collapse, "field 'ivCollapseEditText'"), R.id.iv_collapse, "field 'ivCollapseEditText'", ImageView.class);
        target.expandCollapseContainer = Utils.castView(Utils.findRequiredView(source, R.id.expand_collapse_container, "field 'expandCollapseContainer'"), R.id.expand_collapse_container, "field 'expandCollapseContainer'", FrameLayout.class);
    }

    /**
     * Empty: nothing is released, the activity's view fields keep their views, and calling it any
     * number of times has no effect.
     */
    @Override
    public void unbind() {
    }
}
