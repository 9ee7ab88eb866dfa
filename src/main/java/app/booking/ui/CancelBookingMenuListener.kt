/*
 * Handles the booking card's popup menu. Choosing cancel sends a cancel request for the card's
 * booking if it is cancelable, and runs the card's cancel callback once the request succeeds.
 * Otherwise a toast tells the user it cannot be cancelled.
 */
package app.booking.ui

import android.view.MenuItem
import android.widget.PopupMenu
import app.common.api.ResponseCallback
import com.google.gson.JsonElement
import com.fenroza.app.application.FenrozaApp
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import retrofit2.Response

class CancelBookingMenuListener(private val card: MeetingRoomCard) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) : Boolean {
        when(item.itemId) {
            R.id.cancel_booking ->
                if(card.booking.isCancelable) {
                    // The request runs asynchronously. Only onSuccess is overridden, so the card
                    // hears back only when the request succeeds.
                    ServiceManager.fenrozaServices.cancelBooking(card.booking.id.toString())
                        .enqueue(object : ResponseCallback<JsonElement>() {
                            override fun onSuccess(body: JsonElement, response: Response<*>) {
                                card.onCancelCallback.invoke()
                            }
                        })
                } else {
                    FenrozaApp.showToast(card.context, card.context.getString(R.string.error_message_cancle_booking))
                }
        }
        // False is returned for every item, so clicks are reported as not consumed.
        return false
    }
}
