/*
 * Recycler adapter that shows one user's activity history on a profile, between the headers and
 * footers managed by HeaderFooterAdapter. Each UserActivity in items is mapped to a view type by
 * its activity type. A ProfileUserActivityCard then renders it, receiving a feed label, the
 * profile flag and its position. The adapter also serves as the toro cache manager and as the
 * listener for every card it binds.
 */
package app.account.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

import app.feed.adapter.PlaybackListener;
import app.model.UserActivity;
import app.ui.topbar.HeaderFooterAdapter;

import com.google.gson.GsonBuilder;

import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivityAdapter extends HeaderFooterAdapter implements im.ene.toro.CacheManager, ProfileUserActivityCard.ProfileUserActivityCardListener {

    /**
     * Holds only the activity rows; the base class adds the header and footer counts around them.
     */
    public List<UserActivity> items;
    public Context context;
    /**
     * Passed to each card before it is bound.
     */
    public boolean myProfile;

    public ProfileActivityAdapter(Context context, boolean myProfile, Container recyclerView, PlaybackListener playbackListener) {
        items = new ArrayList<>();
        this.context = context;
        this.myProfile = myProfile;
        new GsonBuilder().create();
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every type from 273 through 277 builds the same card class, sized to full width and its
        // content height. The anonymous holder adds nothing beyond the view.
        LinearLayout cardView = null;
        switch (viewType) {
            case 273:
            case 274:
            case 275:
            case 276:
            case 277:
                cardView = new ProfileUserActivityCard(context);
                cardView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(cardView) {
                };
        }
        return null;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly. The last-item flag is true only when
        // position == items.size() - 1.
        int type = getItemViewTypeForPosition(position);
        // The card is the item view itself, so it is reached by casting itemView.
        ProfileUserActivityCard profileUserActivityCard = (ProfileUserActivityCard) holder.itemView;
        profileUserActivityCard.setMyProfile(myProfile);
        // The view type picks the label: 273 is an event, 274 an announcement, 275 a meetup, 276 a
        // video and 277 generic.
        switch (type) {
            case 273:
                profileUserActivityCard.bindActivity(items.get(position), "FEED_EVENT", position == items.size() - 1);
                break;
            case 274:
                profileUserActivityCard.bindActivity(items.get(position), "FEED_ANNOUNCEMENT", position == items.size() - 1);
                break;
            case 275:
                profileUserActivityCard.bindActivity(items.get(position), "FEED_MEETUP", position == items.size() - 1);
                break;
            case 276:
                profileUserActivityCard.bindActivity(items.get(position), "FEED_VIDEO", position == items.size() - 1);
                break;
            case 277:
                profileUserActivityCard.bindActivity(items.get(position), "FEED_GENERIC", position == items.size() - 1);
                break;
            default:
                break;
        }

        // Listener and position are set on every bind, so a recycled card always reports its
        // current position.
        profileUserActivityCard.setProfileUserActivityCardListener(this);
        profileUserActivityCard.setCardPosition(position);
    }

    /**
     * Create, comment and like post activities become 276 when the post has a non-empty video, and
     * 277 otherwise. Create and join meetup activities become 273 when admin-created, and 275
     * otherwise. Any other activity type returns 0. For example, LIKE_POST with an empty video
     * maps to 277 and binds as FEED_GENERIC.
     */
    @Override
    public int getItemViewTypeForPosition(int position) {
        UserActivity userActivity = items.get(position);
        int adapterType = 0;
        String activityType = userActivity.getActivityType();

        switch (activityType) {
            case "CREATE_POST":
            case "COMMENT_POST":
            case "LIKE_POST":
                if (!userActivity.getPost().getVideo().isEmpty()) {
                    adapterType = 276;
                } else {
                    adapterType = 277;
                }
                break;
            case "CREATE_MEETUP":
            case "JOIN_MEETUP":
                if (userActivity.getMeetup().isAdminCreated()) {
                    adapterType = 273;
                } else {
                    adapterType = 275;
                }
                break;
            default:
                break;
        }
        return adapterType;
    }

    @Override
    public Object getKeyForOrder(int position) {
        // The inner position itself, boxed, is the ordering key.
        return position;
    }

    /**
     * Inside, the parameter shadows the field, so items.size() in the notify call counts only the
     * new rows. With one header, ten existing rows and five new ones, the insert is announced at
     * adapter position 11 for 5 items.
     */
    public void addItems(List<UserActivity> items) {
        int itemsCount = this.items.size();
        // The start is computed before addAll, while this.items still has its old size.
        int startPosition = getHeaderCount() + itemsCount;
        this.items.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    /**
     * The index goes straight into items with no header offset. notifyDataSetChanged then rebinds
     * every card, which also refreshes each last-item flag and card position.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }
}
