/*
 * Fills the recommendation request screen with a saved post so that it can be edited. The first
 * entry of the response's posts array supplies the text with its user mentions, the people to
 * meet, an optional image, optional coordinates and a privacy value, and each is copied into the
 * activity's fields and views. Topic selection is locked. A saved location also starts
 * AddressService to resolve its address, and the result comes back through the activity's
 * AddressReceiver. Nothing changes when the status check fails.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import app.common.api.ResponseCallback;
import app.ui.mention.MentionUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.features.events.create.AddressService;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class AskRecommendationLoadCallback extends ResponseCallback {

    public final AskRecomendationActivity activity;

    public AskRecommendationLoadCallback(AskRecomendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        com.google.gson.JsonObject bodyJson = apiResponse.getAsJsonObject();

        // Only a response that passes ServiceManager.isStatusPass is applied, and its body must
        // hold at least one post at index 0.
        if (ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
            com.google.gson.JsonObject json = UiHelpers.getJsonItem(bodyJson, "posts", 0);
            activity.postText = json.getAsJsonPrimitive("text").getAsString();
            TopicSubSelectionLayout topicSubSelectionLayout = activity.topicSubSelectionLayout;
            // The topics of a loaded post can't be changed: the layout is made non-selectable and
            // its drop-down anchor is hidden.
            topicSubSelectionLayout.selectable = false;
            topicSubSelectionLayout.findViewById(R.id.drop_down_anchor).setVisibility(View.GONE);

            String postText = activity.postText;
            // setText must run before the loop below, because the mentions are restored on the
            // text that is already in the editor.
            if (postText != null) {
                activity.postEditText.setText(postText);
                // user_mentions must be present whenever text is. Each entry is parsed into a
                // MentionUtils with a newly created Gson.
                com.google.gson.JsonArray mentionsJson = json.getAsJsonArray("user_mentions");
                com.google.gson.Gson gson = UiHelpers.createGson();
                for (int i = 0; i < mentionsJson.size(); i++) {
                    MentionUtils mention = gson.fromJson((com.google.gson.JsonObject) mentionsJson.get(i), MentionUtils.class);
                    MentionEditText postEditText = activity.postEditText;
                    Objects.requireNonNull(mention);
                    // Each mention's name in the loaded text gets its mention span back, so the
                    // edit sends the mention again.
                    postEditText.restoreMention(mention);
                    postEditText.onMentionReset();
                }
                // Focus and the cursor are removed, so the loaded text is shown without an active
                // caret.
                activity.postEditText.clearFocus();
                activity.postEditText.setCursorVisible(false);
            }

            com.google.gson.JsonArray peopleJson = json.getAsJsonArray("people_to_meet");
            int size = peopleJson.size();
            // The ids are cleared before the refill, so ids left over from an earlier load don't
            // stay alongside the ids from this response's people_to_meet.
            activity.selectedTopicIds.clear();
            ArrayList<SuggestionToMeet> suggestions = new ArrayList<>();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SuggestionToMeet meet = new SuggestionToMeet((com.google.gson.JsonObject) peopleJson.get(i));
                    activity.selectedTopicIds.add(meet.id);
                    suggestions.add(meet);
                }
            }
            // When at least one person to meet was loaded, the topic layout is shown collapsed.
            if (!suggestions.isEmpty()) {
                if (size > 1) {
                    SuggestionToMeet meet = new SuggestionToMeet();
                    meet.id = "id_all";
                    meet.name = "All";
                    meet.isFollowing = false;
                }
                activity.topicSubSelectionLayout.setExpanded(false);
            }

            com.google.gson.JsonElement imageJson = json.get("image");
            // A missing key or a JSON null gives null here, and an empty string is skipped in the
            // same way, so the image container keeps its current visibility.
            String imageUrl = imageJson == null || imageJson.isJsonNull() ? null : imageJson.getAsString();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                activity.postImageUrl = imageUrl;
                if (imageUrl.length() > 0) {
                    // The image is kept both as its URL string and as a Uri, and the preview is
                    // loaded from the URL.
                    activity.imageUri = Uri.parse(activity.postImageUrl);
                    AppUtils.loadImage(activity.postImageView, activity.postImageUrl);
                    activity.uploadImageContainer.setVisibility(View.VISIBLE);
                }
            }

            // Coordinates are read only when neither "lat" nor "long" is a com.google.gson.JsonNull value.
            if (!(json.get("lat") instanceof com.google.gson.JsonNull) && !(json.get("long") instanceof com.google.gson.JsonNull)) {
                double latitude = json.getAsJsonPrimitive("lat").getAsDouble();
                double longitude = json.getAsJsonPrimitive("long").getAsDouble();
                // A value of exactly 0.0 on either axis counts as no location. For example, lat
                // 12.9 with long 0.0 shows no map, leaves selectedLatLng as it was and starts no
                // geocoding.
                if (latitude != 0.0 && longitude != 0.0) {
                    activity.selectedLatLng = new LatLng(latitude, longitude);
                    AppUtils.loadMapPreview(latitude, longitude, activity.locationThumbnail);
                    activity.locationContainer.setVisibility(View.VISIBLE);
                    activity.addLocationText.setText(R.string.location);
                    activity.addLocationText.setTextColor(Color.parseColor("#888888"));
                    activity.selectedLatLng = new LatLng(latitude, longitude);

                    // Resolve the address of the saved location in the background
                    Location location = new Location("gps");
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    Intent intent = new Intent(activity, AddressService.class);
                    // The receiver is the activity's inner AddressReceiver, built with a Handler
                    // bound to the calling thread's Looper, so the geocoding result is delivered
                    // on that thread.
                    intent.putExtra("com.fenroza.app.RECEIVER", activity.new AddressReceiver(new Handler()));
                    intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", location);
                    AddressService.startGeocoding(activity, intent);
                }
            }

            // Any privacy value other than "ALL", such as "CITY", chooses the city card, so
            // exactly one of the two cards ends up chosen.
            if ("ALL".equals(json.getAsJsonPrimitive("privacy").getAsString())) {
                activity.everyoneVisibilityCard.setChosen(true);
                activity.cityVisibilityCard.setChosen(false);
            } else {
                activity.everyoneVisibilityCard.setChosen(false);
                activity.cityVisibilityCard.setChosen(true);
            }
        }
    }
}
