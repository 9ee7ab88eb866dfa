/*
 * One bookable time range. Slots compare by value, so lists and sets can find them by their times.
 */
package app.booking.ui

import java.util.Date

class MeetingSlot(val startTime: Date, val endTime: Date) {
    override fun equals(other: Any?) =
        this === other ||
        (other is MeetingSlot && startTime == other.startTime && endTime == other.endTime)

    /**
     * Both times feed the hash, so slots that are equal hash equally.
     */
    override fun hashCode() = startTime.hashCode() * 31 + endTime.hashCode()

    override fun toString() = buildString {
        append("MeetingSlots(startTime=")
        append(startTime)
        append(", endTime=")
        append(endTime)
        append(")")
    }
}
