/*
 * Binds the card's three complaint views after the parent binding has bound the common post views,
 * looking each id up in the source view and casting it to its field's type.
 */
package com.fenroza.app.features.posts.details.detailscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ComplaintsDetailsCardView_ViewBinding extends PostDetailsCardView_ViewBinding {
  public ComplaintsDetailsCardView_ViewBinding(ComplaintsDetailsCardView target, View source) {
    super(target, source);

    // findRequiredView fails if the id is absent, and castView fails if the view has another type;
    // the quoted field name appears in either error message.
    target.statusContainer = Utils.castView(Utils.findRequiredView(source, R.id.complaints_status_container, "field 'statusContainer'"), R.id.complaints_status_container, "field 'statusContainer'", LinearLayout.class);
    target.complaintStatus = Utils.castView(Utils.findRequiredView(source, R.id.complaints_status, "field 'complaintStatus'"), R.id.complaints_status, "field 'complaintStatus'", TextView.class);
    target.dropDownIcon = Utils.castView(Utils.findRequiredView(source, R.id.drop_down_icon, "field 'dropDownIcon'"), R.id.drop_down_icon, "field 'dropDownIcon'", ImageView.class);
  }
}
