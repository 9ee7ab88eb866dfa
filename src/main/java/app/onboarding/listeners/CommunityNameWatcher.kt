/*
 * Re-checks the next button's state after every edit of the community name, keeping it in step
 * with the text.
 */
package app.onboarding.listeners

import android.text.Editable
import app.common.share.SimpleTextWatcher
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity

class CommunityNameWatcher(val activity: CollectCommunityInfoActivity) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        activity.updateNextButtonState()
    }
}
