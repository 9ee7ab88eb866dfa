/*
 * Binds seven views of MyComplaintsActivity, including the header, the create button, the list
 * container, the empty card, the loading page and the swipe layout. Each view is looked up by id
 * under the given root view and cast to its field's type, and unbind sets the same seven fields
 * back to null. The activity's onCreate relies on all of them being set, since it uses them
 * immediately.
 */
package com.fenroza.app.features.complaints.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.ene.toro.widget.Container;

public class MyComplaintsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MyComplaintsActivity target;

    public MyComplaintsActivity_ViewBinding(MyComplaintsActivity myComplaintsActivity, View view) {
        // Fields are assigned one at a time, so if a lookup throws partway through, the fields
        // assigned before it stay set on the activity.
        this.target = myComplaintsActivity;
        // The string names the field in the error thrown when the id is missing or the view has
        // another type.
        myComplaintsActivity.headerText = Utils.castView(Utils.findRequiredView(view, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", TextView.class);
        myComplaintsActivity.headerBackButton = Utils.castView(Utils.findRequiredView(view, R.id.header_back_button, "field 'headerBackButton'"), R.id.header_back_button, "field 'headerBackButton'", ImageView.class);
        myComplaintsActivity.floatingActionButton = Utils.castView(Utils.findRequiredView(view, R.id.fab_create_complaint, "field 'floatingActionButton'"), R.id.fab_create_complaint, "field 'floatingActionButton'", FloatingActionButton.class);
        myComplaintsActivity.emptyView = Utils.castView(Utils.findRequiredView(view, R.id.empty_card, "field 'emptyView'"), R.id.empty_card, "field 'emptyView'", LinearLayout.class);
        myComplaintsActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recylerview_complaint, "field 'recyclerView'"), R.id.recylerview_complaint, "field 'recyclerView'", Container.class);
        myComplaintsActivity.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        myComplaintsActivity.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the binding drop its reference before the fields are
        // cleared.
        MyComplaintsActivity target = this.target;
        // A second unbind throws here rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerText = null;
        target.headerBackButton = null;
        target.floatingActionButton = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
    }
}
