/*
 * A card view that inflates a layout holding a WebView and binds it with ButterKnife. Its inner
 * bridge class gives page JavaScript a method that opens an HTMLPopup showing a given HTML string.
 * The popup is built and shown on the main thread.
 */
package com.fenroza.app.features.dynamicinfo.cards;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.popup.HTMLPopup;
import com.fenroza.moschool.R;

public class DynamicHTMLContentCard extends LinearLayout {
    @BindView(R.id.webView)
    public WebView webView;

    public Context context;

    public DynamicHTMLContentCard(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.card_dynamic_html_content, this);
        // ButterKnife finds the generated DynamicHTMLContentCard_ViewBinding for this class, and
        // that class assigns webView, so webView is null until this call returns.
        ButterKnife.bind(this, view);

    }

    public class PopupJsBridge {
        /**
         * The context argument is not kept; the popup below is built with the enclosing card's
         * getContext().
         */
        public PopupJsBridge(Context context) {
        }

        @JavascriptInterface
        public void showWebviewPopup(final String html) {
            Handler handler = new Handler(Looper.getMainLooper());
            try {
                // JavaScript calls arrive off the UI thread, so the popup is shown from the main looper
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HTMLPopup contentCard = new HTMLPopup(getContext());
                        // For null or empty html the popup's WebView is hidden, yet the popup is
                        // still shown.
                        if (!TextUtils.isEmpty(html)) {
                            contentCard.webView.setVisibility(VISIBLE);
                            // A null base URL gives the loaded markup no origin to resolve
                            // relative links against.
                            contentCard.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            contentCard.webView.setBackgroundColor(Color.TRANSPARENT);
                            contentCard.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                            contentCard.webView.getSettings().setJavaScriptEnabled(true);
                        } else {
                            contentCard.webView.setVisibility(GONE);
                        }
                        contentCard.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
