/*
 * Handles a tap in the interest picker by adding or removing a SearchItem in the activity's
 * selectedInterest list. The item's numeric id is looked up by name in UserSession.followData. On
 * deselection it also clicks the matching view in the selected-interest layout, and then assigns
 * the list back to the activity property.
 */
package app.features.groups

import android.widget.LinearLayout
import app.account.ui.PrivacyOptionAdapter.SearchItem
import app.resources.ViewIds
import app.data.UserSession
import com.fenroza.app.features.groups.CreateGroupActivity

class InterestSelectListener(val activity: CreateGroupActivity) : Function3<List<Pair<String, Boolean>>, Int, Boolean, Unit> {
    override fun invoke(items: List<Pair<String, Boolean>>, position: Int, checked: Boolean) {
        // The selected state comes from the pair at position, not from the checked argument.
        val (selectedItem, isSelected) = items[position]
        // Stays 0 if followData is null or no entry's name matches.
        var id: Long = 0
        // Resolve ID from UserSession
        val interests = UserSession.followData
        if (interests != null) {
            // Uses the first JSON entry whose "name" equals the tapped label.
            val match = interests.find {
                it.asJsonObject.getAsJsonPrimitive("name").asString == selectedItem
            }
            if (match != null) {
                 // A missing "id" field also leaves 0.
                 id = match.asJsonObject.getAsJsonPrimitive("id")?.asLong ?: 0L
            }
        }

        val searchItem = SearchItem(selectedItem, id)
        if (isSelected) {
            // Skips adding the item if the list already holds one that is equal to it under
            // SearchItem equality.
            if (!this.activity.selectedInterest.contains(searchItem)) {
                this.activity.selectedInterest.add(searchItem)
            }
        } else {
            this.activity.selectedInterest.remove(searchItem)
            val layout = this.activity.findViewById<android.view.View>(ViewIds.ll_SelectedInterest) as LinearLayout
            // Clicks the child view tagged with this item, if there is one.
            CreateGroupActivity.findChildByTag(this.activity, layout, searchItem)?.performClick()
        }
        val selected = this.activity.selectedInterest
        // Write the list back through its property delegate
        this.activity.selectedInterest = selected

    }
}
