package com.fenroza.app.features.improvenetwork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import n.b.a;

public final class LikeMindedInterestFragment_ViewBinding implements Unbinder {

    public LikeMindedInterestFragment_ViewBinding(LikeMindedInterestFragment target,
            View source) {
        target.listView = a.a(a.b(source, R.id.listview, "field 'listView'"),
                R.id.listview, "field 'listView'", ObservableRecyclerView.class);
        target.loadingPage = a.a(a.b(source, R.id.loading_page, "field 'loadingPage'"),
                R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        target.editTV = a.a(a.b(source, R.id.edit_textview, "field 'editTV'"),
                R.id.edit_textview, "field 'editTV'", TextView.class);
    }
}
