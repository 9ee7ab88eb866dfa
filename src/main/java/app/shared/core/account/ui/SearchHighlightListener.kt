package app.shared.core.account.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import com.fenroza.moschool.R

/**
 * Paints the search field's container with each animated color, so the field flashes to draw the
 * eye.
 */
class SearchHighlightListener(val activity: Activity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.findViewById<View>(R.id.search_container)?.setBackgroundColor(valueAnimator.animatedValue as Int)
    }
}
