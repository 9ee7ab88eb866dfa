/*
 * Click listener for an offer card that opens OffersDetailsActivity for the card's offer. It
 * copies the offer's id, background color, link and redeem type into intent extras.
 */
package app.offers;

import android.content.Intent;
import android.view.View;

import app.model.Offer;

import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.features.offers.OffersListImageCardView;

public final class OpenOfferDetailsListener implements View.OnClickListener {
    public final OffersListImageCardView cardView;
    public final Offer offer;

    public OpenOfferDetailsListener(OffersListImageCardView offersListImageCardView, Offer offer) {
        this.cardView = offersListImageCardView;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        // The card's own context starts the activity, so the listener holds only the card and the
        // offer.
        Intent intent = new Intent(this.cardView.getContext(), OffersDetailsActivity.class);
        intent.putExtra("offer_id", this.offer.getOfferId());
        intent.putExtra("offer_bg_color", this.offer.getOfferBgColor());
        intent.putExtra("offer_link", this.offer.getOfferLink());
        intent.putExtra("redeem_type", this.offer.getRedeemType());
        // show_banner is sent as the string "false", not a boolean, so the receiving side has to
        // read it as a string extra.
        intent.putExtra("show_banner", "false");
        this.cardView.getContext().startActivity(intent);
    }
}
