/*
 * Handles the submit tap on the admin post form. Once validation passes, it gathers from
 * CreateAdminPostActivity the title, the mention-aware description, any selected search result, a
 * location and the visibility targets. It then sends them one of three ways. When mediaType is
 * 200, the fields go to UploadVideoService with imageUri and the screen closes at once. Otherwise,
 * a non-empty postId sends an edit request answered by EditPostCallback, and an empty one sends a
 * create request answered by AdminPostSubmitCallback. On both network paths this listener leaves
 * the activity open and lets those callbacks handle the response.
 */
package app.features.posts.create.listeners;

import android.net.Uri;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;
import app.account.ui.PrivacyOptionAdapter;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadVideoService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AdminPostSubmitListener implements View.OnClickListener {
    /**
     * Every value sent in onClick is read from this activity's fields at the moment of the tap.
     */
    public final CreateAdminPostActivity activity;

    public AdminPostSubmitListener(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // postInProgress blocks a second submit while one is pending, and validatePost(true) must
        // pass before the loading state is shown.
        if (!activity.postInProgress && activity.validatePost(true)) {
            activity.headerFragment.setPostLoading(true);
            String title = activity.editTextTitle.getText().toString();
            // Takes the editor's mention-aware text rather than plain getText, trimmed of leading
            // and trailing whitespace.
            String description = activity.postEditText.getMentionText().trim();
            String community = SessionPrefs.getCommunityName();
            // Sent on both network paths but never filled here, so it always goes out as an empty
            // map.
            HashMap<String, String> options = new HashMap<>();

            String url;
            String thumbNail;
            String resultTitle;
            String source;
            String resultId;
            MCPResultItemData selectedResult = activity.selectedSearchResult;
            // With no selected search result, all five result fields become empty strings rather
            // than null, so the requests never receive null for them.
            if (selectedResult != null) {
                url = selectedResult.url;
                thumbNail = selectedResult.thumbNail;
                source = selectedResult.source;
                resultId = selectedResult.id;
                resultTitle = selectedResult.title;
            } else {
                url = "";
                thumbNail = "";
                resultTitle = "";
                source = "";
                resultId = "";
            }

            String lat;
            String lng;
            LatLng selectedLatLng = activity.selectedLocation;
            // A location the user picked wins over the saved coordinates; a pick at (12.97, 77.59)
            // is sent as the strings "12.97" and "77.59", and with no pick savedLatitude and
            // savedLongitude are sent instead.
            if (selectedLatLng != null) {
                lat = String.valueOf(selectedLatLng.latitude);
                lng = String.valueOf(activity.selectedLocation.longitude);
            } else {
                lat = String.valueOf(activity.savedLatitude);
                lng = String.valueOf(activity.savedLongitude);
            }
            // Mentions are sent as a JSON list string built by UiHelpers.toJsonList from the
            // editor's mentions.
            String entities = UiHelpers.toJsonList(activity.postEditText.getMentions());

            // "-1" stands for visibility to everyone
            List<String> placeIds;
            List<String> buildingIds;
            // When the everyone card is not chosen, IDs are copied in the order of
            // selectedBuildings and selectedCityAreas, so an empty selection gives an empty list
            // rather than "-1".
            if (activity.everyoneVisibilityView.chosen) {
                placeIds = Collections.singletonList("-1");
                buildingIds = Collections.singletonList("-1");
            } else {
                buildingIds = new ArrayList<>(activity.selectedBuildings.size());
                for (PrivacyOptionAdapter.SearchItem option : activity.selectedBuildings) {
                    buildingIds.add(option.getItemId());
                }
                placeIds = new ArrayList<>(activity.selectedCityAreas.size());
                for (PrivacyOptionAdapter.SearchItem option : activity.selectedCityAreas) {
                    placeIds.add(option.getItemId());
                }
            }

            // For mediaType 200, imageUri is passed as the media URI and Uri.EMPTY fills the next
            // slot; the activity finishes right after queuing, without waiting for any result.
            if (activity.mediaType == 200) {
                UploadVideoService.enqueueUpload(activity,
                        "",
                        title,
                        description,
                        entities,
                        "",
                        url,
                        thumbNail,
                        resultTitle,
                        source,
                        resultId,
                        lat,
                        lng,
                        placeIds,
                        activity.selectedTopicIds,
                        activity.imageUri,
                        Uri.EMPTY,
                        activity.entryPoint,
                        "true",
                        "",
                        false,
                        "",
                        false, false);
                activity.finish();
            } else {
                // A non-null, non-empty postId means an existing post is being edited; null or ""
                // falls through to creating a new post.
                String editPostId = activity.postId;
                if (editPostId != null && editPostId.length() > 0) {
                    ServiceManager.fenrozaServices.editPostReco(activity.postId,
                            title,
                            description,
                            entities,
                            "",
                            url,
                            thumbNail,
                            resultTitle,
                            source,
                            resultId,
                            Collections.emptyList(),
                            activity.postImageUrl,
                            "",
                            lat,
                            lng,
                            placeIds,
                            options,
                            activity.selectedTopicIds,
                            "",
                            false,
                            "",
                            false).enqueue(new EditPostCallback(activity));
                } else {
                    // Logged only on the create path and before the request is queued, so it fires
                    // whether or not the server later accepts the post.
                    AppUtils.logEvent("CREATED POST");
                    // Unlike the edit call, the create call also sends buildingIds and the
                    // community name read from SessionPrefs.
                    ServiceManager.fenrozaServices.createPostReco(title,
                            description,
                            entities,
                            "",
                            url,
                            thumbNail,
                            resultTitle,
                            source,
                            resultId,
                            Collections.emptyList(),
                            activity.postImageUrl,
                            "",
                            lat,
                            lng,
                            placeIds,
                            buildingIds,
                            options,
                            activity.selectedTopicIds,
                            community,
                            false,
                            activity.entryPoint,
                            "",
                            "true",
                            "",
                            false,
                            "",
                            false).enqueue(new AdminPostSubmitCallback(activity));
                }
            }
        }
    }
}
