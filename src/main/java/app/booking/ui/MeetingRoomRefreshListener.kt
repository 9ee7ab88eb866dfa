/*
 * Pull-to-refresh on the meeting room screen delegates to the activity's resetAndReload.
 */
package app.booking.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenroza.app.features.meetingroom.MeetingRoomActivity

class MeetingRoomRefreshListener(private val activity: MeetingRoomActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.resetAndReload()
    }
}
