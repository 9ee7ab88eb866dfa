package app.onboarding.listeners

import android.text.Editable
import app.common.share.SimpleTextWatcher
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity

class CommunityTypeWatcher(val activity: CollectCommunityInfoActivity) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        if (activity.currentMode == activity.MODE_DROPDOWN) {
            // in dropdown mode the item click listener updates the next button state
            return
        }

        // Outside dropdown mode, each edit to the typed text rechecks the next button.
        activity.updateNextButtonState()
    }
}
