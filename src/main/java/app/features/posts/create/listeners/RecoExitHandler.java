package app.features.posts.create.listeners;

import app.navigation.AppRestarter;

import android.content.Context;

import app.popup.YesNoDialog;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public class RecoExitHandler extends YesNoDialog {
    public final CreatePostRecoActivity activity;
    public RecoExitHandler(CreatePostRecoActivity postRecoActivity, Context context) {
        super(context);
        this.activity= postRecoActivity;
    }

    @Override
    public void onYesClicked() {
        // The screen finishes first; when nothing lies beneath it (task root), the home intent
        // starts with no transition animation (0, 0).
        activity.finish();
        if (activity.isTaskRoot()) {
            activity.startActivity(AppRestarter.getHomeIntent(activity));
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Choosing no leaves the screen untouched.
     */
    @Override
    public void onNoClicked() {

    }
}
