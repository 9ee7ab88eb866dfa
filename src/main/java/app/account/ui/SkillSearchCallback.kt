/*
 * Replaces the skill adapter's list with search results, but only when the query echoed in the
 * response matches the search field's current text.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.fenroza.app.custom.widgets.ClearFocusEditText
import com.fenroza.app.features.account.SkillSelectionActivity
import com.google.gson.JsonElement
import retrofit2.Response

class SkillSearchCallback(val activity: SkillSelectionActivity) : ResponseCallback<JsonElement>() {
  override fun handleSuccess(result: JsonElement, response: Response<*>) {
    val query = result.asJsonObject.getAsJsonPrimitive("query").asString
    // For example, a late reply for "ja" is dropped once the field reads "java", so older results
    // never replace newer ones.
    if(activity.findViewById<ClearFocusEditText>(app.resources.ViewIds.cfet_SearchSkill).text.toString() == query) {
      val skills = result.asJsonObject.getAsJsonArray("skills")
      activity.adapter.skills = skills
      activity.adapter.notifyDataSetChanged()
    }
  }
}
