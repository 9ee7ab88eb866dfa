/*
 * Routes links tapped inside the widgets card's web view out to BrowserActivity instead of loading
 * them in the card.
 */
package app.feed.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.feed.cardview.WidgetsCardView;

public class WidgetsWebViewClient extends WebViewClient {
    public final WidgetsCardView card;
    public WidgetsWebViewClient(WidgetsCardView card) {
        this.card = card;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BrowserActivity.start2(card.getContext(), url);
        // Returning true stops the web view from loading the URL itself, so every link it asks
        // about opens in the browser screen.
        return true;
    }
}
