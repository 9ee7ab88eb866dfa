/*
 * Fills the profession spinner from a server reply. Each string in the body's "designation" array
 * becomes an unselected entry of a new DesignationAdapter. That adapter is stored on the activity
 * and then bound to the ms_Profession spinner.
 */
package app.features.groups

import app.resources.ViewIds
import app.common.api.ResponseCallback
import app.account.ui.DesignationAdapter
import com.google.gson.JsonElement
import com.fenroza.app.features.groups.CreateGroupActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class ProfessionSpinnerCallback(private val activity: CreateGroupActivity) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        val designation = body.asJsonObject.getAsJsonArray("designation")?.map {
            it.asJsonPrimitive.asString to false
        }

        // A missing array gives an empty adapter, so the spinner is still replaced and its popup
        // made focusable.
        activity.designationAdapter = DesignationAdapter(activity, designation?.toMutableList()?: listOf(),  ProfessionSelectListener(activity))
        (activity.findViewById<android.view.View>(ViewIds.ms_Profession) as MaterialSpinner).setAdapter(activity.designationAdapter)
        (activity.findViewById<android.view.View>(ViewIds.ms_Profession) as MaterialSpinner).popupWindow?.isFocusable = true
    }
}
