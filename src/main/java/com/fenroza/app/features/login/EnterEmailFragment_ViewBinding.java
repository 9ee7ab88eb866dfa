/*
 * Binds EnterEmailFragment's five view fields from its inflated root and clears them again on
 * unbind.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class EnterEmailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already released.
   */
  private EnterEmailFragment target;

  public EnterEmailFragment_ViewBinding(EnterEmailFragment target, View source) {
    this.target = target;
    target.emailId = Utils.castView(Utils.findRequiredView(source, R.id.email_id, "field 'emailId'"), R.id.email_id, "field 'emailId'", EditText.class);
    target.validationMsg = Utils.castView(Utils.findRequiredView(source, R.id.validation_msg, "field 'validationMsg'"), R.id.validation_msg, "field 'validationMsg'", TextView.class);
    // Plain View field, so no cast is made.
    target.requestInviteView = Utils.findRequiredView(source, R.id.ll_request_invite, "field 'requestInviteView'");
    target.textViewRequestInvite = Utils.castView(Utils.findRequiredView(source, R.id.cta_request_an_invite, "field 'textViewRequestInvite'"), R.id.cta_request_an_invite, "field 'textViewRequestInvite'", TextView.class);
    target.textViewReportIssue = Utils.castView(Utils.findRequiredView(source, R.id.cta_report_issue, "field 'textViewReportIssue'"), R.id.cta_report_issue, "field 'textViewReportIssue'", TextView.class);
  }

  /**
   * Clears the bound view fields on unbind.
   */
  @Override
  public void unbind() {
    // Copying and clearing target first makes a second unbind return at once instead of repeating
    // the work.
    EnterEmailFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // After this, emailId and the other fields read null, so code in the fragment must not use
    // them once it is unbound.
    target.emailId = null;
    target.validationMsg = null;
    target.requestInviteView = null;
    target.textViewRequestInvite = null;
    target.textViewReportIssue = null;
  }
}
