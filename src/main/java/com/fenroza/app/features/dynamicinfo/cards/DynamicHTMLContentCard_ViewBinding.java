package com.fenroza.app.features.dynamicinfo.cards;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class DynamicHTMLContentCard_ViewBinding implements Unbinder {
    public DynamicHTMLContentCard_ViewBinding(DynamicHTMLContentCard target, View source) {
        target.webView = a.a(a.b(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }
}
