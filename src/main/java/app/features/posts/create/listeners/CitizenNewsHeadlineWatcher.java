/*
 * Reacts to each headline edit in the citizen news form by showing how many of the 100 characters
 * remain, re-checking the submit button, and dropping focus once the limit is reached.
 */
package app.features.posts.create.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class CitizenNewsHeadlineWatcher implements TextWatcher {
    public final CreateCitizenNewsActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        activity.headlineCharCount.setVisibility(View.VISIBLE);
        // For example, 60 typed characters show 40.
        int len = 100 - s.length();
        activity.headlineCharCount.setText(String.valueOf(len));
        activity.updateSubmitButton();
        int curr_len = 100 - s.length();
        // Focus is cleared only when exactly 100 characters are present.
        if (curr_len == 0) {
            activity.editTextHeadline.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public CitizenNewsHeadlineWatcher(CreateCitizenNewsActivity citizenNewsActivity) {
        this.activity = citizenNewsActivity;
    }
}
