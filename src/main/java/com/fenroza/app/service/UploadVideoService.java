/*
 * Runs a queued background job that creates or edits a video post while a progress notification is
 * shown. enqueueUpload packs every post field into intent extras, and onHandleWork reads them
 * back. An http video URI has its video and thumbnail URLs passed straight to uploadPost. Any
 * other URI is copied if it is a content URI, then compressed, given a PNG thumbnail and sent as a
 * multipart upload whose callback gets the compressed file and the intent. uploadPost creates a
 * post when no post id is given and otherwise calls editPost. Each job sets the shared
 * notificationId field, and showResultNotification and cancelNotification act on that same
 * notification.
 */
package com.fenroza.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import app.model2.FeedPostEvent;
import app.upload.VideoPostUploadCallback;
import app.upload.VideoUploadCallback;
import app.upload.VideoUploadStopCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.video.compress.VideoCompressor;

import com.google.gson.Gson;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadVideoService extends JobIntentService {

    /**
     * Replaced by a random value at the start of each job. The result and cancel methods read it
     * to replace or remove that job's progress notification, so it must be set before either is
     * called.
     */
    public int notificationId = 500;
    public Gson helper;
    /**
     * The job's source video, read from the intent. It is compared by reference with the working
     * copy to tell whether a cache copy was made and must be deleted.
     */
    public Uri videoUri;

    // enqueue a work to your jobIntentService JobId is used to differentiate between
    // different background service call
    public static void enqueueUpload(Context context, String mPostId, String mTitle,
                                     String mText,
                                     String mPostMentionJson, String mTopicId,
                                     String mPreviewLink, String mPreviewImage,
                                     String mPreviewTitle, String mPreviewSource,
                                     String mPreviewSourceId, String mLat, String mLong,
                                     List<String> mPlaceVisibility, List<String> mPeopleToMeetId,
                                     Uri videoUri, Uri thumbnail, String mEntryPoint,
                                     String isAnnouncement,
                                     String price, boolean postToFeed,
                                     String subInterestId, boolean isComplaint, boolean isEmergency) {


        // Each argument becomes an extra whose key uploadPost reads back. Both lists are turned
        // into String arrays with toArray, so they must be non-null here. Boolean extras that are
        // absent read back as false.
        Intent intent = new Intent(context, UploadVideoService.class);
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
        intent.putExtra("ARG_POST_PLACE_VISIBILITY", mPlaceVisibility.toArray(new String[0]));
        intent.putExtra("ARG_PEOPLETOMEET_ID", mPeopleToMeetId.toArray(new String[0]));
        intent.putExtra("ARG_VIDEO_URI", videoUri);
        intent.putExtra("ARG_VIDEO_THMUBNAIL_URI", thumbnail);
        intent.putExtra("ARG_ENTRYPOINT", mEntryPoint);
        intent.putExtra("ARG_IS_ANNOUNCEMENT", isAnnouncement);
        intent.putExtra("ARG_PRICE", price);
        intent.putExtra("ARG_POST_TO_FEED", postToFeed);
        intent.putExtra("ARG_SUB_INTEREST_ID", subInterestId);
        intent.putExtra("ARG_IS_EMERGENCY", isEmergency);
        intent.putExtra("ARG_IS_COMPLAINT", isComplaint);

        // JobIntentService expects one fixed job id per service class, and 1002 is the one used
        // for every upload of this class.
        enqueueWork(context, UploadVideoService.class, 1002, intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleWork(final Intent intent) {

        // A random id from 0 to 9998 for this job's notification. Jobs run one after another
        // usually get separate notifications, but two jobs can draw the same id.
        notificationId = new Random().nextInt(9999);
        boolean complaintUpload = intent.getBooleanExtra("ARG_IS_COMPLAINT", false);
        String title;

        Intent launchIntent;

        // When tapped, a complaint upload opens the complaints list. Any other post opens the
        // launcher activity, flagged as launched from a notification.
        if (complaintUpload) {
            title = getResources().getString(R.string.complaints_initial_notification_title);
            launchIntent = new Intent(this, MyComplaintsActivity.class);
        } else {
            title = getResources().getString(R.string.basic_post_initial_notification_title);
            launchIntent = new Intent(this, AppLauncherActivity.class);
            launchIntent.putExtra("launched_from_notification", true);
        }

        // From Android 8.0 a notification needs channel "1" to exist before it can be posted on
        // it. Creating the channel on every job does not reset settings of a channel that already
        // exists with this id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1";
            String description = "Activity notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, description, importance);

            mChannel.enableVibration(true);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means jobs that open the same activity share one
        // PendingIntent, and its extras are updated to the latest job's.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setProgress(0, 0, true) shows an indeterminate bar with no percentage. The notification
        // stays until it is replaced or cancelled under the same notificationId.
        Notification notification = new NotificationCompat.Builder(UploadVideoService.this, "1")
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setProgress(0, 0, true)
                .build();
        NotificationManagerCompat.from(UploadVideoService.this).notify(notificationId, notification);

        videoUri = intent.getParcelableExtra("ARG_VIDEO_URI");
        // A video already on the server skips compression and thumbnail creation. Its URL and the
        // thumbnail extra's URL go straight into the post request, so the thumbnail extra must be
        // non-null on this path.
        if (AppUtils.isHttpUri(videoUri)) {

            Uri thumbnail = intent.getParcelableExtra("ARG_VIDEO_THMUBNAIL_URI");

            uploadPost(intent, videoUri.toString(), thumbnail.toString());

        } else {

            File thumbnailImage;
            Bitmap bmThumbnail;
            Uri content = videoUri;

            final String scheme = content.getScheme();
            // Only content URIs are copied. A file URI is used in place, so content remains the
            // same object as videoUri and the later reference checks skip deletion.
            if (!TextUtils.isEmpty(scheme) && ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // copy the content uri into a local file in the cache directory
                content = AppUtils.copyUriToFile(this, content, this.getCacheDir());
            }
            // A copy that could not be made ends the job with its progress notification removed.
            if (content == null) {
                cancelNotification(this);
                return;
            }

            // The compressed output is written under the app's files directory. A failed result
            // becomes a null path on the next line.
            VideoCompressor.CompressResult compressResult = VideoCompressor.with(this).compress(content.getPath(), this.getFilesDir().getPath());
            String filePath = compressResult.success ? compressResult.path : null;
            if (filePath == null) {
                // Reference inequality means content is the cache copy made above, so only that
                // copy is deleted. The user's own file is not deleted in this method.
                if (content != videoUri) {
                    new File(content.getPath()).delete();
                }
                cancelNotification(this);
                return;
            }

            // The thumbnail comes from the uncompressed source, not the compressed output. After
            // it, the cache copy of a content URI is needed no more.
            bmThumbnail = ThumbnailUtils.createVideoThumbnail(content.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
            if (content != videoUri) {
                new File(content.getPath()).delete();
            }
            // A null bitmap means no frame could be decoded, and the upload stops before any
            // request is made.
            if (bmThumbnail == null) {
                cancelNotification(this);
                return;
            }

            File compressedFile = new File(filePath);
            // A new name in the cache directory for each upload, so uploads do not share a thumbnail file.
            thumbnailImage = new File(this.getCacheDir(), "VIDEO_THUMBNAIL" + System.nanoTime() + ".png");

            // The bitmap is first encoded fully into memory and then written in a single call.
            // try-with-resources closes the stream even if the write throws. Any IOException
            // removes the notification and ends the job.
            try {
                thumbnailImage.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmThumbnail.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
                byte[] bitmapdata = bos.toByteArray();

                try (FileOutputStream fout = new FileOutputStream(thumbnailImage)) {
                    fout.write(bitmapdata);
                    fout.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                cancelNotification(this);
                return;
            }

            // OkHttp reads both bodies from their files when the request is written, so the
            // compressed video and the thumbnail must still exist until the upload has been sent.
            // The server receives them under the form fields video and image.
            RequestBody requestBody = RequestBody.Companion.create(compressedFile,
                    MediaType.parse("video/*"));

            RequestBody requestFile = RequestBody.Companion.create(thumbnailImage,
                    MediaType.parse("image/*"));

            MultipartBody.Part video = MultipartBody.Part.createFormData("video", compressedFile.getName(),
                    requestBody);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", thumbnailImage.getName(),
                    requestFile);
            // The callback gets the compressed file and the original intent, which still carries
            // every post field.
            ServiceManager.fenrozaServices.uploadVideo(video, image).enqueue(new VideoUploadCallback(this, compressedFile,
                    intent));
        }

    }


    /**
     * Rebuilds every post field from the extras written by enqueueUpload and adds the community id
     * from session prefs. The video and thumbnailImage strings are handed unchanged to either the
     * create or the edit request.
     */
    public final void uploadPost(Intent intent, String video, String thumbnailImage) {

        String mPostId = intent.getStringExtra("ARG_POST_ID");
        String mTitle = intent.getStringExtra("ARG_POST_TITLE");
        String mText = intent.getStringExtra("ARG_POST_TEXT");
        String mPostMentionJson = intent.getStringExtra("ARG_POST_MENTIONJSON");
        String mTopicId = intent.getStringExtra("ARG_TOPIC_ID");
        String mPreviewLink = intent.getStringExtra("ARG_PREVIEW_LINK");
        String mPreviewImage = intent.getStringExtra("ARG_PREVIEW_IMAGE");
        String mPreviewTitle = intent.getStringExtra("ARG_PREVIEW_TITLE");
        String mPreviewSource = intent.getStringExtra("ARG_PREVIEW_SOURCE");
        String mPreviewSourceId = intent.getStringExtra("ARG_PREVIEW_SOURCE_ID");
        String mLat = intent.getStringExtra("ARG_LAT");
        String mLong = intent.getStringExtra("ARG_LONG");
        // Arrays.asList needs the array extras to be present, and enqueueUpload always writes
        // both.
        List<String> mPlaceVisibility = Arrays.asList(intent.getStringArrayExtra("ARG_POST_PLACE_VISIBILITY"));
        String mEntryPoint = intent.getStringExtra("ARG_ENTRYPOINT");
        List<String> mPeopleToMeetId = Arrays.asList(intent.getStringArrayExtra("ARG_PEOPLETOMEET_ID"));
        String isAnnouncement = intent.getStringExtra("ARG_IS_ANNOUNCEMENT");
        String communityId = SessionPrefs.getCommunityId();
        String price = intent.getStringExtra("ARG_PRICE");
        boolean postToFeed = intent.getBooleanExtra("ARG_POST_TO_FEED", false);
        String subIterestjd = intent.getStringExtra("ARG_SUB_INTEREST_ID");
        boolean isEmergency = intent.getBooleanExtra("ARG_IS_EMERGENCY", false);
        boolean isComplaint = intent.getBooleanExtra("ARG_IS_COMPLAINT", false);
        // TextUtils.isEmpty treats both null and "" as no id, so either one starts a new post
        // rather than an edit.
        if (TextUtils.isEmpty(mPostId)) {

            // Besides the shared fields, the create call passes an empty list and map, a single
            // "-1" list, a false flag and an empty string. Its callback is told whether this
            // upload is a complaint.
            ServiceManager.fenrozaServices.createPostReco(mTitle, mText, mPostMentionJson, mTopicId,
                    mPreviewLink, mPreviewImage, mPreviewTitle, mPreviewSource, mPreviewSourceId,
                    Collections.emptyList(), thumbnailImage, video, mLat, mLong, mPlaceVisibility,
                    Collections.singletonList("-1"), Collections.emptyMap(),
                    mPeopleToMeetId, communityId, false, mEntryPoint, "",
                    isAnnouncement,
                    price, postToFeed, subIterestjd, isEmergency)
                    .enqueue(new VideoPostUploadCallback(this, isComplaint));
        } else {

            editPost(mPostId, video, thumbnailImage, mTitle, mText,
                    mPostMentionJson, mTopicId,
                    mPreviewLink, mPreviewImage, mPreviewTitle, mPreviewSource,
                    mPreviewSourceId, mLat, mLong,
                    mPlaceVisibility,
                    mPeopleToMeetId,
                    price, postToFeed, subIterestjd, isEmergency, isComplaint);

        }
    }

    /**
     * Sends an edit for an existing post. It uses the fields shared with creation but leaves out
     * entry point, announcement flag, community id and the create-only fixed values. The response
     * goes to a stop callback that is told whether the upload is a complaint.
     */
    public final void editPost(String mPostId, String video, String thumbnailImage, String mTitle,
                               String mText, String mPostMentionJson, String mTopicId,
                               String mPreviewLink, String mPreviewImage, String mPreviewTitle,
                               String mPreviewSource, String mPreviewSourceId, String mLat,
                               String mLong, List<String> mPlaceVisibility, List<String> mPeopleToMeetId,
                               String price, boolean postToFeed, String subInterest, boolean isEmergency,
                               boolean isComplaint) {


        ServiceManager.fenrozaServices.editPostReco(mPostId, mTitle,
                mText, mPostMentionJson, mTopicId, mPreviewLink, mPreviewImage, mPreviewTitle,
                mPreviewSource, mPreviewSourceId, Collections.emptyList(), thumbnailImage, video, mLat,
                mLong, mPlaceVisibility, Collections.emptyMap(),
                mPeopleToMeetId, price, postToFeed, subInterest, isEmergency)
                .enqueue(new VideoUploadStopCallback(this, isComplaint));
    }

    /**
     * The response must be a JSON object holding a string post_id, which is read before either
     * branch runs. Each branch posts a FeedPostEvent on the default EventBus, then replaces the
     * progress notification under the same notificationId with an auto-cancelling success
     * notification.
     */
    public static void showResultNotification(UploadVideoService activity, JsonElement response, boolean complaintUpload) {
        Notification notification;

        String postId = response.getAsJsonObject().get("post_id").getAsString();

        if (complaintUpload) {

            EventBus.getDefault().post(new FeedPostEvent("COMPLAINTS"));

            Intent resultIntent = new Intent(activity, MyComplaintsActivity.class);
            resultIntent.putExtra("launched_from_notification", true);

            // The back stack is built from TabScreenActivity's parent stack plus the complaints
            // screen, so pressing Back from the opened screen goes through that stack. All
            // complaint results share request code 0.
            PendingIntent resultPendingIntent = TaskStackBuilder.create(activity)
                    .addParentStack(TabScreenActivity.class)
                    .addNextIntent(resultIntent)
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            notification = new NotificationCompat.Builder(activity, "1")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(activity.getString(R.string.complaint_success_notification_title))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build();
            // Reusing the job's notificationId swaps the progress bar for this result instead of
            // adding a second notification.
            NotificationManagerCompat.from(activity).notify(activity.notificationId, notification);

        } else {

            EventBus.getDefault().post(new FeedPostEvent("FEED_POST"));

            Intent resultIntent = new Intent(activity, PostDetailActivity.class);
            resultIntent.putExtra("launched_from_notification", true);

            resultIntent.putExtra("argPostId", postId);
            resultIntent.putExtra("isNewPost", true);

            // Using postId.hashCode() as the request code gives each post its own PendingIntent,
            // so an older success notification keeps opening its own post. For example, two
            // uploads with different post ids get two request codes, unless their hashes collide.
            PendingIntent resultPendingIntent = TaskStackBuilder.create(activity)
                    .addParentStack(TabScreenActivity.class)
                    .addNextIntent(resultIntent)
                    .getPendingIntent(postId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);

            notification = new NotificationCompat.Builder(activity, "1")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(activity.getString(R.string.post_success_notification_title))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build();
            NotificationManagerCompat.from(activity).notify(activity.notificationId, notification);
        }
    }

    /**
     * Removes the current job's progress notification. Every local failure path in onHandleWork
     * calls it before returning.
     */
    public static void cancelNotification(UploadVideoService activity) {
        NotificationManagerCompat.from(activity).cancel(activity.notificationId);
    }

}
