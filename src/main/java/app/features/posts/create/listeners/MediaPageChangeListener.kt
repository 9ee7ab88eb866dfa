/*
 * Refreshes the media viewer's page indicator whenever a pager page is selected; scroll-state and
 * scroll-offset callbacks are ignored.
 */
package app.features.posts.create.listeners

import androidx.viewpager.widget.ViewPager
import com.fenroza.app.features.posts.create.PostMediaViewerWidget

class MediaPageChangeListener(private val viewer:PostMediaViewerWidget) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        viewer.updatePageIndicator()
    }
}
