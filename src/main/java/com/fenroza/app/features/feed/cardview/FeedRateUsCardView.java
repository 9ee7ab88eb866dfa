/*
 * Builds a rate-us card by inflating its layout into this LinearLayout. It then looks up three
 * sections (rating, enjoying and feedback), each with a yes and a no text view. Every section and
 * every button gets its own listener object, built with this card. A RateUsLayoutRunnable is
 * posted on the parent layout so that it runs after the constructor returns. rateUsState is never
 * set here.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.listeners.EnjoyingNoClick;
import app.feed.listeners.EnjoyingYesClick;
import app.feed.listeners.FeedbackClick;
import app.feed.listeners.RateUsCardClickListener;
import app.feed.listeners.RateUsDismissClickListener;
import app.feed.listeners.RateUsEnjoyingClickListener;
import app.feed.listeners.RateUsFeedbackClickListener;
import app.feed.listeners.RateUsLayoutRunnable;
import app.feed.listeners.RateUsNoClick;
import app.feed.listeners.RateUsYesClick;

import com.fenroza.moschool.R;

public class FeedRateUsCardView extends LinearLayout {

    public LinearLayout ratingLayout;
    public TextView ratingYes;
    public TextView ratingNo;
    public LinearLayout feedbackLayout;
    public TextView feedbackYes;
    public TextView feedbackNo;
    public LinearLayout enjoyingLayout;
    public TextView enjoyingYes;
    public TextView enjoyingNo;

    public View parentLayout;
    /**
     * This class never assigns it, so it starts at Java's default of 0.
     */
    public int rateUsState;

    public FeedRateUsCardView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views as children, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_feed_rate_us, this);

        // Each lookup returns null if the ID is absent from cardview_feed_rate_us, and the
        // setOnClickListener calls below would then throw NullPointerException.
        feedbackLayout = (LinearLayout) findViewById(R.id.linearlayout_rate_us_feedback_layout);
        feedbackYes = (TextView) findViewById(R.id.textview_rate_us_feedback_yes);

        feedbackNo = (TextView) findViewById(R.id.textview_rate_us_feedback_no);

        ratingLayout = (LinearLayout) findViewById(R.id.linearlayout_rate_us_rating_layout);

        ratingYes = (TextView) findViewById(R.id.textview_rate_us_rating_yes);

        ratingNo = (TextView) findViewById(R.id.textview_rate_us_rating_no);

        enjoyingLayout = (LinearLayout) findViewById(R.id.linearlayout_rate_us_enjoying_layout);

        enjoyingYes = (TextView) findViewById(R.id.textview_rate_us_enjoying_yes);

        enjoyingNo = (TextView) findViewById(R.id.textview_rate_us_enjoying_no);

        parentLayout = findViewById(R.id.framelayout_rate_us_parent_layout);
        // post puts the runnable on the view's message queue instead of running it now, so it runs
        // against a fully constructed card.
        parentLayout.post(new RateUsLayoutRunnable(this));

        // The whole sections get click listeners as well as their own yes and no buttons. A tap on
        // a button goes to that button's listener, because a TextView with a click listener
        // consumes the tap.
        ratingLayout.setOnClickListener(new RateUsCardClickListener(this));
        enjoyingLayout.setOnClickListener(new RateUsEnjoyingClickListener(this));
        feedbackLayout.setOnClickListener(new RateUsFeedbackClickListener(this));

        ratingYes.setOnClickListener(new RateUsYesClick(this));
        ratingNo.setOnClickListener(new RateUsNoClick(this));
        enjoyingYes.setOnClickListener(new EnjoyingYesClick(this));
        enjoyingNo.setOnClickListener(new EnjoyingNoClick(this));
        feedbackYes.setOnClickListener(new FeedbackClick(this));
        // The no button of the feedback section uses the dismiss listener class, unlike the other
        // no buttons.
        feedbackNo.setOnClickListener(new RateUsDismissClickListener(this));
    }
}
