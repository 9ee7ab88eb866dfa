/*
 * Click listener that sends any click on its view to the booking activity's back-press handling.
 */
package app.booking.ui

import android.view.View
import com.fenroza.app.features.meetingroom.MyBookingActivity

// Meeting Rooms UI

class BackPressListener(private val activity: MyBookingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
