/*
 * Runs the first phone-login step: it collects a number with a country code picker, then acts when
 * the shared action button is pressed. In invite-only mode it checks login access; otherwise it
 * calls host.onComplete() for the SMS login types. When the field starts empty, it offers the
 * Google phone-number hint picker and fills the picker from the chosen credential. The host
 * activity, cast to LoaderView, owns the action button and the loading state. A text watcher
 * enables the action by length, and showError restores the button and hides loading.
 */
package com.fenroza.app.features.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.PhoneNumberCallback;
import app.login.handlers.LoaderView;
import app.common.share.SimpleTextWatcher;
import app.ui.invite.BaseFragment;
import app.util.AppUtils;
import com.google.android.gms.common.api.GoogleApiClient;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.hbb20.CountryCodePicker;

public class EnterPhoneNumberFragment extends BaseFragment {

    // Host
    public LoaderView host;

    // Views
    @BindView(R.id.etv_phonenumber)
    public EditText phoneNumber;

    @BindView(R.id.country_code)
    public CountryCodePicker txtVwCountryCode;

    public ThemeLinearLayout getCodeButton;
    public ThemeTextView getCodeText;


    @BindView(R.id.ll_request_invite)
    public View requestInviteView;

    @BindView(R.id.cta_request_an_invite)
    public TextView textViewRequestInvite;

    @BindView(R.id.cta_report_issue)
    public TextView textViewReportIssue;

    // Properties
    public String loginType = "";
    /**
     * Created only when the hint picker is offered.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Lifecycle Methods
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        phoneNumber.requestFocus();
        // The hint picker is offered only while the number, with spaces removed, is empty.
        if (getPhoneNumber().isEmpty()) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
            googleApiClient = builder.build();
            HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
            PendingIntent intent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
            try {
                if (intent != null) {
                    IntentSender intentSender = intent.getIntentSender();
                    // Request code 111 ties the picker's result to onActivityResult. The null and
                    // zero arguments pass no fill-in intent, no flag changes and no options.
                    startIntentSenderForResult(
                            intentSender,
                            111,
                            null,
                            0,
                            0,
                            0,
                            null);
                }
            } catch (IntentSender.SendIntentException e) {
                Log.e("EnterPhoneNumberFragmen", "Could not start hint picker Intent", e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted pick is applied, so a cancelled picker leaves the field as it was.
        // setFullNumber lets the picker split the credential ID into a country code and a number.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                txtVwCountryCode.setFullNumber(credential.getId());
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        host = (LoaderView) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_phone_number, container, false);
        ButterKnife.bind(this, view);
        getCodeText = (ThemeTextView) getActivity().findViewById(R.id.get_code_text);
        getCodeButton = (ThemeLinearLayout) getActivity().findViewById(R.id.get_code_btn);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before either branch. In INVITE_ONLY mode the number and code
                // go to checkLoginAccess, and PhoneNumberCallback handles the reply. Otherwise
                // requestOtp runs directly, and loading stays shown for any type it does not act
                // on.
                host.setLoading(true);
                if (((String) AppUtils.getConfigValue("registration_type", "")).equals("INVITE_ONLY")) {
                    final String countryCode = getCountryCode();
                    final String phoneNumber = getPhoneNumber();
                        if (ServiceManager.isNetworkConnected(getContext())){
                        ServiceManager.fenrozaServices.checkLoginAccess(phoneNumber, countryCode).enqueue(new PhoneNumberCallback(EnterPhoneNumberFragment.this));
                    } else
                    {
                        // Without a network, this shows a generic message and re-enables the
                        // action through showError.
                        showError("Something went wrong");
                    }
                } else {
                    requestOtp();
                }
            }
        });
        // Links the edit text to the picker so the two read as one full number. getPhoneNumber
        // reads from this same field.
        txtVwCountryCode.registerCarrierNumberEditText(phoneNumber);

        // Length is counted on the raw text, spaces included, unlike getPhoneNumber. For example,
        // "98 765" has 6 characters and enables the action.
        phoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The action is enabled while the field holds 6 to 19 characters.
                if (s.length() > 5 && s.length() < 20) {
                    host.setActionEnabled(true);
                } else {
                    host.setActionEnabled(false);
                }
            }
        });
        return view;
    }

    /**
     * Only CUSTOM_SMS and FIREBASE_SMS act, by calling host.onComplete(). ACCOUNT_KIT,
     * CUSTOM_EMAIL and any other value only log the event.
     */
    public final void requestOtp() {
        AppUtils.logEvent("Entered Phone Number");
        switch (loginType) {
            case "ACCOUNT_KIT": {
                break;
            }
            case "CUSTOM_SMS":
            case "FIREBASE_SMS": {
                host.onComplete();
                break;
            }
            case "CUSTOM_EMAIL": {
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the shared button label and enables the action for any non-empty number. The
        // 6-to-19 length rule applies only from the next edit.
        getCodeText.setText(getResources().getText(R.string.get_code));
        final String phoneNumber = getPhoneNumber();
        host.setActionEnabled(!phoneNumber.isEmpty());
    }

    public String getPhoneNumber() {
        // Removes spaces only, so "98 76 54" becomes "987654". Other characters stay.
        return phoneNumber.getText().toString().replace(" ", "");
    }

    public String getCountryCode() {
        // Returns the picker's dialing code with a leading plus.
        return txtVwCountryCode.getSelectedCountryCodeWithPlus();
    }

    /**
     * Requires the host to be PhoneNumberLoginActivity. It stops loading there and passes the
     * message to its showToast, then re-enables the action and clears loading through host.
     */
    public final void showError(String errorMessage) {
        ((PhoneNumberLoginActivity) requireActivity()).setLoading(false);
        ((PhoneNumberLoginActivity) requireActivity()).showToast(errorMessage);
        host.setActionEnabled(true);
        host.setLoading(false);
    }
}
