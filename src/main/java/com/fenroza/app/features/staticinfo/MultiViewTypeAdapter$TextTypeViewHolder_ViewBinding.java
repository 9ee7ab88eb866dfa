/*
 * Attaches a MultiViewTypeAdapter.TextTypeViewHolder to the views inside one inflated row, and
 * later detaches it. The constructor looks up each required id in the row view, checks its class
 * and stores four of the views on the holder. A missing id, or a view of another class, makes the
 * lookup throw, so the layout and the holder must agree. unbind may be called at most once per
 * binding.
 */
package com.fenroza.app.features.staticinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class MultiViewTypeAdapter$TextTypeViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private MultiViewTypeAdapter.TextTypeViewHolder target;

    public MultiViewTypeAdapter$TextTypeViewHolder_ViewBinding(MultiViewTypeAdapter.TextTypeViewHolder holder, View view) {
        this.target = holder;
        // The expansion views are only checked for presence and type; the holder keeps no reference to them
        Utils.castView(Utils.findRequiredView(view, R.id.expansionLayout, "field 'expansionLayout'"), R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        Utils.castView(Utils.findRequiredView(view, R.id.expansion_header, "field 'expansionHeader'"), R.id.expansion_header, "field 'expansionHeader'", ExpansionHeader.class);
        holder.headerTxt = Utils.castView(Utils.findRequiredView(view, R.id.header_txt, "field 'headerTxt'"), R.id.header_txt, "field 'headerTxt'", TextView.class);
        holder.description = Utils.castView(Utils.findRequiredView(view, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        holder.photosContainer = Utils.castView(Utils.findRequiredView(view, R.id.photos_container, "field 'photosContainer'"), R.id.photos_container, "field 'photosContainer'", RecyclerView.class);
        holder.webView = Utils.castView(Utils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        MultiViewTypeAdapter.TextTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails on the check above
        // instead of touching the holder again.
        this.target = null;
        target.headerTxt = null;
        target.description = null;
        target.photosContainer = null;
        target.webView = null;
    }
}
