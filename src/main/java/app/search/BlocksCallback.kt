/*
 * Fills the block spinner from a blocks response. Each block's name is collected in response
 * order, and the spinner is enabled with those names. The school area is hidden, the block area is
 * shown and the next action is set not activated.
 */
package app.search

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.api.ResponseCallback
import com.fenroza.app.features.search.SearchSchoolActivity
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.jaredrummler.materialspinner.MaterialSpinner
import retrofit2.Response

class BlocksCallback(val activity: SearchSchoolActivity) : ResponseCallback<JsonElement>() {

    override fun onSuccess(body: JsonElement, response: Response<*>) {
        val resultList = ArrayList<String?>()

        // Expects a top-level blocks array whose entries each hold a name string, and fails on any
        // other shape.
        val jsonArray = body.asJsonObject["blocks"].asJsonArray

        jsonArray.forEach {
            val jElement = it.asJsonObject["name"]
            resultList.add(jElement.asString)
        }

        activity.findViewById<MaterialSpinner>(R.id.spinner_blocks).also {
            it.isEnabled = true
            it.setItems(resultList)
        }
        activity.findViewById<FrameLayout>(R.id.frame_layout_schools).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.frame_layout_blocks).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_next_action).isActivated = false
    }
}
