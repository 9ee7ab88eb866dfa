/*
 * Retry on the bookings loading page resets the same way as refresh: page counters to zero, then
 * loadBookings.
 */
package app.booking.ui

import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.features.meetingroom.MyBookingActivity

class MyBookingRetryListener(private val activity: MyBookingActivity) : LoadingPage.LoadingListener {
    override fun onRetry() {
        activity.run {
            currentPage = 0
            lastPage = 0
            loadBookings()
        }
    }
}
