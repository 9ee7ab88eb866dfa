/*
 * Opens LiveMeetupActivity's prepared overflow PopupMenu when the menu icon is clicked. It first
 * switches the icon to its selected drawable and logs an analytics event, but only for
 * user-created meetups.
 */
package app.meetups.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.util.AppUtils;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.moschool.R;

public final class LiveMeetupMenuClickListener implements View.OnClickListener {
    public final LiveMeetupActivity activity;
    public final ImageView menuIcon;
    public final PopupMenu popupMenu;

    public LiveMeetupMenuClickListener(LiveMeetupActivity liveMeetupActivity, ImageView imageView, PopupMenu menu) {
        this.activity = liveMeetupActivity;
        this.menuIcon = imageView;
        this.popupMenu = menu;
    }

    @Override
    public final void onClick(View view) {
        LiveMeetupActivity liveMeetupActivity = this.activity;
        ImageView imageView = this.menuIcon;
        PopupMenu menu = this.popupMenu;
        // With the constant first in equals, a null meetup type gives false instead of throwing.
        if ("USER_CREATED".equals(liveMeetupActivity.meetup.getMeetupType())) {
            AppUtils.logEvent("Clicked 3-dot menu on user group");
        }
        // The icon is switched before the menu shows; putting the normal icon back is not done in
        // this listener.
        imageView.setImageResource(R.drawable.header_menu_selected);
        menu.show();
    }
}
