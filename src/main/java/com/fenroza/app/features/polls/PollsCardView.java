/*
 * Renders one poll as a card: the constructor inflates the card layout and looks up its views,
 * while the question JSON and its options are held in public fields. The inner OpinionView draws
 * one option row, with a radio icon and a progress bar computed from the option's votes against
 * the question's total_votes, and attaches a PollVoteClickListener to the row. clearVote edits
 * that same question object in place, so rows read the new values the next time updateProgress
 * runs.
 */
package com.fenroza.app.features.polls;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.features.polls.PollVoteClickListener;
import app.features.polls.PollsAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

public class PollsCardView extends LinearLayout {

    public Context context;

    public TextView questionText;
    public TextView topicText;
    public TextView optionCountText;
    public LinearLayout opinionsLayout;
    public View opinionCountView;

    public ImageView questionImage;
    public View imageContainer;
    public ImageView overlayImage;
    public PollsAdapter.PollsVoteListener listener;

    public JsonObject question;
    public JsonArray options;

    public int index;

    public PollsCardView(Context context) {
        super(context);
        this.context = context;

        View.inflate(context, R.layout.cardview_polls_layout, this);
        this.questionText = (TextView)findViewById(R.id.question);
        this.topicText = (TextView)findViewById(R.id.questionTopic);
        this.optionCountText = (TextView)findViewById(R.id.optionCount);
        this.questionImage = (ImageView)findViewById(R.id.question_image);
        this.imageContainer = findViewById(R.id.question_image_container);
        this.overlayImage = (ImageView)findViewById(R.id.question_overlayimage);
        this.opinionsLayout = (LinearLayout)findViewById(R.id.opinions_layout);
        this.opinionCountView = (View)findViewById(R.id.opinion_count_view);
    }

    /**
     * Undoes the vote on the question JSON only: voted_option becomes -1, is_voted becomes false
     * and total_votes drops by one, so 10 becomes 9. The option's own votes count is not touched
     * here, and nothing is redrawn.
     */
    public static void clearVote(PollsCardView cardView) {
        Long past = cardView.question.getAsJsonPrimitive("total_votes").getAsLong();
        cardView.question.addProperty("voted_option", -1);
        cardView.question.addProperty("is_voted", false);
        cardView.question.addProperty("total_votes", past - 1);
    }

    public class OpinionView extends LinearLayout {

        public ImageView selectedRadio;
        public ImageView normalRadio;
        public TextView optionText;
        public LinearLayout optionLayout;
        public ProgressBar progressBar;

        /**
         * Keeps the enclosing card reachable from the row, so code holding only the row, such as
         * the vote listener it is passed to, can reach the card.
         */
        public final PollsCardView cardView = PollsCardView.this;
        public JsonObject opinion;
        /**
         * When true, a voted row animates its bar from 0 up to its percentage.
         */
        public boolean animate;

        /**
         * The card's question must already be set, because updateProgress reads total_votes and
         * is_voted from it during construction.
         */
        public OpinionView(Context context, JsonObject opinion, boolean animate) {
            super(context);

            this.opinion = opinion;
            this.animate = animate;

            View view = LayoutInflater.from(PollsCardView.this.context).inflate(R.layout.cardview_questions_opinion, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);

            this.selectedRadio = (ImageView)view.findViewById(R.id.opinion_radio_selected);
            this.normalRadio = (ImageView)view.findViewById(R.id.opinion_radio_normal);
            this.optionText = (TextView)view.findViewById(R.id.opinion_textview);
            this.progressBar = (ProgressBar)view.findViewById(R.id.opinion_progressbar);
            this.optionLayout = (LinearLayout)view.findViewById(R.id.opinion_layout);

            String opinionText = opinion.getAsJsonPrimitive("option").getAsString();
            this.optionText.setText(opinionText);

            updateProgress();

            Long optionId = opinion.getAsJsonPrimitive("id").getAsLong();
            // The option id travels as the layout's tag, on the same view that gets the click
            // listener.
            this.optionLayout.setTag(optionId);
            this.optionLayout.setOnClickListener(new PollVoteClickListener(this));
        }

        public final void updateProgress() {
            int id = this.opinion.getAsJsonPrimitive("id").getAsInt();
            Long votes = this.opinion.getAsJsonPrimitive("votes").getAsLong();
            Long total = question.getAsJsonPrimitive("total_votes").getAsLong();
            // Integer percentage, rounded down: 3 votes of 7 gives 300 / 7 = 42. A total of 0
            // gives 0 instead of dividing by zero.
            int i = total != 0 ? (int) ((votes * 100) / total) : 0;

            boolean isVoted = question.getAsJsonPrimitive("is_voted").getAsBoolean();
            // When there is no vote, 0 stands in as the voted option.
            Long votedOption = isVoted ? question.getAsJsonPrimitive("voted_option").getAsLong() : 0;
            progressBar.setProgress(i);
            progressBar.setBackgroundColor(context.getResources().getColor(R.color.progressbar_bg));

            // Comparing the Long with the int unboxes to a numeric comparison, so the voted
            // option's row gets the selected radio and the answered drawable.
            if (votedOption == id) {
                selectedRadio.setVisibility(VISIBLE);
                normalRadio.setVisibility(GONE);
                progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.customprogressbar_answered));
            } else {
                selectedRadio.setVisibility(GONE);
                normalRadio.setVisibility(VISIBLE);
                progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.customprogressbar));
            }

            if (isVoted) {
                progressBar.setVisibility(VISIBLE);
                if (this.animate) {
                    LinearInterpolator interpolator = new LinearInterpolator();
                    ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, i);
                    // The duration is twice the percentage in milliseconds with a 75 ms floor, so
                    // 42% runs 84 ms and 10% runs 75 ms.
                    animation.setDuration(Math.max(75, i * 2));
                    animation.setInterpolator(interpolator);
                    animation.start();
                }
            } else {
                // INVISIBLE keeps the bar's space, so rows do not change height when a vote
                // appears.
                progressBar.setVisibility(INVISIBLE);
            }
        }
    }
}
