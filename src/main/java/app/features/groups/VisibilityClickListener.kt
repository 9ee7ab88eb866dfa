/*
 * Switches the group's visibility among three cards and records the choice as the activity's
 * meetupType. The choices are "MARKETING" for all, "USER_CREATED" for invite-only and "CUSTOM"
 * otherwise. After each click it marks one card chosen, shows the custom audience container only
 * for CUSTOM, and calls showCreateButton. PostGroupClickListener later reads meetupType to decide
 * which filters to send.
 */
package app.features.groups

import android.view.View
import android.widget.LinearLayout
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView

class VisibilityClickListener(val activity: CreateGroupActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val allCard = activity.findViewById<android.view.View>(ViewIds.group_visibility_all) as PostVisibilityCardView
        val inviteOnlyCard = activity.findViewById<android.view.View>(ViewIds.group_visibility_invite_only) as PostVisibilityCardView
        val customCard = activity.findViewById<android.view.View>(ViewIds.group_visibility_custom) as PostVisibilityCardView
        // Views are compared by reference against the three looked-up cards.
        when {
            view == allCard -> {
                this.activity.meetupType = "MARKETING"
                allCard.setChosen(true)
                inviteOnlyCard.setChosen(false)
                customCard.setChosen(false)
                // The keyboard is hidden for the all and invite-only choices but not for custom,
                // which reveals more inputs.
                this.activity.hideKeyboard()
            }
            view == inviteOnlyCard -> {
                this.activity.meetupType = "USER_CREATED"
                allCard.setChosen(false)
                inviteOnlyCard.setChosen(true)
                customCard.setChosen(false)
                this.activity.hideKeyboard()
            }
            else -> {
                this.activity.meetupType = "CUSTOM"
                allCard.setChosen(false)
                inviteOnlyCard.setChosen(false)
                customCard.setChosen(true)
            }
        }
        // The container's visibility is set from meetupType after each click, so it hides again
        // when the user leaves CUSTOM.
        val customContainer = this.activity.findViewById<android.view.View>(ViewIds.ll_CustomNotifContainer) as LinearLayout
        customContainer.visibility = if (this.activity.meetupType == "CUSTOM") View.VISIBLE else View.GONE
        // Called whatever card was picked.
        CreateGroupActivity.showCreateButton(this.activity)
    }
}
