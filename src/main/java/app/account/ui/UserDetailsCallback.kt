/*
 * Copies the first user from a user-details response into SessionPrefs, then refreshes the account
 * fragment's labels from those prefs. After the status check it reads the area, hometown,
 * workplace, education and apartment fields and stages them all on one editor, which is committed
 * once. The label refresh reads values back from prefs rather than from the JSON. The "school"
 * label therefore shows whatever was stored under that key before, since this callback never
 * writes it.
 */
package app.account.ui

import android.text.TextUtils
import android.widget.TextView
import app.common.api.ResponseCallback
import app.resources.ViewIds
import app.util.SessionPrefs
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Response

class UserDetailsCallback(val accountFragment: UserAccountSettingsFragment) : ResponseCallback<JsonElement>() {
    override fun onSuccess(jsonElement: JsonElement, response: Response<*>) {
        // A failed status, or an empty "users" array below, returns before any preference is
        // written.
        if (!ServiceManager.isStatusPass(jsonElement, response)) return
        val jsonObject = jsonElement.asJsonObject
        val usersArray = jsonObject.getAsJsonArray("users")

        if (usersArray.size() == 0) return

        // Only the first element is used; any further users are ignored.
        val userObj = usersArray[0].asJsonObject
        val area = userObj.getAsJsonPrimitive("area").asString
        SessionPrefs.editor.putString("area_name", if (TextUtils.isEmpty(area)) "" else area)

        // Empty defaults mean a user without a hometown overwrites earlier stored values with ""
        // rather than keeping them.
        var hometownId = ""
        var hometownName = ""
        // A JSON null becomes an empty object, which has no "name", so the defaults are kept.
        val hometownObj = userObj.get("hometown").let { if (it.isJsonNull) JsonObject() else it.asJsonObject }
        // An object counts only if it has "name"; its "id" is then read too. For
        // {"id":"7","name":"N"}, "7" and "N" are stored.
        if (!hometownObj.isJsonNull && hometownObj.has("name")) {
            hometownId = hometownObj.getAsJsonPrimitive("id").asString
            hometownName = hometownObj.getAsJsonPrimitive("name").asString
        }

        SessionPrefs.editor.putString("hometown_place_id", hometownId)
        SessionPrefs.editor.putString("hometown_name", hometownName)

        var workPlaceId = ""
        var workPlace = ""
        var workPlaceNamePlaneText = ""
        var workDesig = ""
        var workLoc = ""
        // Defaults to true, so a user without a workplace has work_status stored as true.
        var work_Stat = true
        val workMapObj = userObj.get("workplace").let { if (it.isJsonNull) JsonObject() else it.asJsonObject }
        if (!workMapObj.isJsonNull && workMapObj.has("name")) {
            workPlaceId = workMapObj.getAsJsonPrimitive("id").asString
            workPlace = workMapObj.getAsJsonPrimitive("name").asString
            workPlaceNamePlaneText = workMapObj.getAsJsonPrimitive("plain_name").asString
            workDesig = workMapObj.getAsJsonPrimitive("work_designation").asString
            workLoc = workMapObj.getAsJsonPrimitive("workplace_location").asString
            // work_status is the one workplace field read as a boolean; the other five are
            // strings.
            work_Stat = workMapObj.getAsJsonPrimitive("work_status").asBoolean
        }

        SessionPrefs.editor.putString("workplace_id", workPlaceId)
        SessionPrefs.editor.putString("workplace", workPlace)
        SessionPrefs.editor.putString("KEY_USER_WORK_PLACE_NAME_PLANE", workPlaceNamePlaneText)
        SessionPrefs.editor.putString("work_designation", workDesig)
        SessionPrefs.editor.putString("work_location", workLoc)
        SessionPrefs.editor.putBoolean("work_status", work_Stat)


        var educationPlaceId = ""
        var educationName = ""
        var college_year_of_admission = ""
        var branch = ""
        // Education follows the same null-to-empty-object and "name" rule, storing
        // year_of_admission as a string.
        val education = userObj.get("education").let { if (it.isJsonNull) JsonObject() else it.asJsonObject }
        if (!education.isJsonNull && education.has("name")) {
            educationPlaceId = education.getAsJsonPrimitive("id").asString
            educationName = education.getAsJsonPrimitive("name").asString
            college_year_of_admission = education.getAsJsonPrimitive("year_of_admission").asString
            branch = education.getAsJsonPrimitive("branch").asString
        }

        SessionPrefs.editor.putString("education_place_id", educationPlaceId)
        SessionPrefs.editor.putString("education", educationName)
        SessionPrefs.editor.putString("year_of_admission", college_year_of_admission)
        SessionPrefs.editor.putString("branch", branch)

        // Apartment fields are read directly from the user object, with no null handling or
        // default.
        val tower = userObj.getAsJsonPrimitive("apartment_tower").asString
        val flatNumber = userObj.getAsJsonPrimitive("apartment_flat_number").asString
        SessionPrefs.editor.putString("apartment_tower", tower)
        SessionPrefs.editor.putString("apartment_flat_number", flatNumber)

        // One commit() writes every staged value before the reads below take place.
        SessionPrefs.editor.commit()
        // Refresh the labels only while the fragment still has its view
        if (accountFragment.view != null) {
            // Each edit link shows R.string.add when its stored value is empty and R.string.edit
            // otherwise. An area of "" gives "add" and a blank area label.
            val areaStr = SessionPrefs.prefs.getString("area_name", "")
            val hometownStr = SessionPrefs.prefs.getString("hometown_name", "")
            val workplaceStr = SessionPrefs.prefs.getString("workplace", "")
            val college = SessionPrefs.prefs.getString("education", "")
            val college_branch = SessionPrefs.prefs.getString("branch", "")
            val apartment_tower = SessionPrefs.prefs.getString("apartment_tower", "")
            // The apartment label shows "Not set" only when both values are empty; otherwise it is
            // the flat number, a space, then the tower, e.g. "12" and "B" give "12 B".
            val apartment_flat_number = SessionPrefs.prefs.getString("apartment_flat_number", "")
            // Not written by this callback; the value comes from whatever was stored earlier.
            val school = SessionPrefs.prefs.getString("school", "")
            (accountFragment.findCachedView(ViewIds.textview_edit_area) as ThemeTextView).text = if (TextUtils.isEmpty(areaStr)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_area) as TextView).text = areaStr
            (accountFragment.findCachedView(ViewIds.textview_edit_hometown) as ThemeTextView).text = if (TextUtils.isEmpty(hometownStr)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_hometown) as TextView).text = hometownStr
            (accountFragment.findCachedView(ViewIds.textview_edit_workplace) as ThemeTextView).text = if (TextUtils.isEmpty(workplaceStr)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_workplace) as TextView).text = workplaceStr
            (accountFragment.findCachedView(ViewIds.textview_edit_school_details) as ThemeTextView).text = if (TextUtils.isEmpty(school)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_school) as TextView).text = school
            (accountFragment.findCachedView(ViewIds.textview_edit_college) as ThemeTextView).text = if (TextUtils.isEmpty(college)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_college) as TextView).text = college
            (accountFragment.findCachedView(ViewIds.textview_edit_college_branch) as ThemeTextView).text = if (TextUtils.isEmpty(college_branch)) accountFragment.getString(R.string.add) else accountFragment.getString(R.string.edit)
            (accountFragment.findCachedView(ViewIds.textview_user_college_branch) as TextView).text = college_branch
            (accountFragment.findCachedView(ViewIds.textview_apartment_details) as TextView).text = if (TextUtils.isEmpty(apartment_tower) && TextUtils.isEmpty(apartment_flat_number)) "Not set" else "$apartment_flat_number $apartment_tower"
        }
    }
}
