/*
 * Lets the user pick one community topic for an announcement from a drop-down list. The topics
 * come from UserSession.searchResults when that is already set, or otherwise from a network
 * request whose callback receives this layout. populateTopics then fills TopicAdapter and calls
 * selectTopic with an empty id, which picks the first topic. Each selection path writes the header
 * title, collapses the list through setTopicListVisible, sets hasSelectedTopic and notifies
 * topicListener. Once topicListener is set, setTopicListVisible casts the context to
 * CreateAdminPostActivity, so the view must be hosted there.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.UserSession;
import app.features.posts.create.listeners.AnnouncementTopicClickListener;
import app.features.posts.create.listeners.TopicListCallback;
import app.features.posts.create.listeners.TopicSubItem;
import app.model.Community;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.custom.widgets.TopicTileImageView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class AnouncementTopicSelectionLayout extends FrameLayout {
    /**
     * Zero. It serves as the loop start index in selectTopic and, written as DEFAULT_FLAG == 1, as
     * the value false.
     */
    public static final int DEFAULT_FLAG = 0;
    public TopicSelectionListener topicListener;
    public TopicAdapter topicAdapter;
    public RecyclerView preferenceRecyclerView;
    public boolean listVisible;
    public View preferenceContainer;
    public View selectedTopicContainer;
    public View topicListContainer;
    /**
     * While true, setTopicListVisible keeps the drop-down anchor hidden even when the list is
     * collapsed.
     */
    public boolean selectionLocked;
    /**
     * Starts false because DEFAULT_FLAG is 0.
     */
    public boolean hasSelectedTopic = DEFAULT_FLAG == 1;

    public interface TopicSelectionListener {
        void onTopicSelected(Community topic);
    }

    public AnouncementTopicSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.topic_sub_selection_layout, this);
        View view = findViewById(R.id.recycler_view);
        // The plain recycler view from the layout is hidden; topics are shown in the preference
        // list instead.
        view.setVisibility(View.GONE);
        preferenceRecyclerView = findViewById(R.id.recycler_view_preference_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        preferenceRecyclerView.setLayoutManager(layoutManager);
        preferenceContainer = findViewById(R.id.linearlayout_preference_view);
        // Only the flag is set here; setTopicListVisible is not called, so the containers start
        // with the visibility the layout declares.
        listVisible = false;
        selectedTopicContainer = findViewById(R.id.selected_topic_container);
        topicListContainer = findViewById(R.id.topic_list_container);

        selectedTopicContainer.setOnClickListener(new AnnouncementTopicClickListener(this));

        List<Community> searchResults = UserSession.searchResults;

        // Without a session list, the options are fetched asynchronously. Until the callback runs,
        // no adapter is set and nothing is selected.
        if(searchResults == null) {
            ServiceManager.fenrozaServices.getAdminPostPeopleToMeetOptions("CREATE_ANNOUNCEMENT").enqueue(new TopicListCallback(this));
        } else {
            populateTopics(searchResults);
        }
    }

    public final void populateTopics(List<Community> searchResults) {
        // The footer is a blank view at least 200 pixels tall, placed after the topic rows.
        topicAdapter = new TopicAdapter(searchResults);
        View view = new View(getContext());
        view.setMinimumHeight(200);
        topicAdapter.addFooterView(view);
        preferenceRecyclerView.setAdapter(topicAdapter);
        // selectTopic reads UserSession.searchResults rather than the list passed in here. The
        // default choice is therefore the first entry of the session list, or nothing if that list
        // is null or empty.
        selectTopic("");
    }
    /**
     * Returns the chosen topic or null. A null or empty topicId picks the first topic. Otherwise
     * the first topic whose unique id equals topicId, ignoring case, is chosen, so "abc" matches
     * "ABC". A null session list is reported to Crashlytics as a NullPointerException and yields
     * null. An empty list or no match yields null with no UI change and no listener call.
     */
    public Community selectTopic(String topicId) {
        Community topic;
        if (UserSession.searchResults == null) {
            NullPointerException firebaseException = new NullPointerException("ANOUNCEMENT_PREFERNCE_LIST is empty");
            FirebaseCrashlytics.getInstance()
                    .recordException(firebaseException);
            return null;
        }
        int i = DEFAULT_FLAG;
        while (i < UserSession.searchResults.size()) {
            topic = UserSession.searchResults.get(i);
            // The check sits inside the loop, so with an empty id the first pass returns the topic
            // at index 0.
            if (TextUtils.isEmpty(topicId)) {
                final TextView titleView = (TextView) findViewById(R.id.selected_item_title);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setText(topic.getName());
                // DEFAULT_FLAG == 1 is false, so this collapses the list.
                setTopicListVisible(DEFAULT_FLAG == 1);
                hasSelectedTopic = true;
                if (topicListener != null) {
                    topicListener.onTopicSelected(topic);
                }
                return topic;
            } else if (topic.getUniqueId()
                    .equalsIgnoreCase(topicId)) {
                final TextView titleView = (TextView) findViewById(R.id.selected_item_title);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setText(topic.getName());
                setTopicListVisible(DEFAULT_FLAG == 1);
                hasSelectedTopic = true;
                if (topicListener != null) {
                    topicListener.onTopicSelected(topic);
                }
                return topic;
            } else {
                i++;
            }
        }
        return null;
    }

    /**
     * Hides the keyboard only when the list opens, and only when a listener is set.
     */
    public void setTopicListVisible(final boolean visible) {
        if (topicListener != null) {
            final CreateAdminPostActivity activity = (CreateAdminPostActivity) getContext();
            activity.topicSelectionVisible = visible;
            if (visible) {
                activity.hideKeyboard();
            }
        }
        // The anchor shows only when selection is unlocked and the list is closed. For example,
        // selectionLocked false with visible false gives VISIBLE; every other combination gives
        // GONE.
        findViewById(R.id.drop_down_anchor).setVisibility(!selectionLocked && !visible ? View.VISIBLE : View.GONE);
        listVisible = visible;
        topicListContainer.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    public void setOnTopicSelectedListener(final TopicSelectionListener listener) {
        topicListener = listener;
    }

    public void setStartingTextOfInterest(final String s) {
        ((TextView)findViewById(R.id.ppl_who_love)).setText(s);
    }

    /**
     * Marks a topic as selected and bolds the header title; the title text is left as it is.
     */
    public void setTopicSubItem(final TopicSubItem selectedItem) {
        final TextView titleView = (TextView) findViewById(R.id.selected_item_title);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        hasSelectedTopic = true;
        if (topicListener != null) {
            final TopicSelectionListener handler = topicListener;
        }
    }

    public class TopicAdapter extends HeaderFooterAdapter {
        public List<Community> topics;

        public TopicAdapter(final List<Community> topics) {
            super();
            this.topics = topics;
        }

        @Override
        public void onBindItem(final RecyclerView.ViewHolder holder, final int n) {
            final Community topic = topics.get(n);
            final TopicViewHolder topicViewHolder = (TopicViewHolder)holder;
            topicViewHolder.topic = topic;
            // The topic's numeric id is passed as a string, together with its image.
            topicViewHolder.topicImage.loadTopicImage(String.valueOf(topic.getId()), topic.getImage());
            topicViewHolder.titleView.setText(topic.getName());
        }

        @Override
        public int getInnerItemCount() {
            // Counts only the topics; the footer added in populateTopics is not included in this
            // number.
            return topics.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup viewGroup, final int n) {
            // Inflated without a parent, so the row's size comes from the MATCH_PARENT width and
            // WRAP_CONTENT height set next.
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_list_item, null);
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(layoutParams);
            return new TopicViewHolder(inflate);
        }

        public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public View imageBackground;
            public TopicTileImageView topicImage;
            public TextView titleView;
            public View dropDownView;
            public Community topic;

            public TopicViewHolder(final View itemView) {
                super(itemView);
                imageBackground = itemView.findViewById(R.id.image_background);
                topicImage = itemView.findViewById(R.id.image);
                titleView = itemView.findViewById(com.fenroza.moschool.R.id.title);
                dropDownView = itemView.findViewById(R.id.drop_down);
                // The drop-down indicator is hidden in each row of this list.
                dropDownView.setVisibility(GONE);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(final View view) {
                // Without a listener, tapping a row does nothing: the list stays open and no
                // selection is recorded.
                if (topicListener != null) {
                    final TextView titleView = (TextView) findViewById(R.id.selected_item_title);
                    titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                    titleView.setText(topic.getName());
                    // Runs the same steps as a match in selectTopic, using the topic this row was
                    // last bound to.
                    setTopicListVisible(DEFAULT_FLAG == 1);
                    hasSelectedTopic = true;
                    topicListener.onTopicSelected(topic);
                }
            }
        }
    }
}
