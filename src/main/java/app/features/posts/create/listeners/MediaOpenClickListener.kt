/*
 * On click, removes the media item at index 0 through the viewer's media handler, if the viewer
 * returns one.
 */
package app.features.posts.create.listeners

import android.view.View
import com.fenroza.app.features.posts.create.PostMediaViewerWidget

class MediaOpenClickListener(private val viewer:PostMediaViewerWidget) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewer.mediaHandlerOf()?.removeMedia(0)
    }
}
