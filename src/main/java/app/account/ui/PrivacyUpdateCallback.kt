/*
 * Reports a failed privacy update to the user. When the reply fails
 * UiHelpers.checkServiceResponses or the call itself fails, a short toast asks them to try again.
 * An accepted reply shows nothing.
 */
package app.account.ui

import android.widget.Toast
import app.common.api.ResponseCallback
import app.ui.util.UiHelpers
import com.google.gson.JsonElement
import com.fenroza.app.features.account.PrivacySettings
import retrofit2.Call
import retrofit2.Response

class PrivacyUpdateCallback(private val settings: PrivacySettings) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        if (!UiHelpers.checkServiceResponses(body, "result", response, "response", body, response)) {
            Toast.makeText(settings, "Could not update. Try again!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        Toast.makeText(settings, "Could not update. Try again!", Toast.LENGTH_SHORT).show()
    }
}
