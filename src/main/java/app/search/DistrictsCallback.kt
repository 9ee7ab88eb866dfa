/*
 * Loads the names from the response's districts array into the district spinner in response order,
 * then sets the next action not activated.
 */
package app.search

import android.widget.LinearLayout
import app.common.api.ResponseCallback
import com.fenroza.app.features.search.SearchSchoolActivity
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class DistrictsCallback(val activity: SearchSchoolActivity) : ResponseCallback<JsonElement>() {

    override fun onSuccess(body: JsonElement, response: Response<*>) {
        val resultList = ArrayList<String?>()

        val jsonArray = body.asJsonObject["districts"].asJsonArray

        jsonArray.forEach {
            val jElement = it.asJsonObject["name"]
            resultList.add(jElement.asString)
        }

        // Unlike the blocks and schools handlers, this leaves the spinner's enabled state and the
        // layout visibility as they were.
        activity.findViewById<MaterialSpinner>(R.id.spinner_district).setItems(resultList)
        activity.findViewById<LinearLayout>(R.id.ll_next_action).isActivated = false
    }
}
