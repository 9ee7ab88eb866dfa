/*
 * Renders one poll as a card: the constructor inflates the layout, binds its views and wires the
 * option list, and bindPoll then fills the question, expiry text, vote and comment counts, creator
 * row, background image and voter avatars from a Poll. A vote flows in through onVote from the
 * option adapter: the poll is updated locally, the vote is sent to the server with a callback that
 * receives this card, and the count is redrawn at once. Clicks on the vote count or label open the
 * list of users for the poll, while the previous-comments link goes to onShowPreviousComments.
 * Every method except the constructor, setPreviousCommentsVisible and onClick reads the poll
 * field, so bindPoll must run first; onClick returns early while it is null.
 */
package com.fenroza.app.features.polls;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.OnlineUserViews;
import app.features.polls.PollDetailsCardCallback;
import app.model.Poll;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.feed.cardview.PollsOptionAdapter;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.navigation.AppRestarter;

/**
 * One instance acts as the click listener for several views and for votersAdapter, and as the vote
 * listener for the option adapter, so onClick and onVote must handle every source.
 */
public class PollDetailsCardView extends FrameLayout implements View.OnClickListener, PollsOptionAdapter.OnPollVoteListener {

    public PollsOptionAdapter optionAdapter;
    public OnlineUserViews votersAdapter;

    @BindView(R.id.polls_bg_image)
    public ImageView pollsBgImage;

    @BindView(R.id.polls_bg_image_gradient)
    public View pollsBgGradient;

    @BindView(R.id.poll_title)
    public TextView pollQuestion;

    @BindView(R.id.options_recycler)
    public RecyclerView pollsRecycler;

    @BindView(R.id.expires_text)
    public TextView expiresTv;

    @BindView(R.id.poll_count)
    public TextView voteCount;

    @BindView(R.id.votes_text)
    public TextView voteText;

    @BindView(R.id.comment_count)
    public TextView commentCount;

    @BindView(R.id.show_previous_comments)
    public View previousCommentsLink;

    @BindView(R.id.activity_post_detail_num_comments)
    public TextView postDetailNumCommentsTV;

    @BindView(R.id.group_chat_members)
    public OverlappingQueueLayout overlappingQueueLayout;

    @BindView(R.id.circular_imageview_creator_profile_pic)
    public CircularImageView creatorProfilePic;

    @BindView(R.id.textview_creator_name)
    public TextView creatorName;

    @BindView(R.id.linearlayout_creator_info_container)
    public LinearLayout creatorInfoContainer;

    /**
     * apiDateFormat parses only the date part of the poll's end date; displayDateFormat renders it
     * for the expiry label, both in the device's default locale.
     */
    public SimpleDateFormat apiDateFormat;
    public SimpleDateFormat displayDateFormat;

    /**
     * Set by bindPoll and null until then.
     */
    public Poll poll;

    public PollDetailsCardView(Context context) {
        super(context);
        inflate(getContext(), R.layout.cardview_poll_details, this);
        // Binding must follow inflate, because the required-view lookups find views by id among
        // the children added by inflate.
        ButterKnife.bind(this, this);
        optionAdapter = new PollsOptionAdapter();
        optionAdapter.listener = this;

        // With nested scrolling off, the option list does not take scroll gestures for itself and
        // scrolls with the view that contains the card.
        pollsRecycler.setNestedScrollingEnabled(false);
        pollsRecycler.setAdapter(optionAdapter);
        pollsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        voteCount.setOnClickListener(this);
        voteText.setOnClickListener(this);

        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        votersAdapter = new OnlineUserViews();
        votersAdapter.clickListener = this;
        // Voter avatars overlap by 8dp, converted to pixels for this screen's density, and are
        // laid out in reverse.
        overlappingQueueLayout.setOverlap(AppUtils.dpToPx(getResources(), 8));
        overlappingQueueLayout.setReverseLayout(true);
    }

    /**
     * With no creator the row becomes INVISIBLE, not GONE, so its space stays reserved. An
     * admin-created poll shows the community name and the stored app icon instead of the creator's
     * name and picture.
     */
    private void setupCreatorInfo(Poll poll) {
        if (poll.getCreatedBy() == null) {
            creatorInfoContainer.setVisibility(View.INVISIBLE);
            return;
        }
        creatorInfoContainer.setVisibility(View.VISIBLE);
        if(poll.isAdminCreated()){
            creatorName.setText(SessionPrefs.getCommunityName());
            AppUtils.loadImageSimple(creatorProfilePic, SessionPrefs.prefs.getString("app_icon",""));
        } else {
            creatorName.setText(poll.getCreatedBy().getName());
            AppUtils.loadImageSimple(creatorProfilePic, poll.getCreatedBy().profilePicture);
        }
    }

    @Override
    public void onVote(Poll.PollOption option) {
        // The local poll is updated before the request so that updateVoteCount below shows the new
        // total without waiting for the server.
        poll.onUserVote(option);
        long id = option.getId();
        ServiceManager.fenrozaServices.vote(id).enqueue(new PollDetailsCardCallback(this));
        updateVoteCount();
    }

