package app.common.api;

import com.google.firebase.auth.AuthResult;

/**
 * A non-AuthResult argument throws ClassCastException; otherwise nothing happens.
 */
public final class AuthSuccessListener implements c.q.b.e.q.e {
    @Override
    public void a(Object obj) {
        AuthResult authResult = (AuthResult) obj;
    }
}
