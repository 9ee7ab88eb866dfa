/*
 * Handles the response to one image upload in UploadMediaService's sequence. An accepted response
 * stores the returned image_url as the pending image's serverUri and asks the service to upload
 * the item at position + 1. A rejected response or a network failure reports the post as failed
 * and stops the service, which ends the sequence.
 */
package app.upload

import android.content.Intent
import android.net.Uri
import app.common.api.ResponseCallback
import app.media.model.ImageMedia
import app.ui.util.UiHelpers
import com.fenroza.app.service.UploadMediaService
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class ImageUploadCallback(
    private val service: UploadMediaService,
    private val pendingImage: ImageMedia,
    private val intent: Intent,
    private val position: Int,
    private val mediaId: String,
) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(
        responseBody: JsonElement,
        response: Response<*>,
    ) {
        if (!UiHelpers.checkServiceResponses(responseBody, response)) {
            // Notifies the failure and stops the service without moving to the next item.
            UploadMediaService.notifyPostFailed(service, intent)
            service.stopSelf()
            return
        }

        val imageUrl = responseBody.asJsonObject.getAsJsonPrimitive("image_url").asString
        val serverUri = Uri.parse(imageUrl)
        // This is set before uploadNextMedia is called, so later steps see this image's server
        // URI.
        pendingImage.serverUri = serverUri
        service.uploadNextMedia(intent, position + 1, mediaId)
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        UploadMediaService.notifyPostFailed(service, intent)
        service.stopSelf()
    }
}
