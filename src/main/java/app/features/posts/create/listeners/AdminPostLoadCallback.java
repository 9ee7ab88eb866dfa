/*
 * Fills the admin post form from a saved post. On a passing status it takes the first entry of
 * "posts" and copies its title, HTML text and user mentions into the editors, then locks topic
 * selection and reselects the saved people-to-meet entries. It restores one attachment (link
 * preview, image or search image), shows the stored location and starts reverse geocoding for it,
 * and rebuilds the privacy choice with its area chips. All results are written straight into the
 * activity's fields and views; a failed status changes nothing.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.common.api.ResponseCallback;
import app.ui.mention.MentionUtils;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.BingImageData;
import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.features.events.create.AddressService;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import app.account.ui.PrivacyOptionAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class AdminPostLoadCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public AdminPostLoadCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object, Response rawResponse) {
        JsonElement response = (JsonElement) object;
        JsonObject responseData = response.getAsJsonObject();
        if (ServiceManager.isStatusPass(response, rawResponse)) {

            JsonObject post = UiHelpers.getJsonItem(responseData, "posts", 0);
            // Turned off before the title is written into the search box; nothing in this method
            // turns it back on.
            activity.autoCompleteActive = false;
            // The title fills both the search box and the title field; focus and cursor are
            // removed from the search box after its text is set.
            String title = post.getAsJsonPrimitive("title").getAsString();
            activity.searchEditText.setText(title);
            activity.searchEditText.clearFocus();
            activity.searchEditText.setCursorVisible(false);
            if (title != null) {
                activity.editTextTitle.setText(title);
            }
            // Unlike the title, the text is kept on the activity and shown after HTML-to-span
            // conversion, so markup in the saved text appears as styling.
            activity.postText = post.getAsJsonPrimitive("text").getAsString();

            activity.postEditText.setHint(R.string.recommend_something_hint);
            if (activity.postText != null) {
                activity.postEditText.setText(AppUtils.htmlToSpanned(activity.postText));
                // The "user_mentions" array must be present whenever the text is, or size() below
                // throws on a null array.
                JsonArray userMentionsArray = post.getAsJsonArray("user_mentions");
                Gson gson = UiHelpers.createGson();
                // onMentionReset runs once for each "user_mentions" entry. Each entry is parsed as
                // MentionUtils, and a null result throws. Each mention's name in the shown text
                // gets its mention span back, so the edit sends the mention again.
                for (int i = 0; i < userMentionsArray.size(); i++) {
                    MentionUtils mentionUtils = gson.fromJson((JsonObject) userMentionsArray.get(i), MentionUtils.class);
                    Objects.requireNonNull(mentionUtils);
                    activity.postEditText.restoreMention(mentionUtils);
                    activity.postEditText.onMentionReset();
                }
            }
            // The topic cannot be changed here: selection is locked and the drop-down anchor
            // hidden before the saved entries are reselected.
            activity.topicSelectionLayout.selectionLocked = true;
            activity.topicSelectionLayout.findViewById(R.id.drop_down_anchor).setVisibility(View.GONE);

            post.getAsJsonObject("topic");
            JsonArray peopleToMeetArray = post.getAsJsonArray("people_to_meet");
            List<TopicSubItem> subParents = new ArrayList<>();

            // Each "people_to_meet" entry is selected by its "unique_id", and an empty array
            // selects nothing; for example, entries with ids a and b call selectTopic("a") and
            // then selectTopic("b").
            int size = peopleToMeetArray.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JsonElement peopletoMeet = peopleToMeetArray.get(i);
                    activity.topicSelectionLayout.selectTopic(peopletoMeet.getAsJsonObject().get("unique_id").getAsString());
                }
            }

            if (!subParents.isEmpty()) {
                if (size > 1) {
                    SuggestionToMeet subParent = new SuggestionToMeet();
                    subParent.id = "id_all";
                    subParent.name = "All";
                    subParent.isFollowing = false;
                    activity.topicSelectionLayout.setTopicSubItem(subParents.get(0));
                } else {
                    activity.topicSelectionLayout.setTopicSubItem(subParents.get(0));
                }
            }


            // These four keys are read unconditionally, so each must be present as a primitive; a
            // missing one makes getAsJsonPrimitive return null and the read throw.
            String imageUrl = post.getAsJsonPrimitive("image").getAsString();
            String previewImage = post.getAsJsonPrimitive("preview_image").getAsString();
            String previewLink = post.getAsJsonPrimitive("preview_link").getAsString();
            activity.pendingQuery = post.getAsJsonPrimitive("video").getAsString();

            // Exactly one attachment is restored, chosen in this order: a non-empty preview link
            // becomes a link result built from the preview fields; otherwise a non-empty image URL
            // is shown as an image; otherwise a search-image entry is built. For example, an empty
            // link with image "a.jpg" takes the second branch and sets postImageUrl.
            if (previewLink.length() > 0) {
                activity.selectedSearchResult = new MCPResultItemData();
                activity.selectedSearchResult.searchQuery = title;
                activity.selectedSearchResult.sourceUrl = post.getAsJsonPrimitive("preview_source").getAsString();
                // The "book_author" value becomes the link result's description.
                activity.selectedSearchResult.description = post.getAsJsonPrimitive("book_author").getAsString();
                activity.selectedSearchResult.url = post.getAsJsonPrimitive("preview_link").getAsString();
                activity.selectedSearchResult.thumbNail = previewImage;
                activity.selectedSearchResult.title = post.getAsJsonPrimitive("preview_title").getAsString();
                // The small thumbnail reuses the preview image, so both sizes load the same URL.
                activity.selectedSearchResult.thumbNailSmall = activity.selectedSearchResult.thumbNail;
                activity.selectedResultView.showMcpResult(activity.selectedSearchResult);
                // The result view's editable text also receives the title.
                activity.selectedResultView.getEditableView().setText(title);
                activity.showSelectedResult(false);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                activity.selectedResultView.showImageUrl(imageUrl, title);
                activity.showSelectedResult(false);
                activity.postImageUrl = imageUrl;
            } else {
                // Reached only when the image URL is empty, so the preview image is the only
                // non-empty source; without it the entry carries the empty image URL.
                BingImageData imageData = new BingImageData();
                if (previewImage != null && !previewImage.isEmpty()) {
                    imageData.imageurl = previewImage;
                } else {
                    imageData.imageurl = imageUrl;
                }
                imageData.thumbnailUrl = imageData.imageurl;
                imageData.searchQuery = title;
                imageData.id = "";
                activity.showSelectedResult(false);
                activity.selectedResultView.showBingImage(imageData);
            }
            // Runs after whichever of the three attachment branches was taken.
            activity.selectedResultView.applyTransparentBackground();

            // The coordinates are read only when neither "lat" nor "long" is an JsonNull. A 0 in either
            // one counts as no location; for example, (12.9, 0) is skipped.
            if (!(post.get("lat") instanceof JsonNull) && !(post.get("long") instanceof JsonNull)) {
                double lat = post.getAsJsonPrimitive("lat").getAsDouble();
                double lng = post.getAsJsonPrimitive("long").getAsDouble();
                if(lat != 0 && lng !=0) {
                    activity.selectedLocation = new LatLng(lat, lng);
                    AppUtils.loadMapImage(lat, lng, activity.locationThumbnail);

                    activity.locationContainer.setVisibility(View.VISIBLE);
                    // Once a location exists, the add-location label switches to the location
                    // string in grey.
                    activity.addLocationText.setText(R.string.location);
                    activity.addLocationText.setTextColor(Color.parseColor("#888888"));

                    // The Location object only carries the coordinates to AddressService inside
                    // the intent.
                    Location location = new Location(LocationManager.GPS_PROVIDER);
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    Intent intent = new Intent(activity, AddressService.class);

                    // new Handler() binds to the looper of the thread running this callback, so
                    // the receiver's results are delivered on that thread.
                    intent.putExtra("com.fenroza.app.RECEIVER", activity.new AddressReceiver(new Handler()));
                    intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", location);
                    AddressService.startGeocoding(activity, intent);
                }
            }

            // Only the exact string "ALL" selects everyone; any other value, including lowercase
            // "all", switches to custom areas and requires a "locations" array.
            String privacyLevel = post.getAsJsonPrimitive("privacy").getAsString();
            if ("ALL".equals(privacyLevel)) {
                activity.everyoneVisibilityView.setChosen(true);
                activity.customVisibilityView.setChosen(false);
            } else {
                // Cleared first so a repeated load does not keep areas from an earlier one.
                activity.selectedCityAreas.clear();
                for (JsonElement area : post.getAsJsonArray("locations")) {
                    JsonObject areaObject = area.getAsJsonObject();
                    String areaName = areaObject.getAsJsonPrimitive("name").getAsString();
                    // Each area needs "name" and a numeric "id"; for example
                    // {"name":"North","id":4} becomes SearchItem("North", 4) and one chip.
                    long areaId = areaObject.getAsJsonPrimitive("id").getAsLong();
                    PrivacyOptionAdapter.SearchItem areaItem = new PrivacyOptionAdapter.SearchItem(areaName, areaId);
                    activity.selectedCityAreas.add(areaItem);
                    activity.addSelectedChip(areaItem, activity.selectedCityContainer, activity.selectedCityView, activity.selectedCityAreas);
                    // Set inside the loop, so the row stays hidden when "locations" is empty.
                    activity.selectedCityView.setVisibility(View.VISIBLE);
                }
                activity.everyoneVisibilityView.setChosen(false);
                activity.customVisibilityView.setChosen(true);
                // The custom-area filter is shown for any non-"ALL" privacy, even when no areas
                // were added.
                activity.customAreaFilter.setVisibility(View.VISIBLE);
            }
        }
    }
}
