/*
 * Handles the footer banner's close action. It saves a false "show_footer_banner" preference,
 * fades the banner out over 300 ms while sliding it 60 px down, and then sets it GONE so it stops
 * taking layout space.
 */
package app.chat.ui

import android.animation.Animator
import android.view.View
import app.resources.ViewIds
import app.util.AppUtils
import com.fenroza.app.common.viewholder.FooterBanner
import com.fenroza.app.features.tabscreen.NewsTabScreen

internal class FooterBannerDismissListener(val tabScreen: NewsTabScreen) : FooterBanner.FooterBannerListener {
    override fun onBannerClose() {
        AppUtils.prefs.edit().putBoolean("show_footer_banner", false).apply()
        // Offset and alpha are reset first so the exit always starts from the fully shown
        // position.
        tabScreen.findViewById<FooterBanner>(ViewIds.layout_footer_banner).translationY = AppUtils.dpToPxInt(tabScreen.getContext(), 0).toFloat()
        tabScreen.findViewById<FooterBanner>(ViewIds.layout_footer_banner).alpha = 1f
        tabScreen.findViewById<FooterBanner>(ViewIds.layout_footer_banner).animate().alpha(0f).setDuration(300).translationY(60f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                tabScreen.findViewById<FooterBanner>(ViewIds.layout_footer_banner).visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

}
