/*
 * Receives the time chosen in the event form's time picker and writes it to the start or end time
 * of the fragment. It keeps a 24-hour "HH:mm:ss" string for the request and shows a 12-hour "hh:mm
 * aa" label.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    @Override
    public final void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int unused) {
        View view = this.startTimeView;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so today's date is kept and
        // only the hour and minute change. The seconds stay at the current clock value.
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), hourOfDay, minute);
        SimpleDateFormat secondSdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat firstSdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // For example, picking 14:05 shows "02:05 PM" and stores "14:05:ss", where ss comes from
        // the current seconds.
        String time = secondSdf.format(calendar.getTime());
        // The view is compared by identity: only the start-time layout sets the start time, and
        // any other view sets the end time.
        if (view == fragment.linearLayoutStartTime) {
            fragment.startTime = firstSdf.format(calendar.getTime());
            fragment.textViewStartTime.setText(time);
        } else {
            fragment.endTime = firstSdf.format(calendar.getTime());
            fragment.textViewEndTime.setText(time);
        }
        // The fragment is told after every change, and it also gets this call from the meetup
        // callbacks.
        fragment.onImageUploaded();
    }

    public final CreateEventFragment fragment;
    public final View startTimeView;

    public StartTimeSetListener(CreateEventFragment createEventFragment, View view) {
        this.fragment = createEventFragment;
        this.startTimeView = view;
    }
}
