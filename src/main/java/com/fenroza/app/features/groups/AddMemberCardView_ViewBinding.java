/*
 * Binds AddMemberCardView to a source view that must contain a TextView with id textview_name.
 * unbind clears the stored target and sets no fields on it.
 */
package com.fenroza.app.features.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class AddMemberCardView_ViewBinding implements Unbinder {
    private AddMemberCardView target;

  public AddMemberCardView_ViewBinding(AddMemberCardView target, View source) {
        this.target = target;
    TextView textViewUserName = Utils.castView(Utils.findRequiredView(source, R.id.textview_name, "field 'textViewUserName'"), R.id.textview_name, "field 'textViewUserName'", TextView.class);
    throw null;
  }

    @Override
    public void unbind() {
        AddMemberCardView target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
