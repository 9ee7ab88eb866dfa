/*
 * Removes a selected-value chip when it is clicked. The chip's tag is taken out of the activity's
 * selection list that action chooses, and that list is assigned back to its own property. The chip
 * view is then dropped from its container.
 */
package app.features.groups

import android.view.View
import android.widget.LinearLayout
import app.account.ui.PrivacyOptionAdapter
import com.fenroza.app.features.groups.CreateGroupActivity

class TagRemoveClickListener(private val activity: CreateGroupActivity, private val container: LinearLayout, private val action: Byte): View.OnClickListener {
    override fun onClick(v: View) {
        // The chip's tag is the item to remove; for 28, 30 and 34 it must be an
        // PrivacyOptionAdapter.SearchItem.
        val chipt = v.tag

        // action selects the chip list the removed tag belongs to
        when(action.toInt()) {
            28 -> {
                activity.selectedInterest.remove(chipt)
                // Assigning the list back to itself makes its property setter run after the
                // in-place removal; every branch does this.
                activity.selectedInterest = activity.selectedInterest
                // Passes the removed item's query back to the adapter. The cast throws if the tag
                // is not a SearchItem; by then the item is already out of the list, but the chip
                // has not been removed.
                activity.interestAdapter?.setSearchItem((chipt as PrivacyOptionAdapter.SearchItem).query)
            }
            29 -> {
                activity.selectedCity.remove(chipt)
                activity.selectedCity = activity.selectedCity
            }
            30 -> {
                activity.selectedProfession.remove(chipt)
                activity.selectedProfession = activity.selectedProfession
                activity.designationAdapter?.setSearchItem((chipt as PrivacyOptionAdapter.SearchItem).query)
            }
            31 -> {
                activity.selectedCollege.remove(chipt)
                activity.selectedCollege = activity.selectedCollege
            }
            32 -> {
                activity.selectedWorkplace.remove(chipt)
                activity.selectedWorkplace = activity.selectedWorkplace
            }
            33 -> {
                activity.selectedHometown.remove(chipt)
                activity.selectedHometown = activity.selectedHometown
            }
            34 -> {
                activity.selectedProfileType.remove(chipt)
                activity.selectedProfileType = activity.selectedProfileType
                activity.profileTypeAdapter?.setSearchItem((chipt as PrivacyOptionAdapter.SearchItem).query)
            }
        }

        // Runs for any action, including values outside 28 to 34, which change no list.
        container.removeView(v)
    }
}
