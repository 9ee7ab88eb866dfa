/*
 * Builds the profile-type picker from the response's user_tags array. The profile-type label and
 * container are visible only when the array is non-empty. Each tag's name becomes an unchecked
 * entry in a DesignationAdapter whose toggles go to a ProfileTypeToggleHandler, which also
 * receives the raw array. The adapter is stored as profileTypeListener and set on the profile-type
 * spinner.
 */
package app.account.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.common.api.ResponseCallback
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.google.gson.JsonElement
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class UserTagsCallback(val activity: NotifyCommunityActivity) : ResponseCallback<JsonElement>() {
  override fun handleSuccess(result: JsonElement, response: Response<*>) {
    // If user_tags is absent, this whole block is skipped, and the visibility and adapter stay as
    // they were.
    result.asJsonObject.getAsJsonArray("user_tags")?.run {
      if (size() > 0) {
        activity.findViewById<TextView>(app.resources.ViewIds.tv_profile_type).visibility = View.VISIBLE
        activity.findViewById<FrameLayout>(app.resources.ViewIds.fl_profile_type).visibility = View.VISIBLE
      } else {
        activity.findViewById<TextView>(app.resources.ViewIds.tv_profile_type).visibility = View.GONE
        activity.findViewById<FrameLayout>(app.resources.ViewIds.fl_profile_type).visibility = View.GONE
      }
      val profession = map {
        Pair(it.asJsonObject.getAsJsonPrimitive("name").asString, false)
      }.toList()
      activity.profileTypeListener = DesignationAdapter(activity, profession, ProfileTypeToggleHandler(activity, this))
      activity.findViewById<MaterialSpinner>(app.resources.ViewIds.ms_profile_type).setAdapter(activity.profileTypeListener)
      activity.findViewById<MaterialSpinner>(app.resources.ViewIds.ms_profile_type).getPopupWindow()?.setFocusable(true)
    }
  }
}
