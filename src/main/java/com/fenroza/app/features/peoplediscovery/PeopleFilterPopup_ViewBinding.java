/*
 * Binds the people-filter popup's views. The constructor finds four required views in source by
 * id, casts each to its widget type and stores it on target.
 */
package com.fenroza.app.features.peoplediscovery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.ThreeSwitch;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

public class PeopleFilterPopup_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * another class, so the layout must hold all four views with these types.
   */
  public PeopleFilterPopup_ViewBinding(PeopleFilterPopup target, View source) {
    target.btnActionApply = Utils.castView(Utils.findRequiredView(source, R.id.action_apply, "field \'btnActionApply\'"), R.id.action_apply, "field \'btnActionApply\'", ThemeLinearLayout.class);
    target.btnActionClear = Utils.castView(Utils.findRequiredView(source, R.id.action_clear, "field \'btnActionClear\'"), R.id.action_clear, "field \'btnActionClear\'", Button.class);
    target.genderLayout = Utils.castView(Utils.findRequiredView(source, R.id.gender_discover_filter, "field \'genderLayout\'"), R.id.gender_discover_filter, "field \'genderLayout\'", LinearLayout.class);
    target.genderSwitch = Utils.castView(Utils.findRequiredView(source, R.id.gender_switch, "field \'genderSwitch\'"), R.id.gender_switch, "field \'genderSwitch\'", ThreeSwitch.class);
  }

  @Override
  public void unbind() {
  }
}
