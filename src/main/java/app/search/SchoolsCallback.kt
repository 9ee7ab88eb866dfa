/*
 * Builds the school list from the response's items array and clears the current selection. It
 * installs a new adapter on the enabled school spinner and keeps it on the activity. It then shows
 * the school area, sets the next action not activated and schedules a check for 15 seconds later.
 */
package app.search

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.api.ResponseCallback
import app.support.LocaleContextWrapper
import app.util.PreferenceStore
import com.fenroza.app.custom.widgets.SchoolSpinner
import com.fenroza.app.features.search.SearchSchoolActivity
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Response

class SchoolsCallback(val activity: SearchSchoolActivity) : ResponseCallback<JsonElement>() {

    override fun onSuccess(body: JsonElement, response: Response<*>) {
        val resultList = ArrayList<JsonObject>()

        body.asJsonObject["items"].asJsonArray.forEach {
            resultList.add(it.asJsonObject)
        }

        // Clearing the selection here means the delayed check shows the skip text unless a school
        // is chosen within those 15 seconds.
        activity.selectedSchoolJson = JsonObject()

        activity.findViewById<SchoolSpinner>(R.id.spinner_schools).also {
            it.isEnabled = true
        }.setAdapter(SearchSchoolActivity.SchoolAdapter(LocaleContextWrapper.wrapWithLocale(activity, PreferenceStore.preferences.getString("USER_LANGUAGE", "en")), resultList).also {
            activity.schoolAdapter = it
        })

        activity.schoolAdapter!!.notifyDataSetChanged()

        activity.findViewById<FrameLayout>(R.id.frame_layout_schools).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_next_action).isActivated = false

        // show the skip option if still no school is selected after the delay
        activity.mainHandler.postDelayed(HideSkipRunnable(this), 15000)
    }
}
