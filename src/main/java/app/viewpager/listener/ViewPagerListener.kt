package app.viewpager.listener

import androidx.viewpager.widget.ViewPager

/**
 * Abstract, so implementing the members of ViewPager.OnPageChangeListener is left to subclasses.
 */
abstract class ViewPagerListener : ViewPager.OnPageChangeListener
