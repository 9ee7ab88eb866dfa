package com.fenroza.app.features.dynamicinfo.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.fenroza.moschool.R;

import java.util.Objects;

import n.b.a;

public class DynamicListContentCard_ViewBinding implements Unbinder {
    public DynamicListContentCard_ViewBinding(DynamicListContentCard target, View source) {
        ExpansionLayout expansionLayout = a.a(a.b(source, R.id.expansionLayout, "field 'expansionLayout'"), R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        Objects.requireNonNull(target);
        ExpansionHeader expansionHeader = a.a(a.b(source, R.id.expansion_header, "field 'expansionHeader'"), R.id.expansion_header, "field 'expansionHeader'", ExpansionHeader.class);
        target.headertv = a.a(a.b(source, R.id.header_tv, "field 'headertv'"), R.id.header_tv, "field 'headertv'", TextView.class);
        target.descriptiontv = a.a(a.b(source, R.id.description_tv, "field 'descriptiontv'"), R.id.description_tv, "field 'descriptiontv'", TextView.class);
        target.recyclerView = a.a(a.b(source, R.id.list_container, "field 'recyclerView'"), R.id.list_container, "field 'recyclerView'", RecyclerView.class);
        target.headerImage = a.a(a.b(source, R.id.header_image, "field 'headerImage'"), R.id.header_image, "field 'headerImage'", ImageView.class);
        target.webView = a.a(a.b(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }
}
