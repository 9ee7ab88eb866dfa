/*
 * Click listener that opens ClaimedOffersActivity from the offers screen, using the offers
 * activity as the launching context and passing no extras.
 */
package app.offers;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.offers.ClaimedOffersActivity;
import com.fenroza.app.features.offers.OffersActivity;

public final class OpenClaimedOffersListener implements View.OnClickListener {
    public final OffersActivity activity;

    public OpenClaimedOffersListener(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ClaimedOffersActivity.class));
    }
}
