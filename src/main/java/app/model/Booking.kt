package app.model

import c.q.d.b0.b
import java.io.Serializable

/**
 * All properties have defaults, so Kotlin also generates a no-argument constructor. Serializing
 * needs meetingRoom's value to be serializable too.
 */
data class Booking(
    @b("booked_slots") var bookedSlots: List<String> = emptyList(),
    @b("meeting_room") var meetingRoom: MeetingRoom? = null,
    @b("booking_status") var bookingStatus: String = "",
    @b("id") var id: Int = 0,
    @b("meeting_date") var meetingDate: String = "",
    @b("is_cancelable") var isCancelable: Boolean = false,
    @b("is_ongoing") var isOngoing: Boolean = false,
    @b("start_time") var startTime: String = "",
    @b("end_time") var endTime: String = ""
) : Serializable {
}
