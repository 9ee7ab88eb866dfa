/*
 * Receives the setUserLanguage response sent after a language change. Its body is ignored, and
 * failures do nothing.
 */
package app.language

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import retrofit2.Response

class LanguageChangeCallback : ResponseCallback<JsonElement>() {
    override fun handleSuccess(
        responseBody: JsonElement,
        response: Response<*>,
    ) {
        // The response is not used
    }
}
