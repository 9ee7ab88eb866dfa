/*
 * Sends a group-creation reply back to CreateGroupActivity. A parsed body goes to its static
 * response handler with the interest, city and college strings kept since construction. A failed
 * call shows the activity's error.
 */
package app.features.groups

import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import com.fenroza.app.features.groups.CreateGroupActivity
import retrofit2.Call
import retrofit2.Response

class GroupCreateCallback(private val activity: CreateGroupActivity, private val updateInterest: String, private val updateCity: String, private val updateCollege: String) :
    ResponseCallback<JsonElement>() {
    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        CreateGroupActivity.handleCreateGroupResponse(activity, body, response, updateInterest, updateCity, updateCollege)
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        CreateGroupActivity.showCreateGroupError(activity)
    }
}
