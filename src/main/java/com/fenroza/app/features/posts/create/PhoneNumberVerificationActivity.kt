/*
 * Asks the member to verify a phone number before posting, and hands control back once that is
 * done. The Verify button starts the verification through PhoneLoginClickListener. Its result
 * comes back to onActivityResult, which ends this screen with RESULT_OK. The three links share one
 * listener type and are told apart by the numbers 0, 1 and 2.
 */
package com.fenroza.app.features.posts.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.listeners.BaseLocationActivity
import app.features.posts.create.listeners.PhoneLoginClickListener
import app.util.SessionPrefs
import com.fenroza.moschool.R
import unnamed.PhoneVerificationClickListener

/**
 * Asks for a verified phone number before posting. Verification runs in PhoneNumberLoginActivity;
 * once the number is verified this screen returns RESULT_OK to its caller.
 */
class PhoneNumberVerificationActivity : BaseLocationActivity() {

    var inVerificationMode = false
        private set

    /**
     * onActivityResult acts only on results that come back with this code.
     */
    val requestCode = 846

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra this stays false.
        inVerificationMode = intent.getBooleanExtra("IN_VERIFICATION_MODE", false)
        setContentView(R.layout.activity_phone_number_verification)
        findViewById<View>(R.id.btn_VerifyPhone)?.setOnClickListener(PhoneLoginClickListener(this))
        findViewById<View>(R.id.tv_VerifyPhoneReportIssue)?.setOnClickListener(PhoneVerificationClickListener(0, this))
        findViewById<View>(R.id.tv_VerifyPhoneTerms)?.setOnClickListener(PhoneVerificationClickListener(1, this))
        findViewById<View>(R.id.tv_VerifyPhonePrivacy)?.setOnClickListener(PhoneVerificationClickListener(2, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The saved flag also counts as success, so a member already marked verified is let
        // through even when the result is not RESULT_OK. Any other result leaves the screen open.
        if (requestCode == this.requestCode &&
            (resultCode == Activity.RESULT_OK || SessionPrefs.prefs.getBoolean("is_phone_number_verified", false))) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
