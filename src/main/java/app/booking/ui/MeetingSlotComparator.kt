/*
 * Orders slots by start time. Any element that is not a MeetingSlot fails the cast.
 */
package app.booking.ui

class MeetingSlotComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int =
        compareValues((p0 as MeetingSlot).startTime, (p1 as MeetingSlot).startTime)
}
