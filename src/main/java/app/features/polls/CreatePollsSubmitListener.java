/*
 * Submits a new poll when the form is valid. It gathers the trimmed title, the valid options and
 * the background image URL, and converts the displayed expiry to dd/MM/yyyy. It then copies the
 * feed switch state and sends the create request asynchronously, with CreatePollCallback handling
 * the reply.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.network.ServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CreatePollsSubmitListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public CreatePollsSubmitListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = this.activity;
        // updatePostButton doubles as the validity check; when it returns false the click does
        // nothing.
        if (pollsActivity.updatePostButton()) {
            String title = pollsActivity.postTitle.getText().toString().trim();
            List<String> options = pollsActivity.optionAdapter.getValidOptions();
            String expiryDate;
            try {
                String stringDate = pollsActivity.expieryDateTv.getText().toString();
                SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

                // The field holds a two-digit day, a short month name, a comma and the year, the
                // form that ExpiryDateSetListener writes, and applyPattern reformats the same
                // parsed date.
                Date date = df.parse(stringDate);
                df.applyPattern("dd/MM/yyyy");
                expiryDate = df.format(date);
            } catch (ParseException e) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrow = c.getTime();
                String myFormat1 = "dd/MM/yyyy";
                expiryDate = new SimpleDateFormat(myFormat1, Locale.ENGLISH).format(tomorrow);
            }

            if (pollsActivity.postToFeedSwitch.isChecked()) {
                pollsActivity.postToFeedEnabled = true;
            } else {
                pollsActivity.postToFeedEnabled = false;
            }

            ServiceManager.fenrozaServices.createPolls(title, options, pollsActivity.backgroundImageUrl, expiryDate, pollsActivity.postToFeedEnabled).enqueue(new CreatePollCallback(pollsActivity));
        }
    }
}
