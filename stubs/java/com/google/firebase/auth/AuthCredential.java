// Stand-in for firebase-auth's AuthCredential, written for this project.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
