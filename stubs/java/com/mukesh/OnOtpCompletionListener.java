// Stand-in for the otpview library's completion listener, written for this project.
package com.mukesh;

public interface OnOtpCompletionListener {
    /** Called with the code once every digit is entered; ignored unless overridden. */
    default void onOtpCompleted(String otp) {
    }
}
