/*
 * Screen where the user types a community code before sign-up finishes. launch() puts the access
 * token, login type and country code into the intent. onCreate binds the views, prefills the field
 * with the stored referral code and attaches handler objects that each receive this activity: one
 * for the Go key, one for the next button and two for the invite and report links. submitSignUp()
 * later reads the token and country code back from that intent, adds the device details captured
 * in the constructor, and sends the sign-up request to CollectReferralCodeCallback.
 */
package com.fenroza.app.features.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.CollectReferralCodeCallback;
import app.login.handlers.ReferralEditorActionListener;
import app.login.handlers.CollectReferralCodeClickListener;
import app.login.handlers.ReportIssueClickListener;
import app.login.handlers.RequestInviteClickListener;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.language.AppLanguageManager;
import app.ui.util.UiHelpers;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class CollectReferralCodeActivity extends BaseLocationActivity {
  public static final int FLAG_NONE = 0;

  @BindView(R.id.imageView20)
  public ImageView headerIcon;

  @BindView(R.id.welcome_fenroza)
  public TextView headerMessage;

  @BindView(R.id.horizontal_progress)
  public ProgressBar onboardingProgress;

  @BindView(R.id.refferal_code)
  public EditText referralEditText;

  @BindView(R.id.next_action)
  public FrameLayout nextAction;

  @BindView(R.id.next_image)
  public ImageView nextImage;

  @BindView(R.id.next_loader)
  public FenrozaLoaderView nextLoader;

  @BindView(R.id.text_title)
  public TextView communityMessage;


  @BindView(R.id.ll_request_invite)
  public View requestInviteView;

  @BindView(R.id.cta_request_an_invite)
  public TextView textViewRequestInvite;

  @BindView(R.id.cta_report_issue)
  public TextView textViewReportIssue;

  public String manufacturer;
  public String model;
  public String deviceId;
  public String installId;

  public boolean isRequesting = false;
  public boolean isSubmitting = false;

  public String communityCode = "";

  /**
   * Device details are captured once, when the activity object is created, and are reused by every
   * submitSignUp call on it. deviceId and installId come from AppUtils.getDebugInfo() and
   * AppUtils.getMacAddress().
   */
  public CollectReferralCodeActivity() {
    manufacturer = Build.MANUFACTURER;
    model = Build.MODEL;
    deviceId = AppUtils.getDebugInfo();
    installId = AppUtils.getMacAddress();
  }

  @Override
  public void onCreate(Bundle savedInstanceBundle) {
    super.onCreate(savedInstanceBundle);
    setContentView(R.layout.activity_collect_refferal_code);

    // Binding must follow setContentView, since it looks the fields up in the decor view's
    // inflated layout.
    ButterKnife.bind(this, getWindow().getDecorView());

    headerIcon.setImageResource(R.drawable.onbarding_header_collect_refferal_code);
    headerMessage.setText("Enter Community Code");
    onboardingProgress.setVisibility(View.INVISIBLE);

    InputFilter[] filters = new InputFilter[1];
    filters[0] = new AlphanumericFilter();

    // The stored code is set before the filter is installed, so it is shown as stored. Only text
    // entered afterwards passes through AlphanumericFilter.
    referralEditText.setText(PreferenceStore.getReferralCode());
    // With IME_ACTION_GO the keyboard shows a Go key, and pressing it reaches
    // ReferralEditorActionListener.
    referralEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
    // setFilters replaces every filter the field had, including any length limit from the layout,
    // with this single one.
    referralEditText.setFilters(filters);
    referralEditText.setOnEditorActionListener(new ReferralEditorActionListener(this));

    communityMessage.setText("This code will help us identify your community and\nadd you to it");

    nextAction.setOnClickListener(new CollectReferralCodeClickListener(this));
    textViewRequestInvite.setOnClickListener(new RequestInviteClickListener(this));
    textViewReportIssue.setOnClickListener(new ReportIssueClickListener(this));

    AppUtils.logEvent("Launched Community Code Screen");
  }

  public static void launch(Context context, String accessToken, String accessTokenType, String countryCode) {
    // ARG_ACCESS_TOKEN and ARG_COUNTRY_CODE are read back by submitSignUp, so the key strings must
    // stay identical on both sides.
    Intent intent = UiHelpers.createExtraIntent(context, CollectReferralCodeActivity.class, "ARG_ACCESS_TOKEN", accessToken);
    intent.putExtra("ARG_BACKEND_LOGIN_TYPE", accessTokenType);
    intent.putExtra("ARG_COUNTRY_CODE", countryCode);
    context.startActivity(intent);
  }

  public static void submitSignUp(CollectReferralCodeActivity activity, String accessToken, String accessTokenType) {
    // The accessToken parameter and the ARG_ACCESS_TOKEN extra are sent as two separate arguments.
    // The referrer falls back to an empty string when KEY_REFERRED_BY_USER is not stored.
    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    String countryCode = activity.getIntent().getStringExtra("ARG_COUNTRY_CODE");
    String accessCode = activity.getIntent().getStringExtra("ARG_ACCESS_TOKEN");
    String appLanguage = AppLanguageManager.getAppLanguage();
    String referredByUser = SessionPrefs.preferences.getString("KEY_REFERRED_BY_USER", "");
    // enqueue returns at once. The reply is handled later by the callback, which is given this
    // activity and the token.
    ServiceManager.fenrozaServices.signUpWithToken(accessToken, countryCode, accessCode, referredByUser, accessTokenType, activity.manufacturer, activity.model, activity.deviceId, androidId, activity.installId, appLanguage)
        .enqueue(new CollectReferralCodeCallback(activity, accessToken));
  }

  // Keeps only letters and digits of the typed text.
  public class AlphanumericFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      StringBuilder builder = new StringBuilder();
      for (int index = start; index < end; index++) {
        char character = source.charAt(index);
        if (!Character.isLetterOrDigit(character)) continue;
        builder.append(character);
      }
      return builder.length() == end - start ? null : builder.toString();
    }
  }

  /**
   * true gives the grey background, hides nextImage and shows the loader. false gives the pink
   * background, shows nextImage and removes the loader from layout with GONE.
   */
  public final void setNextActionEnabled(boolean value) {
    nextAction.setBackgroundResource(value ? R.drawable.grey_circle_190 : R.drawable.pink_circle_190);
    nextImage.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
    nextLoader.setVisibility(value ? View.VISIBLE : View.GONE);

  }
}
