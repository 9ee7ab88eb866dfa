package start;

import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import java.io.IOException;

import retrofit2.Response;

/**
 * Signs a new user in for a test through the app's own phone-number calls (send the code, verify
 * the code the stand-in made, sign up with the token) and stores the session as the login screen
 * does.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static JsonElement as(String phone) throws IOException {
        ServiceManager.FenrozaServices api = ServiceManager.fenrozaServices;
        api.sendOtpToPhoneNumber(phone, "91").execute();
        String otp = AppRunner.BACKEND.lastCode(phone);
        String token = api.verifyPhoneNumber(phone, otp).execute().body().getAsJsonObject()
                .get("access_token").getAsString();
        Response<JsonElement> reply = api.signUpWithToken("phone_number", "91", token, "", "FENROZA",
                "host", "host", "host", phone, phone, "en").execute();
        SessionPrefs.resetSession();
        ServiceManager.saveCookies(reply);
        SessionPrefs.saveUserData(reply.body());
        SessionPrefs.setLoggedIn(true);
        return reply.body();
    }
}
