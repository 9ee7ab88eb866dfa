/*
 * Any click opens the card's three-dot popup menu.
 */
package app.booking.ui

import android.view.View

class ThreeDotMenuClickListener(private val card: MeetingRoomCard) : View.OnClickListener {
    override fun onClick(v: View?) {
        card.threeDotPopup.show()
    }
}
