/*
 * Binds MessagesModerationFragment's four view fields (list container, loading page, swipe refresh
 * layout and empty text) from an inflated view, then clears them again. The constructor looks up
 * each id in source and fails with an exception if a view is absent or not of the expected type.
 * unbind nulls the stored target and every bound field, and a second call throws. After unbind,
 * fragment code that reads these fields without a null check, such as the response callback's use
 * of textViewEmpty, would hit null.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import butterknife.internal.Utils;

public class MessagesModerationFragment_ViewBinding implements Unbinder {
    private MessagesModerationFragment target;

    @UiThread
    public MessagesModerationFragment_ViewBinding(MessagesModerationFragment target, View source) {
        this.target = target;
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", Container.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.textViewEmpty = Utils.castView(Utils.findRequiredView(source, R.id.textview_empty, "field 'textViewEmpty'"), R.id.textview_empty, "field 'textViewEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesModerationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.container = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
        target.textViewEmpty = null;
    }
}
