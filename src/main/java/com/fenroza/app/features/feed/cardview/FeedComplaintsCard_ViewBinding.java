/*
 * Fills the three complaint status views of FeedComplaintsCard from the inflated card view after
 * the base class binds its own views. Each lookup uses findRequiredView, which throws naming the
 * field when the id is absent, and castView checks the found view against the declared widget
 * type.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FeedComplaintsCard_ViewBinding extends FeedPostCardNew_ViewBinding {
  public FeedComplaintsCard_ViewBinding(FeedComplaintsCard target, View source) {
    super(target, source);

    target.statusContainer = Utils.castView(Utils.findRequiredView(source, R.id.complaints_status_container, "field 'statusContainer'"), R.id.complaints_status_container, "field 'statusContainer'", LinearLayout.class);
    target.complaintStatus = Utils.castView(Utils.findRequiredView(source, R.id.complaints_status, "field 'complaintStatus'"), R.id.complaints_status, "field 'complaintStatus'", TextView.class);
    target.dropDownIcon = Utils.castView(Utils.findRequiredView(source, R.id.drop_down_icon, "field 'dropDownIcon'"), R.id.drop_down_icon, "field 'dropDownIcon'", ImageView.class);
  }
}
