/*
 * Uploads a post's images in the background, then creates or edits the post. startCreatePost packs
 * the post fields and media uris into an intent and enqueues it. onHandleWork builds a
 * MediaManager from the uris, posts an ongoing progress notification under a temporary id, copies
 * content uris into the cache, and starts uploadNextMedia at index 0. uploadNextMedia skips items
 * that already have a server uri, enqueues one image request per call, and once the index passes
 * the end sends the create or edit request. notifyPostCreated and notifyPostFailed replace the
 * progress notification and broadcast the outcome; both read the lateinit random and
 * postMediaHolder fields, so onHandleWork must run first.
 */
package com.fenroza.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.features.posts.create.handlers.mediatypes.MediaManager
import app.media.model.ImageMedia as Image
import app.media.model.MediaItem
import app.upload.ImageUploadCallback
import app.upload.NotificationProgressTarget
import app.upload.ServerUriGetter
import app.upload.UploadPostCallback
import app.upload.UploadPostIdCallback
import app.util.AppUtils as ImageUploadUtil
import app.util.SessionPrefs
import com.fenroza.app.features.login.AppLauncherActivity
import com.fenroza.app.features.posts.details.PostDetailActivity
import com.fenroza.app.features.tabscreen.TabScreenActivity
import com.fenroza.app.network.ServiceManager
import com.fenroza.app.receiver.UploadRetryReceiver
import com.fenroza.moschool.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Random
import kotlin.math.abs

class UploadMediaService : JobIntentService() {
    /**
     * Stays DEFAULT_POST_ID until onHandleWork replaces it; the progress notification, the
     * broadcasts and both notify helpers key on this value.
     */
    var postTempId = DEFAULT_POST_ID
    lateinit var random:Random
    /**
     * Holds the media list for the whole run; uploadNextMedia reads and updates its items by
     * index, and notifyPostFailed reads their uris for the retry bundle.
     */
    lateinit var postMediaHolder:MediaManager

