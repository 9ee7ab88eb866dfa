/*
 * Performs the same plain-text share as ShareCardListener, but starts the chooser from the
 * activity held by an OfferDetailsLoadHandler instead of from a card's context.
 */
package app.offers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Offer;

public final class ShareOfferListener implements View.OnClickListener {
    public final OfferDetailsLoadHandler handler;
    public final Offer offer;

    public ShareOfferListener(OfferDetailsLoadHandler offerDetailsLoadHandler, Offer offer) {
        this.handler = offerDetailsLoadHandler;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.offer.getShareMsg());
        // If no app can take the share, ActivityNotFoundException is swallowed and the click does
        // nothing.
        try {
            this.handler.activity.startActivity(Intent.createChooser(intent, "Share"));
        } catch (ActivityNotFoundException e) {
            // No app available to share with
        }
    }
}
