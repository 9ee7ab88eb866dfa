/*
 * Keeps the title's remaining-character counter in step with each edit, and toggles the create
 * button on whether the title is empty.
 */
package app.features.groups

import android.widget.TextView
import app.common.share.SimpleTextWatcher
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity

class GroupTitleWatcher(val activity: CreateGroupActivity) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        val textView = activity.findViewById<android.view.View>(ViewIds.textview_title_count) as TextView
        // Counts down from 25, so a 20-character title shows 5.
        val length = 25 - charSequence.length
        textView.setText(length.toString())
        // Any text calls showCreateButton. Clearing the title calls disableCreateButton.
        if (charSequence.length > 0) {
            CreateGroupActivity.showCreateButton(activity)
        } else {
            activity.disableCreateButton()
        }
    }
}
