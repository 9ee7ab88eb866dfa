/*
 * Lets the user pick one reason for reporting another user and send it to the server. Each option
 * row's click handler first clears every row's indicator through resetOptions, then marks its own
 * row and stores the reason text in selectedReason. refreshSubmitState enables the submit button
 * exactly when that text is non-empty. The "other" row swaps a label for an EditText whose watcher
 * keeps selectedReason in step with the typed text. Submitting closes the screen and sends the
 * user id and reason through ServiceManager, with a ReportUserCallback holding this activity.
 */
package com.fenroza.app.features.userprofile;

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
import app.features.skills.ReportUserCallback;
import app.util.AppUtils;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.navigation.AppRestarter;

public class ReportUserActivity extends BaseLocationActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * selectedReason starts as "" rather than null because refreshSubmitState reads its length
     * before any option is picked; userId and firstName come from the launching intent's extras.
     */
    public String userId, firstName, selectedReason = "";
    public View issueView, confirmView, notProfessorLayout, notFromCollegeLayout, annoyingLayout, notAcceptingLayout, shareOffensiveLayout, promotionalLayout, fakeUserLayout, wrongInfoLayout, otherIssueLayout;
    public ImageView notProfessorImage, notFromCollegeImage, notAcceptingImage, shareOffensiveImage, annoyingImage, fakeImage, promotionalImage, wrongInfoImage, otherImage;
    public TextView backLoginTextView, otherTextView;
    public ThemeLinearLayout submitView;
    public EditText otherEditText;
    public ImageView titleIcon;


    /**
     * Submit is enabled only for a non-empty reason, so an untouched screen or an empty "other"
     * selection keeps it disabled.
     */
    public static void refreshSubmitState(ReportUserActivity activity) {
        if (activity.selectedReason.length() > 0) {
            activity.setSubmitEnabled(true);
        } else {
            activity.setSubmitEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Passing 0 as the enter animation means only the closing screen animates, sliding down.
        finish();
        overridePendingTransition(0, R.anim.layout_slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; "argUserID" is the id later sent with the report, while
        // "first_name" is optional.
        userId = bundle.getString("argUserID");

        firstName = bundle.getString("first_name");
        // Without a non-empty first name the title keeps the text from the layout; otherwise it
        // reads "What's the issue with " followed by the name and a question mark.
        if (firstName != null && firstName.length() > 0) {
            TextView titleText = findViewById(R.id.textview_report_user_title);
            titleText.setText(UiHelpers.createBuilder("What's the issue with ").append(firstName).append("?").toString());
        }

        notProfessorLayout = findViewById(R.id.linear_layout_report_not_professor);
        notFromCollegeLayout = findViewById(R.id.linear_layout_report_not_from_college);
        annoyingLayout = findViewById(R.id.linear_layout_report_issue_annoying);
        notAcceptingLayout = findViewById(R.id.linear_layout_report_issue_not_accepting_request);
        shareOffensiveLayout = findViewById(R.id.linear_layout_report_issue_share_offensive);
        fakeUserLayout = findViewById(R.id.linear_layout_report_user_fake);
        promotionalLayout = findViewById(R.id.linear_layout_report_promotional_purpose);
        wrongInfoLayout = findViewById(R.id.linear_layout_report_wrong_info);
        otherIssueLayout = findViewById(R.id.linear_layout_report_issue_other);

        notProfessorImage = findViewById(R.id.imageview_report_not_professor);
        notFromCollegeImage = findViewById(R.id.imageview_report_not_from_college);
        annoyingImage = findViewById(R.id.imageview_report_issue_annoying);
        notAcceptingImage = findViewById(R.id.imageview_report_issue_not_accepting_request);
        shareOffensiveImage = findViewById(R.id.imageview_report_issue_share_offensive);
        fakeImage = findViewById(R.id.imageview_report_issue_user_fake);
        promotionalImage = findViewById(R.id.imageview_report_promotional_purpose);
        wrongInfoImage = findViewById(R.id.imageview_report_wrong_info);
        otherImage = findViewById(R.id.imageview_report_issue_other);

        // These two rows are made visible only in college mode; otherwise they keep whatever
        // visibility the layout gives them.
        if (AppRestarter.isCollegeMode()) {
            notProfessorLayout.setVisibility(View.VISIBLE);
            notFromCollegeLayout.setVisibility(View.VISIBLE);
        }

        // Every option handler follows the same order: resetOptions must run first because it puts
        // the unselected image on every row, so running it afterwards would erase the dot just
        // set.
        notProfessorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        notProfessorImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "This person is a professor, not a student.";
                // Tinting is done after setImageResource because the tint applies to the drawable
                // currently held, which is the freshly set dot.
                notProfessorImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        notFromCollegeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        notFromCollegeImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "This person is not from my college.";
                notFromCollegeImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        notAcceptingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        notAcceptingImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "They're not accepting my friend request.";
                notAcceptingImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        shareOffensiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        shareOffensiveImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "They're sharing inappropriate or offensive posts.";
                shareOffensiveImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        annoyingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        annoyingImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "This person is annoying me.";
                annoyingImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        fakeUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        fakeImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "This is a fake account.";
                fakeImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        promotionalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        promotionalImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "They're using it for promotional purposes.";
                promotionalImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });


        wrongInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        wrongInfoImage.setImageResource(R.drawable.pink_dot);
                selectedReason = "They've given wrong personal info.";
                wrongInfoImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                refreshSubmitState(ReportUserActivity.this);

            }
        });

        // When "other" is picked, the reason is the label plus whatever is already typed. With an empty box
        // submit stays disabled until the text watcher runs.
        otherIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                ReportUserActivity.this.
                        otherImage.setImageResource(R.drawable.pink_dot);
                // An empty box yields "", which keeps submit disabled; with text "abc" the reason
                // becomes the report_issue_other string, a space, then "abc".
                selectedReason = otherEditText.length() > 0 ? getString(R.string.report_issue_other) + " " + otherEditText.getText() : "";
                otherImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                otherTextView.setVisibility(View.GONE);
                otherEditText.setVisibility(View.VISIBLE);
                refreshSubmitState(ReportUserActivity.this);
                otherEditText.requestFocus();
                // Focusing the box alone does not open the keyboard, so the input method is asked
                // to show it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(otherEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        // These lookups come after the listeners above, which is fine since the handlers only read
        // the fields when clicked, but they must stay before the final resetOptions call, which
        // uses both views.
        otherEditText = findViewById(R.id.edittext_report_issue_other);
        otherTextView = findViewById(R.id.textview_report_issue_other);

        otherEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOptions();
                // resetOptions hides the box and shows the label, so the next two lines restore
                // the box in the same handler.
                otherTextView.setVisibility(View.GONE);
                otherEditText.setVisibility(View.VISIBLE);

                ReportUserActivity.this.
                        otherImage.setImageResource(R.drawable.pink_dot);
                otherImage.getDrawable().setTint(ThemeManager.getSecCtaBgrColor());
                selectedReason = otherEditText.length() > 0 ? getString(R.string.report_issue_other) + " " + otherEditText.getText() : "";
                refreshSubmitState(ReportUserActivity.this);
                otherEditText.requestFocus();

            }
        });

        otherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The reason always starts with the label and a space, and the typed text is
                // appended only when non-empty, so after any edit the reason is non-empty and
                // refreshSubmitState enables submit.
                selectedReason = getString(R.string.report_issue_other) + " ";
                if (s.length() > 0) {
                    selectedReason = selectedReason + s.toString();
                }

                refreshSubmitState(ReportUserActivity.this);
            }
        });

        confirmView = findViewById(R.id.activity_report_issue_confirm_view);
        // The confirm view starts hidden and the issue view holds the options.
        confirmView.setVisibility(View.GONE);
        issueView = findViewById(R.id.activity_report_issue_view);
        titleIcon = findViewById(R.id.activity_report_issue_title_icon);

        submitView = findViewById(R.id.activity_report_issue_submit);
        // Submit starts disabled because nothing is selected yet.
        setSubmitEnabled(false);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes before the request is queued, so the outcome is handled
                // only by ReportUserCallback, which is given this activity.
                finish();
                AppUtils.logEvent("Reported User Successfully");
                ServiceManager.fenrozaServices.reportUser(userId, selectedReason).enqueue(new ReportUserCallback(ReportUserActivity.this));
            }
        });

        backLoginTextView = findViewById(R.id.activity_report_issue_back_login_textview);
        backLoginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Hide the title icon while the soft keyboard takes up part of the screen
        final View rootView = findViewById(R.id.activity_report_issue_root_view);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The difference is the window height minus this view's height. The
                        // threshold is 100 dp in pixels, so at density 2.75 it is 275 px. A
                        // keyboard shrinking the view by 800 px exceeds it and hides the icon,
                        // while a small gap from system bars does not.
                        int heightDiff = rootView.getRootView()
                                .getHeight() - rootView.getHeight();
                        int contentViewTop =
                                (int) (100 * getResources().getDisplayMetrics().density);

                        if (heightDiff > contentViewTop) {
                            titleIcon.setVisibility(View.GONE);
                        } else {
                            titleIcon.setVisibility(View.VISIBLE);
                        }

                    }
                });
        // Sets every row to the unselected image and shows the "other" label instead of the box;
        // it needs all images and both "other" views already found.
        resetOptions();
        setupBackButton();
    }

    public final void setSubmitEnabled(boolean isEnabled) {
        // Enabled and selected are always switched together, so the view's enabled and selected
        // states stay in step.
        if (isEnabled) {
            submitView.setEnabled(true);
            submitView.setSelected(true);
        } else {
            submitView.setEnabled(false);
            submitView.setSelected(false);
        }
    }

    /**
     * Only indicators and the "other" views are reset. selectedReason and the typed text are left
     * as they are, so callers set the reason afterwards.
     */
    public final void resetOptions() {

        notProfessorImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        notFromCollegeImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        notAcceptingImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        shareOffensiveImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        annoyingImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        otherImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        promotionalImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        fakeImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        wrongInfoImage.setImageResource(R.drawable.opinion_card_unselected_radio_button);
        otherTextView.setVisibility(View.VISIBLE);
        otherEditText.setVisibility(View.GONE);

    }
}
