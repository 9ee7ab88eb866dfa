/*
 * Binds the moderation fragment's player container, loading page, refresh layout and empty text
 * from its root view, and clears them on unbind. Each id is required and type-checked, so a
 * missing or retyped view fails at construction.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

public class ContentModerationFragment_ViewBinding implements Unbinder {
    private ContentModerationFragment target;

  public ContentModerationFragment_ViewBinding(ContentModerationFragment fragment, View view) {
    super();
        this.target = fragment;
    // The view with this id must be a Container from the toro library; castView rejects a plain
    // RecyclerView here.
    fragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field \'container\'"), R.id.container, "field \'container\'", Container.class);
    fragment.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field \'loadingPage\'"), R.id.loading_page, "field \'loadingPage\'", LoadingPage.class);
    fragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field \'swipeRefreshLayout\'"), R.id.swipe_refresh_layout, "field \'swipeRefreshLayout\'", SwipeRefreshLayout.class);
    fragment.textViewEmpty = Utils.castView(Utils.findRequiredView(view, R.id.textview_empty, "field \'textViewEmpty\'"), R.id.textview_empty, "field \'textViewEmpty\'", TextView.class);
  }

    @Override
    public void unbind() {
        ContentModerationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;
        target.container = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
        target.textViewEmpty = null;
    }
}
