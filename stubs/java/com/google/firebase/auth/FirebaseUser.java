// Stand-in for firebase-auth's FirebaseUser, written for this project: the phone number that
// signed in. Its ID token is not signed by any server; it names the user's phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("phone:" + phoneNumber + ":" + System.currentTimeMillis()));
    }
}
