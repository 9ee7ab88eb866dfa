/*
 * Booking record read from JSON by Gson. Because every constructor parameter has a default, Kotlin
 * generates a no-argument constructor, so fields absent from the JSON keep these defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Booking(
    @SerializedName("booked_slots") var bookedSlots: List<String> = emptyList(),
    @SerializedName("meeting_room") var meetingRoom: MeetingRoom? = null,
    @SerializedName("booking_status") var bookingStatus: String = "",
    @SerializedName("id") var id: Int = 0,
    @SerializedName("meeting_date") var meetingDate: String = "",
    @SerializedName("is_cancelable") var isCancelable: Boolean = false,
    @SerializedName("is_ongoing") var isOngoing: Boolean = false,
    @SerializedName("start_time") var startTime: String = "",
    @SerializedName("end_time") var endTime: String = ""
) : Serializable {
}
