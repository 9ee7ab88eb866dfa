/*
 * Click listener that sends any click on its view to the claimed-offers activity's onBackPressed,
 * so the tap acts like the system back action.
 */
package app.offers;

import android.view.View;

import com.fenroza.app.features.offers.ClaimedOffersActivity;

public final class ClaimedOffersBackListener implements View.OnClickListener {
    public final ClaimedOffersActivity activity;

    public ClaimedOffersBackListener(ClaimedOffersActivity claimedOffersActivity) {
        this.activity = claimedOffersActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
