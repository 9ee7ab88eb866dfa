/*
 * Applies a date picked in the event form's dialog. The view that opened the picker decides the
 * target: the start-date row sets the start date, and any other view sets the end date. Each
 * choice stores an ISO string, updates the matching calendar and shows a readable date.
 * onImageUploaded is then called on the fragment.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class EventDatePickListener implements DatePickerDialog.OnDateSetListener {
    public final CreateEventFragment fragment;
    public final View clickedView;

    @Override
    public final void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        CreateEventFragment createEventFragment = this.fragment;
        View view = this.clickedView;
        Objects.requireNonNull(createEventFragment);
        // monthOfYear is zero-based like Calendar's month field, so it passes through unchanged;
        // set keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // English is fixed so the month abbreviation and the stored ISO text do not depend on the
        // device language.
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        String date = new SimpleDateFormat("dd MMM, yyyy", locale).format(calendar.getTime());
        if (view == createEventFragment.linearLayoutStartDate) {
            createEventFragment.textViewStartDate.getText().length();
            createEventFragment.startDate = isoFormat.format(calendar.getTime());
            createEventFragment.startCalendar.set(year, monthOfYear, dayOfMonth);
            createEventFragment.textViewStartDate.setText(date);
        } else {
            createEventFragment.endDate = isoFormat.format(calendar.getTime());
            createEventFragment.endCalendar.set(year, monthOfYear, dayOfMonth);
            createEventFragment.textViewEndDate.setText(date);
        }
        createEventFragment.onImageUploaded();
    }

    public EventDatePickListener(CreateEventFragment createEventFragment, View view) {
        this.fragment = createEventFragment;
        this.clickedView = view;
    }
}