    /**
     * Rebinding with another poll replaces all card content, including the voter avatars.
     */
    public void bindPoll(Poll inPollOutOfSync) {
        poll = inPollOutOfSync;
        List<Poll.PollOption> options = poll.getOptions();
        long votedOption = poll.getVotedOption();
        int totalVotes = poll.getTotalVotes();
        optionAdapter.options = options;
        optionAdapter.selectedOptionId = votedOption;
        optionAdapter.totalVotes = totalVotes;
        optionAdapter.notifyDataSetChanged();
        optionAdapter.voteLocked = poll.isExpired();
        String question = poll.getQuestion();
        pollQuestion.setText(question);
        String endDate = poll.getEndDate();
        try {
            // Only the text before the first space is parsed, so a value like "yyyy-MM-dd
            // HH:mm:ss" keeps just its date part.
            String datePart = endDate.split(" ")[0];
            Date date = apiDateFormat.parse(datePart);
            Date currentDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // The parsed date is midnight at the start of the end day; adding one day moves the
            // cutoff to the next midnight, so the poll reads as open for the whole end day and as
            // ended from the next day on.
            cal.add(Calendar.DAY_OF_MONTH, 1);

            String expirationText;
            if (currentDate.before(cal.getTime())) {
                expirationText = "Expires on " + displayDateFormat.format(date);
            } else {
                expirationText = "This poll has ended";
            }
            expiresTv.setText(expirationText);
        } catch (ParseException e) {
            // A date that does not parse leaves the expiry label empty.
            expiresTv.setText(null);
        }
        updateVoteCount();
        updateCommentCount(poll.getNumberOfComments());
        setupCreatorInfo(poll);

        String bgImg = poll.getImage();
        // Without an image the creator row gets a top margin of 0; with one it is pushed 98dp down
        // so that it sits below the image.
        if (TextUtils.isEmpty(bgImg)) {
            pollsBgImage.setVisibility(GONE);
            pollsBgGradient.setVisibility(GONE);

            ViewGroup.MarginLayoutParams cardInfoLayoutParams = (ViewGroup.MarginLayoutParams)creatorInfoContainer.getLayoutParams();
            cardInfoLayoutParams.setMargins(
                    cardInfoLayoutParams.leftMargin, 0, cardInfoLayoutParams.rightMargin, cardInfoLayoutParams.bottomMargin);
            creatorInfoContainer.setLayoutParams(cardInfoLayoutParams);
        } else {
            pollsBgImage.setVisibility(VISIBLE);
            pollsBgGradient.setVisibility(VISIBLE);

            ViewGroup.MarginLayoutParams cardInfoLayoutParams = (ViewGroup.MarginLayoutParams)creatorInfoContainer.getLayoutParams();
            cardInfoLayoutParams.setMargins(
                    cardInfoLayoutParams.leftMargin, AppRestarter.dpToPixels(getContext(), 98), cardInfoLayoutParams.rightMargin, cardInfoLayoutParams.bottomMargin);
            creatorInfoContainer.setLayoutParams(cardInfoLayoutParams);
            AppUtils.loadImageSimple(pollsBgImage, bgImg);
        }

        // Old avatars are removed first so repeated binds do not pile them up; inserting each new
        // one at index 0 leaves the children in the reverse of the list's order.
        overlappingQueueLayout.removeAllViews();
        if (poll.getVotedUsers() != null) {
            for (User user : poll.getVotedUsers()) {
                OnlineUserViews.OnlineUserCircleView userView = votersAdapter.new OnlineUserCircleView(getContext(), user);
                overlappingQueueLayout.addView(userView, 0);
            }
        }
    }

    /**
     * The view found by id here is the same one bound to voteText. Zero votes shows a string
     * resource and blanks the number; any other total shows the number and the label "votes".
     */
    public final void updateVoteCount() {
        TextView tv = findViewById(R.id.votes_text);
        if (poll.getTotalVotes() == 0) {
            tv.setText(getContext().getString(R.string.zero_votes));
            voteCount.setText(null);
        } else {
            tv.setText("votes");
            String totalVotes = String.valueOf(poll.getTotalVotes());
            voteCount.setText(totalVotes);
        }
    }

    /**
     * The click listener is attached only when the link is shown.
     */
    public void setPreviousCommentsVisible(boolean visible) {
        if (visible) {
            previousCommentsLink.setVisibility(VISIBLE);
            previousCommentsLink.setOnClickListener(this);
        } else {
            previousCommentsLink.setVisibility(GONE);
        }
    }

    public void onShowPreviousComments() {

    }

    /**
     * The label and count always come from the poll's total, while numComments controls the detail
     * line. For example, 5 of 12 gives "COMMENTS (5/12)", 12 of 12 gives "COMMENTS  (12)", and 0
     * hides the line; bindPoll passes the poll's total, so on that path the line is either hidden
     * or in the full form.
     */
    public void updateCommentCount(int numComments) {
        int total = poll.getNumberOfComments();
        TextView tv = findViewById(R.id.comment_text);
        if (poll.getNumberOfComments() == 0) {
            tv.setText("0 Comment");
            commentCount.setText(null);
        } else {
            tv.setText("Comments");
            String totalComments = String.valueOf(poll.getNumberOfComments());
            commentCount.setText(totalComments);
        }

        if (numComments == 0) {
            postDetailNumCommentsTV.setVisibility(GONE);
        } else if (numComments < total) {
            postDetailNumCommentsTV.setVisibility(VISIBLE);
            postDetailNumCommentsTV.setText(MessageFormat.format("COMMENTS ({0}/{1})", numComments, poll.getNumberOfComments()));
        } else {
            postDetailNumCommentsTV.setVisibility(VISIBLE);
            postDetailNumCommentsTV.setText(MessageFormat.format("COMMENTS  ({0})", numComments));
        }
    }

    @Override
    public void onClick(View view) {
        if(poll == null)
            return;
        // Any source other than the previous-comments link opens the voter list, with the poll id
        // passed as a string and the list type as an extra.
        if (view.getId() != R.id.show_previous_comments) {
            Intent intent = new Intent(getContext(), UsersListActivity.class);
            intent.putExtra("pollId", String.valueOf(poll.getId()));
            intent.putExtra("KEY_LIST_TYPE", "KEY_POLL_USER");
            getContext().startActivity(intent);
        } else{
            onShowPreviousComments();
        }
    }
}
