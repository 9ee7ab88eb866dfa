/*
 * Final step of picking the incident time. It holds a year, month and day given at construction.
 * When a time is set, it builds the full Calendar and stores both it and its Date on the activity.
 * It then writes the formatted value into the time-of-occurrence field and refreshes the submit
 * button.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class IncidentTimeSetListener implements TimePickerDialog.OnTimeSetListener {

  public final int day;
  public final int month;
  public final int year;
  public final CreateCitizenNewsActivity activity;

  public IncidentTimeSetListener(CreateCitizenNewsActivity activity, int year, int month, int day) {
    this.activity = activity;
    this.year = year;
    this.month = month;
    this.day = day;
  }


  @Override
  public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
    Calendar incidentCalendar = Calendar.getInstance();
    // month goes straight to Calendar.set, which counts months from 0. The picker's seconds are
    // ignored, and the seconds and milliseconds keep the current-time values from getInstance.
    incidentCalendar.set(this.year, this.month, this.day, hourOfDay, minute);
    activity.incidentCalendar = incidentCalendar;
    // Locale.ENGLISH keeps month names and the AM/PM marker in English; for example, hour 14 and
    // minute 7 show as "02:07 PM".
    SimpleDateFormat myDateFormat = new SimpleDateFormat("dd MMMM yyyy | hh:mm aaa", Locale.ENGLISH);
    String setDateValue = myDateFormat.format(activity.incidentCalendar.getTime());
    activity.incidentDate = activity.incidentCalendar.getTime();
    activity.editTextTimeOfOccurrence.setText(setDateValue);
    activity.updateSubmitButton();
  }
}
