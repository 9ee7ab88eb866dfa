/*
 * Response callback that accepts a JSON body on success and does nothing with it.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class NoOpResponseCallback : ResponseCallback<JsonElement>() {
    override fun onSuccess(body: JsonElement, response: Response<*>) = Unit
}
