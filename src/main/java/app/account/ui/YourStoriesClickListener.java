/*
 * Opens YourStoriesActivity from the footer's context with request code 701, so the host can
 * recognise the result. The footer's context must be a BaseLocationActivity, or the cast throws
 * ClassCastException.
 */
package app.account.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.features.account.CitizenJournalismListFooter;
import com.fenroza.app.features.account.YourStoriesActivity;

public class YourStoriesClickListener implements View.OnClickListener {
    public final CitizenJournalismListFooter footer;

    public YourStoriesClickListener(CitizenJournalismListFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {
        Context context = footer.getContext();
        Intent yourStoriesActivity = new Intent(context,
                YourStoriesActivity.class);
        ((BaseLocationActivity)context).startActivityForResult(yourStoriesActivity, 701);
    }
}
