/*
 * Click listener on an offer card that shares the offer's share message as plain text through a
 * system chooser titled "Share".
 */
package app.offers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Offer;

import com.fenroza.app.features.offers.OffersListImageCardView;

public final class ShareCardListener implements View.OnClickListener {
    public final OffersListImageCardView cardView;
    public final Offer offer;

    public ShareCardListener(OffersListImageCardView offersListImageCardView, Offer offer) {
        this.cardView = offersListImageCardView;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.offer.getShareMsg());
        // The chooser is started from the card's context. An ActivityNotFoundException is caught
        // and dropped, so a device with no share target ignores the tap instead of crashing.
        try {
            this.cardView.getContext().startActivity(Intent.createChooser(intent, "Share"));
        } catch (ActivityNotFoundException e) {
            // No app available to share with
        }
    }
}
