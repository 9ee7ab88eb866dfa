/*
 * Splits an opening window into fixed-length slots and keeps the user's selection as one unbroken
 * run. toggleSlot is the entry point, and selectSlot does the adding. Both return 0 when the
 * selection changes, 1 for a booked slot, 2 when the change would break the run and 3 for a slot
 * not in the grid.
 */
package app.booking.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.internal.toImmutableList

class TimeSlotGrid(
    startTimeString: String,
    endTimeString: String,
    bookedSlotsStartTime: List<String>,
    private val slotDurationMinutes: Int,
    val onSlotSelected: Function1<Int, Unit>,
    private val onSlotUnselected: Function1<Int, Unit>
) {
    val bookedStartTimes: List<Date>
    val slots: List<MeetingSlot>
    val selectedSlots: MutableSet<MeetingSlot> = LinkedHashSet()

    companion object {
        // Times are parsed without a date, so they compare only by time of day.
        private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    }

    init {
        bookedStartTimes = bookedSlotsStartTime.map { timeFormat.parse(it) }.toList()

        var startTime = timeFormat.parse(startTimeString)
        val endTime = timeFormat.parse(endTimeString)

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        var slotStartTime = calendar.time
        calendar.time = startTime
        calendar.add(Calendar.MINUTE, slotDurationMinutes)

        val slots = arrayListOf<MeetingSlot>()

        // A slot is added only if it ends by endTime, so a leftover shorter than one slot is
        // dropped. For example, 09:00–10:45 with 30 minutes yields 09:00–09:30, 09:30–10:00 and
        // 10:00–10:30.
        while (calendar.time.before(endTime) || calendar.time == endTime) {
            slotStartTime = startTime
            startTime = calendar.time
            calendar.add(Calendar.MINUTE, slotDurationMinutes)

            slots.add(MeetingSlot(slotStartTime, startTime))
        }

        this.slots = slots.toImmutableList()
    }

    fun selectSlot(slot: MeetingSlot, index: Int): Int {
        val canSelect = if(selectedSlots.isEmpty()) {
            true
        } else if(isSelected(slots.getOrNull(index - 1)) || isSelected(slots.getOrNull(index + 1))) {
            true
        } else {
            return 2
        }

        if(canSelect) {
            selectedSlots.add(slot)
            onSlotSelected(selectedSlots.size)
        }

        return 0
    }

    fun isSelected(slot: MeetingSlot?) = slot in selectedSlots

    fun toggleSlot(slot: MeetingSlot): Int {
        val index = slots.indexOf(slot)

        if(index < 0) return 3

        if(slot.startTime in bookedStartTimes) {
            return 1
        }

        return when {
            selectedSlots.isEmpty() -> selectSlot(slot, index)
            slot in selectedSlots -> {
                // Removing a slot that has selected slots on both sides would split the run. Only
                // an end of the run can be unselected.
                if(isSelected(slots.getOrNull(index - 1)) && isSelected(slots.getOrNull(index + 1))) {
                    return 2
                }

                selectedSlots.remove(slot)

                onSlotUnselected(selectedSlots.size)
                0
            }
            else -> selectSlot(slot, index)
        }
    }
}
