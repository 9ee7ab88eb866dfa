/*
 * Builds a feed card that shows web content in a WebView with a close button. The constructor
 * inflates the card layout into itself, binds the views through ButterKnife, and then configures
 * the WebView's settings and callbacks. The page-load, browser-chrome and close-click handlers
 * each receive this card, so they can act on it.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.WidgetsChromeClient;
import app.feed.listeners.WidgetsHideClickListener;
import app.feed.listeners.WidgetsWebViewClient;

import com.fenroza.moschool.R;

public class WidgetsCardView extends LinearLayout {

    @BindView(R.id.widgets_webview)
    public WebView widgetsWebView;

    @BindView(R.id.iv_close_widgets)
    public ImageView ivCloseWidgets;

    @BindView(R.id.parent_layout)
    public LinearLayout parentLayout;

    public WidgetsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_widgets, this);
        // Binding must follow the inflate call, because the views are looked up among this
        // layout's children. Until it runs, the fields are null.
        ButterKnife.bind(this, this);
        widgetsWebView.setVisibility(View.VISIBLE);
        widgetsWebView.setBackgroundColor(Color.TRANSPARENT);
        // Overview mode together with a wide viewport makes the page lay out at its declared width
        // and then scale down to fit the card.
        widgetsWebView.getSettings().setLoadWithOverviewMode(true);
        widgetsWebView.getSettings().setUseWideViewPort(true);
        widgetsWebView.setVerticalScrollBarEnabled(false);
        widgetsWebView.setHorizontalScrollBarEnabled(false);
        widgetsWebView.getSettings().setJavaScriptEnabled(true);
        widgetsWebView.setWebViewClient(new WidgetsWebViewClient(this));
        widgetsWebView.setWebChromeClient(new WidgetsChromeClient(this));
        widgetsWebView.getSettings().setDomStorageEnabled(true);
        widgetsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        ivCloseWidgets.setOnClickListener(new WidgetsHideClickListener(this));
    }

}
