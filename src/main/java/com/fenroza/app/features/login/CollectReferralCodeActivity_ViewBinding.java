/*
 * Assigns CollectReferralCodeActivity's view fields from a root view, ButterKnife style. Each id
 * is looked up with Utils.findRequiredView, which fails with the quoted field name if the id is
 * absent, and then cast with Utils.castView to the field's declared type. The ids match those in
 * the activity's @BindView annotations, so renaming an id means changing both places.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CollectReferralCodeActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in order and stop at the first failure, so the fields after a missing id stay
   * unassigned.
   */
  public CollectReferralCodeActivity_ViewBinding(CollectReferralCodeActivity target, View source) {
    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageView20, "field 'headerIcon'"), R.id.imageView20, "field 'headerIcon'", ImageView.class);
    target.headerMessage = Utils.castView(Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'headerMessage'"), R.id.welcome_fenroza, "field 'headerMessage'", TextView.class);
    target.onboardingProgress = Utils.castView(Utils.findRequiredView(source, R.id.horizontal_progress, "field 'onboardingProgress'"), R.id.horizontal_progress, "field 'onboardingProgress'", ProgressBar.class);
    target.referralEditText = Utils.castView(Utils.findRequiredView(source, R.id.refferal_code, "field 'referralEditText'"), R.id.refferal_code, "field 'referralEditText'", EditText.class);
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.next_action, "field 'nextAction'"), R.id.next_action, "field 'nextAction'", FrameLayout.class);
    target.nextImage = Utils.castView(Utils.findRequiredView(source, R.id.next_image, "field 'nextImage'"), R.id.next_image, "field 'nextImage'", ImageView.class);
    target.nextLoader = Utils.castView(Utils.findRequiredView(source, R.id.next_loader, "field 'nextLoader'"), R.id.next_loader, "field 'nextLoader'", FenrozaLoaderView.class);
    target.communityMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'communityMessage'"), R.id.text_title, "field 'communityMessage'", TextView.class);
    // No cast here: the field is declared as plain View, so whatever view carries this id is
    // accepted.
    target.requestInviteView = Utils.findRequiredView(source, R.id.ll_request_invite, "field 'requestInviteView'");
    target.textViewRequestInvite = Utils.castView(Utils.findRequiredView(source, R.id.cta_request_an_invite, "field 'textViewRequestInvite'"), R.id.cta_request_an_invite, "field 'textViewRequestInvite'", TextView.class);
    target.textViewReportIssue = Utils.castView(Utils.findRequiredView(source, R.id.cta_report_issue, "field 'textViewReportIssue'"), R.id.cta_report_issue, "field 'textViewReportIssue'", TextView.class);
  }

  /**
   * Empty, so the activity's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
