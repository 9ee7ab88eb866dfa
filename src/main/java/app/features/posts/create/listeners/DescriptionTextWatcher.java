/*
 * After every edit to the citizen news description, shows how many of the 5000 allowed characters
 * remain. It also shows the expand/collapse control, pins the text to the top of the field and
 * refreshes the submit button.
 */
package app.features.posts.create.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class DescriptionTextWatcher implements TextWatcher {

    public final CreateCitizenNewsActivity activity;

    public DescriptionTextWatcher(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.descriptionCharCount.setVisibility(View.VISIBLE);
        activity.expandCollapseContainer.setVisibility(View.VISIBLE);
        activity.editTextDescription.setGravity(Gravity.TOP);
        int len = s.length();
        // For example, 4990 characters typed gives a counter of "10".
        activity.descriptionCharCount.setText(String.valueOf(5000 - len));
        activity.updateSubmitButton();
        // Focus is cleared only when the length is exactly 5000.
        if (5000 - s.length() == 0)
            activity.editTextDescription.clearFocus();
    }
}
