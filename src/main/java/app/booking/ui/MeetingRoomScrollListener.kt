/*
 * Paging listener for the room list. Each loadMore calls loadMeetingRooms and ignores the page
 * number and item count.
 */
package app.booking.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.scroll.RecyclerPageScrollListener
import com.fenroza.app.features.meetingroom.MeetingRoomActivity

class MeetingRoomScrollListener(private val activity: MeetingRoomActivity, llm: LinearLayoutManager) : RecyclerPageScrollListener(llm) {
    override fun loadMore(current_page: Int, totalItemsCount: Int) {
        activity.loadMeetingRooms()
    }
}
