/*
 * Fills ThingsInCommonView's two bound fields from the given source view, and findRequiredView
 * fails at bind time if either id is missing.
 */
package com.fenroza.app.features.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.features.peoplediscovery.ProfileInfoView;
import com.fenroza.moschool.R;

public class ThingsInCommonView_ViewBinding implements Unbinder {
    public ThingsInCommonView_ViewBinding(ThingsInCommonView target, View source) {
        target.root = Utils.findRequiredView(source, R.id.root_view, "field 'root'");
        target.profileInfoView = Utils.castView(Utils.findRequiredView(source, R.id.profile_info_view, "field 'profileInfoView'"), R.id.profile_info_view, "field 'profileInfoView'", ProfileInfoView.class);
    }

    @Override
    public void unbind() {
    }
}
