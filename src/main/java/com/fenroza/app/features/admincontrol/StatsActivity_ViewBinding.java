package com.fenroza.app.features.admincontrol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public final class StatsActivity_ViewBinding implements Unbinder {

    public StatsActivity_ViewBinding(StatsActivity target, View source) {
        target.headerText = a.a(a.b(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'", TextView.class);
        target.backButton = a.a(a.b(source, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ImageView.class);
        target.fragmentContainer = a.a(a.b(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }
}
