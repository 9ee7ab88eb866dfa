/*
 * Records the hide age choice on the date of birth screen. Each check change first sends an
 * analytics event and then copies the checked state into the activity's showAge flag.
 */
package app.onboarding.listeners;

import app.navigation.AppRestarter;

import android.widget.CompoundButton;

import com.fenroza.app.features.onboarding.CollectDobActivity;

import java.util.HashMap;

import app.util.AppUtils;

/**
 * {@link CollectDobActivity} check changed listener for hide age check box
 */
public final class DobHideAgeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * parent activity reference
     */
    public final CollectDobActivity activity;

    public DobHideAgeCheckedListener(final CollectDobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HashMap<String, String> map = new HashMap<>();
        // The event carries one attribute: whether AppRestarter reports the app as the college
        // community variant, as the text "true" or "false".
        map.put("Is College Community", String.valueOf(AppRestarter.isCollegeApp()));
        AppUtils.trackEvent("Hide_Age_OnBoard", map);
        // showAge takes the checked value directly, so a checked box sets it to true.
        activity.showAge = isChecked;
    }
}
