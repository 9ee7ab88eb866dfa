/*
 * Focus listener for the profile card's bio field that switches the card between editing and
 * display layouts. Gaining focus calls truncateBio when the bio is flagged truncated, shows the
 * update control, sets a 20 dp end margin on the status container, hides both quote marks and logs
 * an event. Losing focus hides the control, returns the margin to zero, shows the quotes again
 * only for non-empty text, and then saves the bio.
 */
package app.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import com.fenroza.app.features.account.ProfileCard;

public final class BioFocusChangeListener implements View.OnFocusChangeListener {

    public final ProfileCard profile;

    public BioFocusChangeListener(ProfileCard profile) {
        this.profile = profile;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only focus changes on the bio field itself are handled; events from any other view
        // sharing this listener, or a null view, are ignored.
        if (view != null && view == profile.bioEditText) {
            if (hasFocus) {
                if (profile.bioTruncated) {
                    profile.truncateBio();
                }
                profile.updateBio.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) profile.bioStatusContainer.getLayoutParams();
                layoutParams.setMarginEnd(AppUtils.dpToPx(profile.getResources(), 20));
                profile.bioStatusContainer.setLayoutParams(layoutParams);
                profile.quoteStart.setVisibility(View.INVISIBLE);
                profile.quoteEnd.setVisibility(View.INVISIBLE);
                AppUtils.logEvent("Clicked on Add Bio");
            } else {
                profile.updateBio.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) profile.bioStatusContainer.getLayoutParams();
                // Zero dp undoes the 20 dp end margin that gaining focus set.
                layoutParams.setMarginEnd(AppUtils.dpToPx(profile.getResources(), 0));
                profile.bioStatusContainer.setLayoutParams(layoutParams);
                // quotes are shown only around a non-empty bio
                if (TextUtils.isEmpty(profile.bioEditText.getText().toString())) {
                    profile.quoteStart.setVisibility(View.INVISIBLE);
                    profile.quoteEnd.setVisibility(View.INVISIBLE);
                } else {
                    profile.quoteStart.setVisibility(View.VISIBLE);
                    profile.quoteEnd.setVisibility(View.VISIBLE);
                }
                profile.saveBio();
            }
        }
    }

}
