/*
 * Runnable that resets the passion field's text to the black color resource and gives it focus;
 * InterestClickListener posts it with a delay.
 */
package app.account.ui;

import com.fenroza.app.features.account.CardProfileInterest;
import com.fenroza.moschool.R;

public final class InterestRefocusTask implements Runnable {
    public final CardProfileInterest card;

    public InterestRefocusTask(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final void run() {
        card.editTextPassion.setTextColor(card.getResources().getColor(R.color.black));
        card.editTextPassion.requestFocus();
    }
}
