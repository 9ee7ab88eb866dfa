/*
 * Click handler for the interest card that restores the passion field after a 100 millisecond
 * delay.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.CardProfileInterest;

public final class InterestClickListener implements View.OnClickListener {
    public final CardProfileInterest card;

    public InterestClickListener(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final void onClick(View view) {
        // postDelayed queues the task on the field's UI thread, so it runs only after this click
        // has been handled.
        card.editTextPassion.postDelayed(new InterestRefocusTask(card), 100L);
    }
}
