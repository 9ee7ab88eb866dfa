package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import n.b.a;

public class MessagesModerationFragment_ViewBinding implements Unbinder {
    @UiThread
    public MessagesModerationFragment_ViewBinding(MessagesModerationFragment target, View source) {
        target.container = a.a(a.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", Container.class);
        target.loadingPage = a.a(a.b(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = a.a(a.b(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.textViewEmpty = a.a(a.b(source, R.id.textview_empty, "field 'textViewEmpty'"), R.id.textview_empty, "field 'textViewEmpty'", TextView.class);
    }

}
