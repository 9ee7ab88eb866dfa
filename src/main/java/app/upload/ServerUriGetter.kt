/*
 * A function object that maps a MediaItem to its serverUri.
 */
package app.upload

import android.net.Uri
import app.media.model.MediaItem

object ServerUriGetter : (MediaItem) -> Uri {
    override fun invoke(mediaItem: MediaItem) = mediaItem.serverUri
}
