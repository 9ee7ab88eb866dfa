/*
 * Selects the promoting-hate reason on the blacklist screen. It hides the keyboard, clears the
 * other options, marks this option with a tinted dot, stores the matching string resource as the
 * reason and activates the submit button.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.moschool.R;
import app.util.ThemeManager;

public class HateReasonClickListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public HateReasonClickListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard();

        this.activity.resetReasonOptions();

        this.activity.promotingHateRadio.setImageResource(R.drawable.pink_dot);
        this.activity.promotingHateRadio.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
        // Any custom reason typed before is overwritten.
        this.activity.reason = this.activity.getString(R.string.save_blacklist_reason_promoting_hate);
        this.activity.submitButton.setActivated(true);
    }
}
