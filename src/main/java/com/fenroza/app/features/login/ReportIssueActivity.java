/*
 * Collects a login problem report: the user picks one of four issue options, types an email, and
 * submits a feedback text built from them to the network service. Each option click first resets
 * every radio image through resetOptions, then marks its own radio and sets issueTitle and
 * issueDetail. The other option instead reveals an edit box whose text feeds issueDetail. Every
 * change to the selection, the other text or the email runs refreshSubmitState, which enables
 * submit only while both issueDetail and the email are non-empty. Submitting hides the keyboard
 * and the button, shows a progress bar and hands the reply to FeedbackCallback.
 */
package com.fenroza.app.features.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.login.handlers.FeedbackCallback;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class ReportIssueActivity extends BaseLocationActivity {

    public static final int DEFAULT_SELECTION = 0;
    public View noCommunityOption;
    public View somethingWrongOption;
    public View loginFailedOption;
    public View otherOption;
    public ImageView noCommunityRadio;
    public ImageView somethingWrongRadio;
    public ImageView loginFailedRadio;
    public ImageView otherRadio;
    public TextView noCommunityText;
    public TextView somethingWrongText;
    public TextView otherText;
    public EditText otherEditText;
    public EditText emailField;
    public ThemeImageView titleIcon;
    public View mainView;
    public View confirmView;
    public ThemeLinearLayout submitButton;
    public TextView backLoginText;
    public TextView loginFailedText;
    /**
     * Detail text of the chosen issue; it stays empty until an option is picked, which keeps
     * submit disabled at start.
     */
    public String issueDetail = "";
    /**
     * Label of the chosen issue, sent ahead of the detail in the feedback text.
     */
    public String issueTitle = "";


    /**
     * Static helper the listeners call with this activity. Both strings must be non-empty, so
     * picking an option without an email, or the other option with a blank box, leaves submit off.
     */
    public static void refreshSubmitState(ReportIssueActivity reportIssueActivity) {
        if ( reportIssueActivity.issueDetail.length() > 0 && reportIssueActivity.emailField.getText().toString().length() > 0) {
            reportIssueActivity.setSubmitEnabled(true);
        } else {
            reportIssueActivity.setSubmitEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the back link and the back button both route here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issue);

        noCommunityOption = findViewById(R.id.linear_layout_report_issue_no_community);
        somethingWrongOption = findViewById(R.id.linear_layout_report_issue_something_wrong);
        loginFailedOption = findViewById(R.id.linear_layout_report_issue_login_failed);
        otherOption = findViewById(R.id.linear_layout_report_issue_other);

        noCommunityRadio = (ImageView) findViewById(R.id.imageview_report_issue_no_community);
        somethingWrongRadio = (ImageView) findViewById(R.id.imageview_report_issue_something_wrong);
        loginFailedRadio = (ImageView) findViewById(R.id.imageview_report_issue_login_failed);
        otherRadio = (ImageView) findViewById(R.id.imageview_report_issue_other);

        noCommunityText = (TextView) findViewById(R.id.textview_report_issue_no_community);
        somethingWrongText = (TextView) findViewById(R.id.textview_report_issue_something_wrong);
        otherEditText = (EditText) findViewById(R.id.edittext_report_issue_other);
        otherText = (TextView) findViewById(R.id.textview_report_issue_other);
        loginFailedText = (TextView) findViewById(R.id.textview_report_issue_login_failed);

        // Each fixed option stores the same text as title and detail, so the submitted line shows
        // that text twice, once on each side of " :-".
        noCommunityOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                noCommunityRadio.setImageResource(R.drawable.pink_dot);
                issueDetail = "Email or Number not registered";
                issueTitle = "Email or Number not registered";
                refreshSubmitState(ReportIssueActivity.this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        });
        somethingWrongOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetOptions();
                somethingWrongRadio.setImageResource(R.drawable.pink_dot);
                issueDetail = "Something wrong";
                issueTitle = "Something wrong";
                refreshSubmitState(ReportIssueActivity.this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        });
        loginFailedOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                loginFailedRadio.setImageResource(R.drawable.pink_dot);
                issueDetail = "Existient user";
                issueTitle = "Existient user";
                refreshSubmitState(ReportIssueActivity.this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        });
        // Choosing other copies whatever is already typed, so returning to it with earlier text
        // can enable submit at once, while an empty box keeps submit off until typing starts.
        otherOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetOptions();
                otherRadio.setImageResource(R.drawable.pink_dot);
                issueDetail = otherEditText.getText().toString();
                otherText.setVisibility(View.GONE);
                otherEditText.setVisibility(View.VISIBLE);
                // The title comes from a string resource here, unlike the literals the fixed
                // options use.
                issueTitle = getString(R.string.report_issue_other);
                refreshSubmitState(ReportIssueActivity.this);
                // Focus comes first so showSoftInput targets the revealed box; SHOW_IMPLICIT is
                // only a hint to the input method.
                otherEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(otherEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Repeats the other-option selection when the box itself is clicked, keeping issueTitle as
        // it was. resetOptions hides the box, so it is shown again right after.
        otherEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                otherText.setVisibility(View.GONE);
                otherEditText.setVisibility(View.VISIBLE);
                otherRadio.setImageResource(R.drawable.pink_dot);
                issueDetail = otherEditText.getText().toString();
                refreshSubmitState(ReportIssueActivity.this);
                otherEditText.requestFocus();
            }
        });
        otherEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing first means erasing all text empties issueDetail; typing "abc" and then
                // deleting it back to "" turns submit off again.
                issueDetail = "";
                if (s.length() > 0) {
                    issueDetail = s.toString();
                }
                refreshSubmitState(ReportIssueActivity.this);
            }
        });

        confirmView = findViewById(R.id.activity_report_issue_confirm_view);
        mainView = findViewById(R.id.activity_report_issue_view);
        titleIcon = (ThemeImageView) findViewById(R.id.activity_report_issue_title_icon);
        emailField = (EditText) findViewById(R.id.activity_report_issue_email);
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email edits only recheck the submit rule; the email text itself is read at
                // submit time.
                refreshSubmitState(ReportIssueActivity.this);
            }


        });

        submitButton = (ThemeLinearLayout) findViewById(R.id.linearlayout_report_issue);

        // Starts disabled to match the empty issueDetail and email.
        submitButton.setEnabled(false);
        submitButton.setSelected(false);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String logs = AppUtils.getDebugInfo();
                Account[] accounts = AccountManager.get(ReportIssueActivity.this).getAccounts();
                for (Account ac : accounts) {
                    String acname = ac.name;
                    String acType = ac.type;
                    if (acType.equals("com.google")) {
                        break;
                    }
                }

                String trace = "Issue Info:" + "\n Email: " + emailField.getText().toString() + "\n Issue Desc: " + issueTitle + " :-" + issueDetail;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The keyboard is hidden and the button is swapped for the progress bar, so the
                // button cannot be tapped again while the request is pending.
                inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                ((View) findViewById(R.id.progressbar)).setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);

                // The request runs asynchronously with the "FB_LOGIN" tag; FeedbackCallback
                // receives this activity to handle the outcome.
                ServiceManager.fenrozaServices.writeFeedback(trace, logs, "FB_LOGIN").enqueue(new FeedbackCallback(ReportIssueActivity.this));
            }
        });

        backLoginText = (TextView) findViewById(R.id.activity_report_issue_back_login_textview);
        backLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Wired only when the layout has a back_button view.
        ImageView backButton = (ThemeImageView) findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        final View rootView = findViewById(R.id.activity_report_issue_root_view);
        // Hide the title icon while the soft keyboard takes up the screen
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap between the window root height and this view's height approximates the
                // space the keyboard takes when the window resizes.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                // The threshold is 100 dp in pixels, e.g. 250 px at density 2.5; a larger gap
                // counts as the keyboard being shown.
                if (heightDiff > (int) (100 * ReportIssueActivity.this.getResources().getDisplayMetrics().density)) {
                    titleIcon.setVisibility(View.GONE);
                } else {
                    titleIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs once at the end, so all radios start unselected and the other edit box starts
        // hidden, matching the empty issue fields.
        resetOptions();
        setupBackButton();
    }

    /**
     * Keeps enabled and selected in step: both are true or both are false.
     */
    public final void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setSelected(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setSelected(false);
        }
    }

    /**
     * Puts every option back to unselected: all four radios get the unselected image, the labels
     * show and the other edit box hides. It does not clear issueDetail or issueTitle, so callers
     * set those afterwards.
     */
    public final void resetOptions() {
        noCommunityRadio.setImageResource(com.fenroza.moschool.R.drawable.opinion_card_unselected_radio_button);
        somethingWrongRadio.setImageResource(com.fenroza.moschool.R.drawable.opinion_card_unselected_radio_button);
        loginFailedRadio.setImageResource(com.fenroza.moschool.R.drawable.opinion_card_unselected_radio_button);
        otherRadio.setImageResource(com.fenroza.moschool.R.drawable.opinion_card_unselected_radio_button);
        noCommunityText.setVisibility(View.VISIBLE);
        somethingWrongText.setVisibility(View.VISIBLE);
        loginFailedText.setVisibility(View.VISIBLE);
        otherText.setVisibility(View.VISIBLE);
        otherEditText.setVisibility(View.GONE);
        loginFailedText.setVisibility(View.VISIBLE);
    }

}
