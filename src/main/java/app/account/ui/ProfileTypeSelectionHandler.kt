/*
 * Handles a profession choice toggle: using the pair at index, adds or removes an item for that
 * value in the activity's selectedProfession, as the pair's flag says.
 */
package app.account.ui

import com.fenroza.app.features.account.NotifyCommunityActivity

class ProfileTypeSelectionHandler(val activity: NotifyCommunityActivity) :
        (List<Pair<String, Boolean>>, Int, Boolean) -> Unit {

    override fun invoke(
        choices: List<Pair<String, Boolean>>,
        index: Int,
        selected: Boolean
    ) {
        val (selectedValue, isSelected) = choices[index]

        if (isSelected)
            activity.selectedProfession.add(PrivacyOptionAdapter.SearchItem(selectedValue, 0L))
        else
            activity.selectedProfession.remove(PrivacyOptionAdapter.SearchItem(selectedValue, 0L))

        // Reassigning the same collection runs the property's setter after the change.
        activity.selectedProfession = activity.selectedProfession
    }
}
