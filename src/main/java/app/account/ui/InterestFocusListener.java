/*
 * Saves the passion text when its field loses focus.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.CardProfileInterest;

public final class InterestFocusListener implements View.OnFocusChangeListener {
    public final CardProfileInterest card;

    public InterestFocusListener(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing. Together with InterestEditorActionListener, savePassion can
        // run twice for one edit, as with Done followed by loss of focus.
        if (!hasFocus) {
            card.savePassion();
        }
    }
}
