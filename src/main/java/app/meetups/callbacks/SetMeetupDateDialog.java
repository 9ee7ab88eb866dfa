/*
 * Two-step picker dialog for a meetup's start: it opens on a date picker that starts at today, Set
 * Time swaps to the time picker, and Save builds a Calendar from the chosen fields and hands it to
 * CreateMeetupActivity. The picker listeners keep the five selected fields current, and both Save
 * and Cancel dismiss and reset the view to the date step so the next showing starts there.
 */
package app.meetups.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenroza.app.custom.picker.DatePicker;
import com.fenroza.app.custom.picker.TimePicker;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.moschool.R;

import java.util.Calendar;

public abstract class SetMeetupDateDialog extends Dialog {
  public DatePicker datePicker;
  public TimePicker timePicker;
  /**
   * The -1 values are overwritten in the constructor with the current date and time, so Save works
   * even if nothing is changed.
   */
  public int selectedYear = -1, selectedMonth = -1, selectedDay = -1, selectedHour = -1, selectedMinute = -1;

  public SetMeetupDateDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.popup_set_meetup_date);
    setCancelable(false);

    datePicker = ((DatePicker) findViewById(R.id.date_picker));
    timePicker = ((TimePicker) findViewById(R.id.time_picker));

    Calendar calendar = Calendar.getInstance();
    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    selectedMonth = calendar.get(Calendar.MONTH);
    selectedYear = calendar.get(Calendar.YEAR);
    selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
    selectedMinute = calendar.get(Calendar.MINUTE);

    // The minimum is this moment, so earlier days cannot be chosen; the time picker gets no such
    // bound here, so a past time on today still can.
    datePicker.setMinDate(calendar.getTimeInMillis());
    datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    datePicker.setOnDateChangedListener(new DatePicker.DateChangedListener() {
      @Override
      public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedYear = year;
        selectedMonth = monthOfYear;
        selectedDay = dayOfMonth;
      }
    });

    // The time picker's start value is not set here, so the hour and minute stay at the current
    // time until it reports a change.
    timePicker.setOnTimeChangedListener(new TimePicker.TimeChangedListener() {
      @Override
      public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        selectedHour = hourOfDay;
        selectedMinute = minute;
      }
    });

    final TextView title = (TextView) findViewById(com.fenroza.moschool.R.id.title);
    title.setTypeface(title.getTypeface(), Typeface.BOLD);
    title.setText("Set Date");

    findViewById(R.id.btnSetTime).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        datePicker.setVisibility(View.GONE);
        timePicker.setVisibility(View.VISIBLE);

        findViewById(R.id.btnSetTime).setVisibility(View.GONE);
        findViewById(R.id.btnSave).setVisibility(View.VISIBLE);

        title.setText("Set Time");
      }
    });

    findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Calendar tempCal = Calendar.getInstance();
        // Month stays zero-based, as Calendar.MONTH gives it and set expects it; seconds and
        // milliseconds keep their values from getInstance, so 10:30 picked at 09:12:45 gives
        // 10:30:45.
        tempCal.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);

        // this dialog is only ever shown as CreateMeetupActivity's date dialog
        CreateMeetupActivity.MeetupDateDialog dialog = (CreateMeetupActivity.MeetupDateDialog) SetMeetupDateDialog.this;
        CreateMeetupActivity activity = dialog.activity;
        // The activity takes the new Calendar, relabels its date field and revalidates the form
        // before the dialog closes.
        activity.selectedDateTime = tempCal;
        activity.formatDateLabel(tempCal);
        dialog.activity.validateInputs();

        // This reset matches Cancel, so a reopened dialog shows the date step with Set Time
        // visible and Save hidden.
        dismiss();
        title.setText("Set Date");
        datePicker.setVisibility(View.VISIBLE);
        timePicker.setVisibility(View.GONE);

        findViewById(R.id.btnSetTime).setVisibility(View.VISIBLE);
        findViewById(R.id.btnSave).setVisibility(View.GONE);
      }
    });

    findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        title.setText("Set Date");
        datePicker.setVisibility(View.VISIBLE);
        timePicker.setVisibility(View.GONE);

        findViewById(R.id.btnSetTime).setVisibility(View.VISIBLE);
        findViewById(R.id.btnSave).setVisibility(View.GONE);
      }
    });
  }
}
