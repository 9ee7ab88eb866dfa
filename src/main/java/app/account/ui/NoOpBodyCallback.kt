/*
 * Response callback whose success handler ignores both the JSON body and the response.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class NoOpBodyCallback : ResponseCallback<JsonElement>() {
    override fun onSuccess(body: JsonElement, response: Response<*>) {
    }
}
