/*
 * Handles the upload-policy reply for a media item attached to a complaint. On a passing status it
 * parses the policy and adds a media entry, holding the server URL and a media type found from the
 * local URI, to the activity's complaintTypeList. It then starts the upload with uploadToS3. A
 * network failure clears the in-progress flag, shows the error in a toast and hides the media
 * buttons.
 */
package app.features.posts.create.listeners;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.model.UploadPolicyResponse;
import app.util.AppUtils;

import com.google.gson.internal.Primitives;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public class MediaUploadResponseCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;
    /**
     * The local URI string of the picked file; it is parsed below only to work out the media type.
     */
    public final String mediaUri;
    /**
     * Not read anywhere in this class.
     */
    public final boolean showProgress;

    public MediaUploadResponseCallback(CreateComplaintsActivity activity, String mediaUri, boolean showProgress) {
        this.activity = activity;
        this.mediaUri = mediaUri;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        JsonElement apiResponse = (JsonElement) resp;
        // On a status that does not pass, no entry is recorded and no upload starts.
        if (ServiceManager.isStatusPass(apiResponse, response)) {

            JsonObject respData=apiResponse.getAsJsonObject();
            // Maps the response data onto UploadPolicyResponse.
            Object parsed = new com.google.gson.Gson().fromJson(respData, UploadPolicyResponse.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this line is a plain
            // cast of the Gson result to UploadPolicyResponse.
            UploadPolicyResponse uploadPolicy = (UploadPolicyResponse) Primitives.wrap(UploadPolicyResponse.class).cast(parsed);
            JsonObject materialData=new JsonObject();
            // The entry stores the policy's server URL, not the local mediaUri.
            materialData.addProperty("media_url",uploadPolicy.getAwsServerUrl());
            // Resolve the MIME type from the content resolver or the file extension
            Uri uri = Uri.parse(mediaUri);
            String type;
            if (uri.getScheme() != null && uri.getScheme().equals("content")) {
                type = activity.getContentResolver().getType(uri);
            } else {
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            }
            String mediaType;
            // Any type containing "gif" becomes GIF and any containing "video" becomes VIDEO.
            // Everything else, including a type that could not be found, becomes IMAGE.
            if (type != null) {
                if (type.contains("gif")) {
                    mediaType = "GIF";
                } else if (type.contains("video")) {
                    mediaType = "VIDEO";
                } else {
                    mediaType = "IMAGE";
                }
            } else {
                mediaType = "IMAGE";
            }
            materialData.addProperty("media_type", mediaType);
            // The entry is added to the list before uploadToS3 is called.
            activity.complaintTypeList.add(materialData);
            activity.uploadToS3(uploadPolicy,mediaUri);
            AppUtils.logEvent("Added Image");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Clearing the flag marks that no upload is running.
        activity.uploadInProgress = false;
        Toast.makeText(activity, "failed + " + t.getMessage(), Toast.LENGTH_SHORT).show();
        activity.setMediaButtonsVisible(false);
    }
}
