/*
 * Fills StatsActivity's header text, back button and fragment container fields by id from a root
 * view, and sets them back to null on unbind.
 */
package com.fenroza.app.features.admincontrol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class StatsActivity_ViewBinding implements Unbinder {
    private StatsActivity target;


    /**
     * Each lookup throws if its id is missing from source or belongs to a view of another class.
     */
    public StatsActivity_ViewBinding(StatsActivity target, View source) {
        this.target = target;
        target.headerText = Utils.castView(Utils.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", TextView.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ImageView.class);
        target.fragmentContainer = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StatsActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerText = null;
        target.backButton = null;
        target.fragmentContainer = null;
    }
}
