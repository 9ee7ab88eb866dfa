/*
 * When the languages reply passes checkServiceResponses, its languages array is stored on the
 * fragment's languageSelector; otherwise the reply is ignored.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class LanguagesLoadCallback(val owner: UserAccountSettingsFragment) : ResponseCallback<JsonElement>() {
    override fun onSuccess(jsonElement: JsonElement, response: Response<*>) {
        when {
            checkServiceResponses(jsonElement, response) -> with(jsonElement) {
                owner.languageSelector = asJsonObject.getAsJsonArray("languages")
            }
        }
    }
}
