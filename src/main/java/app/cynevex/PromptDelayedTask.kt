/*
 * Runs one of two deferred actions for a focus listener's card, posted to the answer field. Kind 0
 * opens the keyboard, and kind 1 clears truncated and re-applies the stored answer so
 * setAnswerText can shorten it again.
 */
package app.cynevex

import android.view.View
import app.common.listeners.BaseLocationActivity
import app.resources.ViewIds
import com.fenroza.app.custom.widgets.ClearFocusEditText

class PromptDelayedTask(
    val kind: Int,
    val focusListener: PromptFocusListener
) : Runnable {
    override fun run() {
        // Any other kind throws.
        when (kind) {
            0 -> {
                (focusListener.promptView.context as BaseLocationActivity).showKeyboard(focusListener.promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText)
            }
            1 -> {
                focusListener.promptView.truncated = false
                val et: ClearFocusEditText = focusListener.promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText
                focusListener.promptView.setAnswerText(et, focusListener.promptView.answer)
            }
            else -> throw NullPointerException()
        }
    }
}
