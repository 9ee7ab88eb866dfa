/*
 * Connects TrialExperienceActivity's three view fields to views under a given root and clears them
 * later. The constructor looks up each id with findRequiredView, casts it to the expected type and
 * assigns it to the target. unbind nulls those fields and works only once.
 */
package com.fenroza.app.features.TrialExperience;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class TrialExperienceActivity_ViewBinding implements Unbinder {
    private TrialExperienceActivity target;

    public TrialExperienceActivity_ViewBinding(TrialExperienceActivity target, View source) {
        this.target = target;
        // The animation view must exist in the layout with this type, but it is kept only in a
        // local because the activity has no field for it.
        LottieAnimationView lottieAnimationViewTimerJson = Utils.castView(Utils.findRequiredView(source, R.id.json_trial_activity, "field 'lottieAnimationViewTimerJson'"), R.id.json_trial_activity, "field 'lottieAnimationViewTimerJson'", LottieAnimationView.class);
        target.headerText = Utils.castView(Utils.findRequiredView(source, R.id.header_text_trial_activity, "field 'headerText'"), R.id.header_text_trial_activity, "field 'headerText'", ThemeTextView.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text_trial_activity, "field 'descriptionText'"), R.id.description_text_trial_activity, "field 'descriptionText'", ThemeTextView.class);
        target.btnContactAdmin = Utils.castView(Utils.findRequiredView(source, R.id.button_contact_admin, "field 'btnContactAdmin'"), R.id.button_contact_admin, "field 'btnContactAdmin'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
        TrialExperienceActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerText = null;
        target.descriptionText = null;
        target.btnContactAdmin = null;
    }
}
