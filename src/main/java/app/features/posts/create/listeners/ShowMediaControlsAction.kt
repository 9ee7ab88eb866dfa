/*
 * A one-argument function for the media viewer: it ignores the integer, hides the viewer's
 * progress bar, and shows the image counter and the remove-image button.
 */
package app.features.posts.create.listeners

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.ViewIds
import com.fenroza.app.features.posts.create.PostMediaViewerWidget

class ShowMediaControlsAction(private val viewer: PostMediaViewerWidget) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewer.findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
        viewer.findViewById<TextView>(ViewIds.image_counter).visibility = View.VISIBLE
        viewer.findViewById<ImageView>(ViewIds.iv_removeImage).visibility = View.VISIBLE
    }
}
