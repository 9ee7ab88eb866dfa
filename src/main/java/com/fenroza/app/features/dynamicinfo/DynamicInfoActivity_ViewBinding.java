/*
 * Assigns DynamicInfoActivity's six @BindView fields from a source view, which onCreate passes as
 * the window's decor view. Each lookup throws if the id is missing or the view is not of the
 * declared class, so the activity layout must contain all six. unbind clears the activity's fields
 * and its own reference, and a second unbind throws.
 */
package com.fenroza.app.features.dynamicinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a repeated unbind is detected.
     */
    private DynamicInfoActivity target;

    public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View source) {
        this.target = target;
        target.recyclerLl = Utils.castView(Utils.findRequiredView(source, R.id.recycler_ll, "field 'recyclerLl'"), R.id.recycler_ll, "field 'recyclerLl'", RecyclerView.class);
        target.dynamicDataSwipeToRefresh = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_data_swipe_to_refresh, "field 'dynamicDataSwipeToRefresh'"), R.id.dynamic_data_swipe_to_refresh, "field 'dynamicDataSwipeToRefresh'", SwipeRefreshLayout.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ThemeImageView.class);
        target.headerText = Utils.castView(Utils.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", ThemeTextView.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        target.emptyCard = Utils.castView(Utils.findRequiredView(source, R.id.empty_card, "field 'emptyCard'"), R.id.empty_card, "field 'emptyCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is dropped.
        DynamicInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here on any use of the activity's view fields meets null.
        target.recyclerLl = null;
        target.dynamicDataSwipeToRefresh = null;
        target.backButton = null;
        target.headerText = null;
        target.loadingPage = null;
        target.emptyCard = null;
    }
}
