package app.media.model

import android.net.Uri
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType
import app.util.isHttpUri
import c.q.d.s_2

class VideoMedia : MediaItem() {

    var localThumbnailUri: Uri = Uri.EMPTY

    var serverThumbnailUri: Uri = Uri.EMPTY

    /**
     * The thumbnail resolves like uri: the server copy once set, otherwise the local one.
     */
    override var extraUri: Uri
        get() = if (serverThumbnailUri != Uri.EMPTY) serverThumbnailUri else localThumbnailUri
        set(value) {
            if (value.isHttpUri) serverThumbnailUri = value
            else localThumbnailUri = value
        }
    override val jsonObject: s_2
        get() = s_2().apply {
            // The "image" key is still sent, as an empty string.
            n("video", uri.toString())
            n("image", "")
        }
    override val mediaType: MediaType
        get() = MediaType.VIDEO
}
