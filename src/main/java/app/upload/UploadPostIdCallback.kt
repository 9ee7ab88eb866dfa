/*
 * Handles a post-creation response in the same way: an accepted body yields post_id, which is
 * reported as created before the service stops. onFailure reports failure and stops the service.
 */
package app.upload

import android.content.Intent
import app.common.api.ResponseCallback
import app.ui.util.UiHelpers
import com.fenroza.app.service.UploadMediaService
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class UploadPostIdCallback(
    private val service: UploadMediaService,
    private val intent: Intent,
) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(
        responseBody: JsonElement,
        response: Response<*>,
    ) {
        if (!UiHelpers.checkServiceResponses(responseBody, response)) {
            // When UiHelpers.checkServiceResponses rejects the body, only the failure is reported.
            // stopSelf is not called on this branch.
            UploadMediaService.notifyPostFailed(service, intent)
        } else {
            val postId = responseBody.asJsonObject.getAsJsonPrimitive("post_id").asString
            UploadMediaService.notifyPostCreated(service, postId)
            service.stopSelf()
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        UploadMediaService.notifyPostFailed(service, intent)
        service.stopSelf()
    }
}
