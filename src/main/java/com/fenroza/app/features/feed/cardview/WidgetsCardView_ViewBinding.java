package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Finds each view by id and casts it to the field's type. The quoted strings name the field each
 * lookup is for.
 */
public class WidgetsCardView_ViewBinding implements Unbinder {

    public WidgetsCardView_ViewBinding(WidgetsCardView target, View source) {
        target.widgetsWebView = a.a(a.b(source, R.id.widgets_webview, "field 'widgetsWebView'"), R.id.widgets_webview, "field 'widgetsWebView'", WebView.class);
        RelativeLayout cardViewWidgets = a.a(a.b(source, R.id.cardview_widgets, "field 'cardViewWidgets'"), R.id.cardview_widgets, "field 'cardViewWidgets'", RelativeLayout.class);
        target.ivCloseWidgets = a.a(a.b(source, R.id.iv_close_widgets, "field 'ivCloseWidgets'"), R.id.iv_close_widgets, "field 'ivCloseWidgets'", ImageView.class);
        target.parentLayout = a.a(a.b(source, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
