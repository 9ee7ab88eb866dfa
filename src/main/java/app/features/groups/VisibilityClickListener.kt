package app.features.groups

import android.view.View
import android.widget.LinearLayout
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView

class VisibilityClickListener(val activity: CreateGroupActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val findViewById = activity.findViewById<android.view.View>(ViewIds.group_visibility_all) as PostVisibilityCardView
        val findViewById2 = activity.findViewById<android.view.View>(ViewIds.group_visibility_invite_only) as PostVisibilityCardView
        val findViewById3 = activity.findViewById<android.view.View>(ViewIds.group_visibility_custom) as PostVisibilityCardView
        // Exactly one card ends up chosen. Any view other than the first two cards selects CUSTOM.
        when {
            view == findViewById -> {
                this.activity.meetupType = "MARKETING"
                findViewById.setChosen(true)
                findViewById2.setChosen(false)
                findViewById3.setChosen(false)
                this.activity.hideKeyboard()
            }
            view == findViewById2 -> {
                this.activity.meetupType = "USER_CREATED"
                findViewById.setChosen(false)
                findViewById2.setChosen(true)
                findViewById3.setChosen(false)
                this.activity.hideKeyboard()
            }
            else -> {
                // Unlike the other two branches, the keyboard is left open here.
                this.activity.meetupType = "CUSTOM"
                findViewById.setChosen(false)
                findViewById2.setChosen(false)
                findViewById3.setChosen(true)
            }
        }
        // The custom audience container shows only for CUSTOM and is hidden for the other two
        // types.
        val findViewById4 = this.activity.findViewById<android.view.View>(ViewIds.ll_CustomNotifContainer) as LinearLayout
        findViewById4.visibility = if (this.activity.meetupType == "CUSTOM") View.VISIBLE else View.GONE
        // Runs after every click, whichever card was chosen.
        CreateGroupActivity.showCreateButton(this.activity)
    }
}
