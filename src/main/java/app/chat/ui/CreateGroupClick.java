/*
 * Handles a tap on the header's create-group control. Guests go to the restarter's guest handling.
 * Signed-in users either open group creation or get a toast when their created-group count has
 * reached the stored maximum.
 */
package app.chat.ui;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.groups.CreateGroupActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

import java.util.Objects;

public final class CreateGroupClick implements View.OnClickListener {
    public final Context context;
    public final TabScreenHeaderBar headerBar;

    public CreateGroupClick(TabScreenHeaderBar headerBar, Context context) {
        this.headerBar = headerBar;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(headerBar);
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(context);
        } else {
            Context viewContext = view.getContext();
            // Both counts come from session prefs and equal values already block, so with a
            // maximum of 3 a user who has created 3 groups gets the toast.
            if (SessionPrefs.getIntValue("num_user_created_groups") >= SessionPrefs.getIntValue("max_user_created_groups")) {
                FenrozaApp.showToast(headerBar.getContext(), "You have crossed the maximum limit to create private groups");
            } else {
                viewContext.startActivity(new Intent(viewContext, CreateGroupActivity.class));
            }
            // Logged for every non-guest tap, whether the screen opened or the limit toast showed.
            AppUtils.logEvent("Clicked on Create Group");
        }
    }
}
