/*
 * Uploads the media attached to a news story and then creates or edits that story on the server,
 * running as a queued background job. startUpload packs the post fields and a JSON list of media
 * into an Intent, and onHandleWork rebuilds that media inside a MediaManager kept in a field that
 * every later step and callback reads. Work runs in two chained passes driven by asynchronous
 * callbacks: uploadPresignedMedia walks the items fetching presigned upload data, then
 * uploadMediaAt walks them again, posting files to the bucket and finally sending the story
 * request. The failures handled here post a failed UploadResultEvent on the EventBus and call
 * stopSelf.
 */
package com.fenroza.app.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import app.util.AppUtils;
import app.common.api.ResponseCallback;
import app.model2.UploadResultEvent;
import app.features.posts.create.handlers.mediatypes.MediaManager;
import app.media.model.ImageMedia;
import app.media.model.MediaItem;
import app.media.model.VideoMedia;
import app.model.MediaData;
import app.upload.CreateNewsStoryCallback;
import app.upload.MultiMediaUploadCallback;
import app.upload.MultiMediaUploadRetryCallback;
import app.upload.S3UploadCallback;
import app.util.json.UriJsonAdapter;

import com.fenroza.app.network.ServiceManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class UploadMultiMediaService extends JobIntentService {
    /**
     * Index at which both passes begin.
     */
    public static final int START_INDEX = 0;
    /**
     * Reassigned each time a video thumbnail is written, to give its cache file a random name
     * prefix.
     */
    public Random random;
    /**
     * Created in onHandleWork and shared by both passes and by the callbacks, which reach items
     * through it by position, so the item order must stay fixed for the whole job.
     */
    public MediaManager mediaManager;

    /**
     * Runs on the caller's side and only enqueues work; nothing is uploaded until onHandleWork
     * runs on the job's background thread.
     */
    public static void startUpload(Context context, String id, String title, String description,
                                   List<MediaItem> mediaUris, String location, String time,
                                   boolean isAnnon, long submitTime) {

        // Every post field travels as an Intent extra, so both passes and the final story request
        // read them back from this same Intent.
        Intent intent = new Intent(context, UploadMultiMediaService.class);
        intent.putExtra("ARG_POST_ID", id);
        intent.putExtra("ARG_POST_TITLE", title);
        intent.putExtra("ARG_POST_DESCRIPTION", description);
        intent.putExtra("ARG_POST_LOCATION", location);
        intent.putExtra("ARG_POST_TIME", time);
        intent.putExtra("ARG_POST_IS_ANONYMOUS", isAnnon);
        intent.putExtra("ARG_SUBMIT_TIME", submitTime);

        // The adapter lets Gson write the Uri fields of each MediaItem, producing the localUri,
        // serverUri and id keys that onHandleWork reads back.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new UriJsonAdapter());
        Gson gson = builder.create();

        intent.putExtra("ARG_POST_MEDIAS", gson.toJson(mediaUris));

        // JobIntentService requires the same job ID every time work is enqueued for this service
        // class, so 1004 should not vary between calls.
        JobIntentService.enqueueWork(context, UploadMultiMediaService.class, 1004, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // The extra was stored as a String, and the cast relies on that.
        String json = (String) intent.getSerializableExtra("ARG_POST_MEDIAS");

        // Each array entry must carry localUri, serverUri and id as strings, because the loop
        // below reads all three from every element.
        JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
        this.mediaManager = new MediaManager();
        for (JsonElement element : jsonArray) {
            String jsonString = element.getAsJsonObject().get("localUri").getAsString();
            String cdnUri = element.getAsJsonObject().get("serverUri").getAsString();
            String id = element.getAsJsonObject().get("id").getAsString();
            // When there is no local file, the item is rebuilt from its CDN address instead, which
            // is how media already on the server gets re-added when a story is edited.
            if (TextUtils.isEmpty(jsonString))
                jsonString = cdnUri;
            mediaManager.addMediaFromUri(UploadMultiMediaService.this, Uri.parse(jsonString), id, "");
        }

        // Media that already lives on the server only needs to be referenced, not uploaded again
        List<MediaItem> mediaItems = mediaManager.getAllMedia();
        for (int i = 0; i < mediaItems.size(); i++) {
            // Only server-only items are marked, so uploadMediaAt skips them while items with a
            // local file still get uploaded.
            if (mediaItems.get(i).getServerUri() != Uri.EMPTY && mediaItems.get(i).getLocalUri() == Uri.EMPTY) {
                MediaItem mediaItem = mediaManager.getMedia(i);
                mediaItem.setUploadedToAWS3(true);
            }
        }

        // The description is passed along so the callbacks can hand it on.
        uploadPresignedMedia(intent, START_INDEX, intent.getStringExtra("ARG_POST_DESCRIPTION"));
    }

    // First pass: fetch presigned upload data for every media item, then start the actual uploads
    public final void uploadPresignedMedia(Intent intent, int index, String description) {
        // Once every index has been visited, control moves to the second pass.
        if (index >= mediaManager.getAllMedia().size()) {
            uploadMediaAt(intent, START_INDEX);
            return;
        }
        final MediaItem item = mediaManager.getMedia(index);

        // An item that already has a server URI needs no presigned data and is skipped by
        // recursing straight to the next index.
        if (item != null && item.getServerUri() != Uri.EMPTY) {
            uploadPresignedMedia(intent, index + 1, description);
            return;
        }

        // At most one of image and video is non-null, chosen by the item's media type.
        final ImageMedia image = item != null && item.getMediaType() == MediaManager.MediaType.IMAGE ? (ImageMedia) item
                : null;
        final VideoMedia video = item != null && item.getMediaType() == MediaManager.MediaType.VIDEO ? (VideoMedia) item
                : null;

        // Videos take an extra step: after their own presigned data arrives, a thumbnail is made
        // and presigned data is requested for it as well. The chain then continues inside
        // MultiMediaUploadCallback rather than here.
        if (video != null) {
            String fileName = video.getFileName();
            Call<JsonElement> presignedCall = ServiceManager.fenrozaServices.getPresignedUrlData(fileName);
            presignedCall.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object response, Response retrofitResponse) {
                    if (ServiceManager.isStatusPass((JsonElement) response, retrofitResponse)) {
                        JsonObject data = ((JsonElement) response).getAsJsonObject();
                        // Stores the bucket URL, CDN URL and form fields on the item at this index
                        // before the thumbnail step reads its local URI.
                        UploadMultiMediaService.applyPresignedData(UploadMultiMediaService.this, data, index);
                        // MINI_KIND asks for a small frame from the video file at the item's local
                        // path. A null bitmap ends the job with a failure event.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(String.valueOf(mediaManager.getMedia(index).getLocalUri()),
                                MediaStore.Video.Thumbnails.MINI_KIND);
                        if (bitmap != null) {
                            random = new Random();
                            File filesDir = getCacheDir();
                            // The fixed VIDEO_THUMBNAIL.jpg suffix is what uploadMediaAt later
                            // matches to leave thumbnail images out of the story's media list.
                            File imageFile = new File(filesDir, random.nextInt() + "VIDEO_THUMBNAIL.jpg");
                            try {
                                imageFile.createNewFile();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // The bitmap is compressed to JPEG at quality 75 in memory, then
                                // written to the cache file in one go.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);

                                byte[] bitmapdata = bos.toByteArray();

                                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                                    fos.write(bitmapdata);
                                    fos.flush();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failure while writing the thumbnail ends the job at once, with
                                // no presigned request for it.
                                EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                                stopSelf();
                                return;
                            }

                            // The thumbnail's generated file name is what the presigned request is
                            // made for.
                            Call<JsonElement> presignedCall = ServiceManager.fenrozaServices.getPresignedUrlData(imageFile.getName());
                            presignedCall.enqueue(new MultiMediaUploadCallback(UploadMultiMediaService.this, index, imageFile, intent, description, bitmap));
                        } else {
                            EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                            stopSelf();
                        }
                    } else {
                        EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {
                    EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                    stopSelf();
                }
            });
        } else if (image != null) {
            String fileName = image.getFileName();
            Call<JsonElement> presignedCall = ServiceManager.fenrozaServices.getPresignedUrlData(fileName);
            presignedCall.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object response, Response retrofitResponse) {
                    if (ServiceManager.isStatusPass((JsonElement) response, retrofitResponse)) {
                        JsonObject data = ((JsonElement) response).getAsJsonObject();
                        UploadMultiMediaService.applyPresignedData(UploadMultiMediaService.this, data, index);
                        // Images need no extra step, so a successful response moves straight on to
                        // the next index.
                        uploadPresignedMedia(intent, index + 1, description);
                    } else {
                        EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {
                    EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                    stopSelf();
                }
            });
        }
    }

    // Second pass: upload each pending file to S3, then create or edit the story once all are done
    public final void uploadMediaAt(Intent intent, int index) {
        // With no media at all the method returns without sending any story request.
        List<MediaItem> mediaItems = mediaManager.getAllMedia();
        if (mediaItems.size() <= 0)
            return;
        // Past the last index, every file has been handled, so the story payload is built.
        if (index >= mediaItems.size()) {
            List<MediaItem> mediaItems1 = mediaManager.getAllMedia();
            ArrayList<MediaData> mediaData = new ArrayList<>();
            for (int i = 0; i < mediaItems1.size(); i++) {
                MediaData mediaData1 = new MediaData();
                // Only items with a local file go into the payload, and each one's server URI is
                // the cdn_url set by applyPresignedData. Items that exist only on the server are
                // referred to by ID in the edit branch instead.
                if (mediaItems1.get(i).getLocalUri() != Uri.EMPTY && mediaItems1.get(i).getMediaType() == MediaManager.MediaType.IMAGE) {
                    // Skips the generated thumbnail images so that they appear only as a video's
                    // image and never as separate image entries.
                    if (!mediaItems1.get(i).getLocalUri().toString().contains("VIDEO_THUMBNAIL.jpg")) {
                        mediaData1.setImage(mediaItems1.get(i).getServerUri().toString());
                        mediaData1.setMediaType("IMAGE");
                        mediaData.add(mediaData1);
                    }
                } else if (mediaItems1.get(i).getLocalUri() != Uri.EMPTY && mediaItems1.get(i).getMediaType() == MediaManager.MediaType.VIDEO) {
                    // A video entry pairs its thumbnail's presigned URL, held on the video item,
                    // with the video's own server URI.
                    mediaData1.setImage(mediaItems1.get(i).getThumbnailPresignedUrl());
                    mediaData1.setVideo(mediaItems1.get(i).getServerUri().toString());
                    mediaData1.setMediaType("VIDEO");
                    mediaData.add(mediaData1);
                }
            }
            // Gson turns each MediaData into an object, and the array is sent as one JSON string
            // in the story request.
            JsonArray jsonElements = new JsonArray();
            for (MediaData data : mediaData) {
                JsonObject jsonElement = new Gson().toJsonTree(data).getAsJsonObject();
                jsonElements.add(jsonElement);
            }

            String postId = intent.getStringExtra("ARG_POST_ID");

            String title = intent.getStringExtra("ARG_POST_TITLE");
            String description = intent.getStringExtra("ARG_POST_DESCRIPTION");
            String location = intent.getStringExtra("ARG_POST_LOCATION");
            boolean isAnonymous = intent.getBooleanExtra("ARG_POST_IS_ANONYMOUS", false);
            String time = intent.getStringExtra("ARG_POST_TIME");

            // Without a connection the job ends with a failure event, so no create or edit call is
            // made.
            if (ServiceManager.isNetworkConnected(this)) {
                // An empty post ID means a new story, and any other ID edits the existing one.
                if (TextUtils.isEmpty(postId)) {
                    ServiceManager.fenrozaServices.createNewsStory(title, description, "", location, time, jsonElements.toString(),
                            isAnonymous).enqueue(new CreateNewsStoryCallback(this));
                } else {
                    List<MediaItem> mediaItem = mediaManager.getAllMedia();
                    ArrayList<String> mediaIds = new ArrayList<>();
                    for (int i = 0; i < mediaItem.size(); i++) {
                        // Kept media are items with no local file and a non-empty ID, so existing
                        // server media is listed by ID rather than uploaded again.
                        if (mediaItem.get(i).getLocalUri() == Uri.EMPTY && !TextUtils.isEmpty(mediaItem.get(i).getId()))
                            mediaIds.add(mediaItem.get(i).getId());
                    }
                    ServiceManager.fenrozaServices.editNewsStory(postId, title, description, "", location,
                            time, jsonElements.toString(), isAnonymous, mediaIds).enqueue(new MultiMediaUploadRetryCallback(this));
                }
            } else {
                EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
                stopSelf();
            }

        } else {
            MediaItem mediaItem = mediaManager.getMedia(index);
            if (mediaItem != null) {
                // Items marked as uploaded in onHandleWork are passed over by recursing to the
                // next index.
                if (!mediaItem.isUploadedToAWS3()) {
                    MediaItem item = mediaManager.getMedia(index);
                    if (item != null) {
                        // The file path comes straight from the local URI's string form.
                        final File file = new File(item.getLocalUri().toString());

                        RequestBody reqFile = null;
                        // Only video and image types get a request body, and any other type stops
                        // the job with no result event.
                        if (item.getMediaType() == MediaManager.MediaType.VIDEO) {
                            reqFile = okhttp3.RequestBody.create(file, MediaType.parse("video/*"));
                        } else if (item.getMediaType() == MediaManager.MediaType.IMAGE) {
                            reqFile = okhttp3.RequestBody.create(file, MediaType.parse("image/*"));
                        } else {
                            stopSelf();
                            return;
                        }

                        // The file goes in the multipart part named "file", under its own file
                        // name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);

                        // The policy, access key ID, key and signature come from the presigned
                        // fields that applyPresignedData stored on this item. S3UploadCallback
                        // receives the index, Intent and file for handling the response.
                        ServiceManager.fenrozaServices.uploadToS3Bucket(item.getAwsBucketUrl().toString(),
                                ServiceManager.createTextBody(item.getAwsPolicy()), ServiceManager.createTextBody(item.getAwsAccessKeyId()),
                                ServiceManager.createTextBody(item.getAwsKey()), ServiceManager.createTextBody(item.getAwsSignature()), body)
                                .enqueue(new S3UploadCallback(this, index, intent, item, file));
                    }
                } else
                    uploadMediaAt(intent, index + 1);
            }
        }
    }

    /**
     * Writes a presigned response onto the item at the given index. A key that is absent or JSON
     * null leaves that item's earlier value unchanged, and a null item leaves everything
     * unchanged.
     */
    public static void applyPresignedData(UploadMultiMediaService service, JsonObject data, int index) {
        if (service.mediaManager.getMedia(index) != null) {
            // url is the bucket address the file is posted to, while cdn_url becomes the server
            // URI used later in the story payload.
            if (data.has("url") && !(data.get("url") instanceof JsonNull))
                service.mediaManager.getMedia(index).setAwsBucketUrl(Uri.parse(data.get("url").getAsString()));
            if (data.has("cdn_url") && !(data.get("cdn_url") instanceof JsonNull))
                service.mediaManager.getMedia(index).setServerUri(Uri.parse(data.get("cdn_url").getAsString()));
            // The form fields are nested under "fields", and each is copied only if present and
            // not null.
            if (data.has("fields") && !(data.get("fields") instanceof JsonNull)) {
                JsonObject detailsJSON = data.get("fields").getAsJsonObject();
                if (detailsJSON.has("policy") && !(detailsJSON.get("policy") instanceof JsonNull))
                    service.mediaManager.getMedia(index).setAwsPolicy(detailsJSON
                            .get("policy").getAsString());

                if (detailsJSON.has("AWSAccessKeyId") && !(detailsJSON.get("AWSAccessKeyId") instanceof JsonNull))
                    service.mediaManager.getMedia(index).setAwsAccessKeyId(detailsJSON
                            .get("AWSAccessKeyId").getAsString());

                if (detailsJSON.has("key") && !(detailsJSON.get("key") instanceof JsonNull))
                    service.mediaManager.getMedia(index).setAwsKey(detailsJSON
                            .get("key").getAsString());

                if (detailsJSON.has("signature") && !(detailsJSON.get("signature") instanceof JsonNull))
                    service.mediaManager.getMedia(index).setAwsSignature(detailsJSON
                            .get("signature").getAsString());
            }
        }
    }

    /**
     * Reports an analytics event with the file's MIME type, a readable size and, when iscomplete
     * is true, the time since submission.
     */
    public static void trackUploadEvent(UploadMultiMediaService service, Intent intent, MediaItem item, File file,
                                        boolean iscomplete, String event) {
        // A missing submit time defaults to 0. The current time is divided by 1000 to give
        // seconds, so the duration is in seconds only if the submit time was also stored in
        // seconds.
        long submitTime = intent.getLongExtra("ARG_SUBMIT_TIME", 0);
        long uploadTime = System.currentTimeMillis() / 1000;
        long uploadDuration = uploadTime - submitTime;
        HashMap<String, String> data = new HashMap<>();
        data.put("File_type", item.getMimeType());

        // Sizes are divided by 1024 at each step. For example, 1,572,864 bytes gives k = 1536 and
        // mb = 1.5, so the size reads "1.50 MB".
        double bytes = file.length();
        double k = bytes / 1024;
        double mb = k / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;
        DecimalFormat dec = new DecimalFormat("0.00");

        String size;
        // Each test is a strict greater-than, so exactly 1024 bytes gives k = 1.0, which fails k >
        // 1 and is shown as "1024.00 Bytes".
        if (tb > 1) {
            size = dec.format(tb).concat(" TB");
        } else if (gb > 1) {
            size = dec.format(gb).concat(" GB");
        } else if (mb > 1) {
            size = dec.format(mb).concat(" MB");
        } else if (k > 1) {
            size = dec.format(k).concat(" KB");
        } else {
            size = dec.format(bytes).concat(" Bytes");
        }

        data.put("File_size", size);

        // The duration is added only when the upload completed, so other events carry just the
        // type and size.
        if (iscomplete)
            data.put("FileUpload_duration", String.valueOf(uploadDuration));

        // The event name is whatever the caller passed in.
        AppUtils.trackEvent(event, data);
    }
}
