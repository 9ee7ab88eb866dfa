/*
 * After a color animation, a normal end paints the view's drawable white, while a cancel paints it
 * the given color.
 */
package app.account.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class ColorResetListener(val drawable: GradientDrawable, val color: Int, val view: View) : AnimatorListenerAdapter() {
    private var cancelled = false
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        // Cancel is followed by an end callback; this flag keeps that end from overwriting the
        // cancel color, then resets itself.
        if (cancelled) {
            cancelled = false
            return
        }
        drawable.setColor(Color.parseColor("#FFFFFF"))
        view.background = drawable
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        drawable.setColor(color)
        view.background = drawable
    }

}
