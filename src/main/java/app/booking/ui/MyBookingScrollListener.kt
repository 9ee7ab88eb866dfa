/*
 * Paging listener for the bookings list. The activity tracks pages in its own counters, so
 * loadMore ignores its page and count arguments.
 */
package app.booking.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.scroll.RecyclerPageScrollListener
import com.fenroza.app.features.meetingroom.MyBookingActivity

class MyBookingScrollListener(private val activity: MyBookingActivity, linearLayoutManager: LinearLayoutManager) : RecyclerPageScrollListener(linearLayoutManager) {
    override fun loadMore(page: Int, totalItemsCount: Int) {
        activity.loadBookings()
    }
}
