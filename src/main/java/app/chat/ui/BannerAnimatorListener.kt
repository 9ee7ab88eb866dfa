/*
 * Reveals the news tab screen's footer banner when an animation it listens to ends. It looks the
 * banner up by id on each call, and its start, repeat and cancel callbacks do nothing.
 */
package app.chat.ui

import android.animation.Animator
import android.view.View
import app.resources.ViewIds
import com.fenroza.app.common.viewholder.FooterBanner
import com.fenroza.app.features.tabscreen.NewsTabScreen

internal class BannerAnimatorListener(val tabScreen: NewsTabScreen) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        tabScreen.findViewById<FooterBanner>(ViewIds.layout_footer_banner).visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
