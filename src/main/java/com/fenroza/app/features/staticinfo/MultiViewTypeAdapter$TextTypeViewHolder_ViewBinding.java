package com.fenroza.app.features.staticinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.fenroza.moschool.R;

import n.b.a;

public class MultiViewTypeAdapter$TextTypeViewHolder_ViewBinding implements Unbinder {
    /**
     * Each statement pairs a view id with a quoted field name and an expected class. Keep all
     * three in step when renaming a field or id. The layout bound here must also contain both
     * expansion views, even though no field receives them.
     */
    public MultiViewTypeAdapter$TextTypeViewHolder_ViewBinding(MultiViewTypeAdapter.TextTypeViewHolder holder, View view) {
        // The expansion views are only checked for presence and type; the holder keeps no reference to them
        a.a(a.b(view, R.id.expansionLayout, "field 'expansionLayout'"), R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        a.a(a.b(view, R.id.expansion_header, "field 'expansionHeader'"), R.id.expansion_header, "field 'expansionHeader'", ExpansionHeader.class);
        holder.headerTxt = a.a(a.b(view, R.id.header_txt, "field 'headerTxt'"), R.id.header_txt, "field 'headerTxt'", TextView.class);
        holder.description = a.a(a.b(view, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        holder.photosContainer = a.a(a.b(view, R.id.photos_container, "field 'photosContainer'"), R.id.photos_container, "field 'photosContainer'", RecyclerView.class);
        holder.webView = a.a(a.b(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }
}
