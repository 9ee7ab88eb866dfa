/*
 * Selects the spamming reason on the blacklist screen. It hides the keyboard, clears the other
 * options, marks this option with a tinted dot, stores the matching string resource as the reason
 * and activates the submit button.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.moschool.R;
import app.util.ThemeManager;

public class SpammingReasonClickListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public SpammingReasonClickListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard();

        this.activity.resetReasonOptions();

        this.activity.spammingRadio.setImageResource(R.drawable.pink_dot);
        this.activity.spammingRadio.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
        // Replaces any custom reason typed earlier.
        this.activity.reason = this.activity.getString(R.string.save_blacklist_reason_continuously_spamming);
        this.activity.submitButton.setActivated(true);
    }
}
