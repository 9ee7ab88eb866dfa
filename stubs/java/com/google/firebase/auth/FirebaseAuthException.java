// Stand-in for firebase-auth's FirebaseAuthException, written for this project.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
