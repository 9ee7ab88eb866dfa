package com.fenroza.app.features.onboarding;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import n.b.a;

public class LoaderActivity_ViewBinding implements Unbinder {
    public LoaderActivity_ViewBinding(LoaderActivity loaderActivity, View view) {
        // Looks up R.id.progress_bar for field 'pb' and expects a FenrozaLoaderView.
        a.a(a.b(view, R.id.progress_bar, "field 'pb'"), R.id.progress_bar, "field 'pb'", FenrozaLoaderView.class);
    }
}
