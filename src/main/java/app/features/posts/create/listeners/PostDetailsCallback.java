/*
 * Fills the recommendation editor from an existing post so it can be edited. When the reply's
 * status passes, it takes the first entry of "posts" and copies the title, the text with its
 * mentions, the price and the pricing flag into the form. It then picks one of three previews: a
 * link preview, the post's media list, or a single image. After that it restores a stored location
 * and starts address lookup for it, locks the visibility cards to the post's privacy, and shows a
 * play icon for videos. Every step writes straight to the activity's fields and views.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.common.api.ResponseCallback;
import app.ui.mention.MentionUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.datamodel.BingImageData;
import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.features.events.create.AddressService;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

public class PostDetailsCallback extends ResponseCallback {
    public final CreatePostRecoActivity activity;

    public PostDetailsCallback(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object apiResponse, Response response) {
        JsonElement resp = (JsonElement) apiResponse;
        JsonObject res = resp.getAsJsonObject();
        // On a failing status nothing is changed, and the form keeps what it held.
        if (ServiceManager.isStatusPass(resp, response)) {
            JsonObject json_post = UiHelpers.getJsonItem(res, "posts", 0);
            // Cleared before the title is put into the search field below, so that change is made
            // with suggestions off.
            activity.showSuggestions = false;
            String book_title = json_post.getAsJsonPrimitive("title").getAsString();
            activity.searchEditText.setText(book_title);
            activity.searchEditText.clearFocus();
            activity.searchEditText.setCursorVisible(false);
            activity.initialPostText = json_post.getAsJsonPrimitive("text").getAsString();
            activity.descriptionEditText.setHint(R.string.recommend_something_hint);
            if (activity.initialPostText != null) {
                activity.descriptionEditText.setText(activity.initialPostText);
                JsonArray post_mentions = json_post.getAsJsonArray("user_mentions");
                Gson gson = UiHelpers.createGson();
                for (int i = 0; i < post_mentions.size(); i++) {
                    JsonObject json_mention = (JsonObject) post_mentions.get(i);
                    MentionUtils mention = gson.fromJson(json_mention, MentionUtils.class);
                    MentionEditText mentionEditText = activity.descriptionEditText;
                    // Each mention's name in the loaded text gets its mention span back, so the
                    // edit sends the mention again.
                    mentionEditText.restoreMention(mention);
                    mentionEditText.onMentionReset();
                }
                // The cursor moves to the end of the loaded text, e.g. to offset 42 for a
                // 42-character text.
                activity.descriptionEditText.setSelection(activity.initialPostText.length());
            }
            // A post with no "price" key empties the field, so no earlier value is left behind.
            if (json_post.has("price")) {
                activity.editText_Price.setText(json_post.getAsJsonPrimitive("price").getAsString());
            } else {
                activity.editText_Price.setText("");
            }
            // pricingEnabled becomes true only when post_activity is a non-null object whose
            // enable_pricing is true; a missing post_activity, a JSON null or a missing
            // enable_pricing all give false.
            if (json_post.has("post_activity")) {
                if (json_post.get("post_activity") instanceof JsonNull) {
                    activity.pricingEnabled = false;
                } else {
                    JsonObject json_activity = json_post.getAsJsonObject("post_activity");
                    if (json_activity == null || !json_activity.has("enable_pricing")) {
                        activity.pricingEnabled = false;
                    } else {
                        activity.pricingEnabled = json_activity.getAsJsonPrimitive("enable_pricing").getAsBoolean();
                    }
                }
            } else {
                activity.pricingEnabled = false;
            }
            //handle pricing view
            activity.setupPriceFields();
            json_post.getAsJsonObject("topic");
            JsonArray json_people_to_meet = json_post.getAsJsonArray("people_to_meet");
            ArrayList tempList = new ArrayList<>();
            int max = json_people_to_meet.size();
            if (max > 0) {
                for (int i = 0; i < max; i++) {
                    new SuggestionToMeet((JsonObject) json_people_to_meet.get(i));
                }
            }
            if (!tempList.isEmpty()) {
                if (max > 1) {
                    SuggestionToMeet allSuggestion = new SuggestionToMeet();
                    allSuggestion.id = "id_all";
                    allSuggestion.name = "All";
                    allSuggestion.isFollowing = false;
                } else {
                    activity.topicSelectionLayout.setTopicSubItem((TopicSubItem) tempList.get(0));
                }
            }
            // The keys image, preview_image, preview_link and video are required here: for a
            // missing key getAsJsonPrimitive returns null, and the getAsString call throws.
            String book_image = json_post.getAsJsonPrimitive("image").getAsString();
            String book_image_preview = json_post.getAsJsonPrimitive("preview_image").getAsString();
            String book_link = json_post.getAsJsonPrimitive("preview_link").getAsString();
            activity.textDraft = json_post.getAsJsonPrimitive("video").getAsString();
            // The preview is chosen in order: a non-empty preview_link gives a link preview, else
            // a non-empty image loads the media list, else a single image is shown. For example,
            // link "" and image "" reach the last branch.
            if (book_link.length() > 0) {// post has a link preview
                activity.selectedMcpResult = new MCPResultItemData();
                // The post title fills both the result's search query and, below, its editable
                // text, and the small thumbnail reuses preview_image.
                activity.selectedMcpResult.searchQuery = book_title;
                activity.selectedMcpResult.sourceUrl = json_post.getAsJsonPrimitive("preview_source").getAsString();
                activity.selectedMcpResult.description = json_post.getAsJsonPrimitive("book_author").getAsString();
                activity.selectedMcpResult.url = json_post.getAsJsonPrimitive("preview_link").getAsString();
                activity.selectedMcpResult.thumbNail = book_image_preview;
                activity.selectedMcpResult.title = json_post.getAsJsonPrimitive("preview_title").getAsString();
                activity.selectedMcpResult.thumbNailSmall = activity.selectedMcpResult.thumbNail;
                activity.selectedResultView.showMcpResult(activity.selectedMcpResult);
                activity.selectedResultView.getEditableView().setText(book_title);
                activity.showSelectedResult(false);
            } else if (!TextUtils.isEmpty(book_image)) {//use the media object instead
                JsonArray json_media = json_post.getAsJsonArray("media");
                // Each media entry needs type, image and video keys; non-video entries add only
                // their image URI, and both calls pass empty strings as the last two arguments.
                for (JsonElement json_element : json_media) {
                    JsonObject json_media_object = json_element.getAsJsonObject();
                    String type = json_media_object.getAsJsonPrimitive("type").getAsString();
                    String key = json_media_object.getAsJsonPrimitive("image").getAsString();
                    String video_url = json_media_object.getAsJsonPrimitive("video").getAsString();
                    // A video keeps its image as the thumbnail.
                    if ("VIDEO".equals(type)) {
                        activity.mediaSelection.addMedia(activity, Uri.parse(video_url), Uri.parse(key), "", "");
                    } else {
                        activity.mediaSelection.addMediaFromUri(activity, Uri.parse(key), "", "");
                    }
                }
                activity.selectedResultView.setMediaItems(activity.mediaSelection.getAllMedia(), new SelectedResultRemovedListener(this), false);
                activity.showSelectedResult(false);
            } else {
                BingImageData bitmapData = new BingImageData();
                // preview_image is preferred and image is the fallback, e.g. preview "" with image
                // "a.jpg" uses a.jpg as both URL and thumbnail.
                if (book_image_preview != null && !book_image_preview.isEmpty()) {
                    bitmapData.imageurl = book_image_preview;
                } else {
                    bitmapData.imageurl = book_image;
                }
                bitmapData.thumbnailUrl = bitmapData.imageurl;
                bitmapData.searchQuery = book_title;
                bitmapData.id = "";
                activity.showSelectedResult(false);
                activity.selectedResultView.showBingImage(bitmapData);
            }

            // The transparent background is applied whichever of the three previews was chosen.
            activity.selectedResultView.applyTransparentBackground();
            // Both lat and long must be present, since get on a missing key returns Java null,
            // which is not a JsonNull and fails below. A coordinate of exactly 0.0 counts as no
            // location, e.g. lat 0.0 with long 77.2 is skipped.
            if (!(json_post.get("lat") instanceof JsonNull) && !(json_post.get("long") instanceof JsonNull)) {
                double lat = json_post.getAsJsonPrimitive("lat").getAsDouble();
                double lon = json_post.getAsJsonPrimitive("long").getAsDouble();
                if (lat != 0.0 && lon != 0.0) {
                    activity.selectedLatLng = new LatLng(lat, lon);
                    AppUtils.loadMapPreview(lat, lon, activity.locationThumbnail);
                    activity.locationContainer.setVisibility(View.VISIBLE);
                    activity.locationLabel.setText(R.string.location);
                    activity.locationLabel.setTextColor(Color.parseColor("#888888"));
                    // The provider name "gps" only labels this Location, which just carries the
                    // coordinates to AddressService.
                    Location location = new Location("gps");
                    location.setLatitude(lat);
                    location.setLongitude(lon);
                    // resolve the address of the post's location in the background
                    Intent intent = new Intent(activity, AddressService.class);
                    // The receiver is built with a Handler bound to the looper of the thread
                    // running this callback.
                    intent.putExtra("com.fenroza.app.RECEIVER", activity.new AddressReceiver(new Handler()));
                    intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", location);
                    AddressService.startGeocoding(activity, intent);
                }
            }

            // The post's original audience cannot be changed while editing: a click on the
            // container goes to CannotChangeVisibilityListener, the container is dimmed to 60%
            // opacity, and each of the three cards is made unclickable, unfocusable and disabled.
            activity.visibleToContainer.setOnClickListener(new CannotChangeVisibilityListener(this));
            activity.visibleToContainer.setAlpha(0.6f);
            activity.everywhereCard.setClickable(false);
            activity.everywhereCard.setFocusable(false);
            activity.everywhereCard.setEnabled(false);

            activity.cityCard.setClickable(false);
            activity.cityCard.setFocusable(false);
            activity.cityCard.setEnabled(false);

            activity.areaCard.setClickable(false);
            activity.areaCard.setFocusable(false);
            activity.areaCard.setEnabled(false);
            // ALL maps to place id "-1", CITY to the stored city place id, and any other value,
            // unknown ones included, to the stored area place id; both stored ids default to "-1"
            // when absent.
            String visibility = json_post.getAsJsonPrimitive("privacy").getAsString();
            if ("ALL".equals(visibility)) {
                activity.visibilityPlaceId = "-1";
                activity.everywhereCard.setChosen(true);
                activity.cityCard.setChosen(false);
                activity.areaCard.setChosen(false);
            } else if ("CITY".equals(visibility)) {
                activity.visibilityPlaceId = SessionPrefs.preferences.getString("KEY_CITY_PLACE_ID", "-1");
                activity.everywhereCard.setChosen(false);
                activity.cityCard.setChosen(true);
                activity.areaCard.setChosen(false);
            } else { //area default
                activity.visibilityPlaceId = SessionPrefs.preferences.getString("area_place_id", "-1");
                activity.everywhereCard.setChosen(false);
                activity.cityCard.setChosen(false);
                activity.areaCard.setChosen(true);
            }
            // A true is_video only shows the play icon; false leaves its visibility as it was, and
            // a missing key throws like the other required keys.
            boolean isIsVideo = json_post.getAsJsonPrimitive("is_video").getAsBoolean();
            if (isIsVideo) {
                activity.selectedResultView.playIcon.setVisibility(View.VISIBLE);
            }

        }
    }


}
