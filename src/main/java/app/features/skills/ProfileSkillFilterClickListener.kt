/*
 * Opens people discovery filtered by one skill. A click reads "id" from the JSON object stored as
 * the clicked view's tag. It then starts DiscoverPeopleActivity with the skill filter type,
 * "Members" and that id.
 */
package app.features.skills

import android.view.View
import com.google.gson.JsonElement
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity
import com.fenroza.app.features.userprofile.ProfileSkillsView

class ProfileSkillFilterClickListener(private val skillsView: ProfileSkillsView): View.OnClickListener {

    override fun onClick(v: View) {
        val skillJson = v.tag as JsonElement
        val skillId = skillJson.asJsonObject.getAsJsonPrimitive("id").asString

        DiscoverPeopleActivity.startWithFilter(skillsView.context, "FILTER_TYPE_SKILL", "Members", skillId)
    }

}
