/*
 * Fills and clears the four view fields of the blacklist fragment from its inflated root. Each
 * lookup is required, so the layout must contain the list, the empty-state layout, the empty-state
 * graphic and the refresh layout, or construction throws. unbind clears the fields once and throws
 * if called again.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class AdminBlackListFragment_ViewBinding implements Unbinder {
    private AdminBlackListFragment target;

  public AdminBlackListFragment_ViewBinding(AdminBlackListFragment fragment, View view) {
    super();
        this.target = fragment;
    // castView checks the found view against the field's class, so changing blacklist_rv to
    // another widget type fails here.
    fragment.blackList = Utils.castView(Utils.findRequiredView(view, R.id.blacklist_rv, "field \'blackList\'"), R.id.blacklist_rv, "field \'blackList\'", RecyclerView.class);
    fragment.noCommentLayout = Utils.castView(Utils.findRequiredView(view, R.id.no_comments_view, "field \'noCommentLayout\'"), R.id.no_comments_view, "field \'noCommentLayout\'", LinearLayout.class);
    fragment.noCommentsGraphic = Utils.castView(Utils.findRequiredView(view, R.id.no_comments_graphic, "field \'noCommentsGraphic\'"), R.id.no_comments_graphic, "field \'noCommentsGraphic\'", ImageView.class);
    fragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout_blacklist, "field \'swipeRefreshLayout\'"), R.id.swipe_refresh_layout_blacklist, "field \'swipeRefreshLayout\'", SwipeRefreshLayout.class);
  }

    @Override
    public void unbind() {
        AdminBlackListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any second unbind reaches the null check above and throws.
        this.target = null;
        target.blackList = null;
        target.noCommentLayout = null;
        target.noCommentsGraphic = null;
        target.swipeRefreshLayout = null;
    }
}
