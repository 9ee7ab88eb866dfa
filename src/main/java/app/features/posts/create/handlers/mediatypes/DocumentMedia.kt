/*
 * A document MediaItem whose JSON carries its uri under "document" and whose extraUri setter
 * routes HTTP URIs to customExtraUri and others to defaultExtraUri; the getter prefers the custom
 * one unless it is Uri.EMPTY.
 */
package app.features.posts.create.handlers.mediatypes

import android.net.Uri
import app.media.model.MediaItem
import app.util.AppUtils
import com.google.gson.JsonObject

class DocumentMedia : MediaItem() {
private var defaultExtraUri: Uri = Uri.EMPTY
private var customExtraUri: Uri = Uri.EMPTY

override val mediaType: MediaManager.MediaType
get() = MediaManager.MediaType.DOCUMENT

override val jsonObject: JsonObject
get() {
val jsonObject = JsonObject()
jsonObject.addProperty("document", uri.toString())

return jsonObject
}

override var extraUri: Uri
set(extra) {
if (AppUtils.isHttpUri(extra)) {
customExtraUri = extra
} else {
defaultExtraUri = extra
}
}

get() {
return if (customExtraUri != Uri.EMPTY) customExtraUri else defaultExtraUri
}
}
