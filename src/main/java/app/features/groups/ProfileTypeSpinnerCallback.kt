/*
 * Builds the profile-type picker from the body's "user_tags" array of objects. The label and its
 * frame are shown only when the array has entries. Each tag's "name" becomes an unselected spinner
 * entry. The new adapter is kept on the activity and bound to ms_profile_type.
 */
package app.features.groups

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources.ViewIds
import app.common.api.ResponseCallback
import app.account.ui.DesignationAdapter
import com.google.gson.JsonElement
import com.fenroza.app.features.groups.CreateGroupActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class ProfileTypeSpinnerCallback(private val activity: CreateGroupActivity) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        val jobLevel = body.asJsonObject.getAsJsonArray("user_tags")

        // Without a "user_tags" array nothing changes, so the views keep their earlier visibility
        // and adapter.
        if(jobLevel != null) {
            if (jobLevel.size() > 0) {
                (activity.findViewById<android.view.View>(ViewIds.tv_profile_type) as TextView).visibility = View.VISIBLE
                (activity.findViewById<android.view.View>(ViewIds.fl_profile_type) as FrameLayout).visibility = View.VISIBLE
            } else {
                (activity.findViewById<android.view.View>(ViewIds.tv_profile_type) as TextView).visibility = View.GONE
                (activity.findViewById<android.view.View>(ViewIds.fl_profile_type) as FrameLayout).visibility = View.GONE
            }

            // Names are mapped in array order, so entry i of the spinner matches element i of
            // jobLevel.
            val level = jobLevel.map {
                it.asJsonObject.getAsJsonPrimitive("name").asString to false
            }

            // The select listener gets the raw JSON array, whose indexes line up with the names in
            // level.
            activity.profileTypeAdapter = DesignationAdapter(activity, level.toList(), ProfileTypeSelectListener(activity, jobLevel))
            (activity.findViewById<android.view.View>(ViewIds.ms_profile_type) as MaterialSpinner).setAdapter(activity.profileTypeAdapter)
            (activity.findViewById<android.view.View>(ViewIds.ms_profile_type) as MaterialSpinner).popupWindow?.isFocusable = true
        }
    }
}
