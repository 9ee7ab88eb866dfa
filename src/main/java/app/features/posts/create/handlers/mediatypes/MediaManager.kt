/*
 * Holds the ordered list of media attached to a post and builds typed items from URIs. addMedia
 * resolves a MIME type, using the content resolver for content URIs and the file extension
 * otherwise. It picks ImageMedia, VideoMedia or DocumentMedia, fills that item's fields, inserts
 * it at the front of medias and then notifies addListeners with the new count. removeMedia
 * likewise notifies removeListeners. The other members are read-only queries over medias, and the
 * nested enums give byte codes for upload states and media types.
 */
package app.features.posts.create.handlers.mediatypes

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.media.model.ImageMedia
import app.media.model.MediaItem
import app.media.model.VideoMedia
import app.util.AppUtils.getFileName
import app.util.AppUtils.getUriForResource
import com.esafirm.imagepicker.model.Image
import com.fenroza.moschool.R

class MediaManager {
companion object {
/**
 * Upper bound read by getRemainingSlots; mutable and shared by every instance.
 */
@JvmField
var maxMediaCount = 10
}

val medias: ArrayList<MediaItem> = ArrayList()
// Listeners notified with the new media count after an add / a remove
@JvmField
val addListeners: Lazy<MutableList<((Int) -> Unit)?>> =
lazy<MutableList<((Int) -> Unit)?>> { ArrayList() }
@JvmField
val removeListeners: Lazy<MutableList<((Int) -> Unit)?>> =
lazy<MutableList<((Int) -> Unit)?>> { ArrayList() }

fun addMedia(context: Context, mediaUri: Uri, extraUri: Uri, id: String? = "", fileName: String? = ""): MediaItem? {
if (mediaUri == Uri.EMPTY) {
return null
}

var mimeType: String?
if (mediaUri.scheme != null && ContentResolver.SCHEME_CONTENT == mediaUri.scheme) {
// If scheme is a content
val contentResolver = context.contentResolver
mimeType = contentResolver.getType(mediaUri)
} else {
// Otherwise derive it from the file extension
var fileMUri = mediaUri.toString()
// Falls back to the text after the last dot when the platform helper returns no extension, e.g.
// "/x/my file.docx" gives "docx"; a trailing dot leaves it empty.
var fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileMUri)
if (fileExtension == "") {
val dotPos = fileMUri.lastIndexOf('.')
if (0 <= dotPos && fileMUri.length > dotPos + 1) {
fileExtension = fileMUri.substring(dotPos + 1)
}
}
mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
// Unknown extensions are treated as images, so such a URI becomes an ImageMedia.
if (mimeType == null) mimeType = "image/*"
}


var mediaItem: MediaItem? = null

// if mime type is something else, then don't allow to add
if (mimeType == null || mimeType.isEmpty()) {
return null
} else if (mimeType.contains("image")) {
mediaItem = ImageMedia()
} else if (mimeType.contains("video")) {
mediaItem = VideoMedia()
} else if (mimeType.contains("application/pdf") ||
mimeType.contains("application/msword") ||
mimeType.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document") ||
mimeType.contains("application/vnd.ms-powerpoint") ||
mimeType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation") ||
mimeType.contains("application/vnd.ms-excel") ||
mimeType.contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
mediaItem = DocumentMedia()
}

if (mediaItem == null) {
return null
}

mediaItem.id = id

var fName: String? = fileName
// Only an empty name triggers the lookup; a null fileName stays null.
if (fileName == "") {
fName = getFileName(context.contentResolver, mediaUri, true)!!
}
mediaItem.fileName = fName
mediaItem.mimeType = mimeType

mediaItem.uri = mediaUri

// if documents, then some thumbnail should be shown
if (mediaItem.mediaType == MediaType.DOCUMENT && extraUri == Uri.EMPTY) {
when (mimeType) {
"application/pdf" -> mediaItem.extraUri = getUriForResource(context, R.drawable.icon_pdf)
"application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint" -> mediaItem.extraUri = getUriForResource(context, R.drawable.icon_ppt)
"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> mediaItem.extraUri = getUriForResource(context, R.drawable.icon_word)
"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> mediaItem.extraUri = getUriForResource(context, R.drawable.icon_xls)
else -> mediaItem.extraUri = getUriForResource(context, R.drawable.icon_doc)
}
} else {
mediaItem.extraUri = extraUri
}

// The newest item goes to index 0, shifting earlier ones up.
medias.add(0, mediaItem)

for (listener in addListeners.value) {
listener?.invoke(getCount())
}
return mediaItem
}

fun addMediaFromUri(context: Context, uri: Uri, id: String? = "", fileName: String? = ""): MediaItem? {
return addMedia(context, uri, Uri.EMPTY, id, fileName)
}

fun addImages(context: Context, images: List<Image>?) {
if (!images.isNullOrEmpty()) {
for (image in images) {
val fileUri = Uri.parse(image.path)
addMediaFromUri(context, fileUri)
}
}
}

val imageMedias: MutableList<ImageMedia>
get() =
medias.filter { i -> i?.mediaType == MediaType.IMAGE }.map { i -> i as ImageMedia }
.toMutableList()

val videoList: MutableList<VideoMedia>
get() =
medias.filter { i -> i?.mediaType == MediaType.VIDEO }.map { i -> i as VideoMedia }
.toMutableList()

/**
 * Negative indexes are not checked and make the list throw.
 */
fun getMedia(index: Int): MediaItem? {
return if (index >= medias.size) {
null
} else medias[index]
}

fun getCount(): Int =
medias.size


/**
 * Copies into an array so later changes to medias don't show in the result.
 */
fun getAllMedia(): List<MediaItem?> {
val result = medias.toTypedArray<MediaItem?>()
return listOf(*result)
}

fun getRemainingSlots(): Int {
// For example 12 items with the default cap of 10 give -2, clamped to 0.
val remainCount = maxMediaCount - getCount()
return if (remainCount <= 0) 0 else remainCount
}


fun hasDocuments(): Boolean =
medias.any { m -> m?.mediaType == MediaType.DOCUMENT }

fun hasImages(): Boolean =
medias.any { m -> m?.mediaType == MediaType.IMAGE }

fun hasVideos(): Boolean =
medias.any { m -> m?.mediaType == MediaType.VIDEO }

/**
 * Listeners run after removal and receive the reduced count.
 */
fun removeMedia(index: Int): MediaItem? {
if (index >= medias.size) {
return null
}

val removed = medias.removeAt(index)

for (listener in removeListeners.value) {
listener?.invoke(getCount())
}

return removed
}

enum class UploadStatus(val value: Byte) {
NOT_STARTED(1),
UPLOADING(2),
FAILED(3),
UPLOADED(4),
DELETED(5)
}

enum class MediaType(val value: Byte) {
IMAGE(1),
VIDEO(2),
DOCUMENT(3)
}
}
