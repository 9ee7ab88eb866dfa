/*
 * Binds the duration selector views and the status container to the statistics fragment, and
 * clears them on unbind. All four ids are required, so construction fails if the layout lacks any
 * of them.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class AdminStatusFragment_ViewBinding implements Unbinder {
    private AdminStatusFragment target;

  public AdminStatusFragment_ViewBinding(AdminStatusFragment fragment, View view) {
    super();
        this.target = fragment;
    fragment.durationLL = Utils.castView(Utils.findRequiredView(view, R.id.duartion_ll, "field \'durationLL\'"), R.id.duartion_ll, "field \'durationLL\'", LinearLayout.class);
    fragment.durationText = Utils.castView(Utils.findRequiredView(view, R.id.text_duartion, "field \'durationText\'"), R.id.text_duartion, "field \'durationText\'", TextView.class);
    // duration_popup is found and type-checked only to require that it exists. It is kept in a
    // local rather than a fragment field, so unbind has nothing of it to clear.
    ImageView duartionPopup = Utils.castView(Utils.findRequiredView(view, R.id.duration_popup, "field \'duartionPopup\'"), R.id.duration_popup, "field \'duartionPopup\'", ImageView.class);
    fragment.statusContainer = Utils.castView(Utils.findRequiredView(view, R.id.status_container, "field \'statusContainer\'"), R.id.status_container, "field \'statusContainer\'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        AdminStatusFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.durationLL = null;
        target.durationText = null;
        target.statusContainer = null;
    }
}
