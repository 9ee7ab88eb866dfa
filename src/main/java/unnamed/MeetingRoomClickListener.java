/*
 * Routes clicks on the meeting-room screen by action code. 0 goes back, 4 opens the bookings
 * screen and 3 shows a date picker. Codes 1 and 2 move the activity's calendar field one day back
 * or forward in place, then set the selected date from it and refresh the list. The calendar is
 * shared state on the activity, so repeated clicks add up. For example, two clicks on 2 move the
 * date two days ahead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.booking.ui.DatePickedListener;
import app.util.ThemeManager;

import com.fenroza.app.features.meetingroom.MeetingRoomActivity;
import com.fenroza.app.features.meetingroom.MyBookingActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public final class MeetingRoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public MeetingRoomClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((MeetingRoomActivity) this.activity).onBackPressed();
        } else if (i == 1) {
            MeetingRoomActivity meetingRoomActivity = (MeetingRoomActivity) this.activity;
            Calendar calender = meetingRoomActivity.calendar;
            // add() rolls over month and year. 1 January minus one day gives 31 December.
            calender.add(Calendar.DAY_OF_YEAR, -1);
            // getTime() is read after the shift, so the selected date is the new day, and the list
            // is refreshed only after the date has been set.
            meetingRoomActivity.setSelectedDate(meetingRoomActivity.calendar.getTime());
            meetingRoomActivity.refreshList();
        } else if (i == 2) {
            MeetingRoomActivity meetingRoomActivity = (MeetingRoomActivity) this.activity;
            Calendar calender = meetingRoomActivity.calendar;
            calender.add(Calendar.DAY_OF_YEAR, 1);
            meetingRoomActivity.setSelectedDate(meetingRoomActivity.calendar.getTime());
            meetingRoomActivity.refreshList();
        } else if (i == 3) {
            MeetingRoomActivity meetingRoomActivity = (MeetingRoomActivity) this.activity;
            // The picker opens on today rather than on the activity's current calendar date. The
            // chosen date is delivered to a DatePickedListener that wraps the activity.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickedListener(meetingRoomActivity), Calendar.getInstance());
            datePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
            datePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
            datePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
            // Days before today cannot be picked in this dialog.
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.show(meetingRoomActivity.getSupportFragmentManager(), "Datepickerdialog");
        } else if (i == 4) {
            ((MeetingRoomActivity) this.activity).startActivity(new Intent((MeetingRoomActivity) this.activity, MyBookingActivity.class));
        } else {
            // Codes outside 0 to 4 throw NullPointerException.
            throw null;
        }
    }
}
