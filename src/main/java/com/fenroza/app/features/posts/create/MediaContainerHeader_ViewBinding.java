package com.fenroza.app.features.posts.create;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class MediaContainerHeader_ViewBinding implements Unbinder {
    public MediaContainerHeader_ViewBinding(MediaContainerHeader mediaContainerHeader, View view) {
        // Binds the header's clickable root into rootLayout.
        mediaContainerHeader.rootLayout = a.a(a.b(view, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    }
}
