/*
 * Saves an edited answer when the done button is tapped, then hides the keyboard and clears focus.
 * Clearing focus lets PromptFocusListener hide the button and re-shorten the text.
 */
package app.cynevex

import android.text.TextUtils
import android.view.View
import app.common.listeners.BaseLocationActivity
import app.resources.ViewIds
import com.fenroza.app.custom.widgets.ClearFocusEditText
import com.fenroza.app.network.ServiceManager

class PromptSaveListener(val promptView: PromptCardView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only a changed answer is stored and sent; the local answer is replaced before the server
        // replies, whatever the result.
        if (!TextUtils.equals((promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).text, promptView.answer)) {
            promptView.answer = (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).text.toString()
            ServiceManager.fenrozaServices.updateProfilePrompt(promptView.promptId, promptView.answer).enqueue(PromptUpdateCallback())
        }
        (promptView.context as BaseLocationActivity).hideKeyboard()
        (promptView.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).clearFocus()
    }
}
