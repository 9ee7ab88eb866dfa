/*
 * Persists the owner fragment's daily chat request limit to session preferences once the server
 * call succeeds.
 */
package app.account.ui

import app.common.api.ResponseCallback
import app.util.SessionPrefs
import com.google.gson.JsonElement
import retrofit2.Response

class ChatLimitCallback(val owner: UserAccountSettingsFragment): ResponseCallback<JsonElement>() {

  override fun handleSuccess(result: JsonElement, response: Response<*>) {
    SessionPrefs.editor.putInt("KEY_MAX_CHAT_REQUESTS_COUNT_PER_DAY", owner.maxChatRequests)
    // Writes synchronously on the calling thread.
    SessionPrefs.editor.commit()
  }
}
