/*
 * Shows links to the previous and next news posts below a news post and, on a tap, asks the
 * hosting NewsDetailsActivity to switch to that post. The card's own previousPost and nextPost
 * fields decide whether a tap does anything. The post actually bound, though, is read from the
 * activity's own previousPost or nextPost fields, so the caller must keep the two in step.
 * setActionListner must be given a NewsDetailsActivity.NavigationCardListener before any tap on an
 * enabled side.
 */
package com.fenroza.app.custom.widgets.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.moschool.R;

import java.util.Objects;

public class NewsDetailsNavigationCard extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.previous_action_container)
    public ConstraintLayout previousActionContainer;

    @BindView(R.id.next_action_container)
    public ConstraintLayout nextActionContainer;

    @BindView(R.id.previous_post_image)
    public ImageView imageViewPreviousPostImage;

    @BindView(R.id.next_post_image)
    public ImageView imageViewNextPostImage;

    @BindView(R.id.previous_post_title)
    public TextView txtViewPreviousPostTitle;

    @BindView(R.id.next_post_title)
    public TextView txtViewNextPostTitle;

    public JsonObject previousPost;
    public JsonObject nextPost;
    /**
     * Declared as the empty ActionListener type but cast to
     * NewsDetailsActivity.NavigationCardListener in onClick, so any other implementation makes a
     * tap throw ClassCastException.
     */
    public ActionListener actionListener;

    public NewsDetailsNavigationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_news_details_navigation, this, true);
        ButterKnife.bind(rootView, rootView);

        previousActionContainer.setOnClickListener(this);
        nextActionContainer.setOnClickListener(this);
    }

    /**
     * Has no methods; it serves only as the declared type of actionListener.
     */
    public interface ActionListener {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_action_container:
                // When the post is null, this side does nothing and the tap is ignored.
                if (previousPost != null) {

                    NewsDetailsActivity.NavigationCardListener actionListener = (NewsDetailsActivity.NavigationCardListener) this.actionListener;
                    // Casting null succeeds, so this check is what turns a missing listener into a
                    // NullPointerException.
                    Objects.requireNonNull(actionListener);

                    // The navigation and comments cards are hidden before the new post is bound.
                    // The slide animation plays after bindPost, coming in from the left for the
                    // previous post.
                    actionListener.outerActivity.newsDetailsNavigationCard.setVisibility(GONE);
                    actionListener.outerActivity.newsCommentsCard.setVisibility(GONE);
                    actionListener.outerActivity.bindPost(actionListener.outerActivity.previousPost);
                    actionListener.outerActivity.playSlideAnimation(R.anim.slide_in_left);
                }

                break;
            case R.id.next_action_container:

                if (nextPost != null) {

                    NewsDetailsActivity.NavigationCardListener actionListener1 = (NewsDetailsActivity.NavigationCardListener) this.actionListener;
                    Objects.requireNonNull(actionListener1);

                    actionListener1.outerActivity.newsDetailsNavigationCard.setVisibility(GONE);
                    actionListener1.outerActivity.newsCommentsCard.setVisibility(GONE);
                    actionListener1.outerActivity.bindPost(actionListener1.outerActivity.nextPost);
                    // The next post slides in from the right, mirroring the previous branch.
                    actionListener1.outerActivity.playSlideAnimation(R.anim.slide_in_right);
                }
                break;

        }

    }

    /**
     * Replaces any earlier listener. Passing null makes later taps on an enabled side throw in
     * onClick.
     */
    public void setActionListner(ActionListener actionListner) {
        this.actionListener = actionListner;
    }
}
