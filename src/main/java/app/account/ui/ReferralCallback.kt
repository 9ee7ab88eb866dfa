/*
 * Shows a "Referral code submitted" toast on the owner fragment's activity when the call is
 * handled as a success.
 */
package app.account.ui

import app.common.api.ResponseCallback
import com.fenroza.app.application.FenrozaApp
import com.google.gson.JsonElement
import retrofit2.Response

class ReferralCallback(val owner: UserAccountSettingsFragment): ResponseCallback<JsonElement>() {
  override fun handleSuccess(result: JsonElement, response: Response<*>) {
    FenrozaApp.showToast(owner.requireActivity(), "Referral code submitted")
  }
}
