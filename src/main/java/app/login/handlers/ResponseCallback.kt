/*
 * Handles a JSON reply: only when ServiceManager reports a passing status does it store the reply
 * through SessionPrefs and call the optional listener.
 */
package app.login.handlers

import com.google.gson.JsonElement
import app.util.ThemeManager
import com.fenroza.app.network.ServiceManager
import app.util.SessionPrefs
import retrofit2.Response

internal class ResponseCallback(private val listener: ThemeManager.ThemeListener?) : app.common.api.ResponseCallback<JsonElement> () {

    override fun handleSuccess(jsonElement: JsonElement, response: Response<*>) {
        // Gson throws here if the element is not a JSON object, before the status is checked.
        val data = jsonElement.getAsJsonObject()
        if (ServiceManager.isStatusPass(jsonElement, response)) {
            SessionPrefs.saveLocalizedStrings(data)
            listener?.onThemeFailed()
        }
    }


}
