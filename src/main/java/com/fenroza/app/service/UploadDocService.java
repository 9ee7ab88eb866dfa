/*
 * Runs a document post as queued background work. startUpload packs every field of the post into
 * intent extras and enqueues them. onHandleWork then shows a progress notification and gets a
 * hosted address for the document, through uploadFile unless it already has one. It hands that
 * address to post, which creates or edits the post. The notification id is drawn per job and kept
 * in a field, so notify and the cancel calls all address the same notice, which ends as a success
 * notice or is removed.
 */
package com.fenroza.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.model.BaseResponse;
import app.model.Post;
import app.model2.FeedPostEvent;
import app.model2.PostDeletedEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Posts a document in the background, the way UploadVideoService posts a video: the file goes to
 * uploadDoc first, then the post is created (createPostDocReco) or, with a post id, edited
 * (editDocPostReco) with the returned "doc_url". A document that is already hosted skips the file
 * upload.
 */
public class UploadDocService extends JobIntentService {

    /**
     * Replaced by a random id at the start of each job.
     */
    public int notificationId = 600;

    public static void startUpload(Context context, String mPostId, String mTitle, String mText,
                                   String mPostMentionJson, String mTopicId,
                                   String mPreviewLink, String mPreviewImage,
                                   String mPreviewTitle, String mPreviewSource,
                                   String mPreviewSourceId, String mLat, String mLong,
                                   List<String> mPlaceVisibility, List<String> mPeopleToMeetId,
                                   Uri docUri, Uri thumbnail, String mEntryPoint,
                                   String isAnnouncement, String price, boolean postToFeed) {
        Intent intent = new Intent(context, UploadDocService.class);
        intent.putExtra("ARG_POST_ID", mPostId);
        intent.putExtra("ARG_POST_TITLE", mTitle);
        intent.putExtra("ARG_POST_TEXT", mText);
        intent.putExtra("ARG_POST_MENTIONJSON", mPostMentionJson);
        intent.putExtra("ARG_TOPIC_ID", mTopicId);
        intent.putExtra("ARG_PREVIEW_LINK", mPreviewLink);
        intent.putExtra("ARG_PREVIEW_IMAGE", mPreviewImage);
        intent.putExtra("ARG_PREVIEW_TITLE", mPreviewTitle);
        intent.putExtra("ARG_PREVIEW_SOURCE", mPreviewSource);
        intent.putExtra("ARG_PREVIEW_SOURCE_ID", mPreviewSourceId);
        intent.putExtra("ARG_LAT", mLat);
        intent.putExtra("ARG_LONG", mLong);
        // Both lists must be non-null: they are stored as string arrays, the form in which post
        // reads them back with getStringArrayExtra.
        intent.putExtra("ARG_POST_PLACE_VISIBILITY", mPlaceVisibility.toArray(new String[0]));
        intent.putExtra("ARG_PEOPLETOMEET_ID", mPeopleToMeetId.toArray(new String[0]));
        intent.putExtra("ARG_DOC_URI", docUri);
        intent.putExtra("ARG_DOC_THUMBNAIL_URI", thumbnail);
        intent.putExtra("ARG_ENTRYPOINT", mEntryPoint);
        intent.putExtra("ARG_IS_ANNOUNCEMENT", isAnnouncement);
        intent.putExtra("ARG_PRICE", price);
        intent.putExtra("ARG_POST_TO_FEED", postToFeed);
        // Job id 1003 ties the work to this service's job, and JobIntentService hands queued
        // intents to onHandleWork one after another.
        enqueueWork(context, UploadDocService.class, 1003, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // A fresh id from 0 to 9998 for this job, used by the progress notice, the success notice
        // and the cancel calls.
        notificationId = new Random().nextInt(9999);
        // Notification channels exist only from Android O on, and channel "1" must exist before
        // the builders below post to it. Creating a channel whose id already exists keeps that
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("1", "Activity notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        // Progress with max 0 and the indeterminate flag shows a moving bar while the upload and
        // the post run.
        notify(new NotificationCompat.Builder(this, "1")
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.basic_post_initial_notification_title))
                .setProgress(0, 0, true)
                .build());
        try {
            Uri docUri = intent.getParcelableExtra("ARG_DOC_URI");
            // When AppUtils.isHttpUri accepts the uri, its string is used as the document address
            // with no upload. Otherwise the file is sent and the returned doc_url is used.
            String docUrl = AppUtils.isHttpUri(docUri) ? docUri.toString() : uploadFile(docUri);
            // post is not called when the upload returned null. Either failure removes the
            // progress notice and ends the job with no success notice and no event.
            if (docUrl == null || !post(intent, docUrl)) {
                NotificationManagerCompat.from(this).cancel(notificationId);
                return;
            }
            // Sent only after the server has accepted the post, for a create and an edit alike.
            EventBus.getDefault().post(new FeedPostEvent("FEED_POST"));
            notify(new NotificationCompat.Builder(this, "1")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(getString(R.string.post_success_notification_title))
                    .setAutoCancel(true)
                    .build());
        } catch (Exception e) {
            // Any exception, from reading the extras to a network error, ends like a rejected
            // post: the progress notice is removed.
            e.printStackTrace();
            NotificationManagerCompat.from(this).cancel(notificationId);
        }
    }

    private void notify(Notification notification) {
        NotificationManagerCompat.from(this).notify(notificationId, notification);
    }

