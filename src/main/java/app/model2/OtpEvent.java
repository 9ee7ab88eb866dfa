package app.model2;

/**
 * Carries a one-time password read for the phone number login.
 */
public class OtpEvent {

    public final String otp;

    public OtpEvent(String otp) {
        this.otp = otp;
    }
}
