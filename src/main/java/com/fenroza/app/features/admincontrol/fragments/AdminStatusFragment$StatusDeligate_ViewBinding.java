/*
 * Binds the five views of one status row to a StatusDeligate and releases them on unbind. Four
 * views are required. status_line_two is looked up with plain findViewById, so it may be null when
 * the inflated row layout lacks it.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class AdminStatusFragment$StatusDeligate_ViewBinding implements Unbinder {
    private AdminStatusFragment.StatusDeligate target;

  public AdminStatusFragment$StatusDeligate_ViewBinding(AdminStatusFragment.StatusDeligate deligate, View view) {
    super();
        this.target = deligate;
    deligate.statusImage = Utils.castView(Utils.findRequiredView(view, R.id.status_image, "field \'statusImage\'"), R.id.status_image, "field \'statusImage\'", ImageView.class);
    deligate.statusTitle = Utils.castView(Utils.findRequiredView(view, R.id.status_title, "field \'statusTitle\'"), R.id.status_title, "field \'statusTitle\'", TextView.class);
    deligate.statusLineOne = Utils.castView(Utils.findRequiredView(view, R.id.status_line_one, "field \'statusLineOne\'"), R.id.status_line_one, "field \'statusLineOne\'", TextView.class);
    // No cast is needed because statusDivider is declared as a plain View.
    deligate.statusDivider = Utils.findRequiredView(view, R.id.status_divider, "field \'statusDivider\'");
    // This lookup is optional: a null result passes through castView and is left in the field.
    // That is why StatusDeligate checks statusLineTwo for null before using it.
    deligate.statusLineTwo = Utils.castView(view.findViewById(R.id.status_line_two), R.id.status_line_two, "field \'statusLineTwo\'", TextView.class);
  }

    @Override
    public void unbind() {
        AdminStatusFragment.StatusDeligate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusImage = null;
        target.statusTitle = null;
        target.statusLineOne = null;
        target.statusDivider = null;
        target.statusLineTwo = null;
    }
}
