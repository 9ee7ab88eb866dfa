/*
 * Fills the WidgetsCardView's webview, close icon and parent layout fields from the card's
 * inflated layout by resource id. ButterKnife.bind(this, this) in the card's constructor finds
 * this class by name and calls its constructor.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class WidgetsCardView_ViewBinding implements Unbinder {

    /**
     * Each lookup throws IllegalStateException if its id is absent under source or if the view has
     * another type. The card's layout must therefore contain all four ids, including
     * cardview_widgets.
     */
    public WidgetsCardView_ViewBinding(WidgetsCardView target, View source) {
        target.widgetsWebView = Utils.castView(Utils.findRequiredView(source, R.id.widgets_webview, "field 'widgetsWebView'"), R.id.widgets_webview, "field 'widgetsWebView'", WebView.class);
        RelativeLayout cardViewWidgets = Utils.castView(Utils.findRequiredView(source, R.id.cardview_widgets, "field 'cardViewWidgets'"), R.id.cardview_widgets, "field 'cardViewWidgets'", RelativeLayout.class);
        target.ivCloseWidgets = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_widgets, "field 'ivCloseWidgets'"), R.id.iv_close_widgets, "field 'ivCloseWidgets'", ImageView.class);
        target.parentLayout = Utils.castView(Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
