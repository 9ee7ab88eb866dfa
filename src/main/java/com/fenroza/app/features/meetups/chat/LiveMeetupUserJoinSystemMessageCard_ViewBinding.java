/*
 * Assigns the join card's image and text views from the source view and can clear them again once.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.fenroza.app.features.meetups.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LiveMeetupUserJoinSystemMessageCard_ViewBinding implements Unbinder {
  private LiveMeetupUserJoinSystemMessageCard target;

  public LiveMeetupUserJoinSystemMessageCard_ViewBinding(LiveMeetupUserJoinSystemMessageCard target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view class throws when the binding is
    // constructed.
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'userImage'"), R.id.user_image, "field 'userImage'", ImageView.class);
    target.systemMessage = Utils.castView(Utils.findRequiredView(source, R.id.system_message, "field 'systemMessage'"), R.id.system_message, "field 'systemMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMeetupUserJoinSystemMessageCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.systemMessage = null;
  }
}
