/*
 * Runs the event-creation form: a title, a location chosen in LocationPickerActivity, and start
 * and end date and time chosen in picker dialogs. onViewCreated attaches click listeners that
 * receive this fragment. Those listeners, together with the location result handled in
 * onActivityResult, write into the public fields here: latLng, the four date/time strings and the
 * two calendars. After a change, isFormValid decides whether setPostButtonActive fades the host
 * activity's post button to 50% or shows it fully. fillFromMeetup fills the same fields from an
 * existing MeetupItem so that an event can be edited. Location access goes through permission
 * request code 7, then activity request code 806.
 */
package com.fenroza.app.features.posts.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.features.posts.create.listeners.StartTimeSetListener;
import app.features.posts.create.listeners.LocationPermissions;
import app.features.posts.create.listeners.EndTimeClickListener;
import app.features.posts.create.listeners.EndDateClickListener;
import app.features.posts.create.listeners.RequestLocationClickListener;
import app.features.posts.create.listeners.EventDatePickListener;
import app.features.posts.create.listeners.EventStartDateClickListener;
import app.features.posts.create.listeners.EventStartTimeClickListener;
import app.features.posts.create.listeners.StoragePermissions;
import app.model.MeetupItem;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

public class CreateEventFragment extends CreateAdminPostFragment {
    /**
     * Stays null until a location result with two non-zero coordinates arrives or fillFromMeetup
     * runs; isFormValid refuses the form while it is null.
     */
    public LatLng latLng;
    @BindView(R.id.end_date_container)
    public LinearLayout linearLayoutEndDate;
    @BindView(R.id.end_time_container)
    public LinearLayout linearLayoutEndTime;
    @BindView(R.id.start_date_container)
    public LinearLayout linearLayoutStartDate;
    @BindView(R.id.start_time_container)
    public LinearLayout linearLayoutStartTime;
    /**
     * Set only when the picker returns a Google place (pickType 0); a picked point (pickType 1)
     * leaves the earlier value in place.
     */
    public GooglePlaceData placeData;
    /**
     * Taken from the MeetupItem in fillFromMeetup; it stays null for a new event.
     */
    public String eventId;
    @BindView(R.id.textview_end_date)
    public TextView textViewEndDate;
    @BindView(R.id.textview_end_time)
    public TextView textViewEndTime;
    @BindView(R.id.textview_location_address)
    public TextView textViewLocation;
    @BindView(R.id.textview_start_date)
    public TextView textViewStartDate;
    @BindView(R.id.textview_start_time)
    public TextView textViewStartTime;
    /**
     * An empty string means "not chosen yet", and isFormValid checks all four. When fillFromMeetup
     * fills them, dates are stored as yyyy-MM-dd and times as HH:mm:ss, while the text views show
     * a different format.
     */
    public String startDate = "";
    public String startTime = "";
    public String endDate = "";
    public String endTime = "";
    public Integer meetupType = 0;
    /** Minutes to extend the end time by; the event form picks an explicit end, so it stays 0. */
    public int selectedAmount;
    /**
     * Besides holding the start, this serves as the end-date picker's starting date while no end
     * date is shown, and fillFromMeetup replaces the object outright.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    // Title (when shown), location and both start and end date/time are required.
    public final boolean isFormValid() {
        // A null title field means this layout has no title, so the title is then not required.
        if (this.editTextTitle != null && TextUtils.isEmpty(this.editTextTitle.getText())) {
            return false;
        }
        if (this.latLng == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.startDate)) {
            return false;
        }
        if (TextUtils.isEmpty(this.endDate)) {
            return false;
        }
        if (TextUtils.isEmpty(this.startTime)) {
            return false;
        }
        return !TextUtils.isEmpty(this.endTime);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_create_event, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The button starts faded because every required field is still empty.
        setPostButtonActive(false);
        // Each listener gets this fragment so that it can read and change the fields and methods
        // above.
        this.textViewLocation.setOnClickListener(new RequestLocationClickListener(this));
        this.linearLayoutStartDate.setOnClickListener(new EventStartDateClickListener(this));
        this.linearLayoutStartTime.setOnClickListener(new EventStartTimeClickListener(this));
        this.linearLayoutEndDate.setOnClickListener(new EndDateClickListener(this));
        this.linearLayoutEndTime.setOnClickListener(new EndTimeClickListener(this));
    }

    // Dims the post button of the hosting activity while the form is incomplete.
    public final void setPostButtonActive(boolean active) {
        // Only these two host types are handled. Any other host, or a null activity after detach,
        // leaves the button as it is. The change is an alpha animation only and does not block
        // clicks.
        FragmentActivity activity = getActivity();
        if (activity instanceof CreateAdminPostActivity) {
            ((CreateAdminPostActivity) activity).headerFragment.postButton.animate().alpha(!active ? 0.5f : 1.0f);
        } else if (activity instanceof CreateEventActivity) {
            ((CreateEventActivity) activity).headerFragment.postButton.animate().alpha(!active ? 0.5f : 1.0f);
        }
    }

    @Override
    public void onImageUploaded() {
        // Serves as the general refresh point despite its name. onActivityResult also calls it
        // after a location is set.
        if (isFormValid()) {
            setPostButtonActive(true);
        } else {
            setPostButtonActive(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 7 is handled, and other codes are dropped without reaching the superclass.
        // Once permission is granted the picker opens. If it is denied and Android says no
        // rationale should be shown, AppUtils' permission dialog appears; any other denial does
        // nothing.
        if (requestCode == 7) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                openLocationPicker();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, LocationPermissions.LOCATION_PERMISSIONS)) {
                AppUtils.showPermissionDialog(requireActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 806 matches the code used in openLocationPicker. Other results go to the superclass.
        if (requestCode != 806 || resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            double lat = 0.0d;
            double lng = 0.0d;
            // pickType 0 reads a GooglePlaceData parcel, and 1 reads raw lat, lng and address
            // extras. A missing key or any other value leaves both coordinates at 0.0.
            if (extras.containsKey("pickType")) {
                int pickType = extras.getInt("pickType");
                if (pickType != 0) {
                    if (pickType == 1) {
                        lat = extras.getDouble("lat");
                        lng = extras.getDouble("lng");
                        this.textViewLocation.setText(extras.getString("address"));
                    }
                } else if (extras.getParcelable("place_data") != null) {
                    this.placeData = (GooglePlaceData) extras.getParcelable("place_data");
                    lat = this.placeData.latitude;
                    lng = this.placeData.longitude;
                    this.textViewLocation.setText(this.placeData.name + ", " + this.placeData.vicinity);
                }
            }
            // If either coordinate is exactly 0.0, no location is recorded. For example, lat 12.5
            // with lng 0.0 leaves latLng unchanged, and the button is not refreshed, even though
            // the address text may already have been set above.
            if (!(lat == 0.0d || lng == 0.0d)) {
                this.latLng = new LatLng(lat, lng);
                onImageUploaded();
            }
        }
    }

    @Override
    public void handlePermissionRequest(permissions.dispatcher.PermissionRequest request) {
        ((StoragePermissions.StoragePermissionCallback) request).proceed();
    }

    /**
     * Fills every form field from an existing meetup. Later calls to isFormValid count on latLng
     * and all four strings being set here.
     */
    public void fillFromMeetup(MeetupItem meetupItem) {
        this.eventId = meetupItem.getId();
        if (this.editTextTitle != null) {
            this.editTextTitle.setText(meetupItem.getTitle());
        }
        if (this.editTextDescription != null) {
            this.editTextDescription.setText(meetupItem.getText());
        }
        // Keeping the remote URL makes the existing image count as already uploaded, and the
        // remove button is shown for it.
        this.uploadedImageUrl = meetupItem.getImage();
        AppUtils.loadImageSimple(this.imageViewUploadImage, meetupItem.getImage());
        this.removeUploadedPic.setVisibility(View.VISIBLE);
        // Whatever these branches choose, the call at the end of this method sets the final button
        // state.
        if (TextUtils.isEmpty(this.startDate)) {
            setPostButtonActive(false);
        } else if (TextUtils.isEmpty(this.startTime)) {
            setPostButtonActive(false);
        } else if (TextUtils.isEmpty(null)) {
            setPostButtonActive(false);
        } else {
            setPostButtonActive(true);
        }
        String areaName = "";
        String businessName = areaName;
        // If several places share a type, the last one wins. Locations [AREA "North", BUSINESS
        // "Cafe", AREA "South"] give area "South" and business "Cafe".
        for (Place place : meetupItem.getLocations()) {
            if ("AREA".equals(place.getType())) {
                areaName = place.getName();
            }
            if ("BUSINESS".equals(place.getType())) {
                businessName = place.getName();
            }
        }
        // A business name is preferred over the area name.
        this.textViewLocation.setText(businessName.length() > 0 ? businessName : areaName);
        // Coordinates are taken as they are. A 0.0 value here is not rejected, unlike in
        // onActivityResult.
        double lat = meetupItem.getLat();
        double lan = meetupItem.getLan();
        this.latLng = new LatLng(lat, lan);
        this.startCalendar = AppUtils.parseCalendar(meetupItem.getStartTime());
        // A fixed English locale keeps month names and AM/PM text English, so showDatePicker and
        // showTimePicker can parse the shown text back in any device locale.
        Locale locale = Locale.ENGLISH;
        String startDateText = new SimpleDateFormat("dd MMM, yyyy", locale).format(this.startCalendar.getTime());
        String startTimeText = new SimpleDateFormat("hh:mm aa", locale).format(this.startCalendar.getTime());
        this.textViewStartDate.setText(startDateText);
        this.textViewStartTime.setText(startTimeText);
        // The stored value is 24-hour while the shown value is 12-hour. A start of 18:30 shows
        // "06:30 PM" but stores "18:30:00".
        this.startTime = new SimpleDateFormat("HH:mm:ss", locale).format(this.startCalendar.getTime());
        this.startDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(this.startCalendar.getTime());
        this.endCalendar = AppUtils.parseCalendar(meetupItem.getEndTime());
        String endDateText = new SimpleDateFormat("dd MMM, yyyy", locale).format(this.endCalendar.getTime());
        String endTimeText = new SimpleDateFormat("hh:mm aa", locale).format(this.endCalendar.getTime());
        this.textViewEndDate.setText(endDateText);
        this.textViewEndTime.setText(endTimeText);
        this.endTime = new SimpleDateFormat("HH:mm:ss", locale).format(this.endCalendar.getTime());
        this.endDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(this.endCalendar.getTime());
        setPostButtonActive(isFormValid());
    }

