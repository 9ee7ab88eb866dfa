/*
 * Binds KeywordsModerationFragment's edit text and flow layout fields from an inflated view, then
 * clears them again. The constructor looks up each id in source and fails if the view is absent or
 * has the wrong type. unbind nulls both fields and the stored target, so it may run only once.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.moschool.R;
import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

public class KeywordsModerationFragment_ViewBinding implements Unbinder {
    private KeywordsModerationFragment target;

    @UiThread
    public KeywordsModerationFragment_ViewBinding(KeywordsModerationFragment target, View source) {
        this.target = target;
        target.etKeywords = Utils.castView(Utils.findRequiredView(source, R.id.et_keywords, "field 'etKeywords'"), R.id.et_keywords, "field 'etKeywords'", ClearFocusEditText.class);
        target.flowLayoutKeywords = Utils.castView(Utils.findRequiredView(source, R.id.flowlayout_keywords, "field 'flowLayoutKeywords'"), R.id.flowlayout_keywords, "field 'flowLayoutKeywords'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        KeywordsModerationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etKeywords = null;
        target.flowLayoutKeywords = null;
    }
}
