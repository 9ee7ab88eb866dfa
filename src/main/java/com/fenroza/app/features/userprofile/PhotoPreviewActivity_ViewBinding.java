/*
 * Links PhotoPreviewActivity's viewPager field to the R.id.view_pager view in the layout and
 * clears it again on unbind.
 */
package com.fenroza.app.features.userprofile;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.InterceptViewPager;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
        this.target = target;
        // Fails at once if the view is missing or is not an InterceptViewPager, naming the field
        // in the error.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", InterceptViewPager.class);
    }

    @Override
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
    }
}
