package app.features.groups

import android.widget.LinearLayout
import app.account.ui.PrivacyOptionAdapter.SearchItem
import app.resources.ViewIds
import com.fenroza.app.features.groups.CreateGroupActivity

/**
 * Same flow as the interest listener, but with no id lookup. The checked argument is ignored.
 */
class ProfessionSelectListener(val activity: CreateGroupActivity) : Function3<List<Pair<String, Boolean>>, Int, Boolean, Unit> {
    override fun invoke(items: List<Pair<String, Boolean>>, position: Int, checked: Boolean) {
        val (selectedItem, isSelected) = items[position]
        // Every profession gets id 0, whatever its name.
        val searchItem = SearchItem(selectedItem, 0L)
        if (isSelected) {
            if (!this.activity.selectedProfession2.contains(searchItem)) {
                this.activity.selectedProfession2.add(searchItem)
            }
        } else {
            this.activity.selectedProfession2.remove(searchItem)
            val layout = this.activity.findCachedViewById(ViewIds.ll_SelectedProfession) as LinearLayout
            // Clicks the tagged chip for this item, if there is one.
            this.activity.findChildByTag(layout, searchItem)?.performClick()
        }
        val selected = this.activity.selectedProfession2
        // Write the list back through its property delegate
        val property = CreateGroupActivity.delegateProperties[5]
        this.activity.professionChips.setValue(this.activity, property, selected)

    }
}
