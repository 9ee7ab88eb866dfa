/*
 * Holds one bookable meeting room as Gson maps it from snake_case JSON keys such as start_time and
 * booked_slots. Every field has a default, so a missing key yields an empty string, zero or empty
 * list, and Kotlin gives the class a no-argument constructor; Serializable lets it pass whole
 * between components.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeetingRoom(
    @SerializedName(value = "start_time")
    val startTime: String="",
    @SerializedName(value = "address")
    val address: String="",
    @SerializedName(value = "id")
    val id: String="",
    @SerializedName(value = "number_of_seats")
    val numberOfSeats: Int=0,
    @SerializedName(value = "name")
    val name: String="",
    @SerializedName(value = "community_branch")
    val branch:List<String> = emptyList(),
    @SerializedName(value = "interval_min")
    val intervalMin: Int=0,
    @SerializedName(value = "amenities")
    val amenities:List<String>  = emptyList(),
    @SerializedName(value = "end_time")
    val endTime: String="",
    @SerializedName(value = "image")
    val image: String="",
    @SerializedName(value = "booked_slots")
    val bookedSlots: List<String>  = emptyList()
    ):Serializable
