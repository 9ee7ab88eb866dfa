/*
 * Binds seven EnterOtpFragment view fields to views found by ID under an inflated root, and clears
 * those fields again on unbind.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.mukesh.OtpView;

import butterknife.internal.Utils;

public class EnterOtpFragment_ViewBinding implements Unbinder {
    private EnterOtpFragment target;

    /**
     * Each lookup fails at bind time if the view is missing or has a different type, so the
     * fragment layout must hold all seven IDs. getCodeButton and getCodeText are not set here,
     * because the fragment finds them in the activity.
     */
    public EnterOtpFragment_ViewBinding(EnterOtpFragment target, View source) {
        this.target = target;
        target.otpHeaderText = Utils.castView(Utils.findRequiredView(source, R.id.otp_header_text, "field 'otpHeaderText'"), R.id.otp_header_text, "field 'otpHeaderText'", ThemeTextView.class);
        target.otpView = Utils.castView(Utils.findRequiredView(source, R.id.otp_view, "field 'otpView'"), R.id.otp_view, "field 'otpView'", OtpView.class);
        target.validationMsg = Utils.castView(Utils.findRequiredView(source, R.id.textview_validation_msg, "field 'validationMsg'"), R.id.textview_validation_msg, "field 'validationMsg'", TextView.class);
        target.txtVwCounter = Utils.castView(Utils.findRequiredView(source, R.id.textview_counter, "field 'txtVwCounter'"), R.id.textview_counter, "field 'txtVwCounter'", TextView.class);
        target.txtVwResend = Utils.castView(Utils.findRequiredView(source, R.id.textview_resend_otp, "field 'txtVwResend'"), R.id.textview_resend_otp, "field 'txtVwResend'", ThemeTextView.class);
        target.linearLayoutReadingOtp = Utils.castView(Utils.findRequiredView(source, R.id.linear_layout_reading_otp, "field 'linearLayoutReadingOtp'"), R.id.linear_layout_reading_otp, "field 'linearLayoutReadingOtp'", LinearLayout.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.reading_otp_progress, "field 'progressBar'"), R.id.reading_otp_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EnterOtpFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the fields set in the constructor are nulled. Fields assigned elsewhere keep their
        // values.
        target.otpHeaderText = null;
        target.otpView = null;
        target.validationMsg = null;
        target.txtVwCounter = null;
        target.txtVwResend = null;
        target.linearLayoutReadingOtp = null;
        target.progressBar = null;
    }
}
