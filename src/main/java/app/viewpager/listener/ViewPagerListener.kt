package app.viewpager.listener

import androidx.viewpager.widget.ViewPager

/**
 * Abstract, so implementing the members of ViewPager.i is left to subclasses.
 */
abstract class ViewPagerListener : ViewPager.i
