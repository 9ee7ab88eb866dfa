/*
 * Binds the five views of YourStoriesActivity by id from a root view into its public fields, and
 * clears them again on unbind. Each lookup passes the field name, so a missing id or a view of the
 * wrong class raises an error that names the field concerned.
 */
package com.fenroza.app.features.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class YourStoriesActivity_ViewBinding implements Unbinder {
    private YourStoriesActivity target;

    /**
     * source is the root view searched for each id; the activity passes its window's decor view
     * through ButterKnife.bind.
     */
    public YourStoriesActivity_ViewBinding(YourStoriesActivity target, View source) {
        this.target = target;
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.tiv_BackButton, "field 'backButton'"), R.id.tiv_BackButton, "field 'backButton'", ThemeImageView.class);
        target.rvYourStories = Utils.castView(Utils.findRequiredView(source, R.id.rv_your_stories, "field 'rvYourStories'"), R.id.rv_your_stories, "field 'rvYourStories'", RecyclerView.class);
        target.llSubmitNews = Utils.castView(Utils.findRequiredView(source, R.id.ll_submit_news, "field 'llSubmitNews'"), R.id.ll_submit_news, "field 'llSubmitNews'", ThemeLinearLayout.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    }

    @Override
    public void unbind() {
        YourStoriesActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting the fields to null stops the activity from keeping references to views it no
        // longer uses.
        target.backButton = null;
        target.rvYourStories = null;
        target.llSubmitNews = null;
        target.swipeRefreshLayout = null;
        target.loadingPage = null;
    }
}
