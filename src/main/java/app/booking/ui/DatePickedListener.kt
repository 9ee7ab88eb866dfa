/*
 * Applies a date picked in the dialog to the meeting room screen and then reloads the rooms.
 */
package app.booking.ui

import com.fenroza.app.features.meetingroom.MeetingRoomActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

class DatePickedListener(private val activity: MeetingRoomActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(dialog: DatePickerDialog?, year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance()
        // Only year, month and day are set, so the time of day stays at the current time. The
        // month is the zero-based Calendar month.
        cal.set(year, month, day)
        val selectedDate = cal.time

        activity.setSelectedDate(selectedDate)
        activity.resetAndReload()
    }
}
