/*
 * Shows the options of one poll as rows that either offer a choice or show each option's share of
 * the votes. The public fields options, totalVotes, selectedOptionId and voteLocked are the shared
 * state, and onBindViewHolder reads them to decide whether a row shows results. A click on a row's
 * bar, while no option is chosen and voting is open, counts the vote locally, tells the listener
 * and redraws every row with a payload so each bar animates to its new share.
 */
package com.fenroza.app.features.feed.cardview;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.Poll;
import app.ui.util.UiHelpers;

import com.fenroza.moschool.R;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class PollsOptionAdapter extends RecyclerView.Adapter {

    public OnPollVoteListener listener;

    public int totalVotes;

    /**
     * Id of the option the user voted for; any value at or below zero counts as no vote yet, which
     * keeps rows clickable.
     */
    public long selectedOptionId;


    /**
     * When true, rows show results and clicks are ignored even though no option was chosen.
     */
    public boolean voteLocked;

    public List<Poll.PollOption> options = Collections.emptyList();

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The base call only delegates to the two-argument onBindViewHolder, which is empty, so
        // all binding happens below.
        super.onBindViewHolder(holder, position, payloads);
        Poll.PollOption option = options.get(position);
        // An empty payload list means a full bind, as for a new or recycled row; the click
        // handler's refresh passes a payload and goes to the else branch.
        if (payloads.isEmpty()) {
            holder.pollOptionText.setText(option.getOption());
            holder.pollOptionPercent.setText(null);
            holder.voteProgress.setMax(100);
            // Show results once an option is selected or voting is locked
            if (selectedOptionId > 0 || voteLocked){
                // Float division truncated toward zero: 3 votes of 8 gives 37.5, so 37. With
                // totalVotes 0 and no votes, 0f/0f is NaN, which casts to 0.
                int  percentage = (int) (((float)option.getVotes() / (float) totalVotes) * 100f);
                holder.bindVoteState(option,percentage);
                // bindVoteState already gave non-chosen rows the other-option bar drawable, so
                // only the chosen row's drawable is replaced here.
                if (option.getId() == selectedOptionId) {
                    Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.selected_poll_option_drawable, null);
                    holder.voteProgress.setProgressDrawable(drawable);
                }
                holder.voteProgress.setProgress(percentage);
            }else {
                // Voting still open: a half-transparent empty circle, no percentage and an empty
                // bar, overwriting whatever a recycled row showed.
                Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.opinion_card_unselected_radio_button, null);
                drawable.setTint(Color.parseColor("#80FFFFFF"));
                holder.voteSelectImage.setBackground(drawable);
                holder.voteSelectImage.setImageDrawable(null);
                holder.pollOptionPercent.setText(null);
                holder.voteProgress.setProgress(0);
            }
        } else {
            int  percentage = (int) (((float)option.getVotes() / (float) totalVotes) * 100f);
            holder.bindVoteState(option,percentage);
            if (option.getId() == selectedOptionId) {
                Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.selected_poll_option_drawable, null);
                holder.voteProgress.setProgressDrawable(drawable);
            }
            // A zero share is set directly rather than animated.
            if (percentage == 0){
                holder.voteProgress.setProgress(0);
                return;
            }
            // Animates the bar's progress property from its current value to the new share.
            ObjectAnimator anim = ObjectAnimator.ofInt(holder.voteProgress, "progress", percentage);
            anim.setInterpolator(new DecelerateInterpolator());
            // Two milliseconds per percent with a floor of 75: 37% gives max(75, 74) = 75 ms, 60%
            // gives 120 ms.
            anim.setDuration(Math.max(75, percentage*2));
            anim.start();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(UiHelpers.inflateView(parent, R.layout.poll_option, parent, false));
    }

    public interface OnPollVoteListener {
        void onVote(Poll.PollOption option);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.vote_progress)
        public ProgressBar voteProgress;
        @BindView(R.id.vote_select_option)
        public ImageView voteSelectImage;
        @BindView(R.id.feed_poll_option_text)
        public TextView pollOptionText;
        @BindView(R.id.feed_poll_option_percentage)
        public TextView pollOptionPercent;

        public static final int DEFAULT_STATE = 0;

        private ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills the four view fields here, so they can be used only after this
            // call.
            ButterKnife.bind(this, itemView);
            // Only the progress bar listens for clicks, so the bar is the touch target for voting.
            voteProgress.setOnClickListener(this);
        }

        public final void bindVoteState(Poll.PollOption option, int percentage){
            pollOptionPercent.setText(MessageFormat.format("{0}%",percentage));
            // The chosen option gets a green tick on a white circle; other rows get a fainter
            // circle than the open-vote state and the other-option bar drawable.
            if (selectedOptionId == option.getId()) {
                Drawable check = itemView.getResources().getDrawable(R.drawable.ic_tick_icon, null);
                check.setTint(Color.parseColor("#FF31C261"));
                Drawable circle = itemView.getResources().getDrawable(R.drawable.circle_white, null);
                circle.setTint(Color.WHITE);
                voteSelectImage.setImageDrawable(check);
                voteSelectImage.setBackground(circle);

            } else {
                Drawable other = itemView.getResources().getDrawable(R.drawable.other_poll_option_drawable, null);
                Drawable unselected = itemView.getResources().getDrawable(R.drawable.opinion_card_unselected_radio_button, null);
                unselected.setTint(Color.parseColor("#33FFFFFF"));
                voteSelectImage.setBackground(unselected);
                voteSelectImage.setImageDrawable(null);
                voteProgress.setProgressDrawable(other);
            }
        }

        @Override
        public void onClick(View v) {
            // Allows one vote: once selectedOptionId is set below, later clicks do nothing.
            if (selectedOptionId <= 0 && !voteLocked) {
                int pos = getAdapterPosition();
                Poll.PollOption option = options.get(pos);
                // The vote is added to the option and to totalVotes before the refresh, so the
                // redrawn percentages include it; listener is called without a null check, so it
                // must be set.
                option.setVotes(option.getVotes() + 1);
                listener.onVote(option);
                selectedOptionId = option.getId();
                totalVotes++;
                // Passing true as the payload sends every row through the animated payload branch
                // instead of a full rebind.
                notifyItemRangeChanged(0, getItemCount(), true);
            }
        }
    }
}
