/*
 * On each call, refreshes the viewer's pager adapter and page indicator; when the integer is 0, it
 * first makes the progress bar visible.
 */
package app.features.posts.create.listeners

import android.view.View
import android.widget.ProgressBar
import app.resources.ViewIds
import com.fenroza.app.features.posts.create.PostMediaViewerWidget

class UploadProgressAction(private val viewer: PostMediaViewerWidget) : (Int) -> Unit {
    override fun invoke(p1:Int) {
        if (p1 == 0) {
            viewer.findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
        }
        viewer.pagerAdapter.notifyDataSetChanged()
        viewer.updatePageIndicator()
    }
}