    /**
     * The tapped view picks which shown time seeds the dialog, and the same view is passed to
     * StartTimeSetListener so the result goes back to the right field.
     */
    public final void showTimePicker(View view) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        // Defaults to 10:00 unless a time was already picked.
        instance.set(Calendar.HOUR_OF_DAY, 10);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        try {
            if (view == this.linearLayoutStartTime && this.textViewStartTime.getText().toString().length() > 0) {
                // Parsing a bare "hh:mm aa" string also resets the date part, but only hour and
                // minute are read below. A parse failure leaves the 10:00 default.
                instance.setTime(simpleDateFormat.parse(this.textViewStartTime.getText().toString()));
            }
            if (view == this.linearLayoutEndTime && this.textViewEndTime.getText().toString().length() > 0) {
                instance.setTime(simpleDateFormat.parse(this.textViewEndTime.getText().toString()));
            }
        } catch (ParseException unused) {
        }
        // false asks for a 12-hour dial, matching the "hh:mm aa" text the fields show.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new StartTimeSetListener(this, view), instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), false);
        timePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
        timePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
        timePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
        timePickerDialog.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    public void openLocationPicker() {
        Intent intent = new Intent(getActivity(), LocationPickerActivity.class);
        intent.putExtra("location_type", "LOOKING_TO_MEET".equals(Integer.valueOf(12)));
        // The result arrives in onActivityResult under this same code, 806.
        startActivityForResult(intent, 806);
    }

    /**
     * The start container seeds from the shown start date. Any other view is treated as the end
     * field: it seeds from the shown end date, or from startCalendar if no end date is shown yet.
     * A parse failure keeps today's date.
     */
    public final void showDatePicker(View view) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        if (view == this.linearLayoutStartDate) {
            if (this.textViewStartDate.getText().toString().length() > 0) {
                try {
                    instance.setTime(simpleDateFormat.parse(this.textViewStartDate.getText().toString()));
                } catch (ParseException unused) {
                }
            }
        } else if (this.textViewEndDate.getText().toString().length() > 0) {
            try {
                instance.setTime(simpleDateFormat.parse(this.textViewEndDate.getText().toString()));
            } catch (ParseException unused2) {
            }
        } else {
            // The picker gets the startCalendar object itself, not a copy.
            instance = this.startCalendar;
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new EventDatePickListener(this, view), instance);
        datePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
        // Dates before today cannot be chosen, even when the seeded date is earlier.
        datePickerDialog.setMinDate(Calendar.getInstance());
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }
}
