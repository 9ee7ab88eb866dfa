/*
 * Keeps the description's remaining-character counter in step with each edit and calls
 * CreateGroupActivity.showCreateButton whenever the description holds text.
 */
package app.features.groups

import android.widget.TextView
import app.common.share.SimpleTextWatcher
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity

class GroupDescriptionWatcher(val activity: CreateGroupActivity) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        val textViewCount = activity.findViewById<android.view.View>(ViewIds.textview_description_count) as TextView
        // Counts down from 140, so 150 characters shows -10.
        val countText = 140 - charSequence.length
        textViewCount.setText(countText.toString())
        // An emptied description leaves the button as it is.
        if (charSequence.length > 0) {
            CreateGroupActivity.showCreateButton(activity)
        }
    }
}
