/*
 * Fills VerifyEmailDialogFragment's seven view fields from the dialog's inflated view, which
 * onCreateView passes to ButterKnife.bind. Each line finds a required view by ID and casts it to
 * the field's type. A missing view, or one of another type, fails with an exception naming the
 * field, so the dialog_verify_email layout must keep all seven IDs and types.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class VerifyEmailDialogFragment_ViewBinding implements Unbinder {
  public VerifyEmailDialogFragment_ViewBinding(VerifyEmailDialogFragment target, View source) {
    
    target.emailEditText = Utils.castView(Utils.findRequiredView(source, R.id.verify_email_edit_text, "field 'emailEditText'"), R.id.verify_email_edit_text, "field 'emailEditText'", EditText.class);
    target.closeIcon = Utils.castView(Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon'"), R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.titleVerify = Utils.castView(Utils.findRequiredView(source, R.id.title_verify, "field 'titleVerify'"), R.id.title_verify, "field 'titleVerify'", TextView.class);
    target.footerMessage = Utils.castView(Utils.findRequiredView(source, R.id.footer_message, "field 'footerMessage'"), R.id.footer_message, "field 'footerMessage'", TextView.class);
    // verify_now is cast to FrameLayout here, and the fragment also matches this ID in onClick's
    // switch.
    target.verifyCta = Utils.castView(Utils.findRequiredView(source, R.id.verify_now, "field 'verifyCta'"), R.id.verify_now, "field 'verifyCta'", FrameLayout.class);
    target.verifyMessage = Utils.castView(Utils.findRequiredView(source, R.id.verify_cta_message, "field 'verifyMessage'"), R.id.verify_cta_message, "field 'verifyMessage'", TextView.class);
    target.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(source, R.id.fenroza_loader, "field 'fenrozaLoaderView'"), R.id.fenroza_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
  }

  /**
   * Leaves all seven fields pointing at their views; nothing is released here.
   */
  @Override
  public void unbind() {
    
  }
}
