/*
 * Submits the complaint form when clicked. It does nothing while an upload is running or when the
 * form has no content. Otherwise it swaps the header's post text and image for a progress
 * indicator, gathers text, mentions, location and ids, and takes one of three paths. A video is
 * handed to UploadVideoService and the screen closes at once. An existing postId sends an edit,
 * whose reply goes to PostEditResponseCallback. Anything else logs a CREATED POST event and
 * creates a post, whose reply goes to TicketPostResponseCallback.
 */
package app.features.posts.create.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadVideoService;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;

public final class CreateComplaintClickListener implements View.OnClickListener {
    public final CreateComplaintsActivity activity;

    public CreateComplaintClickListener(CreateComplaintsActivity createComplaintsActivity) {
        this.activity = createComplaintsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.uploadInProgress && activity.hasUnsavedContent()) {
            activity.headerFragment.createPostText.setVisibility(View.GONE);
            activity.headerFragment.createPostImage.setVisibility(View.GONE);
            activity.headerFragment.createPostProgress.setVisibility(View.VISIBLE);
            String text = activity.descriptionEditText.getText().toString();
            String communityName = SessionPrefs.getCommunityName();
            Bundle extras = activity.getIntent().getExtras();
            // The launching intent must carry extras; an absent argPeopleToMeetId defaults to an
            // empty string.
            String peopleToMeetId = extras.getString("argPeopleToMeetId", "");
            HashMap<String, String> map = new HashMap<>();
            LatLng latLng = activity.selectedLatLng;
            // A place chosen on the map wins over the device's current position; each coordinate
            // is sent as its String.valueOf text.
            String latitude = String.valueOf(latLng != null ? latLng.latitude : activity.currentLatitude);
            LatLng latLng2 = activity.selectedLatLng;
            String longitude = String.valueOf(latLng2 != null ? latLng2.longitude : activity.currentLongitude);
            // Mentions in the description are serialized with UiHelpers.toJsonList and sent
            // alongside the plain text.
            String jsonList = UiHelpers.toJsonList(activity.descriptionEditText.getMentions());
            // media types: 200 = video, 300 = image, 400 = GIF
            if (activity.mediaType == 200) {
                // The upload runs in the service, so the activity finishes right after enqueueing,
                // without waiting for a server reply.
                UploadVideoService.enqueueUpload(this.activity, "", "", text, jsonList, "", "", "", "", "", "", latitude, longitude, Collections.singletonList(activity.selectedPlaceId), Collections.singletonList(peopleToMeetId), activity.selectedMediaUri, Uri.EMPTY, activity.entryPoint, "false", activity.editTextPrice.getText().toString(), false, activity.selectedTopicId, true, activity.emergencyFlag);
                activity.finish();
                return;
            }
            String postId = activity.postId;
            // A non-empty postId means an existing post is being edited; null or an empty string
            // falls through to creation.
            if (postId != null && postId.length() > 0) {
                ServiceManager.fenrozaServices.editComplaintPost(activity.postId, "", text, jsonList, "", "", "", "", "", activity.imageUrl, activity.bodyText, latitude, longitude, activity.selectedPlaceId, map, activity.selectedSubjectIds, activity.editTextPrice.getText().toString(), activity.selectedTopicId, activity.emergencyFlag).enqueue(new PostEditResponseCallback(activity));
                return;
            }

            HashMap<String, String> eventProperties = new HashMap<>();
            // The tracked event's Type label is chosen from mediaType; any unlisted type is logged
            // with an empty string.
            eventProperties.put("Type", activity.mediaType == 200 ? "Video" : activity.mediaType == 300 ? "Image" : activity.mediaType == 400 ? "GIF" : "");

            AppUtils.trackEvent("CREATED POST", eventProperties);
            Call<com.google.gson.JsonElement> call;
            // Simple mode uses createThmComplaint, sending the topic, text, a complaint type, the
            // complaint type list as text and the subcategory.
            if (activity.simpleMode) {
                // The first element of the selected complaint type pair is sent when one is
                // chosen; otherwise the type is "Home".
                if (activity.hasComplaintType && activity.selectedComplaintType != null) {
                    call = ServiceManager.fenrozaServices.createThmComplaint(activity.selectedTopicId, text, (String) activity.selectedComplaintType.first, activity.complaintTypeList.toString(), activity.selectedSubCategoryId);
                } else {
                    call = ServiceManager.fenrozaServices.createThmComplaint(activity.selectedTopicId, text, "Home", activity.complaintTypeList.toString(), activity.selectedSubCategoryId);
                }
            } else {
                call = ServiceManager.fenrozaServices.createComplaintPost("", text, jsonList, "", "", "", "", "", activity.imageUrl, "", latitude, longitude, activity.selectedPlaceId, map, Collections.singletonList(peopleToMeetId), communityName, false, activity.entryPoint, activity.activityId, "false", activity.editTextPrice.getText().toString(), activity.selectedTopicId, activity.emergencyFlag);
            }
            call.enqueue(new TicketPostResponseCallback(activity));
        }
    }
}
