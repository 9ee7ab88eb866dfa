/*
 * Removes a cancelled booking's row from the bookings list and shows the empty card once no items
 * remain.
 */
package app.booking.ui

import android.view.View
import android.widget.LinearLayout
import com.fenroza.app.features.meetingroom.MyBookingActivity
import com.fenroza.moschool.R

class BookingRemovedHandler(private val activity: MyBookingActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val adapter = activity.bookingListAdapter

        // A position of -1 skips the removal, but the empty check below still runs.
        if(position != -1) {
            adapter.run {
                bookingList.removeAt(position)
                notifyItemRemoved(position)
            }
        }

        if(activity.bookingListAdapter.getInnerItemCount() == 0) {
            activity.findViewById<LinearLayout>(R.id.empty_card).visibility = View.VISIBLE
        }
    }
}
