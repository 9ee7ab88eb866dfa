/*
 * Binds the four views ContactSyncActivity uses into its public fields by id, and clears them on
 * unbind. A lookup throws if an id is missing or the view has another type. unbind nulls the
 * stored target first, so a second call throws IllegalStateException.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ContactSyncActivity_ViewBinding implements Unbinder {
    private ContactSyncActivity target;

  public ContactSyncActivity_ViewBinding(ContactSyncActivity target, View source) {
        this.target = target;
    target.btnContinue = Utils.castView(Utils.findRequiredView(source, R.id.tv_continue_bg, "field 'btnContinue'"), R.id.tv_continue_bg, "field 'btnContinue'", LinearLayoutCompat.class);
    target.tvSkip = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'"), R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.headerTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_header, "field 'headerTv'"), R.id.tv_title_header, "field 'headerTv'", TextView.class);
    target.contactIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_vw_contact_icon, "field 'contactIcon'"), R.id.img_vw_contact_icon, "field 'contactIcon'", ImageView.class);
  }

    @Override
    public void unbind() {
        ContactSyncActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields after the target reference means the activity stops holding views
        // from the released layout.
        this.target = null;
        target.btnContinue = null;
        target.tvSkip = null;
        target.headerTv = null;
        target.contactIcon = null;
    }
}
