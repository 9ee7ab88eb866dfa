/*
 * Editor action listener for the verify-email field that treats the keyboard's Send action as a
 * tap on the verify button. Returning true marks Send as handled; every other action returns
 * false, so default handling still applies.
 */
package app.account.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.account.VerifyEmailDialogFragment;

public final class VerifyEmailEditorActionListener
        implements TextView.OnEditorActionListener {

    public final VerifyEmailDialogFragment fragment;

    public VerifyEmailEditorActionListener(VerifyEmailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            consumed = true;
            fragment.verifyCta.performClick();
        } else {
            consumed = false;
        }
        return consumed;
    }

}
