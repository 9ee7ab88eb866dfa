/*
 * Shows the free-text reason box on the blacklist screen. It marks the something-else option with
 * a tinted dot, focuses the edit box and swaps the label for it. Unlike CustomReasonClickListener,
 * it does not clear the other options, copy text into the reason or open the keyboard.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.moschool.R;
import app.util.ThemeManager;

public class ShowCustomReasonClickListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public ShowCustomReasonClickListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.somethingElseRadio.setImageResource(R.drawable.pink_dot);
        activity.somethingElseRadio.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
        activity.descriptionEditText.requestFocus();
        activity.somethingElseTextView.setVisibility(View.GONE);
        activity.descriptionEditText.setVisibility(View.VISIBLE);
    }
}
