/*
 * Turns a search response into auto-complete suggestions: each entry of the result array becomes a
 * search item, the list replaces the field's adapter items, and the drop-down opens. A null body
 * does nothing.
 */
package app.account.ui

import android.widget.AutoCompleteTextView
import app.onboarding.listeners.SearchCallback
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.google.gson.JsonElement
import retrofit2.Response

class AutoCompleteResultCallback(
    val activity: NotifyCommunityActivity,
    val searchView: AutoCompleteTextView,
    label: String,
    searchType: String
) : SearchCallback(searchType) {

    override fun onSuccess(body: JsonElement?, response: Response<*>) {

        body?.run {
            // E.g. {"result":[{"name":"Oslo","id":"7"}]} gives one item with query Oslo and itemId
            // 7.
            val items = asJsonObject.getAsJsonArray("result").map {
                val resultObj = it.asJsonObject

                PrivacyOptionAdapter.SearchItem(
                    query =  resultObj.getAsJsonPrimitive("name").asString,
                    itemId =  resultObj.getAsJsonPrimitive("id").asString
                )

            }.toList()

            // With no adapter the list is dropped, yet the drop-down still opens.
            val adapter = searchView.adapter as PrivacyOptionAdapter?
            adapter?.items = items

            searchView.showDropDown()
        }

    }

}
