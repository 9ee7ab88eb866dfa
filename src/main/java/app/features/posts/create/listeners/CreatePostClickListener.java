/*
 * Handles the post button on the recommendation post form. Once hasPostContent() passes, it
 * switches the header to its progress view and gathers the description, mentions, any selected MCP
 * result, a location and the single visibilityPlaceId. Selected videos go to UploadVideoService
 * using only the first video, and selected images go to UploadMediaService; in both cases the
 * activity finishes straight away. With no media, a non-empty editPostId sends an edit request
 * answered by RecoPostEditCallback. Otherwise a create request is sent and answered by
 * PostRecoSubmitCallback, which puts the header back when the post does not go through.
 */
package app.features.posts.create.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.media.model.ImageMedia;
import app.media.model.VideoMedia;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadMediaService;
import com.fenroza.app.service.UploadVideoService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CreatePostClickListener implements View.OnClickListener {

    public final CreatePostRecoActivity activity;

    public CreatePostClickListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the form has no content, the tap does nothing at all.
        if (this.activity.hasPostContent()) {
            // Hides the text and image of the header's post button and shows its progress view;
            // PostRecoSubmitCallback.onFailure sets these same three views back.
            activity.headerFragment.createPostText.setVisibility(View.GONE);
            activity.headerFragment.createPostImage.setVisibility(View.GONE);
            activity.headerFragment.createPostProgress.setVisibility(View.VISIBLE);
            String description = activity.descriptionEditText.getText().toString();
            String community = SessionPrefs.getCommunityName();
            HashMap<String, String> options = new HashMap<>();

            // These fields default to "" so the requests never receive null when no MCP result is
            // chosen.
            String outlink = "";
            String imageUrl = "";
            String sourceUrl = "";
            String videoUrl = "";
            String mcpType = "";
            MCPResultItemData selectedResult = activity.selectedMcpResult;
            // The result's id lands in videoUrl and its title in mcpType, which are the same
            // request slots AdminPostSubmitListener fills with resultId and resultTitle.
            if (selectedResult != null) {
                outlink = selectedResult.url;
                imageUrl = selectedResult.thumbNail;
                sourceUrl = selectedResult.source;
                videoUrl = selectedResult.id;
                mcpType = selectedResult.title;
            }

            String lat = null;
            String lng = null;
            // A picked location beats the current coordinates; a pick at (12.97, 77.59) sends
            // "12.97" and "77.59", and after this block lat and lng are never null.
            if (activity.selectedLatLng != null) {
                lat = String.valueOf(activity.selectedLatLng.latitude);
                lng = String.valueOf(activity.selectedLatLng.longitude);
            } else {
                lat = String.valueOf(activity.currentLatitude);
                lng = String.valueOf(activity.currentLongitude);
            }
            String entities = UiHelpers.toJsonList(activity.descriptionEditText.getMentions());
            // Videos are checked before images, so a selection holding both takes the video path.
            if (activity.mediaSelection.hasVideos()) {
                List<VideoMedia> medias = activity.mediaSelection.getVideoList();
                // Only the video at index 0 is uploaded; its extra URI fills the slot that the
                // admin flow fills with Uri.EMPTY.
                Uri videoUri = medias.get(0).getUri();
                Uri thumbnailUri = medias.get(0).getExtraUri();
                UploadVideoService.enqueueUpload(activity,
                        activity.editPostId,
                        "",
                        description,
                        entities,
                        "",
                        outlink,
                        imageUrl,
                        mcpType,
                        sourceUrl,
                        videoUrl,
                        lat,
                        lng,
                        Collections.singletonList(activity.visibilityPlaceId),
                        activity.selectedTopicIds,
                        videoUri,
                        thumbnailUri,
                        activity.entryPoint,
                        "false",
                        activity.editText_Price.getText().toString(),
                        false,
                        "",
                        false, false);
                activity.finish();
            } else if (activity.mediaSelection.hasImages()) {
                // A null or empty editPostId is sent to the image upload service as "0", whereas
                // the video path passes editPostId unchanged.
                String postId = TextUtils.isEmpty(activity.editPostId) ? "0" : activity.editPostId;
                List<ImageMedia> imageMedias = activity.mediaSelection.getImageMedias();
                UploadMediaService.startCreatePost(activity,
                        postId,
                        "",
                        description,
                        entities,
                        "",
                        outlink,
                        imageUrl,
                        mcpType,
                        sourceUrl,
                        videoUrl,
                        lat,
                        lng,
                        Collections.singletonList(activity.visibilityPlaceId),
                        activity.selectedTopicIds,
                        imageMedias,
                        activity.entryPoint,
                        "false",
                        activity.editText_Price.getText().toString(),
                        false);
                // The activity finishes right after the upload starts, and no result is handled
                // here.
                activity.finish();
            } else {
                // The edit call sends textDraft in the slot where the create call sends "".
                if (activity.editPostId != null && activity.editPostId.length() > 0) {
                    ServiceManager.fenrozaServices.editPostReco(activity.editPostId,
                            "",
                            description,
                            entities,
                            "",
                            outlink,
                            imageUrl,
                            mcpType,
                            sourceUrl,
                            videoUrl,
                            Collections.emptyList(),
                            "",
                            activity.textDraft,
                            lat, lng,
                            Collections.singletonList(activity.visibilityPlaceId),
                            options,
                            activity.selectedTopicIds,
                            activity.editText_Price.getText().toString(),
                            false,
                            "",
                            false).enqueue(new RecoPostEditCallback(activity));
                } else {
                    AppUtils.logEvent("CREATED POST");
                    // The create call passes the single "-1" that AdminPostSubmitListener uses for
                    // everyone as the building list, and adds the community name and activityId.
                    ServiceManager.fenrozaServices.createPostReco("",
                            description,
                            entities,
                            "",
                            outlink,
                            imageUrl,
                            mcpType,
                            sourceUrl,
                            videoUrl,
                            Collections.emptyList(),
                            "",
                            "",
                            lat,
                            lng,
                            Collections.singletonList(activity.visibilityPlaceId),
                            Collections.singletonList("-1"),
                            options,
                            activity.selectedTopicIds,
                            community,
                            false,
                            activity.entryPoint,
                            activity.activityId,
                            "false",
                            activity.editText_Price.getText().toString(),
                            false,
                            "",
                            false).enqueue(new PostRecoSubmitCallback(activity));
                }
            }
        }
    }
}
