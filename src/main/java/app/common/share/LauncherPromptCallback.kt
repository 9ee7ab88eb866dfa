/*
 * Answers the community launcher prompt. Both answers commit KEY_IS_COMMUNITY_LAUNCHER_ASKED as
 * true synchronously, and only a yes first passes showLauncher to AppUtils.maybeCreateShortcut.
 */
package app.common.share

import android.content.Context
import app.popup.GenericPopupListener
import app.util.AppUtils
import app.util.SessionPrefs

class LauncherPromptCallback(
    private val context: Context,
    val showLauncher: Boolean,
) : GenericPopupListener {
    override fun onNo() {
        with(SessionPrefs.editor) {
            putBoolean("KEY_IS_COMMUNITY_LAUNCHER_ASKED", true)
            commit()
        }
    }

    override fun onYes() {
        AppUtils.maybeCreateShortcut(context, showLauncher)
        with(SessionPrefs.editor) {
            putBoolean("KEY_IS_COMMUNITY_LAUNCHER_ASKED", true)
            commit()
        }
    }
}
