package com.fenroza.app.features.userprofile;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.InterceptViewPager;
import com.fenroza.moschool.R;

import n.b.a;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
        // The source view must contain R.id.view_pager, and it must be an InterceptViewPager.
        target.viewPager = a.a(a.b(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", InterceptViewPager.class);
    }
}
