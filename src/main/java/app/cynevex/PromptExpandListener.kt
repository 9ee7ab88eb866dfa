/*
 * Expands a shortened answer to its full text when the answer field is tapped, and turns links
 * into clickable ones on read-only cards.
 */
package app.cynevex

import android.text.util.Linkify
import android.view.View
import app.resources.ViewIds
import app.util.AppUtils
import com.fenroza.app.custom.widgets.ClearFocusEditText

class PromptExpandListener(val promptView: PromptCardView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (promptView.truncated) {
            promptView.postDelayed({
                (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).setText(
                    AppUtils.htmlToSpanned(AppUtils.convertNewlinesToBr(promptView.answer)))
                if (!promptView.editable) {
                    Linkify.addLinks((promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText),
                        Linkify.ALL)
                }
            }, 100)
            // Cleared at once, before the delayed text swap, so a repeated tap within 100 ms does
            // not queue another swap.
            promptView.truncated = false
        }
    }
}
