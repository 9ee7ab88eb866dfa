/*
 * Handles a group-update reply through the same two CreateGroupActivity entry points that group
 * creation uses. A successful body goes to handleCreateGroupResponse with the stored interest,
 * city and college strings. Any call failure goes to showCreateGroupError.
 */
package app.features.groups

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import com.fenroza.app.features.groups.CreateGroupActivity
import retrofit2.Call
import retrofit2.Response

class GroupUpdateCallback(private val activity: CreateGroupActivity, private val updateInterest: String, private val updateCity: String, private val updateCollege: String) :
    ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        CreateGroupActivity.handleCreateGroupResponse(activity, body, response, updateInterest, updateCity, updateCollege)
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        CreateGroupActivity.showCreateGroupError(activity)
    }
}
