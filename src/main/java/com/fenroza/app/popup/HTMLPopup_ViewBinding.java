/*
 * Assigns the required webView and iv_close_popup views of the layout to HTMLPopup's webView and
 * closePopup fields, cast to WebView and ImageView; a missing id fails the binding, and unbind
 * leaves both fields set.
 */
package com.fenroza.app.popup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class HTMLPopup_ViewBinding implements Unbinder { public HTMLPopup_ViewBinding(HTMLPopup target, View source) {
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.closePopup = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_popup, "field 'closePopup'"), R.id.iv_close_popup,
            "field 'closePopup'", ImageView.class);
}

    @Override
    public void unbind() {

    }
}
