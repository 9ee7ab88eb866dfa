package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.moschool.R;
import com.nex3z.flowlayout.FlowLayout;

import n.b.a;

public class KeywordsModerationFragment_ViewBinding implements Unbinder {
    @UiThread
    public KeywordsModerationFragment_ViewBinding(KeywordsModerationFragment target, View source) {
        target.etKeywords = a.a(a.b(source, R.id.et_keywords, "field 'etKeywords'"), R.id.et_keywords, "field 'etKeywords'", ClearFocusEditText.class);
        target.flowLayoutKeywords = a.a(a.b(source, R.id.flowlayout_keywords, "field 'flowLayoutKeywords'"), R.id.flowlayout_keywords, "field 'flowLayoutKeywords'", FlowLayout.class);
    }

}
