package app.common.api

import com.fenroza.app.network.ServiceManager
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A wrapper for [Callback]s on [retrofit2.Call] that treats non-success and null body responses
 * as no-ops.
 */
abstract class ResponseCallback<T> : Callback<T> {
    /**
     * Transport failures are ignored here; subclasses override this when they need to react.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
    }

    open fun handleSuccess(
        responseBody: T,
        response: Response<*>,
    ) {
        onSuccess(responseBody, response)
    }

    /**
     * The success callback under its other name: a subclass overrides either this or handleSuccess.
     */
    open fun onSuccess(
        responseBody: T,
        response: Response<*>,
    ) {
    }

    /**
     * Whether the service accepts the body and response (UiHelpers.checkServiceResponses).
     */
    fun checkServiceResponses(body: JsonElement?, response: Response<*>): Boolean =
        ServiceManager.isStatusPass(body, response)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A null body returns early, so handleSuccess only sees a non-null body from a successful
        // response.
        val body = response.body() ?: return
        if (response.isSuccessful) {
            handleSuccess(body, response)
        }
    }
}
