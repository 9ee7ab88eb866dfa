/*
 * Uploads a chat video in the background, then announces it over the chat socket. enqueueUpload
 * packs the message JSON, video Uri, people list and feed flag into an intent. onHandleWork
 * compresses files of 6 MB or more, and uploadVideo sends the video with a PNG thumbnail as
 * multipart. On a passing response, exeUploadedVideEvent merges the returned URLs into the message
 * and emits it. Meetup rooms also get a feed post through createPost when the feed flag is set.
 */
package com.fenroza.app.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import app.video.compress.VideoCompressor;
import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.app.JobIntentService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.util.UiHelpers;

public class UploadChatVideoService extends JobIntentService {

    public static final int JOB_ID = 0;

    /**
     * All arguments travel as intent extras that are read back in onHandleWork and
     * exeUploadedVideEvent. messageObj is stored as a string and is parsed again later. The work
     * is queued under job id 1002.
     */
    public static void enqueueUpload(Context context, JSONObject messageObj, Uri videoUri, boolean isPostFeedEnable, ArrayList<String> peopleToMeets){
        Intent intent = new Intent(context, UploadChatVideoService.class);
        intent.putExtra("ARG_MSG_OBJ", messageObj.toString());
        intent.putExtra("ARG_UPLOAD_VIDEO_URI", videoUri);
        intent.putStringArrayListExtra("ARG_PEOPLE_TO_MEET", peopleToMeets);
        intent.putExtra("ARG_IS_POST_FEED_ENABLE", isPostFeedEnable);
        JobIntentService.enqueueWork(context, UploadChatVideoService.class, 1002, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {

        // Marks whether path_out points to a compressed copy that should be deleted after a
        // successful upload.
        boolean shouldDeleteIntermediate = false;
        String path_out = null;
        Uri uri = intent.getParcelableExtra("ARG_UPLOAD_VIDEO_URI");
        File file = new File(uri.getPath());
        // Integer division floors at each step, so a 5.9 MB file gives 5 and is not compressed;
        // only 6 MB or more triggers compression.
        long fileSizeInKB = file.length() / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        if(fileSizeInMB>5){
            // If compression fails, the original file is uploaded unchanged; the compressed copy
            // is written under the app's files directory.
            VideoCompressor.CompressResult compressor = VideoCompressor.with(UploadChatVideoService.this).compress(uri.getPath(), getFilesDir().getPath());
            if(compressor.success){
                path_out = compressor.path;
                shouldDeleteIntermediate = true;
            }else{
                path_out = uri.getPath();
            }
        }else{
            path_out = uri.getPath();
        }

        uploadVideo(intent, path_out, shouldDeleteIntermediate);
    }

    /**
     * Reading stops at the first missing key, because the JSONException leaves the try block. That
     * field and every later one keep their empty-string defaults.
     */
    public final void createPost( JSONObject msg, List<String> peopleToMeet){
        String user_mentions = "", caption = "", image_url = "",  video_url = "";
        try {
            user_mentions = msg.getString("user_mentions");
            caption = msg.getString("message");
            image_url = msg.getString("image_url");
            video_url = msg.getString("video_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String community_name = SessionPrefs.getCommunityName();
        // Only the caption, mentions, media URLs, people to meet and community name vary; every
        // other argument is a fixed value.
        Call<JsonElement> call = ServiceManager.fenrozaServices
                .createPostReco("",
                        caption,
                        user_mentions,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Collections.emptyList(),
                        image_url,
                        video_url,
                        "0",
                        "0",
                        Collections.singletonList("-1"),
                        Collections.singletonList("-1"),
                        Collections.emptyMap(),
                        peopleToMeet,
                        community_name,
                        false,
                        "AddCaptionActivity",
                        "",
                        "false",
                        "",

                        false,
                        "",
                        false);
        call.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response response) {
                JsonElement createPostResponse = (JsonElement) o;

            }
        });

    }

    public final void uploadVideo(Intent intent, String local_path, boolean shouldDeleteIntermediate) {
        File file = new File(local_path);

        // The video body reads from the file when the request is written, so the file must still
        // exist when the call runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(local_path, MediaStore.Video.Thumbnails.MINI_KIND);
        // Without a thumbnail, nothing is uploaded and no event is emitted.
        if (bitmap == null) {
            return;
        }
        MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
        byte[] byteImage;
        // Each upload writes its thumbnail to its own cache file.
        File imageFile = new File(getCacheDir(), "VIDEO_THUMBNAIL_" + System.nanoTime());
        try {
            imageFile.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byteImage = bos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                fos.write(byteImage);
                fos.flush();
            }
        } catch (IOException e) {
            // If the thumbnail cannot be written, the partial file is removed and the upload is
            // abandoned.
            e.printStackTrace();
            imageFile.delete();
            return;
        }

        RequestBody filePart1 = RequestBody.create(MEDIA_TYPE_IMAGE, imageFile);
        // The thumbnail part reuses the video's file name, not the cache file's name.
        MultipartBody.Part thumbImgPart = MultipartBody.Part.createFormData(
                "image", file.getName(),
                filePart1);

        MultipartBody.Part videoToUpload = MultipartBody.Part.createFormData(
                "video", file.getName(),
                requestBody);
        Call<JsonElement> uploadVideoCall = ServiceManager.fenrozaServices
                .uploadVideo(videoToUpload, thumbImgPart);
        uploadVideoCall.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response response) {
                JsonElement apiResponse = (JsonElement) o;
                // The thumbnail cache file is removed both when the server answers and when the
                // call fails.
                imageFile.delete();
                if(ServiceManager.isStatusPass(apiResponse, response)){
                    if(shouldDeleteIntermediate){
                        // The compressed copy is removed right away.
                        file.delete();
                    }
                    // A passing response must carry image_url and video_url strings; these replace
                    // the message's fields before it is emitted.
                    String image_url = apiResponse.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
                    String video_url = apiResponse.getAsJsonObject().getAsJsonPrimitive("video_url").getAsString();
                    exeUploadedVideEvent(UploadChatVideoService.this, intent, image_url, video_url, false);
                    stopSelf();
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                imageFile.delete();
                t.getMessage();
            }
        });
    }

    private void exeUploadedVideEvent(UploadChatVideoService service, Intent intent, String image_url, String video_url, boolean is_video_uploading){
        // The message and its routing data come from the original intent, so this method depends
        // on the extras set in enqueueUpload.
        String msgObj = intent.getStringExtra("ARG_MSG_OBJ");
        boolean isPostFeedEnable = intent.getBooleanExtra("ARG_IS_POST_FEED_ENABLE", false);
        ArrayList<String> peopleToMeets = intent.getStringArrayListExtra("ARG_PEOPLE_TO_MEET");
        Socket emitter = ((FenrozaApp) service.getApplication()).getChatRealtimeClient();
        emitter.connect();
        try {
            JSONObject messageObject = new JSONObject(msgObj);
            messageObject.put("image_url", image_url);
            // The local preview path is dropped, so only the server URLs go out with the message.
            messageObject.remove("image_local_path");
            messageObject.put("is_video_uploading", is_video_uploading);
            messageObject.put("video_url", video_url);
            // A room_id containing meetup routes the message to meetup_message and may also create
            // a feed post; every other room uses new_message. A missing room_id throws
            // JSONException.
            if(messageObject.getString("room_id").contains("meetup")){
                emitter.emit("meetup_message", messageObject);
                if(isPostFeedEnable){
                    service.createPost(messageObject, peopleToMeets);
                }
            }else{
                emitter.emit("new_message", messageObject);
            }
        } catch (JSONException e) {
            ((UiHelpers) null).logJsonException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
