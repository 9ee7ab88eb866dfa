/*
 * Binds each JSON object in items to a CitizenJournalismListItemCard. The object is parsed into a
 * Post with the card's gson. Each optional part of the card is then shown or hidden depending on
 * which fields the post has: image, label, submission status badge, title, view count, timestamp,
 * separator and edit icon. Cards are recycled, so each branch sets both the visible and the gone
 * state. This stops a card from keeping what the previous post put there.
 */
package app.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;

import com.google.gson.internal.Primitives;

import com.fenroza.app.features.account.CitizenJournalismListItemCard;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Locale;

public class StoryListAdapter extends HeaderFooterAdapter {
    public Context context;
    public JsonArray items;

    public StoryListAdapter(Context context, JsonArray items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getInnerItemCount() {
        // The count comes straight from the JSON array, so changes to items show only after the
        // adapter is told to refresh.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CitizenJournalismListItemCard itemCard = new CitizenJournalismListItemCard(context);
        itemCard.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StoryViewHolder(itemCard);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Each element must be a JSON object, otherwise this cast throws ClassCastException.
        JsonObject object = (JsonObject) items.get(position);
        CitizenJournalismListItemCard itemView = (CitizenJournalismListItemCard) holder.itemView;
        Object parsed = itemView.gson.fromJson(object, (Type) Post.class);
        // Primitives.wrap leaves a non-primitive class such as Post unchanged, so this is a
        // checked cast of the parsed value to Post.
        itemView.post = (Post) Primitives.wrap(Post.class).cast(parsed);
        itemView.postId = String.valueOf(itemView.post.getId());
        // The duration field is hidden for every item in this list.
        itemView.tvDuration.setVisibility(View.GONE);
        if (itemView.post.hasImage()) {
            itemView.rivNewsAlbumArt.setVisibility(View.VISIBLE);
            // The image URL is trimmed of surrounding whitespace before it is loaded.
            AppUtils.loadImage(itemView.rivNewsAlbumArt, itemView.post.getImage().trim());
        } else {
            itemView.rivNewsAlbumArt.setVisibility(View.GONE);
        }
        if (itemView.post.haslabel()) {
            itemView.newsLabel.setVisibility(View.VISIBLE);
            itemView.newsLabel.setText(itemView.post.getLabel());
        } else {
            itemView.newsLabel.setVisibility(View.GONE);
        }
        if (itemView.post.hasSubmissionStatus()) {
            itemView.submissionStatusContainer.setVisibility(View.VISIBLE);
            itemView.submissionStatus = itemView.post.getSubmissionStatus();
            // SUBMITTED and RESUBMITTED share the orange text color and background, and only the
            // string resource differs between them.
            if (itemView.submissionStatus.equals("SUBMITTED") || itemView.submissionStatus.equals("RESUBMITTED")) {
                itemView.tvSubmissionStatus.setTextColor(Color.parseColor("#FD9C15"));
                if (itemView.submissionStatus.equals("SUBMITTED")) {
                    itemView.tvSubmissionStatus.setText(R.string.submitted);
                }
                if (itemView.submissionStatus.equals("RESUBMITTED")) {
                    itemView.tvSubmissionStatus.setText(R.string.resubmitted);
                }
                itemView.submissionStatusContainer.setBackgroundResource(R.drawable.curved_edge_1afd9c15_2dp);
            } else if (itemView.submissionStatus.equals("REJECTED")) {
                itemView.tvSubmissionStatus.setTextColor(Color.parseColor("#E21E22"));
                itemView.submissionStatusContainer.setBackgroundResource(R.drawable.curved_edge_1ae21e22_2dp);
                itemView.tvSubmissionStatus.setText(R.string.rejected);
            } else if (itemView.submissionStatus.equals("PUBLISHED")) {
                itemView.tvSubmissionStatus.setTextColor(Color.parseColor("#189FF2"));
                itemView.submissionStatusContainer.setBackgroundResource(R.drawable.curved_edge_1a189ff2_2dp);
                itemView.tvSubmissionStatus.setText(R.string.published);
            }
        } else {
            itemView.submissionStatusContainer.setVisibility(View.GONE);
            // Resetting to an empty string matters for the edit icon check at the end. Without it,
            // a recycled card could keep the previous post's PUBLISHED status.
            itemView.submissionStatus = "";
        }
        if (itemView.post.hasTitle()) {
            itemView.tvTitle.setVisibility(View.VISIBLE);
            itemView.tvTitle.setText(itemView.post.getTitle());
        } else {
            itemView.tvTitle.setVisibility(View.GONE);
        }
        if (itemView.post.hasNumViews()) {
            itemView.newsViewsContainer.setVisibility(View.VISIBLE);
            long numViews = itemView.post.getNumViews();
            String viewsText;
            // Counts below 1000 are shown in full. For example, 999 becomes "999".
            if (numViews < 1000L) {
                viewsText = "" + numViews;
            } else {
                // Abbreviate large counts with a unit suffix, e.g. 1.2K or 3.4M
                double value = numViews;
                // The exponent is the number of factors of 1000 in the count. For 1234,
                // log(1234)/log(1000) is about 1.03, so the exponent is 1 and the text is "1.2K".
                // For 3,400,000 the exponent is 2 and the text is "3.4M". A long tops out near
                // 9.2e18, so the exponent stays between 1 and 6 and always indexes into "KMGTPE".
                int exponent = (int) (Math.log(value) / Math.log(1000.0));
                viewsText = String.format(Locale.ENGLISH, "%.1f%c", value / Math.pow(1000.0, exponent), "KMGTPE".charAt(exponent - 1));
            }
            itemView.textViewViewsCount.setText(viewsText);
            // Only a count of exactly one takes the singular suffix; zero and larger counts use
            // the plural.
            if (itemView.post.getNumViews() == 1) {
                itemView.textViewViewsSuffix.setText(itemView.getContext().getString(R.string.view));
            } else {
                itemView.textViewViewsSuffix.setText(itemView.getContext().getString(R.string.Views));
            }
        } else {
            itemView.newsViewsContainer.setVisibility(View.GONE);
        }
        if (itemView.post.hasTimestamp()) {
            itemView.tvTimeStamp.setVisibility(View.VISIBLE);
            itemView.tvTimeStamp.setText(AppUtils.formatTimestamp(itemView.post.getTimestamp(), false));
            // The timestamp turns red when AppUtils.isTimestampHighlighted returns true for it,
            // and grey otherwise.
            if (AppUtils.isTimestampHighlighted(itemView.post.getTimestamp())) {
                itemView.tvTimeStamp.setTextColor(Color.parseColor("#CD4F5A"));
            } else {
                itemView.tvTimeStamp.setTextColor(Color.parseColor("#888888"));
            }
        } else {
            itemView.tvTimeStamp.setVisibility(View.GONE);
        }
        // The separator sits between views and timestamp, so it appears only when both are shown.
        if (itemView.post.hasNumViews() && itemView.post.hasTimestamp()) {
            itemView.ivTimestampSeparator.setVisibility(View.VISIBLE);
        } else {
            itemView.ivTimestampSeparator.setVisibility(View.GONE);
        }
        // equals is called on the literal, so an empty or unknown status still shows the edit
        // icon. Only PUBLISHED hides it.
        if ("PUBLISHED".equals(itemView.submissionStatus)) {
            itemView.ivEditNews.setVisibility(View.GONE);
        } else {
            itemView.ivEditNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the card view created in onCreateItemViewHolder; binding reads the card back through
     * itemView.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public StoryViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
