/*
 * Modal dialog that collects a date of birth and gender, hiding either section when SessionPrefs
 * already holds it, and sends both to the server on save. The picker's change listener keeps the
 * picked day, month and year and recomputes the age. The gender rows set the gender string. The
 * save button checks these fields, shows the entered values, enqueues the request and dismisses
 * the dialog at once. SessionPrefs is written only from the success callback when the server's
 * status check passes, so the stored flags stay unchanged otherwise.
 */
package app.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SessionPrefs;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.picker.DatePicker;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Calendar;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * Dialog asking the user for their date of birth and gender.
 */
public abstract class BirthdateDialog extends Dialog {

    /**
     * Minus one marks a date part not yet reported by the change listener; save rejects the form
     * while any part is still -1, unless a date was already stored.
     */
    public int selectedYear = -1, selectedMonth = -1, selectedDay = -1;
    public DatePicker datePicker;
    /**
     * Empty means no gender chosen; it is seeded from SessionPrefs, so a stored gender passes the
     * save check without a tap.
     */
    public String gender = "";
    /**
     * Age in whole years, starting from the stored value (0 if none) and recomputed on every date
     * change.
     */
    public int age;

    public BirthdateDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set_birthdate_popup);
        // Back presses and outside taps cannot cancel the dialog; only the cancel and save buttons
        // dismiss it.
        setCancelable(false);


        age = SessionPrefs.prefs.getInt("age", 0);
        gender = SessionPrefs.prefs.getString("gender", "");
        if (!gender.isEmpty())
            findViewById(R.id.linearlayout_gender).setVisibility(View.GONE);

        datePicker = (DatePicker) findViewById(R.id.date_picker);
        boolean isDobSet = SessionPrefs.prefs.getBoolean("KEY_IS_DOB_SET", false);
        if (isDobSet)
            findViewById(R.id.linearlayout_dob).setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // The latest selectable date is 15 years before today and the initial date one year
        // earlier: if the current year is Y, the maximum falls in Y-15 and the start in Y-16.
        calendar.add(Calendar.YEAR, -15);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePicker.setDate(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setOnDateChangedListener(new DatePicker.DateChangedListener() {
            @Override
            public void onDateChanged(DatePicker widget, int year, int month, int dayOfMonth) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = dayOfMonth;
                // Calculate Age
                Calendar today = Calendar.getInstance();
                // Age is the year difference, minus one when this year's birthday has not come
                // yet; e.g. a difference of 20 with today in month 3 day 10 and a birth date of
                // month 3 day 15 gives 19. The comparison assumes the picker reports months on
                // Calendar's zero-based scale.
                age = today.get(Calendar.YEAR) - selectedYear;
                if (today.get(Calendar.MONTH) < selectedMonth
                        || (today.get(Calendar.MONTH) == selectedMonth && today.get(Calendar.DAY_OF_MONTH) < selectedDay))
                    age--;
            }
        });

        TextView note = (TextView) findViewById(R.id.note_tv);
        note.setTypeface(note.getTypeface(), Typeface.BOLD);

        TextView profileIncomplete = (TextView) findViewById(R.id.profile_incomplete);
        profileIncomplete.setTypeface(profileIncomplete.getTypeface(), Typeface.BOLD);
        TextView dob = (TextView) findViewById(R.id.textview_dob);
        dob.setTypeface(dob.getTypeface(), Typeface.BOLD);

        TextView genderLabel = (TextView) findViewById(R.id.textview_gender);
        genderLabel.setTypeface(dob.getTypeface(), Typeface.BOLD);

        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdateDialog.this.dismiss();
            }
        });

        final ImageView maleIcon = (ImageView) findViewById(R.id.imageview_male);
        final ImageView femaleIcon = (ImageView) findViewById(R.id.imageview_female);
        View maleOption = findViewById(R.id.linearlayout_male_option);
        maleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "male";
                // Both icons are reset before the chosen one gets the dot, so only one option ever
                // shows as selected.
                maleIcon.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                femaleIcon.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                maleIcon.setImageResource(R.drawable.pink_dot);
            }
        });

        View femaleOption = findViewById(R.id.linearlayout_female_option);
        femaleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "female";
                maleIcon.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                femaleIcon.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                femaleIcon.setImageResource(R.drawable.pink_dot);
            }
        });

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date check runs only when no date is stored yet; otherwise the -1 values
                // pass through and are sent as they are.
                if (!isDobSet) {
                    if (selectedDay == -1 || selectedMonth == -1 || selectedYear == -1) {
                        FenrozaApp.showToast(getContext(), "Please update correct Date of birth");
                        return;

                    }
                }
                // Gender is checked in every case, since it has no default.
                if (gender.isEmpty()) {
                    FenrozaApp.showToast(getContext(), "Please chose your gender");
                    return;
                }
                // show the entered age and gender in place of the prompts
                TextView setDobView = (ThemeTextView) findViewById(R.id.textview_set_dob);
                setDobView.setVisibility(View.GONE);
                TextView ageView = (TextView) findViewById(R.id.textview_age);
                ageView.setVisibility(View.VISIBLE);
                ageView.setText(String.valueOf(age));
                TextView setGenderView = (ThemeTextView) findViewById(R.id.textview_set_gender);
                setGenderView.setVisibility(View.GONE);
                TextView genderView = (TextView) findViewById(R.id.textview_gender);
                genderView.setVisibility(View.VISIBLE);
                // Any value other than "male" is shown as Female.
                genderView.setText("male".equals(gender) ? "Male" : "Female");
                FenrozaApp.showToast(getContext(), "Updated profile details");
                // The request runs asynchronously, and the dialog is dismissed right after it is
                // enqueued, without waiting for the reply.
                ServiceManager.fenrozaServices.setDobGender(selectedDay, selectedMonth, selectedYear, gender).enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object object, Response response) {
                        JsonElement responseJson = (JsonElement) object;
                        // Prefs are written only when the response passes the status check, with
                        // one synchronous commit per key.
                        if (ServiceManager.isStatusPass(responseJson, response)) {
                            SessionPrefs.editor.putString("gender", gender).commit();
                            SessionPrefs.editor.putInt("age", age).commit();
                            SessionPrefs.editor.putBoolean("KEY_IS_DOB_SET", true).commit();
                        }
                    }
                });
                BirthdateDialog.this.dismiss();
            }
        });

    }


}
