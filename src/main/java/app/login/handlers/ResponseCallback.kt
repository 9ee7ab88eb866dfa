package app.login.handlers

import c.q.d.q_2
import app.util.ThemeManager
import com.fenroza.app.network.ServiceManager
import app.util.SessionPrefs
import retrofit2.Response

internal class ResponseCallback(private val listener: ThemeManager.ThemeListener?) : app.common.api.ResponseCallback<q_2> () {

    override fun handleSuccess(jsonElement: q_2, response: Response<*>) {
        val data = jsonElement.g()
        // Strings are saved only when the status check passes; otherwise nothing is stored and the
        // listener is not called.
        if (ServiceManager.isStatusPass(jsonElement, response)) {
            SessionPrefs.saveLocalizedStrings(data)
            listener?.onThemeFailed()
        }
    }


}
