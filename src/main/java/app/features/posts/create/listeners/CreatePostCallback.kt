/*
 * Handles the server reply to a post submission for a CreatePostFragment. A rejected status shows
 * a toast and refreshes the host's activity state. An accepted one increments a stored post
 * counter and opens the new post's detail screen. It then closes the posting activity with
 * RESULT_OK. Network failures also refresh the host state.
 */
package app.features.posts.create.listeners

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.common.api.ResponseCallback
import app.util.SessionPrefs
import com.fenroza.app.features.posts.details.PostDetailActivity
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class CreatePostCallback(val host: CreatePostFragment) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(jsonElement: JsonElement, response: Response<*>) {
        // The reply can arrive after the fragment is detached, when its context and resources are
        // no longer usable.
        if (!host.isAdded) return

        if (!ServiceManager.isStatusPass(jsonElement, response)) {
            Toast.makeText(host.context, host.resources.getString(R.string.cannot_post), Toast.LENGTH_SHORT).show()
            host.refreshActivityState()
            return
        }
                // commit writes synchronously; the counter starts from 0 when absent, so the first
                // post stores 1.
                SessionPrefs.editor.putInt("num_posts", SessionPrefs.prefs.getInt("num_posts", 0) + 1).commit()
                val postId = jsonElement.asJsonObject.getAsJsonPrimitive("post_id").asString
                val intent = Intent(host.context, PostDetailActivity::class.java).apply {
                    putExtra("argPostId", postId)
                    putExtra("isNewPost", true)
                }
                host.openPostDetail(intent)
                // The result is set before finish so that the activity which launched posting
                // receives RESULT_OK.
                host.postActivity.setResult(Activity.RESULT_OK)
                host.postActivity.finish()
            }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        super.onFailure(call, t)
        host.refreshActivityState()
    }
}
