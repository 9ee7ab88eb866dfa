/*
 * Click listener that closes the blacklist screen by finishing the activity it was given; it keeps
 * no other state.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.BlackListUserActivity;

public class BlackListCloseListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public BlackListCloseListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.finish();
    }
}
