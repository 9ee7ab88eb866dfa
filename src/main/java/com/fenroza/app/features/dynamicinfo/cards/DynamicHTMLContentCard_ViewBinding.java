/*
 * Binds the card's required webView child from the inflated view and clears that field again on
 * unbind.
 */
package com.fenroza.app.features.dynamicinfo.cards;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class DynamicHTMLContentCard_ViewBinding implements Unbinder {
    private DynamicHTMLContentCard target;

    public DynamicHTMLContentCard_ViewBinding(DynamicHTMLContentCard target, View source) {
        this.target = target;
        // findRequiredView throws if R.id.webView is absent from the layout, so inflating without
        // it fails at bind time.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DynamicHTMLContentCard target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
