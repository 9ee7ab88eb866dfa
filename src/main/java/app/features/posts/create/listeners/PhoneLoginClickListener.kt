/*
 * Opens the phone-number login screen when a view is clicked, passing the auth type from AppUtils
 * and the verification activity's mode flag. It starts that screen for a result under the
 * activity's request code.
 */
package app.features.posts.create.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.AppUtils
import com.fenroza.app.features.login.PhoneNumberLoginActivity
import com.fenroza.app.features.posts.create.PhoneNumberVerificationActivity

class PhoneLoginClickListener(private val activity:PhoneNumberVerificationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val ctx = v.context
        val flow = activity.inVerificationMode
        val requestCode = activity.requestCode

        // The clicked view's context must be an Activity, because it is cast to one to start the
        // screen.
        val intent = Intent(ctx, PhoneNumberLoginActivity::class.java)
        intent.putExtra("PHONENUMBER_AUTH_TYPE", AppUtils.getPhoneAuthType())
        intent.putExtra("IN_VERIFICATION_MODE", flow)

        (ctx as Activity).startActivityForResult(intent, requestCode)
    }
}
