/*
 * Forwards a click to the card's editInterest view.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.CardProfileInterest;

public final class InterestEditClickListener implements View.OnClickListener {
    public final CardProfileInterest card;

    public InterestEditClickListener(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final void onClick(View view) {
        // performClick runs editInterest's own click listener, so both views trigger one action.
        card.editInterest.performClick();
    }
}
