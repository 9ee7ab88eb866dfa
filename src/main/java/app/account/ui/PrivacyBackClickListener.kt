/*
 * Forwards any click on its view to PrivacySettings.onBackPressed, so the view acts like the
 * system back action.
 */
package app.account.ui

import android.view.View
import com.fenroza.app.features.account.PrivacySettings

/**
 * Back navigation
 */
class PrivacyBackClickListener(private val settings: PrivacySettings) : View.OnClickListener {
    override fun onClick(v: View?) {
        settings.onBackPressed()
    }
}
