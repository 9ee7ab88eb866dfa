/*
 * Binds a list of bookings to MeetingRoomCard rows inside a header/footer RecyclerView adapter.
 * onCreateItemViewHolder only builds a blank booking-type card. onBindItem fills it with the room
 * details and the booked time range, with every slot shown as selected. Ongoing bookings show a
 * tag. Other bookings get a popup menu whose cancel action reports the row's current adapter
 * position to onItemRemovedCallback.
 */
package app.booking.ui

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Booking
import app.ui.topbar.HeaderFooterAdapter
import com.fenroza.moschool.R

internal class MeetingRoomAdapter(
    var onItemRemovedCallback: (Int) -> Unit,
    var bookingList: ArrayList<Booking>
) : HeaderFooterAdapter() {
    internal class CardViewHolder(mView: View) : RecyclerView.ViewHolder(mView)

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val meetingRoomCard = holder.itemView as MeetingRoomCard
        /**
         * The row is looked up by holder.adapterPosition, not by the position argument.
         */
        val booking = bookingList[holder.adapterPosition]
        /**
         * cardType must be TYPE_BOOKING before bindRoom runs. That makes bindRoom skip its own
         * showTimeSlots call, so showTimeSlots below can draw the booking's times instead of the
         * room's.
         */
        meetingRoomCard.cardType = MeetingRoomCard.TYPE_BOOKING
        meetingRoomCard.booking = booking
        meetingRoomCard.bindRoom(booking.meetingRoom)
        meetingRoomCard.findViewById<TextView>(R.id.tv_header_slots).text = meetingRoomCard.context.getString(R.string.booked_slots)
        meetingRoomCard.findViewById<View>(R.id.ll_ongoing_tag).visibility = if (booking.isOngoing) View.VISIBLE else View.GONE
        meetingRoomCard.findViewById<TextView>(R.id.tv_DurationText).visibility = if (booking.isOngoing) View.GONE else View.VISIBLE
        /**
         * Ongoing bookings get no three-dot menu, so they cannot be cancelled from the card.
         */
        if (booking.isOngoing) {
            meetingRoomCard.findViewById<View>(R.id.three_dot_menu).visibility = View.GONE
        } else {
            meetingRoomCard.findViewById<View>(R.id.three_dot_menu).visibility = View.VISIBLE
            val contextThemeWrapper = ContextThemeWrapper(meetingRoomCard.context, R.style.MenuStyle)
            // A new PopupMenu is built on every bind because recycled cards keep the previous
            // booking's popup and listeners.
            meetingRoomCard.threeDotPopup = PopupMenu(contextThemeWrapper,
                meetingRoomCard.findViewById<View>(R.id.three_dot_menu), Gravity.END)
            meetingRoomCard.threeDotPopup.inflate(R.menu.menu_meeting_room)
            meetingRoomCard.threeDotPopup.setOnMenuItemClickListener(CancelBookingMenuListener(meetingRoomCard))
            meetingRoomCard.findViewById<View>(R.id.three_dot_menu).setOnClickListener(
                ThreeDotMenuClickListener(meetingRoomCard))
        }
        /**
         * The booked-slot list is empty, so no slot is dimmed. A booking whose meetingRoom is null
         * throws here, even though bindRoom returned early for it.
         */
        meetingRoomCard.showTimeSlots(booking.startTime, booking.endTime,
            booking.meetingRoom!!.intervalMin, listOf())
        /**
         * The duration comes from the booking's own bookedSlots count. For example, 3 booked slots
         * with a 30-minute interval give 90 mins.
         */
        meetingRoomCard.updateDuration(booking.bookedSlots.size)
        /**
         * The lambda reads adapterPosition when cancel fires, not when it is bound, so it reflects
         * rows that moved after binding.
         */
        meetingRoomCard.onCancelCallback = {
            onItemRemovedCallback.invoke(holder.adapterPosition)
        }
    }

    override fun getInnerItemCount(): Int {
        return bookingList.size
    }

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val meetingRoomCard = MeetingRoomCard(viewGroup.context)
        meetingRoomCard.cardType = MeetingRoomCard.TYPE_BOOKING
        // The type is set here and again in onBindItem.
        return CardViewHolder(meetingRoomCard as View)
    }
}
