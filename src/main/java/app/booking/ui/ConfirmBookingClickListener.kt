/*
 * Sends each click by the type fixed at construction: CANCEL only dismisses the dialog, while
 * CLOSE opens MyBookingActivity from the dialog's host activity and then dismisses it.
 */
package app.booking.ui

import android.content.Intent
import android.view.View
import com.fenroza.app.features.meetingroom.MyBookingActivity

// Handles the cancel and close buttons of ConfirmBookingDialog
class ConfirmBookingClickListener(private val type: Int, private val dialog: Any) : View.OnClickListener {

    companion object {
        const val CANCEL = 0
        const val CLOSE = 1
    }

    override fun onClick(view: View?) {
        when (type) {
            // The dialog is held as Any and cast on every click, so it must be a
            // ConfirmBookingDialog or the cast throws; any type other than 0 or 1 does nothing.
            CANCEL -> (dialog as ConfirmBookingDialog).dismiss()

            CLOSE -> (dialog as ConfirmBookingDialog).run {
                startActivity(Intent(activity, MyBookingActivity::class.java))
                dismiss()
            }
        }
    }
}
