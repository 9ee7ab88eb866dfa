/*
 * Renders a poll in the feed and handles voting and navigation from it. The constructor binds the
 * layout, wires a PollsOptionAdapter that reports votes back through onVote(), and registers this
 * card as click listener on several views. bindPoll() then copies a Poll into the adapter and
 * views and stores the PollChangeListener. A vote updates the Poll in place, sends the request,
 * refreshes the count and notifies the listener; taps open poll details, the admin menu or the
 * voter list.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.OnlineUserViews;
import app.feed.listeners.PollMenuItemClickListener;
import app.feed.listeners.PollsCardCallback;
import app.model.Poll;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.navigation.AppRestarter;

public class PollsCard extends LinearLayout implements PollsOptionAdapter.OnPollVoteListener, View.OnClickListener {

    /**
     * Called after each local vote so the owner can react to the changed Poll instance.
     */
    public interface PollChangeListener {
        void onPollChanged(Poll poll);
    }

    public static final int DEFAULT_FLAGS;
    static {
        DEFAULT_FLAGS = 0;
    }

    @BindView(R.id.circular_imageview_creator_profile_pic)
    public CircularImageView creatorProfilePic;
    @BindView(R.id.textview_creator_name)
    public TextView creatorName;
    @BindView(R.id.linearlayout_creator_info_container)
    public LinearLayout creatorInfoContainer;
    @BindView(R.id.ll_container)
    public LinearLayout moderatePollRootView;

    public Poll poll;
    @BindView(R.id.root_view)
    public CardView pollsCard;
    @BindView(R.id.three_dot_menu)
    public ImageView threeDotMenu;
    @BindView(R.id.poll_title)
    public TextView pollQuestion;
    @BindView(R.id.options_recycler)
    public RecyclerView pollsRecycler;
    @BindView(R.id.votes_text)
    public TextView voteText;
    @BindView(R.id.poll_count)
    public TextView voteCount;
    @BindView(R.id.comment_count)
    public TextView commentCount;
    @BindView(R.id.group_chat_members)
    public OverlappingQueueLayout overlappingQueueLayout;
    @BindView(R.id.polls_bg_image)
    public ImageView pollsBgImage;
    @BindView(R.id.polls_bg_image_gradient)
    public View pollsBgGradient;
    @BindView(R.id.expires_text)
    public TextView expiresTv;

    public PollsOptionAdapter optionAdapter;
    public OnlineUserViews votersAdapter;
    public PollChangeListener listener;

    /**
     * Both formats use the device's default locale. isoDateFormat parses only the date part of the
     * end date, and displayDateFormat writes it back as day, short month name and year.
     */
    public SimpleDateFormat isoDateFormat;
    public SimpleDateFormat displayDateFormat;

    public PollsCard(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.feed_polls_card, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        optionAdapter = new PollsOptionAdapter();
        optionAdapter.listener = this;
        pollsRecycler.setNestedScrollingEnabled(false);
        pollsRecycler.setAdapter(optionAdapter);
        pollsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The admin check runs once at construction, so a reused card keeps the visibility it was
        // first given.
        threeDotMenu.setVisibility(SessionPrefs.isAdmin() ? View.VISIBLE : View.GONE);

        // These listeners exist before any poll is bound, which is why onClick() returns early
        // while poll is null.
        threeDotMenu.setOnClickListener(this);
        voteCount.setOnClickListener(this);
        voteText.setOnClickListener(this);
        pollsCard.setOnClickListener(this);
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        votersAdapter = new OnlineUserViews();
        votersAdapter.clickListener = this;
        // Voter avatars overlap by 8dp, converted to pixels for the current screen density.
        overlappingQueueLayout.setOverlap(AppUtils.dpToPx(getResources(), 8));
        overlappingQueueLayout.setOnClickListener(this);
        overlappingQueueLayout.setReverseLayout(true);
    }

    private void setupCreatorInfo(Poll poll) {
        // With no creator, the block is made INVISIBLE rather than GONE, so its space stays
        // reserved and the card height does not change.
        if (poll.getCreatedBy() == null) {
            creatorInfoContainer.setVisibility(View.INVISIBLE);
        } else {
            creatorInfoContainer.setVisibility(View.VISIBLE);
            // For admin-created polls, the community name and the icon stored under "app_icon" are
            // shown (empty if unset) instead of the creator's own data.
            if (poll.isAdminCreated()) {
                creatorName.setText(SessionPrefs.getCommunityName());
                AppUtils.loadImageSimple(creatorProfilePic, SessionPrefs.preferences.getString("app_icon", ""));
            } else {
                creatorName.setText(poll.getCreatedBy().getName());
                AppUtils.loadImageSimple(creatorProfilePic, poll.getCreatedBy().profilePicture);
            }
        }
    }

    @Override
    public void onVote(Poll.PollOption option) {
        // The model is updated first, so updateVoteCount() below already sees the new total; the
        // request is queued with PollsCardCallback. This needs bindPoll() to have set both poll
        // and listener.
        poll.onUserVote(option);
        long id = option.getId();
        ServiceManager.fenrozaServices.vote(
                id
        ).enqueue(
                new PollsCardCallback(this)
        );
        updateVoteCount();
        listener.onPollChanged(poll);
    }

    public void bindPoll(Poll poll, PollChangeListener listener) {
        this.poll = poll;
        this.listener = listener;
        // Adapter state is replaced on each bind, so a recycled card shows only the new poll's
        // options, selection and totals.
        List<Poll.PollOption> options = poll.getOptions();
        optionAdapter.options = options;
        optionAdapter.selectedOptionId = this.poll.getVotedOption();
        optionAdapter.totalVotes = this.poll.getTotalVotes();
        optionAdapter.notifyDataSetChanged();
        optionAdapter.voteLocked = this.poll.isExpired();
        pollQuestion.setText(poll.getQuestion());
        String endDate = poll.getEndDate();
        try {
            // Only the text before the first space is parsed as yyyy-MM-dd, so any time part is
            // ignored and the result is local midnight of the end day. getEndDate() must not
            // return null, because only ParseException is caught.
            Date date = isoDateFormat.parse(endDate.split(" ")[0]);

            Date currentDate = new Date();
            Calendar futureDate = Calendar.getInstance();
            futureDate.setTime(date);
            futureDate.add(Calendar.DAY_OF_MONTH, 1); // Give the user one additional day before the poll is finished

            String message;
            // Because one day is added, an end date of day D gives a limit of 00:00 on D+1. At
            // 23:59 on D the card still says "Expires on" D, and from 00:00 on D+1 it says the
            // poll has ended.
            if (currentDate.before(futureDate.getTime())) {
                message = "Expires on "+displayDateFormat.format(date);
            } else {
                message = "This poll has ended.";
            }

            expiresTv.setText(message);
        } catch (ParseException e) {
            expiresTv.setText(null);
        }

        updateVoteCount();
        TextView commentText = (TextView) findViewById(R.id.comment_text);
        // Zero comments shows only the zero_comments label and clears the number; otherwise the
        // comments label is shown with the count.
        if (this.poll.getNumberOfComments() == 0) {
            commentText.setText(getContext().getString(R.string.zero_comments));
            commentCount.setText(null);
        }
        else {
            commentText.setText(getContext().getString(R.string.comments));
            commentCount.setText(String.valueOf(this.poll.getNumberOfComments()));
        }

        setupCreatorInfo(poll);

        String imageUrl = this.poll.getImage();
        // Null and empty URLs both count as no image. The image and gradient are hidden, the
        // creator block's top margin drops to 0, and the other margins are kept; setting the
        // params back applies the change.
        if (TextUtils.isEmpty(imageUrl)) {
            pollsBgImage.setVisibility(GONE);
            pollsBgGradient.setVisibility(GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creatorInfoContainer.getLayoutParams();
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    0,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            creatorInfoContainer.setLayoutParams(layoutParams);
        } else {
            pollsBgImage.setVisibility(VISIBLE);
            pollsBgGradient.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creatorInfoContainer.getLayoutParams();
            // With an image, the creator block's top margin becomes 142dp in pixels, and its left,
            // right and bottom margins are kept.
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    AppRestarter.dpToPxInt(getContext(), 142),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            creatorInfoContainer.setLayoutParams(layoutParams);
            AppUtils.loadImageSimple(
                    pollsBgImage,
                    imageUrl
            );
        }

        // Cleared first so a rebind does not stack avatars from an earlier poll; a null voter list
        // leaves the row empty.
        overlappingQueueLayout.removeAllViews();
        if (this.poll.getVotedUsers() != null) {
            for (User u : this.poll.getVotedUsers()) {
                final OnlineUserViews.OnlineUserCircleView circleView = votersAdapter.new OnlineUserCircleView(getContext(), u);
                // Each avatar is inserted at index 0, so children end up in reverse list order:
                // voters A, B, C become C, B, A.
                overlappingQueueLayout.addView(circleView, 0);
            }
        }
    }

    /**
     * Reads the total from the poll, so it is right only after the model is updated. Zero shows
     * the zero_votes label with no number; otherwise the literal "votes" label is shown with the
     * count.
     */
    public final void updateVoteCount() {
        TextView votesText = (TextView) findViewById(R.id.votes_text);
        if (poll.getTotalVotes() == 0) {
            votesText.setText(getContext().getString(R.string.zero_votes));
            voteCount.setText(null);
        }
        else {
            votesText.setText("votes");
            voteCount.setText(String.valueOf(poll.getTotalVotes()));
        }
    }

    public View getRootLayout() {
        return this.moderatePollRootView;
    }

    @Override
    public void onClick(View v) {
        if (poll == null) return;
        switch (v.getId()) {
            case R.id.root_view: {
                PollsDetailActivity.startPollDetails(
                        getContext(),
                        String.valueOf(poll.getId()),
                        null
                );
                break;
            }
            case R.id.three_dot_menu: {
                // The popup is themed with MenuStyle and anchored to the three-dot icon, and item
                // taps go to a PollMenuItemClickListener holding this card.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
                PopupMenu menu = new PopupMenu(wrapper, threeDotMenu);
                menu.inflate(R.menu.menu_polls_options);
                menu.setOnMenuItemClickListener(new PollMenuItemClickListener(this));
                menu.show();
                break;
            }
            // Reached by taps on the vote count, the vote label, the voter row and any other view
            // routed here. It opens the users list for this poll, passing the poll id as a string.
            default: {
                Intent intent = new Intent(getContext(), UsersListActivity.class);
                intent.putExtra("pollId", String.valueOf(poll.getId()));
                intent.putExtra("KEY_LIST_TYPE", "KEY_POLL_USER");
                getContext().startActivity(intent);
                break;
            }
        }
    }
}
