/*
 * Reacts to a picked community type suggestion. Other switches the screen to typing mode, and any
 * other entry copies its name into the type field. The suggestions are then hidden and the next
 * button is re-checked.
 */
package app.onboarding.listeners

import android.view.View
import android.widget.AdapterView
import com.google.gson.JsonObject
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity
import java.util.Locale

class CommunityItemClickListener(val activity: CollectCommunityInfoActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = activity.communityTypeAdapter?.getItem(position) as JsonObject
        val selectedFunctionText = item.get("name").asString

        // Upper-casing makes the match ignore case, so "other" and "Other" both switch modes.
        if (selectedFunctionText.uppercase(Locale.getDefault()) == "OTHER") {
            activity.setMode(activity.MODE_TYPING)
        } else {
            activity.editTextCommunityType.setText(selectedFunctionText)
        }

        activity.setSuggestionsVisible(visible = false)
        activity.updateNextButtonState()

        activity.updateNextButtonState()
    }
}
