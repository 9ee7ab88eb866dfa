/*
 * Binds the header's single ConstraintLayout by id from the given view and clears it again in
 * unbind. A missing id or a wrong type throws while binding, and a second unbind throws because
 * the target is already null.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class MediaContainerHeader_ViewBinding implements Unbinder {
    private MediaContainerHeader target;

    public MediaContainerHeader_ViewBinding(MediaContainerHeader mediaContainerHeader, View view) {
        this.target = mediaContainerHeader;
        mediaContainerHeader.rootLayout = Utils.castView(Utils.findRequiredView(view, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MediaContainerHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeat unbind fail at the check above.
        this.target = null;
        target.rootLayout = null;
    }
}
