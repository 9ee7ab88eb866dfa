/*
 * Handles the keyboard action on the community type field: Go clears the field's focus and is
 * consumed, and other actions return false so default handling proceeds.
 */
package app.onboarding.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity

class CommunityEditorActionListener(val activity: CollectCommunityInfoActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.editTextCommunityType.clearFocus()
            return true
        }

        return false
    }
}
