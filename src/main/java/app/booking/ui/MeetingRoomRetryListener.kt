/*
 * Retry on the meeting room loading page calls resetAndReload, the same as pull-to-refresh.
 */
package app.booking.ui

import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.features.meetingroom.MeetingRoomActivity

class MeetingRoomRetryListener(private val activity: MeetingRoomActivity) : LoadingPage.LoadingListener {
    override fun onRetry() {
        activity.resetAndReload()
    }
}