    public override fun onHandleWork(intent:Intent) {
        // nextInt() of 1234 gives a temp id of -1234, and 0 gives 0. Int.MIN_VALUE stays negative,
        // because abs overflows back to itself and negating it overflows again, so the id is never
        // positive.
        random = Random()
        // Negative temporary id, used for the progress notification and broadcasts until the server assigns one
        postTempId = -abs(random.nextInt())
        // The !! throws if the extra is missing; startCreatePost always sets it.
        val mediaListUriArray = intent.getParcelableArrayExtra("ARG_UPLOAD_IMAGE_URI")!!
        postMediaHolder = MediaManager()
        mediaListUriArray.forEach {
             postMediaHolder.addMediaFromUri(this,it as Uri)
        }
        val builder = buildProgressNotification()
        // Posted under postTempId so that notifyPostCreated and notifyPostFailed can cancel it
        // later by the same id.
        NotificationManagerCompat.from(this).notify(postTempId, builder.build())

        val startIntent = Intent("com.fenroza.moschool.CreatePostStart").apply {
            putExtra("ARG_POST_ID", postTempId)
            putExtra("ARG_TOTAL_UPLOAD", postMediaHolder.medias.size)
            // first() throws on an empty list, so at least one uri is required.
            putExtra("ARG_PREVIEW_IMAGE", postMediaHolder.medias.first().localUri)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(startIntent)
        // Only items without a server uri whose local uri uses the content scheme are copied into
        // cacheDir. The GIF branch of uploadNextMedia later builds a File from localUri.path,
        // which relies on this copy.
        postMediaHolder.medias.forEachIndexed { index, media ->
            if (media.serverUri == Uri.EMPTY && media.localUri.scheme == ContentResolver.SCHEME_CONTENT) {
                val imageUri = ImageUploadUtil.copyUriToFile(this,media.localUri,cacheDir)
                postMediaHolder.medias[index].localUri = imageUri
            }
        }
        val postText = intent.getStringExtra("ARG_POST_TEXT")
        // Starts the chain at index 0; onHandleWork does not wait for the enqueued network calls.
        uploadNextMedia(intent,0,postText)
    }

    fun buildProgressNotification():NotificationCompat.Builder {
        val launchIntent = Intent(this, AppLauncherActivity::class.java)
        launchIntent.putExtra("launched_from_notification", true)

        // Request code 1 with FLAG_UPDATE_CURRENT means every upload shares, and refreshes, the
        // same launch PendingIntent.
        val contentIntent = PendingIntent.getActivity(applicationContext, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Channels exist only from API 26; the channel id "1" must match the id passed to every
        // NotificationCompat.Builder in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationCh = NotificationChannel("1", "Activity notifications", importance)

            notificationCh.enableVibration(true)
            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationCh)
        }

        return NotificationCompat.Builder(
            this,
            "1"
        ).apply {
            setSmallIcon(R.mipmap.app_icon)
            setContentTitle("Your post is on the way!")
            setContentText("0/${postMediaHolder.medias.size}")
            setContentIntent(contentIntent)
            setDefaults(Notification.DEFAULT_VIBRATE)

            setPriority(NotificationCompat.PRIORITY_HIGH)
            setOngoing(true)
            setOnlyAlertOnce(true)
            setAutoCancel(false)
            setShowWhen(false)

            // Determinate progress with the media count as the maximum, starting at 0. With three
            // items the bar starts at 0/3, matching the content text.
            setProgress(postMediaHolder.medias.size, 0, false)
        }
    }
    /**
     * Each call handles one index. It either skips an uploaded item by recursing, enqueues one
     * image upload, reports failure, or, past the end, sends the post request. Once an image
     * request is enqueued it does not advance the index, so the next step rests with
     * ImageUploadCallback, which receives the index and text.
     */
    fun uploadNextMedia(intent: Intent,index:Int,text:String?) {
        if (index >= postMediaHolder.medias.size) {
            // All media uploaded: create or edit the post with the collected server uris
            val serverUris = postMediaHolder.medias.asSequence().mapNotNull(ServerUriGetter).toList()
            val postId = intent.getStringExtra("ARG_POST_ID")
            val postTitle = intent.getStringExtra("ARG_POST_TITLE")
            val postText = intent.getStringExtra("ARG_POST_TEXT")
            val mention = intent.getStringExtra("ARG_POST_MENTION_JSON")
            val topicId = intent.getStringExtra("ARG_TOPIC_ID")
            val previewLink = intent.getStringExtra("ARG_PREVIEW_LINK")
            val previewImage = intent.getStringExtra("ARG_PREVIEW_IMAGE")
            val previewTitle = intent.getStringExtra("ARG_PREVIEW_TITLE")
            val previewSource = intent.getStringExtra("ARG_PREVIEW_SOURCE")
            val previewSourceID = intent.getStringExtra("ARG_PREVIEW_SOURCE_ID")
            val lat = intent.getStringExtra("ARG_LAT")
            val long = intent.getStringExtra("ARG_LONG")
            // The !! throws if the extra is missing; startCreatePost always sets it, and the same
            // holds at the people-to-meet extra below.
            val postPlaceVisibility = intent.getStringArrayExtra("ARG_POST_PLACE_VISIBILITY")!!.toList()
            val entryPoint = intent.getStringExtra("ARG_ENTRY_POINT")
            val peopleToMeetId = intent.getStringArrayExtra("ARG_PEOPLE_TO_MEET_ID")!!.toList()
            val isAnnouncement = intent.getStringExtra("ARG_IS_ANNOUNCEMENT")
            // Unlike the other fields, this value comes from SessionPrefs, not from the intent.
            val previewEmbed = SessionPrefs.getCommunityName()
            val priceExist = intent.getStringExtra("ARG_PRICE")
            val postToFeed = intent.getBooleanExtra("ARG_POST_TO_FEED", false)
            // The post id string picks the request. "0" or "-5" creates a new post, "42" edits
            // post 42. The !! and toInt() throw on a missing or non-numeric id.
            if(postId!!.toInt() < 1){
                ServiceManager.fenrozaServices.createPostReco(postTitle, postText, mention, topicId, previewLink, previewImage, previewTitle, previewSource, previewSourceID, serverUris, null, null, lat, long, postPlaceVisibility, listOf("-1"), emptyMap(), peopleToMeetId, previewEmbed, false, entryPoint, "", isAnnouncement, priceExist, postToFeed, "", false).enqueue(UploadPostCallback(this, intent))
            }else{
                var lastImageIndex = -1
                // The test amounts to: an IMAGE item with a non-empty local uri. With items
                // [image, image, image] whose local uris are all set, lastImageIndex ends at 2.
                postMediaHolder.medias.forEachIndexed { index, media ->  if(media.localUri != Uri.EMPTY && (if (media.mediaType == MediaManager.MediaType.IMAGE) media as Image else null) != null) lastImageIndex = index }
                // With no such image, falls back to the last image in the list and uses that
                // image's index. last() throws if the list holds no image at all.
                val lastImageMedia:Image = if(lastImageIndex < 0 ) {
                    lastImageIndex = postMediaHolder.medias.indexOfLast { media -> media.mediaType == MediaManager.MediaType.IMAGE }
                    postMediaHolder.medias.last { media -> (if (media.mediaType == MediaManager.MediaType.IMAGE) media as Image else null) != null }  as Image
                } else{
                    postMediaHolder.medias[lastImageIndex] as Image
                }

                // The last image is loaded, circle-cropped, into the progress notification target
                // for that index before the edit request is sent.
                ImageUploadUtil.loadBitmapInto(this, lastImageMedia.uri.toString(), NotificationProgressTarget(this,lastImageIndex), com.bumptech.glide.request.RequestOptions.circleCropTransform())
                ServiceManager.fenrozaServices.editPostReco(postId, postTitle, postText, mention, topicId, previewLink, previewImage, previewTitle, previewSource, previewSourceID, serverUris, null, null, lat, long, postPlaceVisibility, emptyMap(), peopleToMeetId, previewEmbed, postToFeed, "", false).enqueue(UploadPostIdCallback(this, intent))
            }
            return
        }
        var nextMedia = postMediaHolder.medias[index]
        // Items uploaded on an earlier attempt keep their server uri and are skipped without a new
        // request.
        if(nextMedia.serverUri !=  Uri.EMPTY )  {
            uploadNextMedia(intent,index + 1,text)
            return
        }
        // Only IMAGE items can be uploaded here; any other media type ends the run as a failed
        // post.
        var imageMedia: Image? = if(nextMedia.mediaType == MediaManager.MediaType.IMAGE)
            nextMedia as Image
        else null
        if (imageMedia == null) {
            notifyPostFailed(this, intent)
            return
        }

        imageMedia?.apply {
            // The resized image's base64 text is stored on the media item itself, or "" when
            // resizing returns null.
            imageMedia!!.base64String= ImageUploadUtil.resizeImageToBase64(this@UploadMediaService,imageMedia!!.localUri) ?: ""
            val imageString = imageMedia!!.base64String
            val isGif = imageMedia!!.isGif
            // On an empty base64 result a toast is shown, no request is sent for this item, and
            // the post is reported as failed.
            if (TextUtils.isEmpty(imageString)) {
                // Toast must be shown on the main thread, and onHandleWork runs on a
                // JobIntentService worker thread, so the toast is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UploadMediaService, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show()
                }
                notifyPostFailed(this@UploadMediaService, intent)
            } else {
                nextMedia = postMediaHolder.medias[index]
                val lastMediaCount = postMediaHolder.medias.size
                val progressIntent = Intent("com.fenroza.moschool.UploadProgress").apply {
                    putExtra("ARG_POST_ID", postTempId)
                    // Progress counts from 1 and is sent as the upload starts. Index 0 of three
                    // items broadcasts 1 of 3.
                    putExtra("ARG_UPLOAD_PROGRESS", index + 1)
                    putExtra("ARG_TOTAL_UPLOAD", lastMediaCount)
                    putExtra("ARG_PREVIEW_IMAGE", nextMedia?.localUri)
                }
                LocalBroadcastManager.getInstance(this@UploadMediaService).sendBroadcast(progressIntent)
                ImageUploadUtil.loadBitmapInto(this@UploadMediaService, imageMedia!!.uri.toString(), NotificationProgressTarget(this@UploadMediaService, index), com.bumptech.glide.request.RequestOptions.circleCropTransform())
                val imageType = if (isGif) "gif" else "image"
                var file: MultipartBody.Part? = null

                // A GIF is sent twice over: as base64 text and as a multipart file part named
                // "gif" read from the cached file path.
                if (isGif) {
                    val file1 = File(imageMedia!!.localUri.path!!)
                    val requestFile = RequestBody.create("video/*".toMediaTypeOrNull(), file1)
                    file = MultipartBody.Part.createFormData("gif", file1.name, requestFile)
                }

                // The callback gets the media object, the original intent, the current index and
                // the text, with "" in place of null.
                ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(imageString!!), ServiceManager.createTextBody(imageType), file).enqueue(ImageUploadCallback(this@UploadMediaService, imageMedia!!, intent, index,text ?: ""))
            }
        }

    }
    companion object {
        /**
         * Initial postTempId before onHandleWork assigns a random temp id.
         */
        const val DEFAULT_POST_ID = 0

        @JvmStatic
        fun enqueueWork(context:Context, starter:Intent) {
            // JobIntentService needs a fixed job id per service class, so every enqueue uses 1004.
            JobIntentService.enqueueWork(context, UploadMediaService::class.java,  1004, starter)
        }

        @JvmStatic
        fun notifyPostCreated(it:UploadMediaService, postId:String) {
            val intent = Intent("com.fenroza.moschool.CreatePostSuccess")
            intent.putExtra("ARG_POST_ID", postId.toInt())
            intent.putExtra("ARG_POST_ID_TEMP", it.postTempId)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            NotificationManagerCompat.from(it).cancel(it.postTempId)

            val notificationIntent = Intent(it, PostDetailActivity::class.java)
            notificationIntent.putExtra("launched_from_notification", true)
            notificationIntent.putExtra("argPostId", postId)
            notificationIntent.putExtra("isNewPost", true)
            val stackBuilder = TaskStackBuilder.create(it)
            stackBuilder.addParentStack(TabScreenActivity::class.java)
            stackBuilder.addNextIntent(notificationIntent)
            // Using postId.hashCode() as the request code keeps each post's PendingIntent
            // distinct, so FLAG_UPDATE_CURRENT does not overwrite another post's detail link.
            val contentIntent = stackBuilder.getPendingIntent(postId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
            val builder = NotificationCompat.Builder(
               it,
                "1"
            ).apply {
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setDefaults(Notification.DEFAULT_VIBRATE)
                setAutoCancel(true)
                setShowWhen(true)
                setWhen(System.currentTimeMillis())
                setSmallIcon(R.mipmap.app_icon)
                setContentTitle(("Posted successfully"))
                setContentIntent(contentIntent)
            }
            val notification = builder.build()
            // A random id is used, so the success notice never replaces the progress notification
            // that was just cancelled, nor an earlier notice.
            val notificationId = it.random.nextInt()
            NotificationManagerCompat.from(it).notify(notificationId, notification)
        }

        @JvmStatic
        fun notifyPostFailed(it:UploadMediaService, intent:Intent)
        {
            var intentFailed = Intent("com.fenroza.moschool.CreatePostFailed")
            // Order matters. The original extras go first, then the media uris and the Int temp id
            // overwrite the keys of the same name, including the String ARG_POST_ID, which the
            // top bar's retry takes back from ARG_POST_ID_RETRY.
            intentFailed.putExtras(intent.extras ?: Bundle())
            // The list uses each item's uri rather than its localUri.
            val bundle = bundleOf("ARG_UPLOAD_IMAGE_URI" to it.postMediaHolder.medias.map {m->m.uri}.toTypedArray())
            intentFailed.putExtras(bundle)
            intentFailed.putExtra("ARG_POST_ID_RETRY", intent.getStringExtra("ARG_POST_ID"))
            intentFailed.putExtra("ARG_POST_ID",it.postTempId)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intentFailed)
            NotificationManagerCompat.from(it).cancel(it.postTempId)

            // Retry receiver gets the original extras plus the media uris
            val bundleOld = intent.extras ?: Bundle()
            val bundleNew = bundleOf("ARG_UPLOAD_IMAGE_URI" to it.postMediaHolder.medias.map {m->m.uri}.toTypedArray())
            // Overwrites the intent's ARG_UPLOAD_IMAGE_URI with the current media list, so the
            // retry carries the same items.
            bundleOld.putAll(bundleNew)

            val notificationIntent = Intent(it, UploadRetryReceiver::class.java)
            notificationIntent.action = "com.fenroza.moschool.UploadRetry"
            notificationIntent.putExtras(bundleOld)
            val jobId = it.random.nextInt()
            // The random request code keeps each failure's PendingIntent separate, and
            // FLAG_ONE_SHOT lets it fire only once.
            val pendingIntent = PendingIntent.getBroadcast(it, jobId, notificationIntent, PendingIntent.FLAG_ONE_SHOT)
            val builder = NotificationCompat.Builder(it, "1")
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle( "Upload failed. Tap to try again!")
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
            val failNotification = builder.build()
            // The same random value serves as the notification id, so each failure shows its own
            // notification.
            NotificationManagerCompat.from(it).notify(jobId,failNotification)
        }

        @JvmStatic
        fun startCreatePost(context: Context, postId: String, title: String, postText: String?, mentionJson: String, topicId: String?, previewLink: String, previewImage: String, previewTitle: String, previewSource: String, previewSourceID: String, lat: String, lng: String, postPlaceVisibility: List<String>, peopleToMeet: List<String>, images: List<MediaItem>,entryPoint: String,isAnnouncement: String,price: String,postToFeed:Boolean) {
            // Only the uris travel in the intent; onHandleWork rebuilds the media items from them
            // through MediaManager.
            val loclPostImageList = images.map { it.uri }
            val intent = Intent(context, UploadMediaService::class.java)
            intent.putExtra("ARG_POST_ID", postId)
            intent.putExtra("ARG_POST_TITLE", title)
            intent.putExtra("ARG_POST_TEXT", postText)
            intent.putExtra("ARG_POST_MENTION_JSON", mentionJson)
            intent.putExtra("ARG_TOPIC_ID", topicId)
            intent.putExtra("ARG_PREVIEW_LINK", previewLink)
            intent.putExtra("ARG_PREVIEW_IMAGE", previewImage)
            intent.putExtra("ARG_PREVIEW_TITLE", previewTitle)
            intent.putExtra("ARG_PREVIEW_SOURCE", previewSource)
            intent.putExtra("ARG_PREVIEW_SOURCE_ID", previewSourceID)
            intent.putExtra("ARG_LAT", lat)
            intent.putExtra("ARG_LONG", lng)
            intent.putExtra("ARG_POST_PLACE_VISIBILITY", postPlaceVisibility.toTypedArray())
            intent.putExtra("ARG_PEOPLE_TO_MEET_ID", peopleToMeet.toTypedArray())
            intent.putExtra("ARG_UPLOAD_IMAGE_URI", loclPostImageList.toTypedArray())
            intent.putExtra("ARG_ENTRY_POINT", entryPoint)
            intent.putExtra("ARG_IS_ANNOUNCEMENT", isAnnouncement)
            intent.putExtra("ARG_PRICE", price)
            intent.putExtra("ARG_POST_TO_FEED", postToFeed)
            enqueueWork(context, intent)
        }
     }
}
