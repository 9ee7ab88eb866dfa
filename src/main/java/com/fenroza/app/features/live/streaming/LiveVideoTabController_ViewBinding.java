package com.fenroza.app.features.live.streaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class LiveVideoTabController_ViewBinding implements Unbinder {
    public LiveVideoTabController_ViewBinding(LiveVideoTabController target, View source) {
        target.tvTitle = a.a(a.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        ImageView ivBack = a.a(a.b(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The field ivBackForward is bound from R.id.iv_forward, not from iv_back.
        target.ivBackForward = a.a(a.b(source, R.id.iv_forward, "field 'ivBackForward'"), R.id.iv_forward, "field 'ivBackForward'", ImageView.class);
    }
}
