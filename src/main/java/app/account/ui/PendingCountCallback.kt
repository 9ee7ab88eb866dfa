/*
 * Shows the result of a count request on NotifyCommunityActivity through
 * NotifyCommunityActivity.setUsersCount.
 */
package app.account.ui

import app.common.api.ResponseCallback
import app.model.BaseResponse
import app.resources.ViewIds
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView
import retrofit2.Call
import retrofit2.Response

class PendingCountCallback(val activity: NotifyCommunityActivity) : ResponseCallback<BaseResponse<Int>>() {
    override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {
        // A failed call shows a count of 0.
        NotifyCommunityActivity.setUsersCount(activity, 0)
    }

    override fun onSuccess(body: BaseResponse<Int>, response: Response<*>) {
        val visibility = activity.findViewCached(ViewIds.pvcv_OnlyMe) as PostVisibilityCardView
        // While "only me" is chosen, a successful response leaves the count unchanged; a null data
        // field shows 0.
        if (!visibility.chosen) {
            NotifyCommunityActivity.setUsersCount(activity, body.data as Int? ?: 0)
        }
    }
}
