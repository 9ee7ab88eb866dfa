/*
 * Tells the user whether a community notification went out: a failed call shows a short try-again
 * toast, and any success reports through showSentToast using enabled and the pvcv_All card's
 * choice.
 */
package app.account.ui

import android.widget.Toast
import app.common.api.ResponseCallback
import app.resources.ViewIds
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class VisibilityUpdateCallback(val activity: NotifyCommunityActivity,
                               val enabled: Boolean) : ResponseCallback<JsonElement>() {
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        Toast.makeText(activity, "Couldn’t send the notification. Please try again”", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(body: JsonElement, response: Response<*>) {
        // The card's choice is taken when the reply arrives, not when the request was sent.
        val cardView = activity.findViewById<PostVisibilityCardView>(ViewIds.pvcv_All)
        NotifyCommunityActivity.showSentToast(activity, enabled, cardView.chosen)
    }

}
