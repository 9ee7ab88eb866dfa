package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.util.ThemeManager;

import java.util.Calendar;

/**
 * Opens a date picker for the poll's expiry. The picker starts at today's date, and the chosen
 * date goes to ExpiryDateSetListener.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public DatePickerClickListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = this.activity;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new ExpiryDateSetListener(pollsActivity), Calendar.getInstance());
        datePickerDialog.h(ThemeManager.getColorByIndex(7));
        datePickerDialog.k(ThemeManager.getColorByIndex(7));
        datePickerDialog.g(ThemeManager.getColorByIndex(3));
        datePickerDialog.j(Calendar.getInstance());

        // Uses the activity's framework fragment manager with a fixed tag.
        datePickerDialog.show(pollsActivity.getFragmentManager(), "Datepickerdialog");
    }
}
