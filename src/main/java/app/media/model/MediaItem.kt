/*
 * Holds the state shared by media items: local and server URIs, upload fields, MIME type and
 * upload status. Subclasses supply the type, a secondary URI and the JSON form, which toString
 * returns. Equality and hashing use the resolved uri, so two items match once they point at the
 * same place.
 */
package app.media.model

import android.net.Uri
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType
import app.features.posts.create.handlers.mediatypes.MediaManager.UploadStatus
import app.util.isHttpUri
import com.google.gson.JsonObject

abstract class MediaItem {

    var id: String? = ""

    var fileName: String? = ""

    var localUri: Uri = Uri.EMPTY

    var serverUri: Uri = Uri.EMPTY

    // Prefers the server copy once one is set; otherwise the local one
    var uri: Uri
        get() = if (serverUri != Uri.EMPTY) serverUri else localUri
        set(value) {
            // A value that isHttpUri accepts replaces serverUri and anything else replaces
            // localUri; the other field is left as it was.
            if (value.isHttpUri) serverUri = value
            else localUri = value
        }


    var awsBucketUrl: Uri = Uri.EMPTY

    var awsPolicy: String? = ""
    var awsAccessKeyId: String? = ""
    var awsKey: String? = ""
    var awsSignature: String? = ""

    var thumbnailPresignedUrl: String? = ""

    var isUploadedToAWS3: Boolean? = false
        set(value) {
            field = value
            // Any assignment, even false or null, sets the state to UPLOADED.
            currentState = UploadStatus.UPLOADED
        }

    var mimeType = ""

    var currentState = UploadStatus.NOT_STARTED

    abstract var extraUri: Uri
    abstract val jsonObject: JsonObject
    abstract val mediaType: MediaType

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is MediaItem -> uri == other.uri
            else -> false
        }
    }

    /**
     * The hash follows uri, so setting serverUri on an item already stored in a hash-based set
     * changes its bucket.
     */
    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

}
