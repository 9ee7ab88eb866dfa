/*
 * Selects the free-text reason on the blacklist screen. It clears the other options, marks this
 * one with a tinted dot, swaps the label for the edit box and opens the keyboard on it.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.moschool.R;
import app.util.ThemeManager;

public class CustomReasonClickListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public CustomReasonClickListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetReasonOptions();

        activity.somethingElseRadio.setImageResource(R.drawable.pink_dot);
        activity.somethingElseRadio.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
        activity.descriptionEditText.requestFocus();
        // Copies whatever text is already typed; an empty box gives an empty reason, which the
        // submit handler rejects.
        activity.reason = activity.descriptionEditText.getText().toString();
        activity.somethingElseTextView.setVisibility(View.GONE);
        activity.descriptionEditText.setVisibility(View.VISIBLE);
        activity.showKeyboard(activity.descriptionEditText);
    }
}
