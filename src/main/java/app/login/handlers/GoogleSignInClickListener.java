/*
 * Opens the Google sign-in screen from the activity's GoogleSignInClient when tapped. It starts it
 * for a result under googleSignInRequestCode, so the activity can recognise the returning result
 * by that code.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.login.LoginOptionsActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    public GoogleSignInClickListener(LoginOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = activity.googleSignInClient.getSignInIntent();
        activity.startActivityForResult(intent, activity.googleSignInRequestCode);
    }
}
