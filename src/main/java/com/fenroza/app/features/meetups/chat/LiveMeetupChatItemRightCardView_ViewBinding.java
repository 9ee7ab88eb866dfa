/*
 * Assigns the card's five link-preview fields from the inflated view, after the superclass binding
 * has handled its own fields. ButterKnife.bind finds this class by the target's class name plus
 * _ViewBinding.
 */
package com.fenroza.app.features.meetups.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LiveMeetupChatItemRightCardView_ViewBinding extends MeetupChatItemCardView_ViewBinding {

  public LiveMeetupChatItemRightCardView_ViewBinding(LiveMeetupChatItemRightCardView target,
      View source) {
    super(target, source);

    // Utils.findRequiredView throws IllegalStateException when an id is missing, and castView
    // throws when the view is not of the expected class, so a layout without these views fails at
    // construction.
    target.preViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.rtol_preview_layout, "field 'preViewContainer'"), R.id.rtol_preview_layout, "field 'preViewContainer'", LinearLayout.class);
    target.preViewImage = Utils.castView(Utils.findRequiredView(source, R.id.preview_image, "field 'preViewImage'"), R.id.preview_image, "field 'preViewImage'", RoundishImageView.class);
    target.preViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.preview_title, "field 'preViewTitle'"), R.id.preview_title, "field 'preViewTitle'", TextView.class);
    target.preViewDescription = Utils.castView(Utils.findRequiredView(source, R.id.preview_description, "field 'preViewDescription'"), R.id.preview_description, "field 'preViewDescription'", TextView.class);
    target.preViewSource = Utils.castView(Utils.findRequiredView(source, R.id.preview_source, "field 'preViewSource'"), R.id.preview_source, "field 'preViewSource'", TextView.class);
  }
}
