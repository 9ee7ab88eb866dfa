/*
 * Runs the onboarding step that asks how the user relates to the college: STUDENT, ALUMNI or
 * ADMIN. The chosen type lives in relationType. onCreate restores it from the session preferences
 * and then draws it with updateTypeSelection, and onResume draws it again. The click listeners all
 * receive this activity. onDelayedStart saves the choice, sends it to the server without waiting
 * for the reply, and moves on to the next step at once.
 */
package com.fenroza.app.features.onboarding;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollegeRelationAdminClickListener;
import app.onboarding.listeners.CollegeRelationAlumniClickListener;
import app.onboarding.listeners.CollegeRelationCallback;
import app.onboarding.listeners.CollegeRelationClickListener;
import app.onboarding.listeners.CollegeRelationStudentClickListener;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class CollectCollegeRelationActivity extends BaseOnboardingActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.iv_type_student_dot)
    public ImageView studentDotIV;
    @BindView(R.id.iv_type_alumini_dot)
    public ImageView aluminiDotIV;
    @BindView(R.id.iv_type_admin_dot)
    public ImageView adminDotIV;

    @BindView(R.id.ll_type_student)
    public LinearLayout studentLL;
    @BindView(R.id.ll_type_alumni)
    public LinearLayout aluminiLL;
    @BindView(R.id.ll_type_admin)
    public LinearLayout adminLL;

    @BindView(R.id.linearlayout_next_action)
    public LinearLayoutCompat lytNext;
    @BindView(R.id.textview_next_action_text)
    public TextView txtNextButtonText;
    @BindView(R.id.imageview_next_icon)
    public ImageView imgNextIcon;
    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoaderView;
    @BindView(R.id.ll_OnboardingScreenHelp)
    public LinearLayout gdprLayout;
    /**
     * Empty means nothing is chosen yet. Only "STUDENT", "ALUMNI" and "ADMIN" light a dot in
     * updateTypeSelection.
     */
    public String relationType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_college_relation_activity);
        // Must run before any bound field is touched, because every view field below is null until
        // binding assigns it.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The help row shows only when AppUtils.showGdprInfo allows it. Its button is set up with
        // this screen's key and the help layout id.
        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_college_relation", R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Checking get() for null separates a missing extra from a real 0, because getInt
            // would return 0 in both cases. Without the extra, the progress bar stays in its
            // layout default state.
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar progressBar = findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // All four listeners are built around this activity, so they act through its public fields
        // and methods.
        lytNext.setOnClickListener(new CollegeRelationClickListener(this));
        studentLL.setOnClickListener(new CollegeRelationStudentClickListener(this));
        aluminiLL.setOnClickListener(new CollegeRelationAlumniClickListener(this));
        adminLL.setOnClickListener(new CollegeRelationAdminClickListener(this));

        // Restores a choice made on an earlier visit. The default "" leaves Next disabled.
        relationType = SessionPrefs.prefs.getString("college_relation", "");
        updateTypeSelection();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the selection each time the screen returns to the foreground, using whatever
        // relationType now holds.
        updateTypeSelection();
    }

    /**
     * An empty type only disables Next and leaves the dots as they are. Any other string enables
     * Next, but only the three known types change a dot; an unknown value leaves all three dots
     * untouched. In a known case, exactly one dot gets the filled drawable and the other two are
     * reset.
     */
    public final void updateTypeSelection() {
        if (relationType.equals("")) {
            lytNext.setEnabled(false);
        } else {
            lytNext.setEnabled(true);
            switch (relationType) {
                case "STUDENT": {
                    studentDotIV.setImageResource(R.drawable.pink_dot);
                    // MULTIPLY tints the filled dot with the theme's primary call-to-action
                    // background colour. The unselected dots have their filter cleared, so no old
                    // tint stays on them.
                    studentDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
                    aluminiDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    aluminiDotIV.clearColorFilter();
                    adminDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    adminDotIV.clearColorFilter();
                    break;
                }
                case "ALUMNI": {
                    aluminiDotIV.setImageResource(R.drawable.pink_dot);
                    aluminiDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
                    studentDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    studentDotIV.clearColorFilter();
                    adminDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    adminDotIV.clearColorFilter();
                    break;
                }
                case "ADMIN": {
                    adminDotIV.setImageResource(R.drawable.pink_dot);
                    adminDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
                    studentDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    studentDotIV.clearColorFilter();
                    aluminiDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                    aluminiDotIV.clearColorFilter();
                    break;
                }
            }
        }
    }

    /**
     * While loading, Next is disabled and its icon and label give way to the loader. Passing false
     * reverses all four changes.
     */
    public final void setLoading(boolean loading) {
        lytNext.setEnabled(!loading);
        imgNextIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        txtNextButtonText.setVisibility(loading ? View.GONE : View.VISIBLE);
        fenrozaLoaderView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelayedStart() {
        // Nothing chosen: only a toast is shown, and nothing is saved or sent.
        if (relationType.equals("")) {
            Toast.makeText(this, getString(R.string.select_type), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.logEvent("Next_WhatsYourType");
            setLoading(true);
            // commit writes the choice synchronously, so the next screen can read it even before
            // the server replies.
            SessionPrefs.editor.putString("college_relation", relationType);
            SessionPrefs.editor.commit();
            // The request runs asynchronously and its result goes to CollegeRelationCallback.
            // openNextStep runs right after enqueue, without waiting for that result.
            ServiceManager.fenrozaServices.updateEducation(relationType).enqueue(new CollegeRelationCallback(this));
            openNextStep();
        }
    }
}
