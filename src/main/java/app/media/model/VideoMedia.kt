/*
 * Video kind of MediaItem whose extraUri is a thumbnail, resolved like uri: the server thumbnail
 * once it is set, otherwise the local one. Its JSON puts uri under "video" and leaves "image"
 * empty.
 */
package app.media.model

import android.net.Uri
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType
import app.util.isHttpUri
import com.google.gson.JsonObject

class VideoMedia : MediaItem() {

    var localThumbnailUri: Uri = Uri.EMPTY

    var serverThumbnailUri: Uri = Uri.EMPTY

    override var extraUri: Uri
        get() = if (serverThumbnailUri != Uri.EMPTY) serverThumbnailUri else localThumbnailUri
        set(value) {
            // Http values replace the server thumbnail and others replace the local one, so
            // setting a local path never clears a server thumbnail.
            if (value.isHttpUri) serverThumbnailUri = value
            else localThumbnailUri = value
        }
    override val jsonObject: JsonObject
        get() = JsonObject().apply {
            addProperty("video", uri.toString())
            addProperty("image", "")
        }
    override val mediaType: MediaType
        get() = MediaType.VIDEO
}
