/*
 * On success, turns the response's designation strings into unchecked (label, false) pairs and
 * wraps them in a DesignationAdapter whose toggles go to a ProfileTypeSelectionHandler. It then
 * stores the adapter as professionListener and installs it on the profession spinner.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.google.gson.JsonElement
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class DesignationCallback(val activity: NotifyCommunityActivity) : ResponseCallback<JsonElement>() {
  override fun handleSuccess(result: JsonElement, response: Response<*>) {
    val desg = result.asJsonObject.getAsJsonArray("designation")?.map {
      Pair(it.asJsonPrimitive.asString, false)
    }?.toMutableList()
    // A missing designation array yields an empty list.
    activity.professionListener = DesignationAdapter(activity, desg ?: listOf(), ProfileTypeSelectionHandler(activity))
    activity.findViewById<MaterialSpinner>(app.resources.ViewIds.ms_Profession).setAdapter(activity.professionListener)
    activity.findViewById<MaterialSpinner>(app.resources.ViewIds.ms_Profession).getPopupWindow()?.setFocusable(true)
  }
}
