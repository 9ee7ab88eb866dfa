/*
 * Feeds a RecyclerView of polls held in a Gson JsonArray, placed between the header and footer
 * rows that HeaderFooterAdapter manages. Each element is either a poll wrapper, drawn as a
 * PollsCardView, or an end marker whose "type" selects a "no more polls" message row. Cards are
 * recycled, so binding resets the image, heights and options from the current element. Each card
 * is handed the vote listener, and new pages arrive through appendPolls.
 */
package app.features.polls;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.result.view.ResultEndView;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenroza.app.features.polls.PollsCardView;
import com.fenroza.moschool.R;

public class PollsAdapter extends HeaderFooterAdapter {
    public Context context;
    /**
     * Handed to every bound card; PollAnswerListener is one implementation.
     */
    public PollsVoteListener listener;
    /**
     * Holds inner items only; ApplyFilterClickListener swaps in an empty array to clear the list.
     */
    public JsonArray data;

    public PollsAdapter(Context context, JsonArray data, PollsVoteListener listener) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public int getInnerItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        int headerCount = getHeaderCount();
        int footerCount = getFooterCount();
        int adapterItemCount = headerCount + getInnerItemCount() + footerCount;

        // position is used directly as an index into data, so it must be an inner-item position
        // from 0 to size-1.
        JsonObject pollOption = (JsonObject) data.get(position);
        String type = "";
        // An element without a "type" key gets type 0, the poll card; only the two end markers
        // change that.
        if (pollOption != null && pollOption.has("type")) {
            type = pollOption.getAsJsonPrimitive("type").getAsString();
        }
        //default view - 0
        if ("POLLS_END".equals(type)) {
            return 1;
        } else if ("IMPROVE_POLLS_END".equals(type)) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            PollsCardView cardView = new PollsCardView(context);
            viewHolder = new PollsCardViewHolder(cardView);
            cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ResultEndView vResultEnd = new ResultEndView(context);
            String message;
            switch (viewType) {
                case 1:
                    message = context.getString(R.string.no_more_polls);
                    break;
                case 2:
                    message = context.getString(R.string.no_more_polls_to_improve);
                    break;
                default:
                    message = "";
                    break;
            }
            vResultEnd.setResultEndMessage(message);
            // A plain anonymous holder is enough because onBindItem only binds type 0.
            viewHolder = new RecyclerView.ViewHolder(vResultEnd) {
            };
        }
        return viewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewTypeForPosition(position);
        if (viewType == 0) {
            PollsCardViewHolder pollsHolder = (PollsCardViewHolder) viewHolder;
            PollsCardView card = pollsHolder.card;
            JsonArray polls = this.data;
            PollsVoteListener voteListener = this.listener;
            // The old bitmap is cleared first so a recycled card never flashes the previous poll's
            // image.
            card.questionImage.setImageBitmap(null);
            card.index = position;
            // Each element wraps the actual poll under "poll"; the card keeps its position, that
            // poll, the whole data array and the listener.
            JsonObject poll = card.question = ((JsonObject) polls.get(position)).getAsJsonObject("poll");
            card.options = polls;
            card.listener = voteListener;
            if (poll.has("question")) {
                card.questionText.setText(card.question.getAsJsonPrimitive("question").getAsString());
            }
            Long totalVotes = card.question.getAsJsonPrimitive("total_votes").getAsLong();
            // Session data must hold a Boolean under "is_onboarded", since a missing value fails
            // when unboxed. Only then are the vote count and the tap to see who answered shown.
            if ((Boolean) SessionPrefs.getSessionData().get("is_onboarded")) {
                card.optionCountText.setText(totalVotes.toString());
                card.opinionCountView.setVisibility(View.VISIBLE);
                card.opinionCountView.setOnClickListener(new AnsweredUsersClickListener(card));
            } else {
                card.opinionCountView.setVisibility(View.GONE);
            }
            // Only the first topic is shown, so "topics" needs at least one entry. color_code is
            // hex without "#", so "1E88E5" becomes "#1E88E5"; Color.parseColor throws on a
            // malformed value.
            JsonObject topic = (JsonObject) card.question.getAsJsonArray("topics").get(0);
            String topicName = topic.getAsJsonPrimitive("topic").getAsString();
            String colorCode = topic.getAsJsonPrimitive("color_code").getAsString();
            card.topicText.setText(topicName);
            card.topicText.setTextColor(Color.parseColor("#" + colorCode));
            card.topicText.setAllCaps(true);
            JsonArray images = card.question.getAsJsonArray("image");
            if (images.size() != 0) {
                String imageUrl = ((JsonObject) images.get(0)).getAsJsonPrimitive("image").getAsString();
                int resizedHeight = ((JsonObject) images.get(0)).getAsJsonPrimitive("resized_height").getAsInt();
                card.questionImage.setTag(imageUrl);
                // A placeholder shows while the real image loads; running out of memory while
                // decoding it is caught, so binding continues.
                try {
                    card.questionImage.setImageResource(R.drawable.opinion_static_bgr_monogram);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                AppUtils.loadImage(card.questionImage, imageUrl);
                // resized_height is scaled by screen density, so 180 at density 2.0 gives 360 px,
                // and the container and the image get the same height.
                card.imageContainer.getLayoutParams().height = (int) (card.context.getResources().getDisplayMetrics().density * resizedHeight);
                card.imageContainer.requestLayout();
                card.questionImage.getLayoutParams().height = (int) (card.context.getResources().getDisplayMetrics().density * resizedHeight);
                card.questionImage.requestLayout();
            } else {
                // A recycled card drops the previous poll's image, so the area collapses.
                AppUtils.clearImageView(card.questionImage);
                card.imageContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.imageContainer.requestLayout();
                card.questionImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.questionImage.requestLayout();
            }
            // Old option views are removed first; otherwise a recycled card would keep the
            // previous poll's options.
            card.opinionsLayout.removeAllViews();
            JsonArray options = card.question.getAsJsonArray("options");
            for (int i = 0; i < options.size(); i++) {
                JsonObject option = options.get(i).getAsJsonObject();
                // Each option becomes one full-width OpinionView row bound to this card, in the
                // order of the options array.
                LinearLayout optionView = card.new OpinionView(card.context, option, false);
                optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                card.opinionsLayout.addView(optionView);
            }
        }
    }

    // Appends the given polls to the list and refreshes it
    public void appendPolls(JsonArray polls) {
        data.addAll(polls);
        notifyDataSetChanged();
    }

    /**
     * Cards report a poll being voted on or answered through this, passing a Long that
     * PollAnswerListener treats as a poll id.
     */
    public interface PollsVoteListener {
        public void onPollVoted(Long result);

        public void onPollAnswered(Long result);
    }

    /**
     * A typed holder lets onBindItem reach the PollsCardView; the container must be one, or the
     * cast fails.
     */
    public class PollsCardViewHolder extends RecyclerView.ViewHolder {
        public PollsCardView card;

        public PollsCardViewHolder(View container) {
            super(container);
            card = (PollsCardView) container;
        }
    }
}
