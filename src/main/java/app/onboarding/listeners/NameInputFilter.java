/*
 * Input filter that accepts an insertion only when it is made entirely of ASCII letters, digits
 * and spaces; any other insertion is replaced with nothing.
 */
package app.onboarding.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class NameInputFilter implements InputFilter {

    public static final NameInputFilter INSTANCE = new NameInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted chunk must match, so pasting "Ann-Marie" inserts nothing at all,
        // while deletions pass through because their source is empty.
        return source.equals("") || source.toString().matches("[a-zA-Z0-9 ]+") ? source : "";
    }
}
