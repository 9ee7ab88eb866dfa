/*
 * Gives the header a minimum height equal to the activity's headerView2 height minus the footer's
 * height. Both heights are read only when run, and are zero for views that have not been laid out
 * yet.
 */
package app.conversation;

import android.view.View;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class MinHeightRunnable implements Runnable {

    public final BusinessPlaceActivity activity;
    public final View header;
    public final View footer;

    public MinHeightRunnable(BusinessPlaceActivity activity, View header, View footer) {
        this.activity = activity;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public void run() {
        this.header.setMinimumHeight(this.activity.headerView2.getHeight() - this.footer.getHeight());
    }
}
