/*
 * Click handler for the comment action on the post detail screen, which branches on the session's
 * guest state instead of opening comment entry.
 */
package app.features.postdetails;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;

import java.util.Objects;

import app.navigation.AppRestarter;
import app.util.SessionPrefs;

public final class CommentClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        // Guest sessions restart the app through AppRestarter; a signed-in session gets a toast,
        // built from the application context, saying comments are off.
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.restart(activity);
        } else {
            FenrozaApp.showToast(activity.getApplicationContext(), "Comments have been turned off");
        }
    }

    public CommentClickListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }
}
