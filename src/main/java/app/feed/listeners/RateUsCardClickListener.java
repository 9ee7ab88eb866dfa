/*
 * When the rate-us card is tapped, sends a CLICKED_RATE_US_CARD analytics event, then opens a
 * fixed store URL from ServiceManager's constants with an ACTION_VIEW intent. If no app can handle
 * that URL, startActivity throws ActivityNotFoundException.
 */
package app.feed.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;
import com.fenroza.app.network.ServiceManager;

public class RateUsCardClickListener implements View.OnClickListener {

    public final FeedRateUsCardView card;

    public RateUsCardClickListener(FeedRateUsCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "CLICKED_RATE_US_CARD");

        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(ServiceManager.PlayStoreConstants.playStoreUrl)
        );
        card.getContext().startActivity(intent);

    }
}
