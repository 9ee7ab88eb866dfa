/*
 * Turns the booking request's reply into the dialog's final state. On success it hides the loader,
 * shows the confirmed layout and plays the tick animation. On failure it restores the confirm view
 * and toasts the server's message.
 */
package app.booking.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.common.api.ResponseCallback
import app.model.BaseResponse
import app.resources.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.fenroza.app.custom.widgets.FenrozaLoaderView
import com.fenroza.moschool.R
import retrofit2.Response

class BookingResponseCallback(val fragment: ConfirmBookingDialog)
    : ResponseCallback<BaseResponse<String>>() {
    override fun handleSuccess(body: BaseResponse<String>, response: Response<*>) {
        // Both branches hide the loader and set isCancelable back to true, so the dialog can be
        // dismissed again whatever the outcome.
        if (body.isSuccess) {
            fragment.requireView().findViewById<FenrozaLoaderView>(ViewIds.glv_Loader).visibility = View.GONE
            fragment.isCancelable = true
            fragment.requireView().findViewById<LinearLayout>(ViewIds.ll_ConfirmedLayout).visibility = View.VISIBLE
            fragment.requireView().findViewById<LottieAnimationView>(ViewIds.lottieanimationview_tick).playAnimation()
        } else {
            fragment.requireView().findViewById<FenrozaLoaderView>(ViewIds.glv_Loader).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(ViewIds.ll_ConfirmView).visibility = View.VISIBLE
            fragment.isCancelable = true
            // The toast shows body.data as the server's error text, and falls back to the generic
            // string resource when data is null or empty.
            Toast.makeText(
                fragment.activity, if (body.data.isNullOrEmpty())
                    fragment.getString(R.string.somthing_went_wrong)
                else body.data as String,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
