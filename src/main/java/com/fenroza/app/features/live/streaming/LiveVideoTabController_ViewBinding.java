/*
 * Fills the title and forward-arrow fields of a LiveVideoTabController from its source view, and
 * unbind clears them again. A missing or wrongly typed view makes the constructor throw, naming
 * the field in the message.
 */
package com.fenroza.app.features.live.streaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LiveVideoTabController_ViewBinding implements Unbinder {
    private LiveVideoTabController target;

    public LiveVideoTabController_ViewBinding(LiveVideoTabController target, View source) {
        this.target = target;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        ImageView ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivBackForward = Utils.castView(Utils.findRequiredView(source, R.id.iv_forward, "field 'ivBackForward'"), R.id.iv_forward, "field 'ivBackForward'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveVideoTabController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the already-cleared check.
        this.target = null;
        // Only the two fields held by the controller are cleared.
        target.tvTitle = null;
        target.ivBackForward = null;
    }
}
