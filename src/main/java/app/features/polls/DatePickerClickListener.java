/*
 * Shows a date picker for the poll's expiry. It opens on today and has today as its minimum date,
 * so past days cannot be chosen. The picked date goes to ExpiryDateSetListener.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.util.ThemeManager;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public DatePickerClickListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = this.activity;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new ExpiryDateSetListener(pollsActivity), Calendar.getInstance());
        // OK and Cancel share ThemeManager color index 7, while the accent uses index 3.
        datePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
        datePickerDialog.setMinDate(Calendar.getInstance());

        // Uses the activity's support fragment manager with a fixed tag.
        datePickerDialog.show(pollsActivity.getSupportFragmentManager(), "Datepickerdialog");
    }
}
