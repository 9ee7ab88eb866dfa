/*
 * A ResponseCallback over JsonElement whose success handler has an empty body, so nothing in this
 * class runs on success.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

/**
 * Ignores response received
 */
class IgnoredResponseCallbackTwo : ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {

    }


}
