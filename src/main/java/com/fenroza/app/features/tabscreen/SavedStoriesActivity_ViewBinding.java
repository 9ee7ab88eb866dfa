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

import n.b.a;

/**
 * Binds SavedStoriesActivity's views from the decor view. emptyView is the empty_card view, and
 * recylerview_stories is spelled as in the layout; a changed id has to be changed in both
 * description strings too.
 */
public class SavedStoriesActivity_ViewBinding implements Unbinder {
    public SavedStoriesActivity_ViewBinding(SavedStoriesActivity savedStoriesActivity, View view) {
        savedStoriesActivity.headerText = a.a(a.b(view, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", TextView.class);
        savedStoriesActivity.headerBackButton = a.a(a.b(view, R.id.header_back_button, "field 'headerBackButton'"), R.id.header_back_button, "field 'headerBackButton'", ImageView.class);
        savedStoriesActivity.emptyView = a.a(a.b(view, R.id.empty_card, "field 'emptyView'"), R.id.empty_card, "field 'emptyView'", LinearLayout.class);
        savedStoriesActivity.storiesRecyclerView = a.a(a.b(view, R.id.recylerview_stories, "field 'storiesRecyclerView'"), R.id.recylerview_stories, "field 'storiesRecyclerView'", RecyclerView.class);
        savedStoriesActivity.loadingPage = a.a(a.b(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        savedStoriesActivity.swipeRefreshLayout = a.a(a.b(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}
