/*
 * Handles a tap in the profession picker by adding or removing a SearchItem in the activity's
 * selectedProfession list. On deselection it clicks the matching view in the selected-profession
 * layout, then assigns the list back to the activity property. There is no id lookup, unlike the
 * interest and profile-type listeners.
 */
package app.features.groups

import android.widget.LinearLayout
import app.account.ui.PrivacyOptionAdapter.SearchItem
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity

class ProfessionSelectListener(val activity: CreateGroupActivity) : Function3<List<Pair<String, Boolean>>, Int, Boolean, Unit> {
    override fun invoke(items: List<Pair<String, Boolean>>, position: Int, checked: Boolean) {
        // The selected state comes from the pair at position, not from the checked argument.
        val (selectedItem, isSelected) = items[position]
        // Every profession item carries id 0L, so the label alone tells items apart.
        val searchItem = SearchItem(selectedItem, 0L)
        if (isSelected) {
            // Skips adding the item if an equal SearchItem is already in the list.
            if (!this.activity.selectedProfession.contains(searchItem)) {
                this.activity.selectedProfession.add(searchItem)
            }
        } else {
            this.activity.selectedProfession.remove(searchItem)
            val layout = this.activity.findViewById<android.view.View>(ViewIds.ll_SelectedProfession) as LinearLayout
            // Clicks the child view tagged with this item, if one exists.
            CreateGroupActivity.findChildByTag(this.activity, layout, searchItem)?.performClick()
        }
        val selected = this.activity.selectedProfession
        // Write the list back through its property delegate
        this.activity.selectedProfession = selected

    }
}
