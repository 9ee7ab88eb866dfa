/*
 * WebChromeClient for the widgets card whose JavaScript alert handling falls through to the
 * platform default.
 */
package app.feed.listeners;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenroza.app.features.feed.cardview.WidgetsCardView;

public class WidgetsChromeClient extends WebChromeClient {
    public WidgetsChromeClient(WidgetsCardView card) {}

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Passing to super keeps the default alert behaviour and its return value.
        return super.onJsAlert(view, url, message, result);
    }
}
