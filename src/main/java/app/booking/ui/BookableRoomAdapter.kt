/*
 * Shows meeting rooms in a RecyclerView, one card per room. Every card gets the same booking
 * callback, so a booking from any card reaches one handler with the room and the chosen slots.
 */
package app.booking.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MeetingRoom

class BookableRoomAdapter(val bookCallback: Function2<MeetingRoom, List<MeetingSlot>, Unit>)
    : RecyclerView.Adapter<BookableRoomAdapter.MeetingRoomViewHolder>() {

    /**
     * Read on each bind. Code that replaces or changes this list must notify the adapter itself.
     */
    var rooms = arrayListOf<MeetingRoom>()

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: MeetingRoomViewHolder, position: Int) {
        val room = rooms[position]
        (holder.itemView as MeetingRoomCard).bindRoom(room)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRoomViewHolder {
        val card = MeetingRoomCard(parent.context)
        card.onBookCallback = bookCallback

        return MeetingRoomViewHolder(card)
    }

    class MeetingRoomViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
