/*
 * Binds six views of SavedStoriesActivity by id onto its fields and nulls them on unbind. The
 * constructor requires each id in the given view with the stated type; otherwise binding stops
 * with an error that names the field.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SavedStoriesActivity_ViewBinding implements Unbinder {
    private SavedStoriesActivity target;

    public SavedStoriesActivity_ViewBinding(SavedStoriesActivity savedStoriesActivity, View view) {
        this.target = savedStoriesActivity;
        // Lookups run in this order, so the first missing id in it is the one reported.
        savedStoriesActivity.headerText = Utils.castView(Utils.findRequiredView(view, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", TextView.class);
        savedStoriesActivity.headerBackButton = Utils.castView(Utils.findRequiredView(view, R.id.header_back_button, "field 'headerBackButton'"), R.id.header_back_button, "field 'headerBackButton'", ImageView.class);
        savedStoriesActivity.emptyView = Utils.castView(Utils.findRequiredView(view, R.id.empty_card, "field 'emptyView'"), R.id.empty_card, "field 'emptyView'", LinearLayout.class);
        savedStoriesActivity.storiesRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recylerview_stories, "field 'storiesRecyclerView'"), R.id.recylerview_stories, "field 'storiesRecyclerView'", RecyclerView.class);
        savedStoriesActivity.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        savedStoriesActivity.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SavedStoriesActivity target = this.target;
        // A cleared target means unbind already ran, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All six fields are nulled so the activity no longer refers to the views; a new binding
        // above needs a line here too.
        target.headerText = null;
        target.headerBackButton = null;
        target.emptyView = null;
        target.storiesRecyclerView = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
    }
}
