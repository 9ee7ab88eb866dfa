/*
 * Looks up the list card's views in the inflated layout and assigns five of them to the card's
 * fields. The ExpansionLayout and ExpansionHeader are looked up but kept only in locals. unbind
 * clears the five assigned fields once.
 */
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

import butterknife.internal.Utils;

public class DynamicListContentCard_ViewBinding implements Unbinder {
    private DynamicListContentCard target;

    public DynamicListContentCard_ViewBinding(DynamicListContentCard target, View source) {
        this.target = target;
        // This view is not stored on the target, but findRequiredView still throws if
        // R.id.expansionLayout is missing, so the layout must contain it.
        ExpansionLayout expansionLayout = Utils.castView(Utils.findRequiredView(source, R.id.expansionLayout, "field 'expansionLayout'"), R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        // A null target throws here, before any field is assigned.
        Objects.requireNonNull(target);
        // As with expansionLayout, R.id.expansion_header is required by the lookup even though the
        // result is discarded.
        ExpansionHeader expansionHeader = Utils.castView(Utils.findRequiredView(source, R.id.expansion_header, "field 'expansionHeader'"), R.id.expansion_header, "field 'expansionHeader'", ExpansionHeader.class);
        target.headertv = Utils.castView(Utils.findRequiredView(source, R.id.header_tv, "field 'headertv'"), R.id.header_tv, "field 'headertv'", TextView.class);
        target.descriptiontv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv, "field 'descriptiontv'"), R.id.description_tv, "field 'descriptiontv'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.list_container, "field 'recyclerView'"), R.id.list_container, "field 'recyclerView'", RecyclerView.class);
        target.headerImage = Utils.castView(Utils.findRequiredView(source, R.id.header_image, "field 'headerImage'"), R.id.header_image, "field 'headerImage'", ImageView.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DynamicListContentCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above.
        this.target = null;
        // Only the five fields set in the constructor are cleared; the two local views need no
        // clearing.
        target.headertv = null;
        target.descriptiontv = null;
        target.recyclerView = null;
        target.headerImage = null;
        target.webView = null;
    }
}
