/*
 * Handles taps on the announcement card's admin popup menu by matching the tapped item's id and
 * starting the matching screen: moderation, post, poll or event creation, or stats. Each handled
 * id returns true, which tells the popup the tap was consumed. The moderation entry also clears
 * the card's pending-moderation badge, both on screen and in saved preferences.
 */
package app.feed.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.fenroza.app.features.admincontrol.StatsActivity;
import com.fenroza.app.features.admincontrol.contentmoderation.ModerationActivity;
import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.moschool.R;

import java.util.Objects;

import app.util.SessionPrefs;
import androidx.appcompat.widget.PopupMenu;

public final class AnnouncementMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FeedAnnouncementListView card;
    /**
     * Menu item whose title is reset after moderation is opened; it can differ from the item
     * passed to onMenuItemClick.
     */
    public final MenuItem menuItem;

    public AnnouncementMenuItemListener(FeedAnnouncementListView card, MenuItem menuItem) {
        this.card = card;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Title changes go to the stored item, not to the clicked item passed in as the parameter.
        MenuItem item = this.menuItem;
        // Fails fast with a NullPointerException if no card was supplied, before any context
        // lookup.
        Objects.requireNonNull(card);

        switch (menuItem.getItemId()) {
            case R.id.moderate:{
                Context context = card.getContext();
                context.startActivity(new Intent(context, ModerationActivity.class));
                // Replaces the item's title with the plain moderation string, then hides the count
                // container and zeroes the stored total, so the badge and the saved count stay in
                // step.
                item.setTitle(card.getContext().getString(R.string.moderation));
                card.tflModerationCountContainer.setVisibility(View.GONE);
                // commit writes synchronously, so the zero is already saved when this returns.
                SessionPrefs.editor.putInt("moderation_total_count", 0).commit();
                return true;}

            case R.id.create_a_post:{
                Context context = card.getContext();
                Intent intent = new Intent(context, CreateAdminPostActivity.class);
                context.startActivity(intent);
                return true; }

            case R.id.create_a_poll:{
                Context context = card.getContext();
                Intent intent = new Intent(context, CreatePollsActivity.class);
                context.startActivity(intent);
                return true; }

            case R.id.create_an_event:{
                Context context = card.getContext();
                Intent intent = new Intent(context, CreateEventActivity.class);
                context.startActivity(intent);
                return true; }

            case R.id.view_status:{
                Context context = card.getContext();
                context.startActivity(new Intent(context, StatsActivity.class));
                return true; }

            // Returning false leaves ids not listed above unconsumed, so the popup's normal
            // handling still applies.
            default:

                return false;
        }
    }
}
