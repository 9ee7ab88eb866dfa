/*
 * Applies a toggle from the profile-type choice list: the chosen name is matched in the items
 * array to get its key, and an item of key and name is added to or removed from the activity's
 * selectedProfileType. Deselecting also clicks the chip in the selected-profile-type row tagged
 * with that item, so its click handler runs.
 */
package app.account.ui

import android.view.View
import android.widget.LinearLayout
import app.resources.ViewIds
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.google.gson.JsonArray

class ProfileTypeToggleHandler(val activity: NotifyCommunityActivity, val items: JsonArray?) :
        (List<Pair<String, Boolean>>, Int, Boolean) -> Unit {

    override fun invoke(
        choices: List<Pair<String, Boolean>>,
        index: Int,
        selected: Boolean
    ) {
        val (selectedValue, isSelected) = choices[index]

        val selectedElement = items?.find { it.asJsonObject.getAsJsonPrimitive("name").asString == selectedValue }
        val key = selectedElement?.asJsonObject?.getAsJsonPrimitive("key")?.asString ?: ""
        val item = PrivacyOptionAdapter.SearchItem(itemId = key, query = selectedValue)
        if (!isSelected) {
            activity.selectedProfileType.remove(item)
            // Simulated click on the chip view tagged with the deselected item
            val linearLayout = activity.findViewById<LinearLayout>(ViewIds.ll_selected_profile_type)
            var childView: View? = null
            // Scans the row's children in order and keeps the first whose tag equals the item.
            for (w in 0 until linearLayout.childCount) {
                val v = linearLayout.getChildAt(w)
                if (v.tag == item) {
                    childView = v
                    break
                }
            }
            childView?.performClick()
        } else {
            // Guards against a duplicate when an already selected name is toggled on again.
            if (!activity.selectedProfileType.contains(item)) {
                activity.selectedProfileType.add(item)
            }
        }

        activity.selectedProfileType = activity.selectedProfileType
    }
}
