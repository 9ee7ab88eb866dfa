/*
 * Provides a ResponseCallback for JSON replies where success needs no action, since handleSuccess
 * leaves both arguments untouched.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class IgnoredResponseCallbackThree : ResponseCallback<JsonElement>() {

    override fun handleSuccess(body: JsonElement, response: Response<*>) {

    }
}
