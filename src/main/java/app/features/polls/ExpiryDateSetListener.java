/*
 * Receives the picked expiry date and writes it to the expiry field as English "dd MMM, yyyy"
 * text, which CreatePollsSubmitListener parses back on submit. It then re-checks the post button.
 */
package app.features.polls;

import com.fenroza.app.features.polls.CreatePollsActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CreatePollsActivity activity;

    public ExpiryDateSetListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        CreatePollsActivity pollsActivity = this.activity;

        Calendar myCalendar = Calendar.getInstance();
        // monthOfYear goes straight into Calendar.set, which counts months from 0, so 0 is January
        // and 11 is December.
        myCalendar.set(year, monthOfYear, dayOfMonth);
        String myFormat = "dd MMM, yyyy";
        String expiryDate = new SimpleDateFormat(myFormat, Locale.ENGLISH).format(myCalendar.getTime());
        pollsActivity.expieryDateTv.setText(expiryDate);
        pollsActivity.updatePostButton();
    }
}
