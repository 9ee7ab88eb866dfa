/*
 * Applies a notification-settings response to UserAccountSettingsFragment. When the fragment is
 * attached and ServiceManager.isStatusPass accepts the response, it reads five boolean flags from
 * the JSON object. Four of them set checkboxes, found through the fragment's findCachedView, via
 * UserAccountSettingsFragment.setCheckBoxState. The fifth goes to updateReceiveChatRequest.
 */
package app.account.ui

import androidx.appcompat.widget.AppCompatCheckBox
import app.common.api.ResponseCallback
import app.resources.ViewIds
import com.fenroza.app.network.ServiceManager
import com.google.gson.JsonElement
import retrofit2.Response

class NotificationSettingsCallback(val accountFragment: UserAccountSettingsFragment) : ResponseCallback<JsonElement>() {
    override fun onSuccess(jsonElement: JsonElement, response: Response<*>) {
        // When isAdded is false, this returns before any parsing or view lookup.
        if (!accountFragment.isAdded) return

        val resultObj = jsonElement.asJsonObject
        // A response that fails the status check leaves every checkbox and the chat-request
        // setting as they were.
        if (!ServiceManager.isStatusPass(jsonElement, response)) return

        // Key-to-checkbox pairs: email_notification to email, push_notification to push,
        // group_message_notif_status to group, and new_user_notif_status to new member.
        val emailNotification = resultObj.getAsJsonPrimitive("email_notification").asBoolean
        UserAccountSettingsFragment.setCheckBoxState(accountFragment, accountFragment.findCachedView(ViewIds.user_account_email_notification) as AppCompatCheckBox, emailNotification)

        val pushNotification = resultObj.getAsJsonPrimitive("push_notification").asBoolean
        UserAccountSettingsFragment.setCheckBoxState(accountFragment, accountFragment.findCachedView(ViewIds.user_account_push_notification) as AppCompatCheckBox, pushNotification)

        val groupNotification = resultObj.getAsJsonPrimitive("group_message_notif_status").asBoolean
        UserAccountSettingsFragment.setCheckBoxState(accountFragment, accountFragment.findCachedView(ViewIds.user_account_group_notification) as AppCompatCheckBox, groupNotification)

        val newMemberNotification = resultObj.getAsJsonPrimitive("new_user_notif_status").asBoolean
        UserAccountSettingsFragment.setCheckBoxState(accountFragment, accountFragment.findCachedView(ViewIds.user_account_new_member_notification) as AppCompatCheckBox, newMemberNotification)

        // receive_chat_request has no checkbox here; its value is handed to the fragment's own
        // update method.
        UserAccountSettingsFragment.updateReceiveChatRequest(accountFragment, resultObj.getAsJsonPrimitive("receive_chat_request").asBoolean)
    }
}
