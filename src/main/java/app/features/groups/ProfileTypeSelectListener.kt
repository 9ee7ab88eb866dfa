/*
 * Handles a tap in the profile-type picker by adding or removing a SearchItem in the activity's
 * selectedProfileType list. The item's key is resolved by matching the tapped label against the
 * "name" fields of the profileTypes array given at construction. On deselection it clicks the
 * matching view in the selected-profile-type layout, then assigns the list back to the activity
 * property.
 */
package app.features.groups

import android.widget.LinearLayout
import app.account.ui.PrivacyOptionAdapter.SearchItem
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity
import com.google.gson.JsonArray

class ProfileTypeSelectListener(
    val activity: CreateGroupActivity,
    val profileTypes: JsonArray?
) : Function3<List<Pair<String, Boolean>>, Int, Boolean, Unit> {
    override fun invoke(items: List<Pair<String, Boolean>>, position: Int, checked: Boolean) {
        val (selectedItem, isSelected) = items[position]
        // Keeps its initial value if profileTypes is null or no entry's name matches.
        var key: String = ""
        val types = this.profileTypes
        if (types != null) {
            // Uses the first entry whose "name" equals the tapped label.
            val match = types.find {
                it.asJsonObject.getAsJsonPrimitive("name").asString == selectedItem
            }
            if (match != null) {
                // A missing "key" field also falls back to the initial value.
                key = match.asJsonObject.getAsJsonPrimitive("key")?.asString ?: ""
            }
        }

        // The second argument is the string key here, where the interest and profession listeners
        // pass a Long.
        val searchItem = SearchItem(selectedItem, key)
        if (isSelected) {
            // Skips adding the item if an equal SearchItem is already in the list.
            if (!this.activity.selectedProfileType.contains(searchItem)) {
                this.activity.selectedProfileType.add(searchItem)
            }
        } else {
            this.activity.selectedProfileType.remove(searchItem)
            val layout = this.activity.findViewById<android.view.View>(ViewIds.ll_selected_profile_type) as LinearLayout
            // Clicks the child view tagged with this item, if one exists.
            CreateGroupActivity.findChildByTag(this.activity, layout, searchItem)?.performClick()
        }
        val selected = this.activity.selectedProfileType
        // Write the list back through its property delegate
        this.activity.selectedProfileType = selected

    }
}
