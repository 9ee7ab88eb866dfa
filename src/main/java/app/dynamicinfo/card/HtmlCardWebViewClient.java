/*
 * WebView client for HTML cards that keeps each link navigation out of the card.
 * shouldOverrideUrlLoading opens the URL through BrowserActivity.start2 with the card's context,
 * and returns true so the card's WebView does not load it itself.
 */
package app.dynamicinfo.card;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.dynamicinfo.cards.DynamicHTMLContentCard;

public class HtmlCardWebViewClient extends WebViewClient {
    public final DynamicHTMLContentCard card;

    public HtmlCardWebViewClient(DynamicHTMLContentCard card) {
        this.card=card;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BrowserActivity.start2(card.getContext(), url);
        return true;
    }
}
