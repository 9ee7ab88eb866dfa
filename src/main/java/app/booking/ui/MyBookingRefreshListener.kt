/*
 * Pull-to-refresh on the bookings screen zeroes the activity's page counters before calling
 * loadBookings.
 */
package app.booking.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenroza.app.features.meetingroom.MyBookingActivity

class MyBookingRefreshListener(private val activity: MyBookingActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.run {
            currentPage = 0
            lastPage = 0
            loadBookings()
        }
    }
}
