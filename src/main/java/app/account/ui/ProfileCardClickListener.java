/*
 * Click handler for a ProfileCard that calls truncateBio only while the card's bioTruncated flag
 * is set, so other clicks do nothing.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.ProfileCard;

public class ProfileCardClickListener implements View.OnClickListener {
    public final ProfileCard card;

    public ProfileCardClickListener(ProfileCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        if (card.bioTruncated) {
            card.truncateBio();
        }
    }
}
