/*
 * Sends the event form of CreateEventActivity to the server when clicked. It checks the form,
 * fills in missing start and end values with the current time, and refuses an end before the
 * start. It then sets the host header to loading, collects the fields, and either creates a meetup
 * or edits the existing one. Start and end are each parsed from a "yyyy-MM-dd HH:mm:ss" string
 * into the fragment's startCalendar and endCalendar, which are then formatted for the request. The
 * fragment's startDate, startTime, endDate and endTime strings are overwritten when they were
 * empty.
 */
package app.meetups.eventform;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.features.posts.create.listeners.CreateEventCallback;
import app.features.posts.create.listeners.CreateMeetupCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.fenroza.app.network.ServiceManager;
import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CreateEventClickListener implements View.OnClickListener {
    public final CreateEventActivity activity;

    public CreateEventClickListener(CreateEventActivity createEventActivity) {
        this.activity = createEventActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateEventFragment createEventFragment = this.activity.createEventFragment;
        // An invalid form ends the click with no request and no change to the fragment.
        if (createEventFragment.isFormValid()) {
            String endValue;
            String empty = "";
            // startValue is the start value sent to the server: the picked calendar if there is
            // one, otherwise empty.
            String startValue = createEventFragment.startCalendar != null ? AppUtils.formatCalendar(createEventFragment.startCalendar) : empty;
            Calendar instance = Calendar.getInstance();
            // An empty start time becomes the current time. For example, a click at 09:30:15
            // stores "09:30:15", so an event without a picked time starts now.
            if (createEventFragment.startTime.equals(empty)) {
                createEventFragment.startTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(instance.getTime());
            }
            if (createEventFragment.startDate.equals(empty)) {
                createEventFragment.startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
            }
            // The date and time are joined with one space to match the "yyyy-MM-dd HH:mm:ss"
            // pattern parsed below.
            String dateTimeText = createEventFragment.startDate + " " + createEventFragment.startTime;
            if (!dateTimeText.equals(empty)) {
                Date date;
                // A new Calendar replaces any startCalendar chosen earlier, so the text fields
                // decide the start value sent.
                createEventFragment.startCalendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = simpleDateFormat.parse(dateTimeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                createEventFragment.startCalendar.setTime(date);
                // The start value is formatted again from the parsed calendar and takes the place
                // of the default worked out above.
                startValue = AppUtils.formatCalendar(createEventFragment.startCalendar);
            }
            if (createEventFragment.endCalendar != null) {
                endValue = AppUtils.formatCalendar(createEventFragment.endCalendar);
            } else {
                endValue = empty;
            }
            // A fresh instance is taken, so defaults for the end reflect the clock at this point
            // and not at the start step.
            instance = Calendar.getInstance();
            if (createEventFragment.endTime.equals(empty)) {
                createEventFragment.endTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(instance.getTime());
            }
            if (createEventFragment.endDate.equals(empty)) {
                createEventFragment.endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime());
            }
            // The end goes through the same steps as the start: defaults, then joining, then
            // parsing into a new endCalendar.
            dateTimeText = createEventFragment.endDate + " " + createEventFragment.endTime;
            if (!dateTimeText.equals(empty)) {
                createEventFragment.endCalendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date endDate = null;
                try {
                    endDate = simpleDateFormat.parse(dateTimeText);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                createEventFragment.endCalendar.setTime(endDate);
                endValue = AppUtils.formatCalendar(createEventFragment.endCalendar);
            }

            // Both calendars are set by this point. An end earlier than the start shows a toast
            // and sends nothing, and equal times are allowed.
            if (createEventFragment.endCalendar.compareTo(createEventFragment.startCalendar) < 0) {
                FenrozaApp.showToast(createEventFragment.requireActivity(), "End date cannot be before start date");
            } else {
                FragmentActivity hostActivity = createEventFragment.getActivity();
                // The form can be hosted by either activity type, and whichever one matches gets
                // its header set to loading.
                if (hostActivity instanceof CreateAdminPostActivity) {
                    ((CreateAdminPostActivity) hostActivity).headerFragment.setPostLoading(true);
                }
                if (hostActivity instanceof CreateEventActivity) {
                    ((CreateEventActivity) hostActivity).headerFragment.setPostLoading(true);
                }
                String title = createEventFragment.editTextTitle.getText().toString();
                String description = createEventFragment.editTextDescription.getText().toString();
                String address = createEventFragment.textViewLocation.getText().toString();
                // Latitude and longitude are sent as empty strings when no location was picked,
                // and as their decimal string form otherwise.
                String latitude = "";
                String longitude;
                LatLng eventLatLng = createEventFragment.latLng;
                if (eventLatLng != null) {
                    latitude = String.valueOf(eventLatLng.latitude);
                    longitude = String.valueOf(createEventFragment.latLng.longitude);
                } else {
                    longitude = "";
                }
                ArrayList<String> arrayList = new ArrayList<>();
                // A picked place adds one tag, built from the place id, the "BUSINESS" marker and
                // separators through appendFourValues and ending in the place name. Without a
                // place, the list is sent empty.
                if (createEventFragment.placeData != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    UiHelpers.appendFourValues(stringBuilder, createEventFragment.placeData.placeId, ":", "BUSINESS", ":");
                    arrayList.add(stringBuilder.append(createEventFragment.placeData.name).toString());
                }
                String eventId = createEventFragment.eventId;
                // A null or empty eventId means a new meetup; any other id edits that meetup.
                if (eventId == null || eventId.length() <= 0) {
                    // Note the argument order: createMeetup takes selectedAmount after the
                    // address, while editMeetup takes it before "ALL" and 0.
                    ServiceManager.fenrozaServices.createMeetup(title, description, "", "LOOKING_TO_MEET", createEventFragment.uploadedImageUrl, latitude, longitude, arrayList, startValue, endValue, "ALL", 0, address, createEventFragment.selectedAmount, true).enqueue(new CreateMeetupCallback(createEventFragment));
                } else {
                    // Edits reply to CreateEventCallback, while creates use CreateMeetupCallback.
                    ServiceManager.fenrozaServices.editMeetup(createEventFragment.eventId, title, description, "", "LOOKING_TO_MEET", createEventFragment.uploadedImageUrl, latitude, longitude, arrayList, startValue, endValue, createEventFragment.selectedAmount, "ALL", 0, address, null, true).enqueue(new CreateEventCallback(createEventFragment));
                }
            }
        }
    }
}
