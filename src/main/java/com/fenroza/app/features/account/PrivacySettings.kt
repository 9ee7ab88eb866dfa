/*
 * Shows the privacy settings screen. It sets the header title, wires the back button to
 * PrivacyBackClickListener, and asks the server for the user's privacy settings, passing this
 * activity to PrivacySettingsLoadCallback. privacyOptions maps server keys to display labels.
 * Views are looked up through a lazy per-activity cache.
 */
package com.fenroza.app.features.account

import android.os.Bundle
import android.view.View
import app.account.ui.PrivacyBackClickListener
import app.account.ui.PrivacySettingsLoadCallback
import app.common.listeners.BaseLocationActivity
import app.resources.ViewIds
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R

class PrivacySettings : BaseLocationActivity() {

    companion object {
        const val DEFAULT_OPTION = 0
    }

    // Cache of views already looked up by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * mapOf keeps insertion order, so optionLabels is ["All members", "Only me"] and index 0
     * matches DEFAULT_OPTION.
     */
    val privacyOptions = mapOf(
            "ALL_MEMBERS" to "All members",
            "ONLY_ME" to "Only me"
    )
    val optionLabels = privacyOptions.values.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_settings)
        (findCachedViewById(ViewIds.header_back_button) as ThemeImageView).setOnClickListener(PrivacyBackClickListener(this))
        (findCachedViewById(ViewIds.header_text) as ThemeTextView).text = getString(R.string.privacy_settings_header_title)
        ServiceManager.fenrozaServices.getUserPrivacySettings().enqueue(PrivacySettingsLoadCallback(this))
    }

    /**
     * Call only after setContentView. The cache map is created on first use.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null lookup result is not kept, so a view missing from the layout is searched for
        // again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
