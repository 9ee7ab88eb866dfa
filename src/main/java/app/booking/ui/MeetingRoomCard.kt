/*
 * Shows one meeting room as a card: image, seats, name, address, amenity icons and a row of
 * time-slot views backed by a TimeSlotGrid. In TYPE_MEETING_ROOM mode slots are tappable, and the
 * book button shows once a slot is selected. Pressing it passes the room and the sorted selection
 * to onBookCallback, then toggles those slots off. In TYPE_BOOKING mode every slot is preselected
 * and not tappable, and the duration line adds the booking date. room, and for bookings booking,
 * must be set before updateDuration runs, and the lateinit callbacks must be assigned before they
 * fire.
 */
package app.booking.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.model.Booking
import app.model.MeetingRoom
import app.util.AppUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fenroza.app.application.FenrozaApp
import com.fenroza.moschool.R
import androidx.core.widget.ImageViewCompat
import okhttp3.internal.toImmutableList
import java.text.SimpleDateFormat
import java.util.Locale

class MeetingRoomCard : CardView {
    /**
     * Replaced on each showTimeSlots call. Touching it before the first call throws, because it is
     * lateinit.
     */
    lateinit var meetingRoomSlots: TimeSlotGrid
    lateinit var room: MeetingRoom
    lateinit var booking: Booking
    lateinit var threeDotPopup: PopupMenu
    var cardType: String = TYPE_MEETING_ROOM

    // Toggles the tapped slot; results other than a successful toggle are shown as toasts
    val slotClickListener = View.OnClickListener { v ->
        val slot = v.tag as MeetingSlot
        // Only a result of 0 refreshes the tapped view, so its look changes only when the grid's
        // selection actually changed.
        when (meetingRoomSlots.toggleSlot(slot)) {
            0 -> updateSlotView(v as TextView, slot)
            1 -> FenrozaApp.showToast(context, "")
            2 -> FenrozaApp.showToast(
                context,
                "You can only pick continuous time slots"
            )
            3 -> FenrozaApp.showToastResId(context, R.string.somthing_went_wrong)
        }
    }
    lateinit var onCancelCallback: () -> Unit
    lateinit var onBookCallback: (MeetingRoom, List<MeetingSlot>) -> Unit

    companion object {
        const val TYPE_MEETING_ROOM = "TYPE_MEETING_ROOM"
        const val TYPE_BOOKING = "TYPE_BOOKING"
        /**
         * Amenity keys missing from this map are skipped in bindRoom, so they draw no icon.
         */
        val amenityIcons = mapOf(
            "MEETING_ROOM_AMENITY_WHITE_BOARD" to R.drawable.meeting_room_amenity_whiteboard,
            "MEETING_ROOM_AMENITY_WHITE_PROJECTOR" to R.drawable.meeting_room_amenity_projector,
            "MEETING_ROOM_AMENITY_WHITE_MONITOR" to R.drawable.meeting_room_amenity_monitor,
            "MEETING_ROOM_AMENITY_WHITE_WIFI" to R.drawable.meeting_room_amenity_wifi,
            "MEETING_ROOM_AMENITY_WHITE_POLYCOM" to R.drawable.meeting_room_amenity_polycom,
            "MEETING_ROOM_AMENITY_WHITE_VIDEOCALL" to R.drawable.meeting_room_amenity_videocall,
            "MEETING_ROOM_AMENITY_WHITE_SCREEN" to R.drawable.meeting_room_amenity_screen
        )
        /**
         * Shared by every card. It formats slot bounds as 24-hour times, for example "09:00 -
         * 09:30".
         */
        val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }

    constructor(context: Context) : super(context) {
        setCardBackgroundColor(Color.WHITE)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dp3 = AppUtils.dpToPx(resources, 3)
        params.setMargins(0, dp3, 0, dp3)
        this.layoutParams = params
        // Inflating with this card as parent attaches the layout, which is what makes the
        // findViewById calls below work.
        LayoutInflater.from(context).inflate(R.layout.card_meeting_room, this)
        findViewById<View>(R.id.tfl_BookCta).setOnClickListener {
            // Pass the selected slots on in order, then toggle them and refresh their views
            val sortedSelectedSlots = meetingRoomSlots.selectedSlots.toList()
                .sortedWith(MeetingSlotComparator()).toImmutableList()
            onBookCallback.invoke(room, sortedSelectedSlots)
            for (i in 0 until findViewById<ViewGroup>(R.id.ll_MeetingRoomTimeFrameContainer).childCount) {
                val child = findViewById<ViewGroup>(R.id.ll_MeetingRoomTimeFrameContainer).getChildAt(i)
                val slot = child.tag as MeetingSlot
                // Membership is checked against the live selection while it is being cleared, so
                // each selected child is toggled exactly once.
                if (meetingRoomSlots.selectedSlots.contains(slot)) {
                    meetingRoomSlots.toggleSlot(slot)
                    updateSlotView(child as TextView, slot)
                }
            }
        }
    }

