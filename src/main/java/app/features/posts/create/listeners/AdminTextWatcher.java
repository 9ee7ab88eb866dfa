/*
 * Updates the admin post form's remaining-character counters as the title or description is typed
 * in, and after every change asks the fragment to re-check its state through onImageUploaded.
 */
package app.features.posts.create.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

public class AdminTextWatcher implements TextWatcher {
    public final CreateAdminPostFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The focused field decides which counter changes: the title allows 50 characters and the
        // description 500, so 12 title characters show 38. With neither field focused, no counter
        // changes.
        if (this.fragment.editTextTitle != null && this.fragment.editTextTitle.hasFocus()) {
            this.fragment.editTextTitleCharCount.setText(String.valueOf(50 - s.length()));
        } else if (this.fragment.editTextDescription != null && this.fragment.editTextDescription.hasFocus()) {
            this.fragment.editTextDescriptionCharCount.setText(String.valueOf(500 - s.length()));
        }

        this.fragment.onImageUploaded();
    }

    public AdminTextWatcher(CreateAdminPostFragment fragment) {
        this.fragment = fragment;
    }
}
