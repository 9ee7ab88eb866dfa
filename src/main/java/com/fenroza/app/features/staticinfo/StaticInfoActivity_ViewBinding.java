/*
 * Attaches a StaticInfoActivity to the views of its layout, and later detaches it. The constructor
 * finds each required id under the given root view and casts it to the field's declared class. It
 * throws if a view is missing or is of another class, so the layout must contain all five views.
 * unbind clears those five fields and the stored activity, and may be called only once.
 */
package com.fenroza.app.features.staticinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class StaticInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second call finds null and throws IllegalStateException.
     */
    private StaticInfoActivity target;

    public StaticInfoActivity_ViewBinding(StaticInfoActivity staticInfoActivity, View view) {
        this.target = staticInfoActivity;
        // onCreate uses these fields straight after binding, so each lookup here must succeed
        // before any of them is touched.
        staticInfoActivity.recyclerLl = Utils.castView(Utils.findRequiredView(view, R.id.recycler_ll, "field 'recyclerLl'"), R.id.recycler_ll, "field 'recyclerLl'", RecyclerView.class);
        staticInfoActivity.backButton = Utils.castView(Utils.findRequiredView(view, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ThemeImageView.class);
        staticInfoActivity.headerText = Utils.castView(Utils.findRequiredView(view, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", ThemeTextView.class);
        staticInfoActivity.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        staticInfoActivity.emptyCard = Utils.castView(Utils.findRequiredView(view, R.id.empty_card, "field 'emptyCard'"), R.id.empty_card, "field 'emptyCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StaticInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerLl = null;
        target.backButton = null;
        target.headerText = null;
        target.loadingPage = null;
        target.emptyCard = null;
    }
}
