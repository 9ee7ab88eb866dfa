/*
 * Handles the community types response. When the status check passes, the community_types array is
 * stored on the activity. If that array is non-empty, it becomes the suggestion adapter's list and
 * the adapter is refreshed.
 */
package app.onboarding.listeners

import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity
import com.fenroza.app.network.ServiceManager
import com.google.gson.JsonElement
import retrofit2.Response
import app.common.api.ResponseCallback

class CommunityTypesCallback(val activity: CollectCommunityInfoActivity) : ResponseCallback<JsonElement?>() {

    override fun onSuccess(body: JsonElement?, response: Response<*>) {
        if (ServiceManager.isStatusPass(body, response)) {
            activity.communityTypeResults = body!!.asJsonObject.getAsJsonArray("community_types")
            // A missing or empty array leaves the adapter showing its earlier list.
            if (activity.communityTypeResults != null && activity.communityTypeResults!!.size() > 0) {
                activity.communityTypeAdapter?.run {
                    resultList = activity.communityTypeResults!!
                    notifyDataSetChanged()
                }
            }
        }
    }
}
