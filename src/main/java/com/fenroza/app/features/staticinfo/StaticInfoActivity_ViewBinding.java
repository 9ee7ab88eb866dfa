package com.fenroza.app.features.staticinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

public class StaticInfoActivity_ViewBinding implements Unbinder {
    /**
     * Fills the activity's view fields from the given root. Each id must exist under that root,
     * and each quoted name and class must match the field it is assigned to.
     */
    public StaticInfoActivity_ViewBinding(StaticInfoActivity staticInfoActivity, View view) {
        staticInfoActivity.recyclerLl = a.a(a.b(view, R.id.recycler_ll, "field 'recyclerLl'"), R.id.recycler_ll, "field 'recyclerLl'", RecyclerView.class);
        staticInfoActivity.backButton = a.a(a.b(view, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ThemeImageView.class);
        staticInfoActivity.headerText = a.a(a.b(view, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", ThemeTextView.class);
        staticInfoActivity.loadingPage = a.a(a.b(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        staticInfoActivity.emptyCard = a.a(a.b(view, R.id.empty_card, "field 'emptyCard'"), R.id.empty_card, "field 'emptyCard'", LinearLayout.class);
    }
}
