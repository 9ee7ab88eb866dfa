/*
 * Fills one option row holder's text field and remove icon from its item view, by id and with a
 * type check, failing with the field name if either is absent or of the wrong class; the holder's
 * constructor triggers this through ButterKnife.bind.
 */
package com.fenroza.app.features.polls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreatePollsOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CreatePollsOptionAdapter$ViewHolder_ViewBinding(CreatePollsOptionAdapter.ViewHolder target,
      View source) {
    target.optionEditText = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_option, "field 'optionEditText'"), R.id.edit_text_option, "field 'optionEditText'", EditText.class);
    target.removePollOption = Utils.castView(Utils.findRequiredView(source, R.id.remove_poll_option, "field 'removePollOption'"), R.id.remove_poll_option, "field 'removePollOption'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
