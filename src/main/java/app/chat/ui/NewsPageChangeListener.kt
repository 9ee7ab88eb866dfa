/*
 * Reacts to a news page being selected. It logs a swipe-direction event, stores the new index on
 * the tab screen, resets the scroll and banner flags and calls showFooterBanner(false).
 */
package app.chat.ui

import androidx.viewpager.widget.ViewPager
import app.util.AppUtils
import com.fenroza.app.features.tabscreen.NewsTabScreen

internal class NewsPageChangeListener(private val tabScreen: NewsTabScreen) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
    override fun onPageSelected(position: Int) {
        // The swipe direction is only logged once a page has been selected before
        if (tabScreen.autoScrollEnabled) {
            // Jumps of more than one page log the opposite name from single steps. With pageIndex
            // 2, selecting 5 (a difference of 3) logs News_Left_Swipe, but selecting 3 (a
            // difference of 1) reaches the third branch and logs News_Right_Swipe. An equal
            // position logs nothing.
            if ((position - tabScreen.pageIndex > 0) && position - tabScreen.pageIndex > 1) {
                AppUtils.logEvent("News_Left_Swipe")
            } else if ((tabScreen.pageIndex - position > 0) && tabScreen.pageIndex - position > 1) {
                AppUtils.logEvent("News_Right_Swipe")
            } else if (tabScreen.pageIndex < position) {
                AppUtils.logEvent("News_Right_Swipe")
            } else if (tabScreen.pageIndex > position) {
                AppUtils.logEvent("News_Left_Swipe")
            }
        }

        // This runs after the logging so the comparisons above use the previous index. Setting
        // autoScrollEnabled true means every later selection is logged.
        tabScreen.pageIndex = position
        tabScreen.autoScrollEnabled = true
        tabScreen.bannerAnimationExecuted = false
        tabScreen.showFooterBanner(false)
    }

    override fun onPageScrollStateChanged(i: Int) {}
}
