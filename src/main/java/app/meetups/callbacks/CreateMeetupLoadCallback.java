/*
 * Fills the create-meetup screen with an existing meetup loaded from the server so the user can
 * edit it. On a passing response it takes the first entry of "meetups". It maps that entry into a
 * MeetupItem and copies each field onto the activity's views and state, including the date and
 * time picker held in activityListener. When the location may be shown, it also starts reverse
 * geocoding through AddressService. Several reads below expect their keys to be present.
 */
package app.meetups.callbacks;

import app.navigation.AppRestarter;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.google.gson.internal.Primitives;

import com.fenroza.app.datamodel.ActivityDepricated;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.features.events.create.AddressService;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.fenroza.app.network.ServiceManager;
import retrofit2.Response;

public class CreateMeetupLoadCallback extends ResponseCallback {

    public final CreateMeetupActivity activity;

    public CreateMeetupLoadCallback(CreateMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement responseObj = (JsonElement) result;
        final JsonObject responseJson = responseObj.getAsJsonObject();
        // A response that does not pass leaves the form untouched.
        if (ServiceManager.isStatusPass(responseObj, response)) {
            JsonArray meetupsArray = responseJson.getAsJsonArray("meetups");
            // An empty list only logs the post id; the form keeps its current contents.
            if (meetupsArray.size() <= 0) {
                FirebaseCrashlytics.getInstance().log("Some one tried to edit non existing meetup " + activity.postId);
            } else {
                final JsonObject data = meetupsArray.get(0).getAsJsonObject();
                Gson gson = UiHelpers.createGson();
                // The whole entry is also kept as meetupData; its locations and start and end
                // times are used further down.
                Object meetup = gson.fromJson(data, MeetupItem.class);
                activity.meetupData = (MeetupItem) Primitives.wrap(MeetupItem.class).cast(meetup);
                activity.postText = data.getAsJsonPrimitive("text").getAsString();
                if (activity.postText != null) {
                    activity.descriptionEditText.setText(activity.postText);
                    // Selecting at the text's length puts the cursor after the loaded description.
                    activity.descriptionEditText.setSelection(activity.postText.length());
                }
                final JsonObject activityJson = data.get("post_activity") instanceof JsonObject ? data.getAsJsonObject("post_activity") : null;
                // A missing "post_activity", or one that is an JsonNull, leaves the selected activity
                // unchanged.
                if (activityJson != null && !((Object) activityJson instanceof JsonNull)) {
                    final ActivityDepricated activityItem = new ActivityDepricated(activityJson);
                    activity.selectedActivity = activityItem.convertToMeetupActivity();
                    activity.activitySelectionLayout.setActivity(activityItem);
                }
                data.getAsJsonObject("topic");
                // The "activity" object must be present; its name fills the selected activity
                // label.
                final JsonObject activityJson2 = data.getAsJsonObject("activity");
                final String activityText = activityJson2.getAsJsonPrimitive("name").getAsString();
                activity.selectedActivityView.setText(activityText);
                JsonArray usersToMeet = data.getAsJsonArray("people_to_meet");
                int numFriends = usersToMeet.size();
                // The list is cleared first so a repeated load does not add ids twice. Both
                // branches below then add the id of every entry in "people_to_meet".
                activity.invitedUsers.clear();
                if (numFriends > 0) {
                    if (numFriends > 1) {
                        for (int index = 0; index < numFriends; index++) {
                            final JsonObject userJson = (JsonObject) usersToMeet.get(index);
                            SuggestionToMeet userInfo = new SuggestionToMeet(userJson);
                            activity.invitedUsers.add(userInfo.id);
                        }
                    } else {
                        final JsonObject userJson = (JsonObject) usersToMeet.get(0);
                        SuggestionToMeet userInfo = new SuggestionToMeet(userJson);
                        activity.invitedUsers.add(userInfo.id);
                    }
                }
                String imageUrl = data.getAsJsonPrimitive("image").getAsString();
                // The image is stored and parsed into imageUri only when the string is not empty.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    activity.postImage = imageUrl;
                    if (imageUrl.length() > 0) {
                        activity.imageUri = Uri.parse(activity.postImage);
                    }
                }
                double lat = data.getAsJsonPrimitive("lat").getAsDouble();
                double lng = data.getAsJsonPrimitive("long").getAsDouble();
                boolean showLocation = SessionPrefs.getBooleanFlag("show_meetup_location");
                if (showLocation) {
                    boolean isDeleting = AppRestarter.R();
                    // A coordinate of exactly 0 on either axis counts as no location. The
                    // thumbnail, the edit action and geocoding then all stay off, and so does
                    // everything when AppRestarter.R() returns true.
                    boolean validLatLng = !(lat == 0 || lng == 0);
                    if (validLatLng && !isDeleting) {
                        activity.findViewById(R.id.location_thumbnail_continer).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.edit_location).setVisibility(View.VISIBLE);
                        activity.locationAddressView.setTextColor(Color.parseColor("#888888"));

                        AppUtils.loadMapImage(lat, lng, activity.locationThumbnailView);
                        activity.selectedLatLng = new LatLng(lat, lng);

                        String business = "";
                        String place = "";
                        // If several places share a type, the last AREA name and the last BUSINESS
                        // name found win.
                        for (Place pl : activity.meetupData.getLocations()) {
                            if ("AREA".equals(pl.getType())) {
                                place = pl.getName();
                            }
                            if ("CITY".equals(pl.getType())) {
                                pl.getName();
                            }
                            if ("BUSINESS".equals(pl.getType())) {
                                business = pl.getName();
                                pl.getAddress();
                            }
                        }

                        // A business name is preferred over the area name
                        String locationName = business.length() <= 0 ? place : business;
                        activity.locationAddressView.setText(locationName);

                        Location targetLocation = new Location("gps");
                        targetLocation.setLatitude(lat);
                        targetLocation.setLongitude(lng);
                        Intent intent = new Intent(activity, AddressService.class);
                        // A no-argument Handler is bound to the calling thread's looper, so the
                        // geocoded address is delivered to AddressReceiver on that thread.
                        CreateMeetupActivity.AddressReceiver mResultReceiver = activity.new AddressReceiver(new Handler());
                        intent.putExtra("com.fenroza.app.RECEIVER", mResultReceiver);
                        intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", targetLocation);
                        AddressService.startGeocoding(activity, intent);

                    }
                }
                String meetupDateString = data.getAsJsonPrimitive("start_time").getAsString();
                activity.selectedDateTime = AppUtils.parseCalendar(meetupDateString);
                // One parsed start time feeds both display labels and the stored values. For
                // example, 14:30 shows as "02:30 PM" and is stored as "14:30:00", and the date is
                // stored in yyyy-MM-dd form.
                String dateTime = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(activity.selectedDateTime.getTime());
                String time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(activity.selectedDateTime.getTime());
                activity.dateView.setText(dateTime);
                activity.timeView.setText(time);
                activity.selectedTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(activity.selectedDateTime.getTime());
                activity.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(activity.selectedDateTime.getTime());
                activity.formatDateLabel(activity.selectedDateTime);
                SetMeetupDateDialog picker = activity.activityListener;
                Calendar calendar = activity.selectedDateTime;
                picker.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so selectedMonth holds 0 for January and is passed
                // to the picker in that form.
                picker.selectedMonth = calendar.get(Calendar.MONTH);
                picker.selectedYear = calendar.get(Calendar.YEAR);
                picker.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                picker.selectedMinute = calendar.get(Calendar.MINUTE);
                picker.datePicker.setDate(picker.selectedYear, picker.selectedMonth, picker.selectedDay);
                picker.timePicker.setHour(picker.selectedHour);
                picker.timePicker.setMinute(picker.selectedMinute);
                // Seconds from now until end_time are used only when the meetup is ongoing or
                // isInitialized2 was already true. Otherwise the full span between start and end
                // is used. Either way, 5400 seconds gives "1 hours 30 minutes" and endTimeMinutes
                // 90; leftover seconds are dropped.
                int seconds = AppUtils.getSecondsUntil(data.getAsJsonPrimitive("end_time").getAsString());
                String durationLabel = AppUtils.getEventDateLabel(activity.meetupData.getStartTime(), activity.meetupData.getEndTime());
                if (durationLabel.equals("Ongoing")) {
                    activity.isInitialized2 = true;
                }
                if (activity.isInitialized2) {
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    String duration = hours + " hours " + minutes + " minutes";
                    activity.endTimeEditText.setText(duration);
                    activity.endTimeMinutes = hours * 60 + minutes;
                } else {
                    seconds = AppUtils.secondsBetween(activity.meetupData.getStartTime(), activity.meetupData.getEndTime());
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    String duration = hours + " hours " + minutes + " minutes";
                    activity.endTimeEditText.setText(duration);
                    activity.endTimeMinutes = hours * 60 + minutes;
                }
                String privacy = data.getAsJsonPrimitive("privacy").getAsString();
                // Any privacy value other than the three known ones is stored as "ALL".
                if (privacy.equals("ALL")) {
                    activity.whoCanJoinView.setText("All");
                    activity.privacyValue = "ALL";
                } else if (privacy.equals("MEN_ONLY")) {
                    activity.whoCanJoinView.setText("Men only");
                    activity.privacyValue = "MEN_ONLY";
                } else if (privacy.equals("WOMEN_ONLY")) {
                    activity.whoCanJoinView.setText("Women only");
                    activity.privacyValue = "WOMEN_ONLY";
                } else {
                    activity.whoCanJoinView.setText("ALL");
                    activity.privacyValue = "ALL";
                }
                int maxParticipants = data.getAsJsonPrimitive("max_participants").getAsInt();
                activity.maxParticipants = maxParticipants;
                activity.seekBarParticipants.setSelectedMaxValue(maxParticipants);
                activity.maxParticipantsView.setText(Integer.toString(maxParticipants));
                String locationName = data.getAsJsonPrimitive("address").getAsString();
                activity.locationEditText.setText(locationName);
                int numGoing = data.getAsJsonPrimitive("num_going").getAsInt();
                // The delete button appears only when exactly one person is going.
                activity.deleteButton.setVisibility(numGoing == 1 ? View.VISIBLE : View.GONE);
                // The slider's lower bound is at least 2 and its upper bound is fixed at 10. With
                // 1 going the range is 2 to 10, and with 5 going it is 5 to 10.
                numGoing = (Math.max(numGoing, 2));
                activity.seekBarParticipants.setRangeValues(numGoing, 10);
                activity.maxParticipantsView.setText(String.valueOf(activity.maxParticipants));
                JsonArray usersGoing = data.getAsJsonArray("users_going");
                // A gender of "male" sets isDetailsLoaded, and any other value sets
                // hasPendingChanges. Both flags are only ever set to true here, never cleared.
                for (JsonElement responseObject : usersGoing) {
                    JsonObject userObject = (JsonObject) responseObject;
                    if (userObject.getAsJsonPrimitive("gender").getAsString().equals("male")) {
                        activity.isDetailsLoaded = true;
                    } else {
                        activity.hasPendingChanges = true;
                    }
                }
            }
        }
    }
}
