/*
 * Serves as the room list's booking callback. It packs the room, the chosen slots and the
 * activity's server date into arguments, then shows a confirmation dialog that cannot be
 * cancelled.
 */
package app.booking.ui

import android.os.Bundle
import app.model.MeetingRoom
import com.fenroza.app.features.meetingroom.MeetingRoomActivity
import java.io.Serializable

class BookingDialogLauncher(private val activity: MeetingRoomActivity) : Function2<MeetingRoom, List<MeetingSlot>, Unit> {
    override fun invoke(room: MeetingRoom, slots: List<MeetingSlot>) {
        val fragmentManager = activity.supportFragmentManager
        val date = activity.serverDateText

        val dialog = ConfirmBookingDialog()
        val bundle = Bundle()
        bundle.putSerializable("room", room)
        // The list is stored as an array because the bundle needs a Serializable value.
        bundle.putSerializable("slots", slots.toTypedArray() as Serializable)
        bundle.putSerializable("date", date)
        dialog.arguments = bundle
        dialog.isCancelable = false
        dialog.show(fragmentManager, ConfirmBookingDialog.TAG)
    }
}
