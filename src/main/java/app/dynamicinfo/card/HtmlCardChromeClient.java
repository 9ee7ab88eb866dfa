/*
 * Chrome client attached to each HTML card's WebView. It ignores the card passed in and leaves
 * JavaScript alerts to WebChromeClient's default handling.
 */
package app.dynamicinfo.card;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenroza.app.features.dynamicinfo.cards.DynamicHTMLContentCard;

public class HtmlCardChromeClient extends WebChromeClient {

    public HtmlCardChromeClient(DynamicHTMLContentCard card) {

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
