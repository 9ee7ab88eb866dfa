/*
 * Saves the passion text when the keyboard sends Enter or Done.
 */
package app.account.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.account.CardProfileInterest;

public final class InterestEditorActionListener implements TextView.OnEditorActionListener {
    public final CardProfileInterest card;

    public InterestEditorActionListener(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // By operator precedence this reads as (a non-null Enter key event) or a Done action. A
        // null event with Done still saves.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            card.savePassion();
        }
        // Returning false leaves the event unconsumed, so its default handling still runs.
        return false;
    }
}
