/*
 * Handles the reply to a skill save. When checkServiceResponses accepts it, the activity either
 * opens the home intent with no transition if restartOnSave is set, or returns the skills array as
 * a JSON string under ARG_SKILL with RESULT_OK, and finishes either way. A rejected reply or a
 * failed call clears the saving state and re-enables the done control.
 */
package app.account.ui

import app.navigation.AppRestarter

import android.app.Activity
import android.content.Intent
import app.common.api.ResponseCallback
import com.fenroza.app.features.account.SkillSelectionActivity
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class SkillSaveCallback(val activity: SkillSelectionActivity) : ResponseCallback<JsonElement>() {

    override fun onSuccess(body: JsonElement, response: Response<*>) {
        when {
            checkServiceResponses(body, response) -> {
                with(body) {
                    val skills = asJsonObject.getAsJsonArray("skills")
                    with(activity) {

                        if (activity.restartOnSave) {
                            val intent = AppRestarter.getHomeIntent(activity)
                            activity.startActivity(intent)
                            activity.overridePendingTransition(0,0)
                        } else {
                            val intent = Intent()
                            intent.putExtra("ARG_SKILL", skills.toString())

                            // The result must be set before finish below for the caller to receive
                            // it.
                            activity.setResult(Activity.RESULT_OK, intent)
                        }

                        finish()
                    }
                }
            }

            else -> {
                activity.setSaving(false)
                activity.setDoneEnabled(true)
            }

        }
    }
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        activity.setSaving(false)
        activity.setDoneEnabled(true)
    }
}
