/*
 * Shows a summary of a meeting-room booking built from the fragment arguments, and sends the
 * booking when the user confirms. onViewCreated reads the room, date and slot array, fills both
 * name labels and both time labels, and wires cancel and close to ConfirmBookingClickListener.
 * Confirm hides the summary, blocks dismissal and shows the loader before it enqueues
 * bookMeetingRoom with BookingResponseCallback. Views are looked up through findCachedView, and
 * onDestroyView empties its cache so that a recreated view is not served old references.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.model.MeetingRoom
import app.resources.ViewIds
import com.fenroza.app.custom.widgets.FenrozaLoaderView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class ConfirmBookingDialog : DialogFragment() {

    companion object {
        @JvmField
        val TAG: String = ConfirmBookingDialog::class.java.name
    }

    /**
     * Created on first lookup and kept for the fragment's life, not the view's, which is why
     * onDestroyView clears it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view of this dialog by id, remembering it for later calls
    fun findCachedView(identifier: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val viewCacheLocal = viewCache!!
        // A null entry, including a stored miss, is looked up again instead of being returned.
        if (viewCacheLocal[identifier] != null) return viewCacheLocal[identifier]

        // Before onCreateView or after the view is destroyed, view is null, so the method returns
        // null and stores nothing.
        val viewCached = view
        if (viewCached != null) {
            val view = viewCached.findViewById<View>(identifier)
            viewCacheLocal[identifier] = view
            return view
        }

        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.fenroza.moschool.R.layout.dialog_confirm_booking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing room or slots argument makes these casts throw, and a missing date becomes an
        // empty string.
        val meetingRoom = arguments?.getSerializable("room") as MeetingRoom
        val date = arguments?.getString("date") ?: ""
        val slots = arguments?.getSerializable("slots") as Array<MeetingSlot>
        
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Spans from the first slot's start to the last slot's end: slots 09:00-09:30 and
        // 09:30-10:00 give 09:00-10:00. An empty array throws.
        val timeString = "${timeFormatter.format(slots.first().startTime)}-${timeFormatter.format(slots.last().endTime)}"

        (findCachedView(ViewIds.tv_RoomName) as TextView).text = meetingRoom.name

        (findCachedView(ViewIds.tv_RoomName1) as TextView).text = meetingRoom.name

        (findCachedView(ViewIds.tv_time) as TextView).text = timeString

        (findCachedView(ViewIds.tv_Time) as TextView).text = timeString

        (findCachedView(ViewIds.tv_Cancel) as ThemeTextView).setOnClickListener(ConfirmBookingClickListener(ConfirmBookingClickListener.CANCEL, this))

        (findCachedView(ViewIds.tv_Confirm) as ThemeTextView).setOnClickListener {
            (findCachedView(ViewIds.ll_ConfirmView) as LinearLayout).visibility = View.GONE
            // Stops back-press and outside taps from closing the dialog while the request is
            // running.
            isCancelable = false
            (findCachedView(ViewIds.glv_Loader) as FenrozaLoaderView).visibility = View.VISIBLE
            // Locale.ENGLISH keeps the digits ASCII for the server whatever the device locale,
            // unlike the display formatter.
            val serverFormatter = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

            // Sends one entry per slot, start times only, such as 09:00:00 and 09:30:00.
            val appointmentTimes = slots.map { serverFormatter.format(it.startTime) }.toList()

            ServiceManager.fenrozaServices.bookMeetingRoom(meetingRoom.id, date, appointmentTimes).enqueue(BookingResponseCallback(this))
        }

        (findCachedView(ViewIds.tv_Close) as ThemeTextView).setOnClickListener(ConfirmBookingClickListener(ConfirmBookingClickListener.CLOSE, this))
    }
}
