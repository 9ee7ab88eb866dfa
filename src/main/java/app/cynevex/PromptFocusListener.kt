/*
 * Switches a card's answer field between reading and editing looks as focus changes. Gaining focus
 * shows the done button, opens the keyboard and expands the full answer. Losing focus hides the
 * button and re-shortens the answer through PromptDelayedTask.
 */
package app.cynevex

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.resources.ViewIds
import app.util.AppUtils
import com.fenroza.app.custom.widgets.ClearFocusEditText
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout
import com.fenroza.moschool.R

class PromptFocusListener(val promptView: PromptCardView) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A filled field losing focus goes flat; an empty field keeps the padded, rounded look so
        // it still reads as an input.
        if (!TextUtils.isEmpty((promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).text) && !hasFocus) {
            promptView.resetAnswerLayout()
        } else {
            val padding: Int = AppUtils.dpToPxInt(promptView.context, 12)
            val paddingExtended: Int = AppUtils.dpToPxInt(promptView.context, 40)
            (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).setPadding(padding, padding, paddingExtended, padding)
            (promptView.findViewById<View>(ViewIds.fl_answer_container) as FrameLayout).setBackground(promptView.resources.getDrawable(R.drawable.rounded_corner_f7f7f7_4dp))
        }
        if (hasFocus) {
            (promptView.findViewById<View>(ViewIds.fl_done_button) as ThemeFrameLayout).visibility = View.VISIBLE
            (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).post(PromptDelayedTask(0, this))
            (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).callOnClick()
        } else {
            (promptView.findViewById<View>(ViewIds.fl_done_button) as ThemeFrameLayout).visibility = View.GONE
            (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).post(PromptDelayedTask(1, this))
        }
    }
}
