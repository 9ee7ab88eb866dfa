/*
 * On any broadcast it receives, this commits PREF_KEY_COMMUNITY_LAUNCHER_ADDED as true and logs
 * "Added Shortcut to Home Screen". The intent's contents are never read.
 */
package app.common.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppUtils
import app.util.PreferenceStore

class ShortcutAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        with(PreferenceStore.editor) {
            putBoolean("PREF_KEY_COMMUNITY_LAUNCHER_ADDED", true)
            commit()
        }
        AppUtils.logEvent("Added Shortcut to Home Screen")
    }
}
