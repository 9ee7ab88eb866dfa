/*
 * Hides the soft keyboard when the keyword input field, R.id.et_keywords, loses focus. Focus
 * changes on other views, or gaining focus, do nothing.
 */
package app.admincontrol.fragments.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.moschool.R;

public final class KeywordFocusListener implements View.OnFocusChangeListener {
    public final KeywordsModerationFragment fragment;

    public KeywordFocusListener(KeywordsModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Fragment fragment = this.fragment;
        if (view.getId() == R.id.et_keywords && !hasFocus) {
            InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the view losing focus identifies the window whose keyboard is
            // closed; flags 0 adds no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
