/*
 * Scrolls the fragment's NestedScrollView so the notification header sits 16 dp below the top
 * edge. requireView throws if the fragment has no view.
 */
package app.account.ui

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.resources.ViewIds
import app.util.AppUtils

class ScrollToNotificationHeader(val activity: UserAccountSettingsFragment) : Runnable {
    override fun run() {
        activity.requireView().findViewById<NestedScrollView>(ViewIds.scroll_view).scrollTo(0, activity.requireView().findViewById<TextView>(ViewIds.header_notification).top - AppUtils.dpToPx(activity.resources, 16))
    }
}
