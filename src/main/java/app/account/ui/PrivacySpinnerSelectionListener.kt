/*
 * Sends a privacy change to the server when the user picks an option in one setting's spinner. The
 * position becomes a label, then the privacyOptions key whose value equals that label.
 * setUserPrivacySettings is then enqueued with the setting's key and a PrivacyUpdateCallback.
 */
package app.account.ui

import android.view.View
import android.widget.AdapterView
import com.google.gson.JsonObject
import com.fenroza.app.features.account.PrivacySettings
import com.fenroza.app.network.ServiceManager
import app.ui.util.UiHelpers
import kotlin.jvm.internal.Ref

class PrivacySpinnerSelectionListener(private val settings: PrivacySettings, private val skipFirstFlag: Ref.BooleanRef, private val settingObject: JsonObject, private val initialKey: String) : AdapterView.OnItemSelectedListener {
    private var currentKey = initialKey
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first call comes from the initial setup, so it only clears the shared flag.
        if (skipFirstFlag.element) {
            skipFirstFlag.element = !skipFirstFlag.element
            return
        }
        val settingKey = UiHelpers.getCheckedValue(settingObject, "key", "settingObject.getAsJsonPrimitive(\"key\")")
        val label = settings.optionLabels[position]
        // first throws if no entry has this label. With duplicate labels, the first matching entry
        // in map order wins.
        val key = settings.privacyOptions.entries.asSequence().first { it.value == label }.key
        // Reselecting the last requested value sends no request; currentKey follows each request.
        if (key != currentKey) {
            currentKey = key
            ServiceManager.fenrozaServices.setUserPrivacySettings(settingKey, key).enqueue(PrivacyUpdateCallback(settings))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
