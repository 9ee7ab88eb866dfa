/*
 * Opens the detail screen of an existing post once the server confirms it. It passes the post_id
 * with isNewPost false, then finishes the posting activity without setting a result. Failures
 * refresh the host state.
 */
package app.features.posts.create.listeners

import android.content.Intent
import app.common.api.ResponseCallback
import com.fenroza.app.features.posts.details.PostDetailActivity
import com.fenroza.app.network.ServiceManager
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class PostDetailNavigationCallback(val host: CreatePostFragment) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(jsonElement: JsonElement, response: Response<*>) {
        // A failed status returns silently here, whereas the create flow shows a toast.
        if (!ServiceManager.isStatusPass(jsonElement, response) || !host.isAdded)
            return
        val postId = jsonElement.asJsonObject.getAsJsonPrimitive("post_id").asString
        val intent = Intent(host.context, PostDetailActivity::class.java).apply {
            putExtra("argPostId", postId)
            putExtra("isNewPost", false)
        }
        host.openPostDetail(intent)
        host.postActivity.finish()
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        host.refreshActivityState()
    }
}
