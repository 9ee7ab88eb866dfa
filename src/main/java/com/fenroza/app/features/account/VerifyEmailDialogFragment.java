/*
 * Shows a dialog asking the user to verify their workplace with a work email whose domain contains
 * the first word of the stored workplace name. newInstance builds and shows the fragment, and
 * onCreateView inflates and binds the views. onViewCreated derives companyName, fills the title
 * and hint, and wires a watcher that enables the verify button only while the text looks like an
 * email. Clicking verify checks the domain against companyName, then either sends the address to
 * the server or shows a red footer message. Cancelling or dismissing may finish the host activity
 * through ownerCallback.
 */
package com.fenroza.app.features.account;

import app.navigation.AppRestarter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.ui.VerifyEmailCallback;
import app.account.ui.VerifyEmailEditorActionListener;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.regex.Pattern;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class VerifyEmailDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final String TAG = VerifyEmailDialogFragment.class.getSimpleName();

  public static final Pattern EMAIL_PATTERN = Pattern
      .compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

  /**
   * Empty until onViewCreated sets it. onClick compares domains against it.
   */
  public String companyName = "";

  /**
   * This class only ever clears it. While it is true, the first valid email typed swaps the button
   * label and footer once.
   */
  public boolean showOneTimeHint;

  public static VerifyEmailDialogFragment newInstance(FragmentManager fragmentManager,
      boolean cancelable, boolean showCloseIcon) {

    VerifyEmailDialogFragment dialogFragment = new VerifyEmailDialogFragment();

    final Bundle args = new Bundle();
    args.putBoolean("ARG_SHOW_CLOSE_ICON", showCloseIcon);
    dialogFragment.setArguments(args);
    dialogFragment.setCancelable(cancelable);

    // Before show() the dialog has not been created, so this is normally null. The fragment's own
    // cancelable flag then carries the setting to the dialog when it is built.
    final Dialog dialog = dialogFragment.getDialog();
    if (dialog != null) {
      dialog.setCancelable(cancelable);
    }

    dialogFragment.show(fragmentManager, TAG);

    return dialogFragment;
  }

  @BindView(R.id.verify_email_edit_text)
  public EditText emailEditText;

  @BindView(R.id.close_icon)
  public ImageView closeIcon;

  @BindView(R.id.title_verify)
  public TextView titleVerify;

  @BindView(R.id.footer_message)
  public TextView footerMessage;

  @BindView(R.id.verify_now)
  public FrameLayout verifyCta;

  @BindView(R.id.verify_cta_message)
  public TextView verifyMessage;

  @BindView(R.id.fenroza_loader)
  public FenrozaLoaderView fenrozaLoaderView;

  public final void showFooterMessage(final String message, final int color) {

    // Returns when the fragment is not attached, since requireActivity() below would throw.
    if (!isAdded()) {
      return;
    }

    final Animator fadeOut = AnimatorInflater
        .loadAnimator(requireActivity(), android.R.animator.fade_out);

    final Animator fadeIn = AnimatorInflater
        .loadAnimator(requireActivity(), android.R.animator.fade_in);

    // Text and colour change only when the fade-out ends, so the old message fades away and the
    // new one fades in.
    fadeOut.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        footerMessage.setText(message);
        footerMessage.setTextColor(color);
      }
    });

    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setTarget(footerMessage);
    animatorSet.playSequentially(fadeOut, fadeIn);
    animatorSet.start();
  }

  /** Set once the verification email went out; the button then offers to resend it. */
  public boolean emailSent;

  public final void setEmailSent(boolean emailSent) {
    this.emailSent = emailSent;
  }

  /**
   * INVISIBLE, unlike GONE, keeps the loader and label in the layout, so the button keeps its size
   * while they swap.
   */
  public final void setVerifying(boolean verifying) {
    verifyCta.setEnabled(!verifying);
    fenrozaLoaderView.setVisibility(verifying ? View.VISIBLE : View.INVISIBLE);
    verifyMessage.setVisibility(verifying ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.dialog_verify_email, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  public OwnerCallback ownerCallback;

  /**
   * ownerCallback must be an app.features.skills.VerifyEmailCallback, or the cast throws. The host activity is
   * finished only when AppRestarter.isWorkApp() or AppRestarter.isColleagueApp() holds.
   */
  @Override public void onCancel(DialogInterface dialog) {
    final OwnerCallback ownerCallback = this.ownerCallback;
    if (ownerCallback != null) {
      final app.features.skills.VerifyEmailCallback host = (app.features.skills.VerifyEmailCallback) ownerCallback;
      if (AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()) {
        host.activity.finish();
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.close_icon:
        dismiss();
        break;
      case R.id.verify_now:
        AppUtils.logEvent("Clicked on Verify Now on Email Popup");
        // The button is disabled and the loader shown before the domain check. The mismatch branch
        // undoes this.
        setVerifying(true);
        final String userEmail = this.emailEditText.getText().toString();
        final String[] split = userEmail.split("@");
        final String domain = split[1].toLowerCase();
        final boolean contains = domain.contains(companyName.toLowerCase());
        if (contains) {
          this.showOneTimeHint = false;
          SessionPrefs.editor.putBoolean("KEY_IS_VERIFIED", false).commit();
          // The imported app.account.ui.VerifyEmailCallback handles the server response. It is a
          // different class from the app.features.skills.VerifyEmailCallback cast in onCancel and
          // onDismiss.
          ServiceManager.fenrozaServices.updateOfficialEmail(userEmail)
              .enqueue(new VerifyEmailCallback(this, userEmail));
        } else {
          setVerifying(false);
          showFooterMessage("This email is not matching with company domain.\nPlease enter a valid work email.", Color.parseColor("#FF2D55"));
        }
        break;
    }
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    final OwnerCallback ownerCallback = this.ownerCallback;
    if (ownerCallback != null) {
      final app.features.skills.VerifyEmailCallback host = (app.features.skills.VerifyEmailCallback) ownerCallback;
      if (AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()) {
        host.activity.finish();
      }
    }
  }

  @Override public void onViewCreated(View root, Bundle savedInstanceState) {

    final Bundle arguments = getArguments();
    // Requires arguments; newInstance always supplies ARG_SHOW_CLOSE_ICON.
    final boolean showCloseIcon = arguments.getBoolean("ARG_SHOW_CLOSE_ICON");
    if (showCloseIcon) {
      closeIcon.setVisibility(View.VISIBLE);
      // The close icon gets a click listener only when it is shown.
      closeIcon.setOnClickListener(this);
    } else {
      closeIcon.setVisibility(View.GONE);
    }

    emailEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        final boolean isValid = EMAIL_PATTERN.matcher(s).find();
        if (isValid && showOneTimeHint) {
          showOneTimeHint = false;
          verifyMessage.setText("VERIFY NOW");
          final int color = Color.parseColor("#888888");
          showFooterMessage("Email used only for one-time verification", color);
        }
        // The button tracks validity on every edit, so it is disabled again as soon as the text
        // stops matching.
        verifyCta.setEnabled(isValid);
      }
    });

    emailEditText.setOnEditorActionListener(new VerifyEmailEditorActionListener(this));

    final String work_place_name_plane =
        SessionPrefs.preferences.getString("KEY_USER_WORK_PLACE_NAME_PLANE", null);

    // Only the first word of the workplace name is matched against the email domain
    companyName = TextUtils.isEmpty(work_place_name_plane) ? "companyname"
        : work_place_name_plane.split(" ")[0];

    final Spanned span = AppUtils.htmlToSpanned(new StringBuilder(
        "Verify you are currently working in<br><font color=\"#4A434E\">").append(companyName).append("</font> by providing your work email ID").toString());
    this.titleVerify.setText(span);
    this.emailEditText.setHint(new StringBuilder("myname@").append(companyName.toLowerCase())
        .append(".com")
        .toString());

    this.footerMessage.setText("Email used only for one-time verification");
    verifyCta.setOnClickListener(this);
    // Starts disabled until the watcher sees a valid email.
    verifyCta.setEnabled(false);
  }

  /**
   * Declares nothing. Instances are cast to app.features.skills.VerifyEmailCallback in onCancel and onDismiss.
   */
  public interface OwnerCallback {
  }


}
