/*
 * Binds a user's saved programs and saved posts into a HeaderFooterAdapter list. Each
 * UserActivity's activity type picks the view type: SAVE_PROGRAM gives a SavedProgramItemCard,
 * SAVE_POST a SavedPostItemCard, and anything else an inflated empty layout that is never bound.
 * Binding fills each card's image, topic, title, view count and timestamp and builds an overflow
 * menu offering share and unsave. removeItem drops a row and, once the section's saved stories are
 * gone, removes the whole section from the account screen. Recycling clears pending image loads
 * for both card kinds.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import app.model.TvProgram;
import app.model.UserActivity;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;

import com.fenroza.app.features.tabscreen.SavedPostItemCard;
import com.fenroza.app.features.tabscreen.SavedProgramItemCard;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.moschool.R;

import java.util.List;
import java.util.Locale;

public class SavedItemsAdapter extends HeaderFooterAdapter {

    /**
     * View type codes returned by getItemViewTypeForPosition; 0 stands for any unknown activity
     * type.
     */
    private static final int POST_TYPE = 432;
    private static final int PROGRAM_TYPE = 321;
    /**
     * Cast to SavedStoriesSectionListener in removeItem; it starts null, so it must be set before
     * any removal.
     */
    public SavedItemsCallback callback;
    /**
     * Stored as given rather than copied, so removals here change the caller's list too.
     */
    public List<UserActivity> items;
    public Context context;

    public SavedItemsAdapter(Context context, List<UserActivity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The adapter's callback must be a SavedStoriesSectionListener whose section listener is a
     * SavedStoriesSectionHandler, or the casts below throw.
     */
    public static void removeItem(SavedItemsAdapter adapter, int position) {
        // The row leaves the list before notifying; notifyItemRangeChanged then rebinds from
        // position onward so later cards refresh the position they store during binding. The count
        // passed is the new list size, e.g. removing index 1 of 4 passes start 1, count 3.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.items.size());
        SavedStoriesSectionListener savedCallback = (SavedStoriesSectionListener) adapter.callback;
        // The section's own savedStories list is checked, not items. Once it is empty, the whole
        // saved-items section leaves the tab container.
        if (savedCallback.section.savedStories.size() == 0) {
            UserAccountTabScreen screen = ((SavedStoriesSectionHandler) savedCallback.section.sectionListener).screen;
            screen.contentLayout.removeView(screen.savedStoriesSection);
        }
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        // The view type is recomputed from the item rather than read from the holder, so the cast
        // in each case matches the card created for that type.
        int type = getItemViewTypeForPosition(position);
        UserActivity item = items.get(position);
        switch (type) {
            case PROGRAM_TYPE: {
                SavedProgramItemCard card = (SavedProgramItemCard) holder.itemView;
                TvProgram program = item.getTvProgramModel();
                card.item = program;
                card.position = position;
                // With a null program, only program and position are set and the card is hidden,
                // so none of its views show.
                card.setVisibility(program != null ? View.VISIBLE : View.GONE);
                if (program != null) {
                    // The duration is formatted by DateUtils.formatElapsedTime as MM:SS or
                    // H:MM:SS, e.g. 125 seconds shows 02:05.
                    if (program.hasDuration()) {
                        card.storyDuration.setVisibility(View.VISIBLE);
                        card.storyDuration.setText(String.valueOf(DateUtils.formatElapsedTime(Long.valueOf(card.item.getDuration())
                                .longValue())));
                    } else {
                        card.storyDuration.setVisibility(View.GONE);
                    }
                    AppUtils.loadImage(card.storyImage, card.item.getImage());
                    // TextUtils.isEmpty treats null and empty alike, so a missing topic or title
                    // hides its view instead of showing blank text.
                    if (!TextUtils.isEmpty(card.item.getTopic())) {
                        card.storyTopic.setVisibility(View.VISIBLE);
                        card.storyTopic.setText(card.item.getTopic());
                    } else {
                        card.storyTopic.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(card.item.getTitle())) {
                        card.storyTitle.setVisibility(View.VISIBLE);
                        card.storyTitle.setText(card.item.getTitle());
                    } else {
                        card.storyTitle.setVisibility(View.GONE);
                    }
                    int numViews = card.item.getNumViews();
                    // Zero or negative counts hide the count, its label and the separator
                    // together.
                    if (numViews <= 0) {
                        card.storyViewsCount.setVisibility(View.GONE);
                        card.storyViewsLabel.setVisibility(View.GONE);
                        card.separator.setVisibility(View.GONE);
                    } else {
                        card.storyViewsCount.setVisibility(View.VISIBLE);
                        card.storyViewsLabel.setVisibility(View.VISIBLE);
                        card.separator.setVisibility(View.VISIBLE);
                        TextView storyViewsCount = card.storyViewsCount;
                        long count = numViews;
                        String countText;
                        // Large counts are shortened with a unit suffix, e.g. 1500 -> 1.5K
                        if (count < 1000L) {
                            countText = "" + count;
                        } else {
                            double value = count;
                            // The exponent is the base-1000 log of the count rounded down and
                            // indexes KMGTPE from 1, e.g. 2,500,000 gives exponent 2 and 2.5M; as
                            // numViews is an int, the exponent tops out at 3 (G). Rounding by %.1f
                            // can show 999,999 as 1000.0K.
                            int exponent = (int) (Math.log(value) / Math.log(1000.0));
                            countText = String.format(Locale.ENGLISH, "%.1f%c", value / Math.pow(1000.0, exponent),
                                    "KMGTPE".charAt(exponent - 1));
                        }
                        storyViewsCount.setText(countText);
                        // Exactly one view takes the singular string; any other positive count
                        // takes the plural.
                        if (numViews == 1) {
                            card.storyViewsLabel.setText(card.getContext().getString(R.string.view));
                        } else {
                            card.storyViewsLabel.setText(card.getContext().getString(R.string.views));
                        }
                    }
                    // The published date is turned into a String before formatting, whereas the
                    // post branch passes its timestamp as is.
                    card.storyTimeStamp.setText(AppUtils.formatTimestamp(String.valueOf(card.item.getPublishedDate()), false));
                    card.item.getProgramShareText();
                    // A new themed PopupMenu anchored on the three-dot view is built on every
                    // bind, replacing the card's previous menu.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(card.getContext(), R.style.MenuStyle);
                    card.overflowMenu = new PopupMenu(wrapper, card.threeDotMenu);
                    card.overflowMenu.inflate(R.menu.menu_program_card);
                    card.threeDotMenu.setOnClickListener(new SavedProgramMenuClickListener(card));
                    // Both card kinds inflate the same program-card menu; for saved items, share
                    // and unsave show and save is hidden.
                    Menu menu = card.overflowMenu.getMenu();
                    MenuItem shareItem = menu.findItem(R.id.share_program);
                    MenuItem unsaveItem = menu.findItem(R.id.unsave_post);
                    MenuItem saveItem = menu.findItem(R.id.save_post);
                    shareItem.setVisible(true);
                    unsaveItem.setVisible(true);
                    saveItem.setVisible(false);
                    // Menu clicks go to a listener holding this card, so it acts on whatever item
                    // and position the card holds at click time.
                    card.overflowMenu.setOnMenuItemClickListener(new ProgramMenuItemListener(card));
                }
                break;
            }
            case POST_TYPE: {
                // Same steps as the program case, except that a post has no duration, shows its
                // label as the topic and passes its share text to the menu listener.
                SavedPostItemCard card = (SavedPostItemCard) holder.itemView;
                Post post = item.getPost();
                card.item = post;
                card.position = position;
                card.setVisibility(post != null ? View.VISIBLE : View.GONE);
                if (post != null) {
                    AppUtils.loadImage(card.storyImage, post.getImage());
                    if (!TextUtils.isEmpty(card.item.getLabel())) {
                        card.storyTopic.setVisibility(View.VISIBLE);
                        card.storyTopic.setText(card.item.getLabel());
                    } else {
                        card.storyTopic.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(card.item.getTitle())) {
                        card.storyTitle.setVisibility(View.VISIBLE);
                        card.storyTitle.setText(card.item.getTitle());
                    } else {
                        card.storyTitle.setVisibility(View.GONE);
                    }
                    int numViews = card.item.getNumViews();
                    if (numViews <= 0) {
                        card.storyViewsCount.setVisibility(View.GONE);
                        card.storyViewsLabel.setVisibility(View.GONE);
                        card.separator.setVisibility(View.GONE);
                    } else {
                        card.storyViewsCount.setVisibility(View.VISIBLE);
                        card.storyViewsLabel.setVisibility(View.VISIBLE);
                        card.separator.setVisibility(View.VISIBLE);
                        TextView storyViewsCount = card.storyViewsCount;
                        long count = numViews;
                        String countText;
                        // Large counts are shortened with a unit suffix, e.g. 1500 -> 1.5K
                        if (count < 1000L) {
                            countText = "" + count;
                        } else {
                            double value = count;
                            // Same shortening as in the program branch.
                            int exponent = (int) (Math.log(value) / Math.log(1000.0));
                            countText = String.format(Locale.ENGLISH, "%.1f%c", value / Math.pow(1000.0, exponent),
                                    "KMGTPE".charAt(exponent - 1));
                        }
                        storyViewsCount.setText(countText);
                        if (numViews == 1) {
                            card.storyViewsLabel.setText(card.getContext().getString(R.string.view));
                        } else {
                            card.storyViewsLabel.setText(card.getContext().getString(R.string.views));
                        }
                    }
                    card.storyTimeStamp.setText(AppUtils.formatTimestamp(card.item.getTimestamp(), false));
                    // The share text is captured once at bind time and handed to the menu
                    // listener.
                    String postShareText = card.item.getPostShareText();
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(card.getContext(), R.style.MenuStyle);
                    card.overflowMenu = new PopupMenu(wrapper, card.threeDotMenu);
                    card.overflowMenu.inflate(R.menu.menu_program_card);
                    card.threeDotMenu.setOnClickListener(new SavedPostMenuClickListener(card));
                    Menu menu = card.overflowMenu.getMenu();
                    MenuItem shareItem = menu.findItem(R.id.share_program);
                    MenuItem unsaveItem = menu.findItem(R.id.unsave_post);
                    MenuItem saveItem = menu.findItem(R.id.save_post);
                    shareItem.setVisible(true);
                    unsaveItem.setVisible(true);
                    saveItem.setVisible(false);
                    card.overflowMenu.setOnMenuItemClickListener(new SavedPostMenuListener(card, postShareText));
                }
                break;
            }
            // Unknown types (view type 0) bind nothing; their holder shows the empty layout as
            // inflated.
            default:
                break;
        }
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        // Activity types match only as exact strings; anything else, including other casing, falls
        // to 0, and a null activity type makes the string switch throw NullPointerException.
        UserActivity userActivity = items.get(position);
        switch (userActivity.getActivityType()) {
            case "SAVE_PROGRAM":
                return PROGRAM_TYPE;
            case "SAVE_POST":
                return POST_TYPE;
            default:
                return 0;
        }
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case PROGRAM_TYPE:
                // Each card kind gets its own delegate object built with this adapter.
                SavedProgramItemCard item = new SavedProgramItemCard(context);
                item.cardListener = new SavedStoryRemoveDelegate(this);
                view = item;

                break;
            case POST_TYPE:
                SavedPostItemCard postItemCard = new SavedPostItemCard(context);
                postItemCard.cardListener = new NewsCardRemoveDelegate(this);
                view = postItemCard;

                break;
            default:
                // Inflating with a null parent drops the layout root's own params; the params set
                // below apply instead.
                LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflate.inflate(R.layout.view_all_empty, null);
                break;

        }
        // Every row wraps its content in both directions, unlike LiveCardAdapter's full-width
        // cards.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SavedItemHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the two card kinds load images; the empty layout needs no cleanup.
        if (holder.itemView instanceof SavedProgramItemCard) {

            Context context = ((SavedProgramItemCard) holder.itemView).getContext();
            // Glide requests are cleared only while the activity is not finishing; the card's
            // context must be an Activity or the cast throws.
            if (!((Activity) context).isFinishing())
                AppUtils.getGlideRequests(context).clear(((SavedProgramItemCard) holder.itemView).storyImage);

        } else if (holder.itemView instanceof SavedPostItemCard) {

            Context context = ((SavedPostItemCard) holder.itemView).getContext();
            if (!((Activity) context).isFinishing())
                AppUtils.getGlideRequests(context).clear(((SavedPostItemCard) holder.itemView).storyImage);

        }

    }

    /**
     * Empty marker type; removeItem casts it to a concrete listener to reach the section.
     */
    public interface SavedItemsCallback {
    }

    /**
     * Plain holder; binding reads the card from itemView rather than from this field.
     */
    public class SavedItemHolder extends RecyclerView.ViewHolder {

        public View view;

        public SavedItemHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }

    }

}
