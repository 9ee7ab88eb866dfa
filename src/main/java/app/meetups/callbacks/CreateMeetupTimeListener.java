/*
 * Receives the time picked in CreateMeetupActivity's time picker. It stores a 24-hour value in
 * selectedTime, shows a 12-hour label in timeView and asks the activity to revalidate the form.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CreateMeetupTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateMeetupActivity activity;

    public CreateMeetupTimeListener(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public final void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        CreateMeetupActivity createMeetupActivity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // Today's date is kept and only the hour and minute change.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
        // The label uses a 12-hour clock with an AM/PM marker; the value uses a 24-hour clock.
        SimpleDateFormat labelFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat valueFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String label = labelFormat.format(calendar.getTime());
        // For example, hourOfDay 14 and minute 5 give the label 02:05 PM and the value 14:05:ss.
        // The seconds come from the current clock because Calendar.set leaves SECOND unchanged.
        createMeetupActivity.selectedTime = valueFormat.format(calendar.getTime());
        createMeetupActivity.timeView.setText(label);
        createMeetupActivity.validateInputs();
    }
}
