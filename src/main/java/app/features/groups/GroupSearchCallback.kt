/*
 * Turns a search reply into suggestions for an AutoCompleteTextView. Each element of the body's
 * "result" array becomes a SearchItem of its "name" and "id". The list then replaces the items of
 * the view's PrivacyOptionAdapter, and the dropdown opens.
 */
package app.features.groups

import android.widget.AutoCompleteTextView
import app.account.ui.PrivacyOptionAdapter
import app.onboarding.listeners.SearchCallback
import com.google.gson.JsonElement
import com.fenroza.app.features.groups.CreateGroupActivity
import retrofit2.Response

class GroupSearchCallback(
    private val activity: CreateGroupActivity,
    private val searchView: AutoCompleteTextView?,
    searchHint: String,
    searchTerm: String
) :
    SearchCallback(searchTerm) {
    override fun handleSuccess(body: JsonElement?, response: Response<*>) {
        // A null body or a missing view leaves the current suggestions and dropdown untouched.
        if (body != null && searchView != null) {
            val results = body.asJsonObject.getAsJsonArray("result")
            val array = results.map {
                val obj = it.asJsonObject
                PrivacyOptionAdapter.SearchItem(
                    obj.getAsJsonPrimitive("name").asString,
                    obj.getAsJsonPrimitive("id").asString
                )
            }

            (searchView.adapter as PrivacyOptionAdapter?)?.items = array.toList()
            // This still runs when the view has no adapter and no items were set.
            searchView.showDropDown()
        }
    }
}
