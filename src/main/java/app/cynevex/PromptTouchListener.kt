/*
 * While the answer is not shortened, stops the parent from intercepting touches so the field can
 * scroll itself; returns false so normal handling continues.
 */
package app.cynevex

import android.view.MotionEvent
import android.view.View

class PromptTouchListener(val promptView: PromptCardView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!promptView.truncated) {
            v!!.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
