/*
 * Runs the onboarding step that collects the user's birthday and whether their age is shown.
 * onCreate limits the picker to dates at least 17 years back. It restores a stored birthday if one
 * parses, and it computes age from that date or from each picker change. onDelayedStart rejects
 * ages from 1 to 16, saves the date, age and visibility flag, sends them to the server
 * asynchronously and opens the next step without waiting.
 */
package com.fenroza.app.features.onboarding;

import app.navigation.AppRestarter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.DobCheckboxClickListener;
import app.onboarding.listeners.DobClickListener;
import app.onboarding.listeners.DobHideAgeCheckedListener;
import app.onboarding.listeners.DobResponseCallback;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.custom.picker.DatePicker;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Calendar;
import java.util.HashMap;


public class CollectDobActivity extends BaseOnboardingActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.linearlayout_next_action)
    public ThemeLinearLayout lytNext;
    @BindView(R.id.textview_next_action_text)
    public ThemeTextView txtNextButtonText;
    @BindView(R.id.imageview_next_icon)
    public ThemeImageView imgNextIcon;
    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoaderView;
    @BindView(R.id.ll_OnboardingScreenHelp)
    public LinearLayout gdprLayout;

    @BindView(R.id.date_picker)
    public DatePicker datePicker;
    @BindView(R.id.hide_dob_details)
    public AppCompatCheckBox showDobCheckbox;
    @BindView(R.id.hide)
    public TextView hideTv;

    /**
     * month is 0-based, as Calendar and DatePicker use it, and -1 means not yet set. age stays 0
     * until a stored birthday is restored or the picker reports a change.
     */
    public int year = -1, month = -1, day = -1;
    public int age = 0;
    /**
     * Whether the age is visible. It starts from the stored "show_age" preference, which defaults
     * to true, and is saved and sent in onDelayedStart.
     */
    public boolean showAge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_dob_activity);
        // Binding must come first, because every bound view below is null until this runs.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The help row shows only when AppUtils.showGdprInfo allows it.
        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_dob", R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }
        ThemeManager.styleCheckBox(showDobCheckbox);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // get() is checked for null because getInt gives 0 for a missing extra, and that 0
            // could not be told apart from a real progress of 0.
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar progressBar = findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        getIntent().getExtras();
        SessionPrefs.getGender();

        Calendar calendar = Calendar.getInstance();
        // calendar becomes now minus 17 years. It serves as the latest date the picker accepts.
        calendar.add(Calendar.YEAR, -17);
        String birthday = SessionPrefs.prefs.getString("birthday", "");

        // Keeps the part before the first space and splits it on dashes. For example, "2001-07-15
        // 10:00" gives "2001", "07" and "15". A value with fewer than three parts takes the
        // no-birthday branch.
        String[] birthDate = birthday.split(" ")[0].split("-");
        datePicker.setMaxDate(calendar.getTimeInMillis());

        if (birthDate.length < 3) {
            // no stored birthday: preselect one year before the latest allowed date
            datePicker.updateDate(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Next stays disabled until the picker reports a change, so year, month and day are
            // never sent while still -1 from this path.
            lytNext.setEnabled(false);
        } else {

            if (TextUtils.isDigitsOnly(birthDate[0]) && TextUtils.isDigitsOnly(birthDate[1]) && TextUtils.isDigitsOnly(birthDate[2])) {
                this.year = Integer.valueOf(birthDate[0]);
                // The stored month is 1-based, and the picker needs it 0-based. For example, "07"
                // becomes 6.
                this.month = Integer.valueOf(birthDate[1]) - 1;
                this.day = Integer.valueOf(birthDate[2]);

                datePicker.updateDate(this.year, this.month, this.day);
                Calendar today = Calendar.getInstance();
                // Subtracts one if this year's birthday has not come yet. For example, a year
                // difference of 23 with today's month at 3 and a birth month of 6 gives an age of
                // 22.
                age = today.get(Calendar.YEAR) - this.year;
                if (today.get(Calendar.MONTH) < this.month
                        || (today.get(Calendar.MONTH) == this.month && today.get(Calendar.DAY_OF_MONTH) < this.day)) {
                    age--;
                }
                lytNext.setEnabled(true);
            } else {
                lytNext.setEnabled(false);
            }
        }

        // Each picker change copies the date, enables Next and recomputes age with the same
        // birthday-passed rule used in the restore path.
        datePicker.setOnDateChangedListener(new DatePicker.DateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDayOfMonth;
                lytNext.setEnabled(true);
                Calendar cal = Calendar.getInstance();


                age = cal.get(Calendar.YEAR) - year;
                if (cal.get(Calendar.MONTH) < month
                        || (cal.get(Calendar.MONTH) == month && cal.get(Calendar.DAY_OF_MONTH) < day)) {
                    age--;
                }
            }
        });


        lytNext.setOnClickListener(new DobClickListener(this));


        // The checkbox starts from the stored visibility flag and defaults to checked.
        showAge = SessionPrefs.prefs.getBoolean("show_age", true);

        showDobCheckbox.setChecked(showAge);
        showDobCheckbox.setOnCheckedChangeListener(new DobHideAgeCheckedListener(this));

        // The label beside the checkbox gets its own click listener, built around this activity.
        hideTv.setOnClickListener(new DobCheckboxClickListener(this));

        // The college-app build replaces the label text with a college-specific visibility
        // message.
        if (AppRestarter.isCollegeApp())
            hideTv.setText(getString(R.string.dob_visibility));
    }

    /**
     * While loading, Next is disabled and its icon and label are swapped for the loader. Passing
     * false undoes all four changes.
     */
    public final void setLoading(boolean loading) {
        lytNext.setEnabled(!loading);
        imgNextIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        txtNextButtonText.setVisibility(loading ? View.GONE : View.VISIBLE);
        fenrozaLoaderView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelayedStart() {
        // An age of 0 means no date was restored or changed on this visit, so it passes this
        // check.
        if (age < 17 && age != 0) {
            //show some info to user that only above 16 are allowed
            Toast.makeText(this, getString(R.string.select_age), Toast.LENGTH_SHORT).show();
        } else {
            // The month goes back to 1-based, with no zero padding. Year 2001, month 6 and day 5
            // give "2001-7-5", which the parse in onCreate reads back as the same date.
            String date = year + "-" + (month + 1) + "-" + day;

            SessionPrefs.editor.putInt("age", age);
            SessionPrefs.editor.putBoolean("KEY_IS_DOB_SET", true);
            SessionPrefs.editor.putBoolean("show_age", showAge);
            SessionPrefs.editor.putString("birthday", date);
            // commit saves synchronously, so the next screen sees the new birthday before the
            // server replies.
            SessionPrefs.editor.commit();

            HashMap<String, String> properties = new HashMap<>();
            // The visibility flag is sent with the analytics event as the string "true" or
            // "false".
            properties.put("Age Visibility", String.valueOf(showAge));
            AppUtils.trackEvent("Next_WhatsYourBirthday", properties);

            setLoading(true);

            // The month is passed here still 0-based, unlike the saved string, which adds 1. The
            // reply is handled by DobResponseCallback.
            ServiceManager.fenrozaServices.updateDOB(day, month, year, showAge)
                    .enqueue(new DobResponseCallback(this));


            // Runs right after enqueue and does not wait for the DOB request to finish.
            openNextStep();
        }
    }
}
