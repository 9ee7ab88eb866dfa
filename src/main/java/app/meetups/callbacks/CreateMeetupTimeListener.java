package app.meetups.callbacks;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns the picked time into a "hh:mm aa" label and a 24-hour "HH:mm:ss" value stored on the
 * activity.
 */
public final class CreateMeetupTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateMeetupActivity activity;

    public CreateMeetupTimeListener(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public final void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        CreateMeetupActivity createMeetupActivity = this.activity;
        Calendar instance = Calendar.getInstance();
        // Today's date is kept and only the hour and minute change.
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
        // For 14:05 the label reads "02:05 PM". Locale.ENGLISH fixes the AM/PM text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String format = simpleDateFormat.format(instance.getTime());
        createMeetupActivity.selectedTime = simpleDateFormat2.format(instance.getTime());
        createMeetupActivity.timeView.setText(format);
        // Runs after both fields are set so validation sees the new time.
        createMeetupActivity.validateInputs();
    }
}
