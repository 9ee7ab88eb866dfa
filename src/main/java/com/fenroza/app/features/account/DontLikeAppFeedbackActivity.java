/*
 * Collects why a user dislikes the app. Seven tappable options act as a single-choice radio group:
 * each tap clears every marker through resetRadioButtons, marks its own dot, and puts a fixed
 * reason or the free text into feedbackText. updateSubmitState then enables submit only while
 * feedbackText is non-empty, and a submit tap sends feedbackText with debug info under the
 * DONT_LIKE_APP type, handing the response to FeedbackCallback. A layout listener hides the title
 * icon while the keyboard is up, and back or the back-to-login link closes the screen with a
 * slide-down exit.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ui.FeedbackCallback;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class DontLikeAppFeedbackActivity extends BaseLocationActivity {
    public static final int DEFAULT_STATE = 0;
    public EditText otherEditText;
    /**
     * Holds the text that submit sends. It starts empty, so the button stays off until an option
     * is chosen, and every option click and every edit of the other field overwrites it.
     */
    public String feedbackText = "";
    public TextView otherLabelView;
    public Button submitButton;
    public View reportIssueView;
    public View confirmView;
    public ImageView titleIcon;
    public View noPeopleOption;
    public ImageView noFbAccountRadio;
    public View notSafeFbAccountOption;
    public ImageView notSafeFbAccountRadio;
    public View loginFailedOption;
    public ImageView loginFailedRadio;
    public View appSlowOption;
    public View batteryDrainOption;
    public ImageView appSlowRadio;
    public ImageView batteryDrainRadio;
    public View fbLoginOption;
    public ImageView fbLoginRadio;
    public View otherOption;
    public ImageView otherRadio;
    public TextView backToLoginTextView;

    /**
     * Called after each change to feedbackText, and length above zero is its only test. The six
     * fixed reasons always pass, while the other option's raw text passes only once non-empty; for
     * example, an empty field gives length 0 and a disabled button.
     */
    public static void updateSubmitState(DontLikeAppFeedbackActivity reportIssueActivity) {
        if (reportIssueActivity.feedbackText.length() > 0) {
            reportIssueActivity.setSubmitEnabled(true);
        } else {
            reportIssueActivity.setSubmitEnabled(false);
        }
    }

    /**
     * The enter animation is 0 and the exit slides down. The back-to-login link routes here too,
     * so both ways out look the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.layout_slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_like_app_feedback);
        this.noPeopleOption = findViewById(R.id.linear_layout_report_issue_no_people);
        this.notSafeFbAccountOption = findViewById(R.id.linear_layout_report_issue_not_safe_fb_account);
        this.loginFailedOption = findViewById(R.id.linear_layout_report_issue_login_failed);
        this.otherOption = findViewById(R.id.linear_layout_report_issue_other);
        this.appSlowOption = findViewById(R.id.linear_layout_report_app_slow);
        this.batteryDrainOption = findViewById(R.id.linear_layout_report_battery_drain);
        this.fbLoginOption = findViewById(R.id.linear_layout_fb_login);
        // Option listeners are wired before their radio ImageViews are looked up. This works
        // because the radio fields are read only when a click runs, after onCreate has assigned
        // them.
        this.noPeopleOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each option clears all seven markers first, then marks its own, so at most one
                // dot is pink at a time.
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.noFbAccountRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "Not enough people near me.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.notSafeFbAccountOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.notSafeFbAccountRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "People are not accepting friend requests.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.loginFailedOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.loginFailedRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "I thought it was a dating app.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.appSlowOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.appSlowRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "App is slow.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.batteryDrainOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.batteryDrainRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "Battery consumption is high.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.fbLoginOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.fbLoginRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = "Not comfortable using Facebook login.";
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        this.otherOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                DontLikeAppFeedbackActivity.this.otherRadio.setImageResource(R.drawable.pink_dot);
                // Takes the field's raw text, without the prefix that afterTextChanged adds, so an
                // empty field leaves submit disabled until the user types.
                DontLikeAppFeedbackActivity.this.feedbackText = DontLikeAppFeedbackActivity.this.otherEditText.getText().toString();
                // The label gives way to the editable field.
                DontLikeAppFeedbackActivity.this.otherLabelView.setVisibility(View.GONE);
                DontLikeAppFeedbackActivity.this.otherEditText.setVisibility(View.VISIBLE);
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
                DontLikeAppFeedbackActivity.this.otherEditText.requestFocus();
                // SHOW_IMPLICIT is a request the system may decline, so the keyboard is not
                // guaranteed to open.
                InputMethodManager imm = (InputMethodManager) DontLikeAppFeedbackActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(DontLikeAppFeedbackActivity.this.otherEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        this.noFbAccountRadio = (ImageView) findViewById(R.id.imageview_report_issue_no_fb_account);
        this.notSafeFbAccountRadio = (ImageView) findViewById(R.id.imageview_report_issue_not_safe_fb_account);
        this.loginFailedRadio = (ImageView) findViewById(R.id.imageview_report_issue_login_failed);
        this.appSlowRadio = (ImageView) findViewById(R.id.imageview_report_app_slow);
        this.batteryDrainRadio = (ImageView) findViewById(R.id.imageview_report_battery_drain);
        this.fbLoginRadio = (ImageView) findViewById(R.id.imageview_fb_login);
        this.otherRadio = (ImageView) findViewById(R.id.imageview_report_issue_other);
        this.otherEditText = (EditText) findViewById(R.id.edittext_report_issue_other);
        this.otherLabelView = (TextView) findViewById(R.id.textview_report_issue_other);
        // Tapping the field selects the other option the same way the row does, minus the explicit
        // keyboard request.
        this.otherEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.resetRadioButtons();
                // resetRadioButtons has just hidden the field and shown the label, so these two
                // lines must follow it to keep the field on screen.
                DontLikeAppFeedbackActivity.this.otherLabelView.setVisibility(View.GONE);
                DontLikeAppFeedbackActivity.this.otherEditText.setVisibility(View.VISIBLE);
                DontLikeAppFeedbackActivity.this.otherRadio.setImageResource(R.drawable.pink_dot);
                DontLikeAppFeedbackActivity.this.feedbackText = DontLikeAppFeedbackActivity.this.otherEditText.getText().toString();
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
                DontLikeAppFeedbackActivity.this.otherEditText.requestFocus();
            }
        });
        this.otherEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Rebuilds the text on every edit from the report_issue_other string plus the
                // typed text, appended with no separator. For example, typing "x" gives that
                // string followed by "x".
                DontLikeAppFeedbackActivity.this.feedbackText = DontLikeAppFeedbackActivity.this.getString(R.string.report_issue_other);
                if (s.length() > 0) {
                    DontLikeAppFeedbackActivity.this.feedbackText = DontLikeAppFeedbackActivity.this.feedbackText + s.toString();
                }
                DontLikeAppFeedbackActivity.updateSubmitState(DontLikeAppFeedbackActivity.this);
            }
        });
        // The confirmation view starts hidden, leaving the report form as the visible view.
        this.confirmView = findViewById(R.id.activity_report_issue_confirm_view);
        this.confirmView.setVisibility(View.GONE);
        this.reportIssueView = findViewById(R.id.activity_report_issue_view);
        this.titleIcon = (ImageView) findViewById(R.id.activity_report_issue_title_icon);
        this.submitButton = (Button) findViewById(R.id.activity_report_issue_submit);
        // Submit starts with enabled and selected both false, matching setSubmitEnabled(false),
        // because feedbackText is still empty here.
        this.submitButton.setEnabled(false);
        this.submitButton.setSelected(false);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap enqueues a new request with the current feedbackText; the button is
                // disabled until the request fails or an option or the other text changes again.
                DontLikeAppFeedbackActivity.this.setSubmitEnabled(false);
                // feedbackText is read at tap time, so the request carries whatever option or text
                // was chosen last. The activity itself is handed to FeedbackCallback for the
                // response.
                ServiceManager.fenrozaServices.writeFeedback(DontLikeAppFeedbackActivity.this.feedbackText, AppUtils.getDebugInfo(), "DONT_LIKE_APP").enqueue(new FeedbackCallback(DontLikeAppFeedbackActivity.this));
            }
        });
        this.backToLoginTextView = (TextView) findViewById(R.id.activity_report_issue_back_login_textview);
        this.backToLoginTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DontLikeAppFeedbackActivity.this.onBackPressed();
            }
        });
        final View activityRootView = findViewById(R.id.activity_report_issue_root_view);
        // Hide the title icon while the soft keyboard takes up the screen.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Compares the window root's height with this layout's height, on every layout
                // pass, and takes a gap over 100 dp as the keyboard. At density 2.0 the threshold
                // is 200 px, so a 1920 px root over a 1100 px layout (gap 820) hides the icon,
                // while a 60 px gap shows it.
                if (activityRootView.getRootView().getHeight() - activityRootView.getHeight() > ((int) (DontLikeAppFeedbackActivity.this.getResources().getDisplayMetrics().density * 100.0f))) {
                    DontLikeAppFeedbackActivity.this.titleIcon.setVisibility(View.GONE);
                } else {
                    DontLikeAppFeedbackActivity.this.titleIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs after every radio and the other field have been found. It sets each marker to the
        // unselected image and shows the label rather than the field before the first draw.
        resetRadioButtons();
        setupBackButton();
    }

    /**
     * Enabled and selected are always set together, both true or both false.
     */
    public final void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            this.submitButton.setEnabled(true);
            this.submitButton.setSelected(true);
            return;
        }
        this.submitButton.setEnabled(false);
        this.submitButton.setSelected(false);
    }

    /**
     * Resets all seven markers, including the one the caller is about to mark, and always returns
     * the other option to its label form. Callers that want the field visible must show it again
     * afterwards, as both other-option listeners do.
     */
    public final void resetRadioButtons() {
        this.noFbAccountRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.notSafeFbAccountRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.loginFailedRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.otherRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.batteryDrainRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.appSlowRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.fbLoginRadio.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        this.otherLabelView.setVisibility(View.VISIBLE);
        this.otherEditText.setVisibility(View.GONE);
    }
}
