/*
 * Play services success callback that only casts the result to AuthResult; any other type throws.
 */
package app.common.api;

import com.google.firebase.auth.AuthResult;

public final class AuthSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    @Override
    public void onSuccess(Object obj) {
        AuthResult authResult = (AuthResult) obj;
    }
}
