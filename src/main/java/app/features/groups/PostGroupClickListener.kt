/*
 * Submits the group form. On a click it swaps the header's post button for a progress indicator,
 * then enqueues either an edit request or a create request on ServiceManager.fenrozaServices. An
 * edit sends the meetup id, name, description, image URL and meetup type. A create sends those
 * (without the id) plus audience filters built from the activity's selection lists. The name and
 * description are fixed when the listener is constructed, not read at click time. The response
 * goes to GroupUpdateCallback or GroupCreateCallback.
 */
package app.features.groups

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity
import com.fenroza.app.network.ServiceManager

class PostGroupClickListener(
    val activity: CreateGroupActivity,
    val groupName: String,
    val groupDescription: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val meetupId = this.activity.meetupId
        val groupImageUrl = this.activity.groupImageUrl
        // The safe call skips this UI change when headerFragment is null. The request is still
        // sent.
        this.activity.headerFragment?.apply {
            postButton.visibility = View.GONE
            createPostProgress.visibility = View.VISIBLE
        }

        // The inEditMode flag alone picks between an edit request and a create request.
        if (this.activity.inEditMode) {
            val serviceManager = ServiceManager.fenrozaServices
            val groupName = this.groupName
            val groupDescription = this.groupDescription
            val call = serviceManager.editGroup(
                meetupId, groupName, groupDescription, groupImageUrl, this.activity.meetupType
            )
            call.enqueue(GroupUpdateCallback(this.activity, this.groupName, this.groupDescription, groupImageUrl))
        } else {
            // Only CUSTOM reads the gender spinner. Any label other than the two exact strings
            // below maps to "all".
            val gender = if (this.activity.meetupType == "CUSTOM") {
                val customSpinner = this.activity.findViewById<android.view.View>(ViewIds.s_Gender) as AppCompatSpinner
                when (customSpinner.selectedItem) {
                    "Male only" -> "male"
                    "Female only" -> "female"
                    else -> "all"
                }
            } else {
                "all"
            }
            // Each filter list is empty unless meetupType is "CUSTOM", so a MARKETING or
            // USER_CREATED group is created with no audience filters.
            val interests = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedInterest.map { it.itemId }.toList()
            } else emptyList()
            val cities = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedCity.map { it.itemId }.toList()
            } else emptyList()
            val professions = if (this.activity.meetupType == "CUSTOM") {
                // Professions send their query text rather than itemId, because
                // ProfessionSelectListener builds every profession item with id 0.
                this.activity.selectedProfession.map { it.query }.toList()
            } else emptyList()
            val college = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedCollege.map { it.itemId }.toList()
            } else emptyList()
            val workplace = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedWorkplace.map { it.itemId }.toList()
            } else emptyList()
            val homeTown = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedHometown.map { it.itemId }.toList()
            } else emptyList()
            val profileType = if (this.activity.meetupType == "CUSTOM") {
                this.activity.selectedProfileType.map { it.itemId }.toList()
            } else emptyList()
            val serviceManager2 = ServiceManager.fenrozaServices
            val groupName2 = this.groupName
            val groupDescription2 = this.groupDescription
            val call = serviceManager2.createGroup(
                groupName2, groupDescription2, groupImageUrl, this.activity.meetupType, interests, cities, gender,
                professions, college, workplace, homeTown, profileType
            )
            // The callback gets the same name, description and image URL that were sent.
            call.enqueue(GroupCreateCallback(this.activity, this.groupName, this.groupDescription, groupImageUrl))
        }
    }
}
