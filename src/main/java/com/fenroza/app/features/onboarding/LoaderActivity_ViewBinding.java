/*
 * Binds LoaderActivity's views. The constructor checks that the given view tree holds
 * R.id.progress_bar as a FenrozaLoaderView and throws otherwise, and unbind releases the target
 * reference.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LoaderActivity_ViewBinding implements Unbinder {
    private LoaderActivity target;

    public LoaderActivity_ViewBinding(LoaderActivity loaderActivity, View view) {
        this.target = loaderActivity;
        // Looks up R.id.progress_bar for field 'pb' and expects a FenrozaLoaderView.
        Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, "field 'pb'"), R.id.progress_bar, "field 'pb'", FenrozaLoaderView.class);
    }

    @Override
    public void unbind() {
        LoaderActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
