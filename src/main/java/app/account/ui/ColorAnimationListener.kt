/*
 * Each animation frame paints the drawable with the animator's current value as a color int and
 * sets it as the view's background.
 */
package app.account.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View

class ColorAnimationListener(val drawable: GradientDrawable, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        drawable.setColor(valueAnimator.animatedValue as Int)
        view.background = drawable
    }

}