    fun bindRoom(room: MeetingRoom?) {
        // A null room leaves the previous room and views in place. On a fresh card, room stays
        // uninitialised.
        if (room == null) return
        this.room = room
        val cornerRadius = AppUtils.dpToPx(resources, 4)
        AppUtils.loadImageTransformed(
            findViewById<ImageView>(R.id.iv_ImageView),
            room.image,
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )
        findViewById<TextView>(R.id.tv_SeatCount).text = room.numberOfSeats.toString()
        findViewById<TextView>(R.id.tv_MeetingRoomName).text = room.name
        findViewById<TextView>(R.id.tv_RoomName).text = room.address
        val amenities = room.amenities
        // Old icons are cleared first so a rebound, recycled card does not stack duplicates.
        findViewById<ViewGroup>(R.id.ll_AmenitiesView).removeAllViews()
        val iconSize = AppUtils.dpToPx(resources, 16)
        val iconMargin = AppUtils.dpToPx(resources, 4)
        amenities.forEach {
            if (amenityIcons.containsKey(it)) {
                val imageView = ImageView(context)
                val params = ViewGroup.MarginLayoutParams(
                    iconSize,
                    iconSize
                )
                params.marginEnd = iconMargin
                imageView.layoutParams = params
                imageView.setImageResource(amenityIcons.getValue(it))
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(Color.parseColor("#888888"))
                )
                findViewById<ViewGroup>(R.id.ll_AmenitiesView).addView(imageView)
            }
        }
        // Booking cards skip this; their adapter calls showTimeSlots with the booking's own times.
        if (cardType == TYPE_MEETING_ROOM) {
            showTimeSlots(room.startTime, room.endTime, room.intervalMin, room.bookedSlots)
        }
    }

    fun showTimeSlots(
        startTime: String?,
        endTime: String?,
        intervalMins: Int,
        bookedSlots: List<String>?
    ) {
        // The container and book button are reset first, so repeated calls start from an empty row
        // with the button hidden.
        findViewById<ViewGroup>(R.id.ll_MeetingRoomTimeFrameContainer).removeAllViews()
        findViewById<View>(R.id.tfl_BookCta).visibility = View.GONE
        findViewById<TextView>(R.id.tv_DurationText).visibility = View.GONE
        val inflater = LayoutInflater.from(context)
        // Null start or end times throw; a null bookedSlots counts as none. The first lambda shows
        // the book button only on room cards. The second hides it once the count drops to zero,
        // and both refresh the duration.
        meetingRoomSlots = TimeSlotGrid(
            startTime!!, endTime!!, bookedSlots.orEmpty(), intervalMins,
            { count ->
                if (cardType == TYPE_MEETING_ROOM) {
                    findViewById<View>(R.id.tfl_BookCta).visibility = View.VISIBLE
                }
                updateDuration(count)
            },
            { count ->
                if (count == 0) {
                    findViewById<View>(R.id.tfl_BookCta).visibility = View.GONE
                }
                updateDuration(count)
            }
        )
        // Booking cards select every slot and call onSlotSelected by hand, since no tap will do
        // it, so the duration text appears at once.
        if (cardType == TYPE_BOOKING) {
            meetingRoomSlots.selectedSlots.clear()
            meetingRoomSlots.selectedSlots.addAll(meetingRoomSlots.slots)
            meetingRoomSlots.onSlotSelected.invoke(meetingRoomSlots.selectedSlots.size)
        }
        meetingRoomSlots.slots.forEach { slot ->
            val slotText = timeFormat.format(slot.startTime) + " - " + timeFormat.format(slot.endTime)
            val textView = inflater.inflate(R.layout.time_frame_text_view,
                findViewById<ViewGroup>(R.id.ll_MeetingRoomTimeFrameContainer), false) as TextView
            textView.tag = slot
            textView.text = slotText
            if (cardType == TYPE_MEETING_ROOM) {
                textView.setOnClickListener(slotClickListener)
            }
            // Already-booked start times are drawn at 20% opacity. On room cards they stay
            // clickable, and toggleSlot's result decides what happens.
            if (meetingRoomSlots.bookedStartTimes.contains(slot.startTime)) {
                textView.alpha = .2f
            }
            updateSlotView(textView, slot)
            findViewById<ViewGroup>(R.id.ll_MeetingRoomTimeFrameContainer).addView(textView)
        }
    }

    internal fun updateDuration(slotCount: Int) {
        // The duration line is hidden while no slot is selected.
        findViewById<TextView>(R.id.tv_DurationText).visibility = if (slotCount > 0) View.VISIBLE else View.GONE
        val durationFormatString = when (cardType) {
            TYPE_MEETING_ROOM -> {
                // Reads room.intervalMin, so bindRoom must have set room. With 30 and 4 slots this
                // gives "Duration: 120 mins" with the number in bold.
                StringBuilder("Duration: <b><font color=\"#000000\">").append(room.intervalMin * slotCount)
                    .append("</font></b> mins").toString()
            }
            TYPE_BOOKING -> {
                // Reads booking.meetingDate, so the booking must be assigned first. With 30 and 2
                // slots this gives "60 mins, " followed by the formatted date.
                StringBuilder("<b><font color=\"#000000\">").append(room.intervalMin * slotCount).append("</font></b>")
                    .append(" mins, ").append(AppUtils.formatDayMonthYear(booking.meetingDate))
                    .toString()
            }
            else -> {
                ""
            }
        }
        // The b and font tags become spans, so only the number is bold and coloured.
        val durationSpanned = AppUtils.htmlToSpanned(durationFormatString)
        findViewById<TextView>(R.id.tv_DurationText).text = durationSpanned
    }

    internal fun updateSlotView(textView: TextView, slot: MeetingSlot) {
        // isSelected drives the view's selected drawable state, and the text colour switches to
        // white to match it.
        val isSlotSelected = meetingRoomSlots.selectedSlots.contains(slot)
        textView.isSelected = isSlotSelected
        val textColor = if (isSlotSelected) Color.WHITE
        else androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.textColorPrimary, null)
        textView.setTextColor(textColor)
    }
}
