/*
 * The ButterKnife binding for the left chat card. The superclass binds the inherited card fields,
 * and then the five link-preview views are looked up by id and cast into the target's fields. Any
 * missing id or wrong view type fails during construction. This class declares no unbind of its
 * own.
 */
package com.fenroza.app.features.meetups.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

public class LiveMeetupChatItemLeftCardView_ViewBinding extends MeetupChatItemCardView_ViewBinding {
  public LiveMeetupChatItemLeftCardView_ViewBinding(LiveMeetupChatItemLeftCardView target, View source) {
    // The base fields are bound first, then the preview ones, all from the same source view.
    super(target, source);

    target.preViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.ltor_preview_layout, "field 'preViewContainer'"), R.id.ltor_preview_layout, "field 'preViewContainer'", LinearLayout.class);
    target.preViewImage = Utils.castView(Utils.findRequiredView(source, R.id.preview_image, "field 'preViewImage'"), R.id.preview_image, "field 'preViewImage'", RoundishImageView.class);
    target.preViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.preview_title, "field 'preViewTitle'"), R.id.preview_title, "field 'preViewTitle'", TextView.class);
    target.preViewDescription = Utils.castView(Utils.findRequiredView(source, R.id.preview_description, "field 'preViewDescription'"), R.id.preview_description, "field 'preViewDescription'", TextView.class);
    target.preViewSource = Utils.castView(Utils.findRequiredView(source, R.id.preview_source, "field 'preViewSource'"), R.id.preview_source, "field 'preViewSource'", TextView.class);
  }
}
