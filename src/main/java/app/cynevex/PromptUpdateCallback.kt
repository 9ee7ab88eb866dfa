/*
 * Receives the result of a profile prompt update and does nothing with a successful response.
 */
package app.cynevex

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class PromptUpdateCallback : ResponseCallback<JsonElement>() {
    override fun handleSuccess(apiResponseObject: JsonElement, response: Response<*>) {
    }
}
