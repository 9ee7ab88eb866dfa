/*
 * Image kind of MediaItem: it reports IMAGE, has no secondary URI, and serializes its resolved uri
 * under "image" with an empty "video".
 */
package app.media.model

import android.net.Uri
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType
import com.google.gson.JsonObject

class ImageMedia : MediaItem() {

    val isGif: Boolean
        get() = mimeType.equals("image/gif", true)

    var base64String = ""
    /**
     * The setter drops the value, so this always reads Uri.EMPTY.
     */
    override var extraUri: Uri
        get() = Uri.EMPTY
        set(value) {}
    override val jsonObject: JsonObject
        get() = JsonObject().apply {
            addProperty("image", uri.toString())
            addProperty("video", "")
        }
    override val mediaType: MediaType
        get() = MediaType.IMAGE

}