    /** Sends the file and returns its hosted address, or null when the upload fails. */
    private String uploadFile(Uri docUri) throws Exception {
        Uri local = docUri;
        // A content uri is copied to a file in the cache directory so that a File can back the
        // request body. A file uri is used as it is.
        if (ContentResolver.SCHEME_CONTENT.equals(docUri.getScheme())) {
            local = AppUtils.copyUriToFile(this, docUri, getCacheDir());
        }
        // A failed copy counts as a failed upload.
        if (local == null) return null;
        File file = new File(local.getPath());
        try {
            // The type is asked of the original uri. When the resolver gives none, the part is
            // sent as application/octet-stream.
            String mime = getContentResolver().getType(docUri);
            RequestBody body = RequestBody.Companion.create(file, MediaType.parse(mime != null ? mime : "application/octet-stream"));
            // The file goes in the multipart field "doc" under its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("doc", file.getName(), body);
            Response<JsonElement> response = ServiceManager.fenrozaServices.uploadDoc(part).execute();
            // doc_url is read from the JSON object only after isStatusPass has accepted both the
            // body and the response.
            if (!ServiceManager.isStatusPass(response.body(), response)) return null;
            return response.body().getAsJsonObject().getAsJsonPrimitive("doc_url").getAsString();
        } finally {
            // local differs from docUri only when a cache copy was made, so only that copy is
            // deleted and a file uri's own file is left alone.
            if (local != docUri) file.delete();
        }
    }

    /** Creates the post, or edits it when ARG_POST_ID is set; true when the server accepts it. */
    private boolean post(Intent intent, String docUrl) throws Exception {
        String postId = intent.getStringExtra("ARG_POST_ID");
        Uri thumbnail = intent.getParcelableExtra("ARG_DOC_THUMBNAIL_URI");
        // Only a thumbnail that AppUtils.isHttpUri accepts is sent. Any other thumbnail is sent as
        // an empty string.
        String thumbnailUrl = AppUtils.isHttpUri(thumbnail) ? thumbnail.toString() : "";
        List<String> places = Arrays.asList(intent.getStringArrayExtra("ARG_POST_PLACE_VISIBILITY"));
        List<String> peopleToMeet = Arrays.asList(intent.getStringArrayExtra("ARG_PEOPLETOMEET_ID"));
        // An empty, missing or "0" post id creates a new post. Any other id edits that post.
        if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
            Response<BaseResponse<Post>> response = ServiceManager.fenrozaServices.createPostDocReco(
                    intent.getStringExtra("ARG_POST_TITLE"), intent.getStringExtra("ARG_POST_TEXT"),
                    intent.getStringExtra("ARG_POST_MENTIONJSON"), intent.getStringExtra("ARG_TOPIC_ID"),
                    intent.getStringExtra("ARG_PREVIEW_LINK"), intent.getStringExtra("ARG_PREVIEW_IMAGE"),
                    intent.getStringExtra("ARG_PREVIEW_TITLE"), intent.getStringExtra("ARG_PREVIEW_SOURCE"),
                    intent.getStringExtra("ARG_PREVIEW_SOURCE_ID"), Collections.emptyList(), thumbnailUrl, docUrl,
                    intent.getStringExtra("ARG_LAT"), intent.getStringExtra("ARG_LONG"), places,
                    Collections.singletonList("-1"), Collections.emptyMap(), peopleToMeet,
                    SessionPrefs.getCommunityName(), false, intent.getStringExtra("ARG_ENTRYPOINT"), "",
                    intent.getStringExtra("ARG_IS_ANNOUNCEMENT"), intent.getStringExtra("ARG_PRICE"),
                    intent.getBooleanExtra("ARG_POST_TO_FEED", false)).execute();
            // A missing body, or a body that is not a success, counts as a failed create.
            if (response.body() == null || !response.body().isSuccess()) return false;
            // The gallery swaps its placeholder, keyed by the document's uri, for the new post.
            EventBus.getDefault().post(new PostDeletedEvent((Uri) intent.getParcelableExtra("ARG_DOC_URI"), response.body().getData(), true));
            return true;
        }
        // Editing uses its own call and result type. It is judged by isStatusPass instead of
        // isSuccess and sends no PostDeletedEvent.
        Response<JsonElement> response = ServiceManager.fenrozaServices.editDocPostReco(postId,
                intent.getStringExtra("ARG_POST_TITLE"), intent.getStringExtra("ARG_POST_TEXT"),
                intent.getStringExtra("ARG_POST_MENTIONJSON"), intent.getStringExtra("ARG_TOPIC_ID"),
                intent.getStringExtra("ARG_PREVIEW_LINK"), intent.getStringExtra("ARG_PREVIEW_IMAGE"),
                intent.getStringExtra("ARG_PREVIEW_TITLE"), intent.getStringExtra("ARG_PREVIEW_SOURCE"),
                intent.getStringExtra("ARG_PREVIEW_SOURCE_ID"), Collections.emptyList(), thumbnailUrl, docUrl,
                intent.getStringExtra("ARG_LAT"), intent.getStringExtra("ARG_LONG"), places,
                Collections.emptyMap(), peopleToMeet, intent.getStringExtra("ARG_PRICE"),
                intent.getBooleanExtra("ARG_POST_TO_FEED", false), "", false).execute();
        return ServiceManager.isStatusPass(response.body(), response);
    }
}
