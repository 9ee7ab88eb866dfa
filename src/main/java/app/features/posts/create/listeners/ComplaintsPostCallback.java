/*
 * Fills the complaint form from an existing post returned by the server so it can be edited. On a
 * passing status it takes the first entry of the posts array and copies its title, text with
 * mentions, price, pricing flag, attached media or link preview, location and privacy into the
 * activity's fields and views. Visibility is then locked: the three visibility cards are disabled,
 * and a tap on their container only shows a toast. Most keys are read with getAsJsonPrimitive and
 * getAsString, so the response must carry them or the fill throws partway.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.ui.mention.MentionUtils;

import com.fenroza.app.datamodel.BingImageData;
import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.features.events.create.AddressService;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import app.common.api.ResponseCallback;
import app.model.Community;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

public class ComplaintsPostCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public ComplaintsPostCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object obj, Response response) {
        JsonElement jsonObject = (JsonElement) obj;
        JsonObject data = jsonObject.getAsJsonObject();
        if (ServiceManager.isStatusPass(jsonObject, response)) {
            final JsonObject post;

            post = UiHelpers.getJsonItem(data, "posts", 0);
            activity.suggestionsEnabled = false;
            final String title = post.getAsJsonPrimitive("title").getAsString();
            activity.searchEditText.setText(title);
            activity.searchEditText.clearFocus();
            activity.searchEditText.setCursorVisible(false);
            activity.postText = post.getAsJsonPrimitive("text").getAsString();
            if (activity.postText != null) {
                activity.descriptionEditText.setText(activity.postText);
                // user_mentions must be present whenever text is, because the loop reads its size
                // without a check.
                JsonArray mentionsJson = post.getAsJsonArray("user_mentions");
                Gson gson = UiHelpers.createGson();
                for (int i = 0; i < mentionsJson.size(); i++) {
                    MentionUtils mention = gson.fromJson((JsonObject) mentionsJson.get(i),
                            MentionUtils.class);
                    // Each mention's name in the loaded text gets its mention span back, so the
                    // edit sends the mention again.
                    activity.descriptionEditText.restoreMention(mention);
                    activity.descriptionEditText.onMentionReset();
                }
                activity.descriptionEditText.setSelection(activity.postText.length());
            }

            // A post without a price key clears the field, so a price from an earlier fill does
            // not remain.
            if (post.has("price")) {
                activity.editTextPrice.setText(post.getAsJsonPrimitive("price").getAsString());
            } else {
                activity.editTextPrice.setText("");
            }

            // enablePricing ends false unless post_activity is a non-null object holding
            // enable_pricing; only then is the stored boolean used.
            if (post.has("post_activity") && !(post.get("post_activity") instanceof JsonNull)
                    && !(post.get("post_activity") instanceof JsonNull)) {
                JsonObject activityData = post.getAsJsonObject("post_activity");

                if (activityData != null) {
                    if (activityData.has("enable_pricing")) {
                        activity.enablePricing = activityData.getAsJsonPrimitive("enable_pricing").getAsBoolean();
                    } else {
                        activity.enablePricing = false;
                    }
                } else {
                    activity.enablePricing = false;
                }

            } else {
                activity.enablePricing = false;
            }

            // Runs after every branch above has set enablePricing, so the price views match the
            // loaded post.
            activity.updatePriceViews();
            post.getAsJsonObject("topic");

            // people_to_meet must be an array. Only its first entry's id is passed on, as the
            // argPeopleToMeetId intent extra; e.g. an entry with id 42 gives "42".
            JsonArray peopleTag = post.getAsJsonArray("people_to_meet");

            if (peopleTag.size() > 0) {
                Community topicToFollow = UiHelpers.createGson().fromJson(peopleTag.get(0), Community.class);

                activity.getIntent().putExtra("argPeopleToMeetId", String.valueOf(topicToFollow.getId()));
            }
            // Stays empty: the parsed entries are not collected
            ArrayList suggestionsToMeet = new ArrayList<>();
            int size = peopleTag.size();
            if (size > 0) {
                for (int i = 0; i < size; ++i) {
                    new SuggestionToMeet((JsonObject) peopleTag.get(i));
                }
            }


            if (!suggestionsToMeet.isEmpty()) {
                if (size > 1) {
                    final SuggestionToMeet item = new SuggestionToMeet();
                    item.id = "id_all";
                    item.name = "All";
                    item.isFollowing = false;
                } else {
                    activity.topicSelectionLayout.setTopicSubItem((TopicSubItem) suggestionsToMeet.get(0));
                }
            }


            // image, preview_image, preview_link and video must all be present; an empty string
            // marks an absent value.
            final String imageUrl = post.getAsJsonPrimitive("image").getAsString();
            final String imagePreview = post.getAsJsonPrimitive("preview_image").getAsString();
            final String mcpUrl = post.getAsJsonPrimitive("preview_link").getAsString();
            activity.bodyText = post.getAsJsonPrimitive("video").getAsString();
            // Exactly one attachment kind is shown, checked in order. A non-empty preview_link
            // gives a link preview built from the preview fields; otherwise a non-empty image
            // shows that URL; otherwise a search-image card is built from preview_image.
            if (mcpUrl.length() > 0) {
                activity.selectedMcpResult = new MCPResultItemData();
                activity.selectedMcpResult.searchQuery = title;
                activity.selectedMcpResult.sourceUrl = post.getAsJsonPrimitive("preview_source").getAsString();
                activity.selectedMcpResult.description = post.getAsJsonPrimitive("book_author").getAsString();
                activity.selectedMcpResult.url = post.getAsJsonPrimitive("preview_link").getAsString();
                activity.selectedMcpResult.thumbNail = imagePreview;
                activity.selectedMcpResult.title = post.getAsJsonPrimitive("preview_title").getAsString();
                // The small thumbnail reuses the preview image, so both sizes load the same URL.
                activity.selectedMcpResult.thumbNailSmall = activity.selectedMcpResult.thumbNail;
                activity.selectedResultView.showMcpResult(activity.selectedMcpResult);
                activity.selectedResultView.getEditableView().setText(title);
                activity.showSearchContainer(false);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                activity.selectedResultView.showImageUrl(imageUrl, title);
                activity.showSearchContainer(false);
                activity.imageUrl = imageUrl;
            } else {
                BingImageData imageData = new BingImageData();
                if (!TextUtils.isEmpty(imagePreview)) {
                    imageData.imageurl = imagePreview;
                } else {
                    // Reached only when image is empty, so if preview_image is empty too, the card
                    // gets an empty URL.
                    imageData.imageurl = imageUrl;
                }
                imageData.thumbnailUrl = imageData.imageurl;
                imageData.searchQuery = title;
                imageData.id = "";
                activity.showSearchContainer(false);
                activity.selectedResultView.showBingImage(imageData);
            }

            activity.selectedResultView.applyTransparentBackground();

            // lat and long must be present. A JSON null in either skips the location, and so does
            // a zero in either coordinate; e.g. (12.9, 0) shows no map.
            if (!(post.get("lat") instanceof JsonNull) && !(post.get("long") instanceof JsonNull)) {
                double lat = post.getAsJsonPrimitive("lat").getAsDouble();
                double lng = post.getAsJsonPrimitive("long").getAsDouble();

                if (lat != 0 && lng != 0) {
                    activity.selectedLatLng = new LatLng(lat, lng);
                    AppUtils.loadMapImage(lat, lng, activity.locationThumbnail);
                    activity.locationContainer.setVisibility(View.VISIBLE);
                    activity.addLocationText.setText(R.string.location);
                    activity.addLocationText.setTextColor(Color.parseColor("#888888"));
                    // The Location carries the coordinates to AddressService, which geocodes them
                    // and reports back through an AddressReceiver bound to a Handler on the
                    // current thread's looper.
                    Location location = new Location("gps");
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    Intent intent = new Intent(activity, AddressService.class);
                    intent.putExtra("com.fenroza.app.RECEIVER", activity.new AddressReceiver(new Handler()));
                    intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", location);
                    AddressService.startGeocoding(activity, intent);
                }

            }

            // The listener keeps this callback so it can reach the activity for its toast.
            activity.visibleToContainer.setOnClickListener(new VisibilityToastClickListener(this));
            activity.visibleToContainer.setAlpha(0.6F);
            activity.everywhereVisibilityCard.setClickable(false);
            activity.everywhereVisibilityCard.setFocusable(false);
            activity.everywhereVisibilityCard.setEnabled(false);

            activity.cityVisibilityCard.setClickable(false);
            activity.cityVisibilityCard.setFocusable(false);
            activity.cityVisibilityCard.setEnabled(false);

            activity.areaVisibilityCard.setClickable(false);
            activity.areaVisibilityCard.setFocusable(false);
            activity.areaVisibilityCard.setEnabled(false);
            // privacy must be present. ALL selects the everywhere card with place id "-1", and
            // CITY uses the stored city place id. Any other value, including an unknown one, falls
            // to the area card with the stored area place id. Both stored ids default to "-1".
            String privacy = post.getAsJsonPrimitive("privacy").getAsString();
            if ("ALL".equals(privacy)) {
                activity.selectedPlaceId = "-1";
                activity.everywhereVisibilityCard.setChosen(true);
                activity.cityVisibilityCard.setChosen(false);
                activity.areaVisibilityCard.setChosen(false);
            } else if ("CITY".equals(privacy)) {
                activity.selectedPlaceId = SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", "-1");
                activity.everywhereVisibilityCard.setChosen(false);
                activity.cityVisibilityCard.setChosen(true);
                activity.areaVisibilityCard.setChosen(false);
            } else {
                activity.selectedPlaceId = SessionPrefs.prefs.getString("area_place_id", "-1");
                activity.everywhereVisibilityCard.setChosen(false);
                activity.cityVisibilityCard.setChosen(false);
                activity.areaVisibilityCard.setChosen(true);
            }
            // is_video must be present. The play icon is only turned on here, never hidden, so for
            // a non-video post it stays as the view already had it.
            if (post.getAsJsonPrimitive("is_video").getAsBoolean()) {
                activity.selectedResultView.playIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
