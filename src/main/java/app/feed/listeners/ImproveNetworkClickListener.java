/*
 * On click, opens the improve-network screen from the poll suggestion card's context with open_tab
 * set to 1. It then sends a FEED / IMPROVE_NETWORK analytics event.
 */
package app.feed.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.PollSuggestionCardView;
import com.fenroza.app.features.improvenetwork.ImproveNetworkActivity;

public class ImproveNetworkClickListener implements View.OnClickListener{

    public final PollSuggestionCardView view;

    public ImproveNetworkClickListener(PollSuggestionCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final Context context = view.getContext();
        final Intent openFeed = new Intent(context, ImproveNetworkActivity.class);
        // Asks for the tab at index 1 through the open_tab extra.
        openFeed.putExtra("open_tab", 1);
        context.startActivity(openFeed);
        FenrozaApp.sendAnalyticsEvent("FEED", "IMPROVE_NETWORK");
    }
}
