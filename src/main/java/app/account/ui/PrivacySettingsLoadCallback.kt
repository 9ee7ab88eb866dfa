/*
 * Builds the privacy settings screen from the server's reply. Each element of the result array
 * becomes an inflated row with a title, a current value and a spinner of option labels, and the
 * row is appended to the settings container. Each spinner gets its own
 * PrivacySpinnerSelectionListener and skip flag, so later choices are sent per setting. The
 * loading page is hidden once all rows are added, or switched to its error state when the response
 * check or the call fails.
 */
package app.account.ui

import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.common.api.ResponseCallback
import app.resources.ViewIds
import app.ui.util.UiHelpers
import com.google.gson.JsonElement
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.features.account.PrivacySettings
import com.fenroza.moschool.R
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response

class PrivacySettingsLoadCallback(private val settings: PrivacySettings) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(body: JsonElement, response: Response<*>) {
        // Each element must be an object with string text, value and privacy fields. An empty
        // array adds no rows and still hides the loader.
        if (UiHelpers.checkServiceResponses(body, "jsonElement", response, "response", body, response)) {
            val results = body.asJsonObject.get("result").asJsonArray
            results.forEach { jsonElement ->
                val settingObject = jsonElement.asJsonObject
                // Inflating with the container as parent but attachToRoot false applies its layout
                // params, and the row is added explicitly at the end of the loop body.
                val settingView = settings.layoutInflater.inflate(R.layout.layout_setting_item, settings.findViewById<LinearLayout>(ViewIds.linearlayout_settings_container), false)
                settingView.findViewById<TextView>(ViewIds.title).text = settingObject.getAsJsonPrimitive("text").asString
                settingView.findViewById<TextView>(ViewIds.value).text = settingObject.getAsJsonPrimitive("value").asString

                val privacy = settingObject.getAsJsonPrimitive("privacy").asString
                // Set to true before the listener is attached, so the listener drops its first
                // onItemSelected call, which comes from this setup rather than the user.
                val skipFirstFlag = Ref.BooleanRef().apply { element = true }
                // The privacy code maps through privacyOptions to a label. An unknown code gives
                // indexOf -1, so the selection falls back to position 0.
                val index = settings.optionLabels.indexOf(settings.privacyOptions[privacy])
                val adapter = ArrayAdapter<String>(settings, R.layout.simple_item_1, settings.optionLabels)
                adapter.setDropDownViewResource(R.layout.simple_item_2)
                val spinner = settingView.findViewById<AppCompatSpinner>(ViewIds.spinner)
                spinner.adapter = adapter
                settingView.findViewById<AppCompatSpinner>(ViewIds.spinner).setSelection(if (index >= 0) index else 0)
                settingView.findViewById<AppCompatSpinner>(ViewIds.spinner).onItemSelectedListener = PrivacySpinnerSelectionListener(settings, skipFirstFlag, settingObject, privacy)
                settings.findViewById<LinearLayout>(ViewIds.linearlayout_settings_container).addView(settingView)
            }
            settings.findViewById<LoadingPage>(ViewIds.loading_page).hide()
        } else {
            settings.findViewById<LoadingPage>(ViewIds.loading_page).showError()
        }
    }


    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        settings.findViewById<LoadingPage>(ViewIds.loading_page).showError()
    }
}
