/*
 * Fills the fragment's listView, loadingPage and editTV from the inflated view and clears them in
 * unbind. Each lookup uses findRequiredView and then castView. A missing id or a wrong view type
 * therefore fails in the constructor with a message naming the field, rather than later as a null
 * or cast error. unbind may run once; a second call throws IllegalStateException because target
 * has been nulled.
 */
package com.fenroza.app.features.improvenetwork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class LikeMindedInterestFragment_ViewBinding implements Unbinder {
    private LikeMindedInterestFragment target;


    public LikeMindedInterestFragment_ViewBinding(LikeMindedInterestFragment target,
            View source) {
        this.target = target;
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.listview, "field 'listView'"),
                R.id.listview, "field 'listView'", ObservableRecyclerView.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"),
                R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        target.editTV = Utils.castView(Utils.findRequiredView(source, R.id.edit_textview, "field 'editTV'"),
                R.id.edit_textview, "field 'editTV'", TextView.class);
    }

    @Override
    public void unbind() {
        LikeMindedInterestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above instead
        // of touching the fragment again.
        this.target = null;
        target.listView = null;
        target.loadingPage = null;
        target.editTV = null;
    }
}
