package com.fenroza.app.features.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

import n.b.a;

public class YourStoriesActivity_ViewBinding implements Unbinder {
    public YourStoriesActivity_ViewBinding(YourStoriesActivity target, View source) {
        target.backButton = a.a(a.b(source, R.id.tiv_BackButton, "field 'backButton'"), R.id.tiv_BackButton, "field 'backButton'", ThemeImageView.class);
        target.rvYourStories = a.a(a.b(source, R.id.rv_your_stories, "field 'rvYourStories'"), R.id.rv_your_stories, "field 'rvYourStories'", RecyclerView.class);
        target.llSubmitNews = a.a(a.b(source, R.id.ll_submit_news, "field 'llSubmitNews'"), R.id.ll_submit_news, "field 'llSubmitNews'", ThemeLinearLayout.class);
        target.swipeRefreshLayout = a.a(a.b(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadingPage = a.a(a.b(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    }
}
