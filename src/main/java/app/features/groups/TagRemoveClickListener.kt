package app.features.groups

import android.view.View
import android.widget.LinearLayout
import app.features.account.AutoCompleteAdapter
import com.fenroza.app.features.groups.CreateGroupActivity

class TagRemoveClickListener(private val activity: CreateGroupActivity, private val container: LinearLayout, private val action: Byte): View.OnClickListener {
    override fun onClick(v: View) {
        // The chip's tag is the item to remove; for 28, 30 and 34 it must be an
        // AutoCompleteAdapter.SearchResult.
        val chipt = v.tag

        // action selects the chip list the removed tag belongs to
        when(action.toInt()) {
            28 -> {
                activity.selectedInterest2.remove(chipt)
                activity.interestChips = activity.selectedInterest2
                // Interest, profession and profile-type removals also pass the query to their
                // adapter, which may be null.
                activity.interestAdapter?.setSearchItem((chipt as AutoCompleteAdapter.SearchResult).query)
            }
            29 -> {
                activity.selectedCity2.remove(chipt)
                activity.selectedCity = activity.selectedCity2
            }
            30 -> {
                activity.selectedProfession2.remove(chipt)
                activity.professionChips = activity.selectedProfession2
                activity.professionAdapter?.setSearchItem((chipt as AutoCompleteAdapter.SearchResult).query)
            }
            31 -> {
                activity.selectedCollege2.remove(chipt)
                activity.selectedCollege = activity.selectedCollege2
            }
            32 -> {
                activity.selectedWorkplace2.remove(chipt)
                activity.selectedWorkplace = activity.selectedWorkplace2
            }
            33 -> {
                activity.selectedHometown2.remove(chipt)
                activity.selectedHometown = activity.selectedHometown2
            }
            34 -> {
                activity.selectedProfileType2.remove(chipt)
                activity.profileTypeChips = activity.selectedProfileType2
                activity.profileTypeAdapter?.setSearchItem((chipt as AutoCompleteAdapter.SearchResult).query)
            }
        }

        // The chip view is removed even when action matches none of the codes above.
        container.removeView(v)
    }
}
