/*
 * Receives the date picked in CreateMeetupActivity's date picker. It stores the date as a
 * yyyy-MM-dd value in selectedDate, shows a readable label in dateView and asks the activity to
 * revalidate the form.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CreateMeetupDateListener implements DatePickerDialog.OnDateSetListener {
    public final CreateMeetupActivity activity;

    public CreateMeetupDateListener(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        CreateMeetupActivity createMeetupActivity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // The picker's month goes to Calendar.set unchanged, and Calendar months are zero-based;
        // hour, minute and second keep their current values.
        calendar.set(year, monthOfYear, dayOfMonth);
        // Locale.ENGLISH keeps month names fixed whatever the device locale.
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // For example, the 5th of March is stored as yyyy-03-05 and labelled 05 Mar, yyyy.
        createMeetupActivity.selectedDate = valueFormat.format(calendar.getTime());
        String label = labelFormat.format(calendar.getTime());
        createMeetupActivity.dateView.setText(label);
        createMeetupActivity.validateInputs();
    }
}
