/*
 * Compound view for choosing a topic and sub-category for a new post. It holds a topic list and a
 * preference list; the preference list shows either Community objects or JSON sub-categories. The
 * constructor fills each list from the UserSession cache, or fetches it through callbacks given
 * this view when the cache is null. Every selection path makes the selected_item_title text bold,
 * reports through SubSelectionListener, and most then collapse the list with setExpanded.
 * loadSubInterests and setSubType swap in JSON sub-categories and auto-select the first one.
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

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.features.posts.create.listeners.TopicAdapter;
import app.features.posts.create.listeners.TopicExpandClickListener;
import app.features.posts.create.listeners.TopicParentItem;
import app.features.posts.create.listeners.TopicSubItem;
import app.features.posts.create.listeners.TopicsLoadResponseCallback;
import app.features.posts.create.listeners.TopicsSaveResponseCallback;
import app.model.Community;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.TopicTileImageView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TopicSubSelectionLayout extends FrameLayout {

    /**
     * Mirrors the last value passed to setExpanded. It starts true.
     */
    public boolean showTopics;
    public RecyclerView topicRecycler;
    public RecyclerView preferenceRecycler;
    public View topicListContainer;
    public View selectedContainer;

    public SubSelectionListener listener;
    /**
     * Never assigned in this class, so it stays false unless set from outside. When true,
     * setExpanded keeps the drop-down anchor hidden whatever the expanded value.
     */
    public boolean dropDownExpanded;
    /**
     * Last sub-topic passed to selectTopic. It is compared with equals to detect re-selection.
     */
    public TopicSubItem selectedTopic;
    /**
     * Defaults to false, in which case clicking the already-selected topic only collapses the
     * list.
     */
    public boolean selectable;
    public View preferenceView;
    /**
     * Parent interest last passed to loadSubInterests. It is an empty string until then.
     */
    public String currentTopic = "";


    public TopicSubSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.topic_sub_selection_layout, this);

        topicRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        topicRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        preferenceRecycler = (RecyclerView) findViewById(R.id.recycler_view_preference_list);
        preferenceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        preferenceView = findViewById(R.id.linearlayout_preference_view);

        showTopics = true;

        TextView preferenceInfoTv = (TextView) findViewById(R.id.ppl_who_love);
        // Passing the current typeface keeps the font family and only adds bold.
        preferenceInfoTv.setTypeface(preferenceInfoTv.getTypeface(), Typeface.BOLD);

        selectedContainer = findViewById(R.id.selected_topic_container);
        topicListContainer = findViewById(R.id.topic_list_container);
        selectedContainer.setOnClickListener(new TopicExpandClickListener(this));

        // A null cache means the topics were never loaded, so they are fetched. An empty array
        // counts as loaded and simply gives an empty list.
        final JsonArray topicsCache = UserSession.friendsData;
        if (topicsCache == null) {
            ServiceManager.fenrozaServices.getCreatePostTopics()
                    .enqueue(new TopicsSaveResponseCallback(this));
        } else {
            setupTopicAdapter(topicsCache);
        }

        // Same cache-or-fetch rule for the Community preference list.
        final List<Community> preferenceCache = UserSession.notifications;
        if (preferenceCache == null) {
            ServiceManager.fenrozaServices.getUsersFilteredByUserInfo()
                    .enqueue(new TopicsLoadResponseCallback(this));
        } else {
            setupPreferenceAdapter(preferenceCache);
        }

    }

    /**
     * Builds one default-constructed TopicParentItem per array element, so three entries give
     * three parents. Every element must be a JsonObject, or the cast throws.
     */
    public final void setupTopicAdapter(JsonArray topicsJson) {
        ArrayList<TopicParentItem> items = new ArrayList<>();
        for (int i = 0; i < topicsJson.size(); i++) {
            JsonObject topic = (JsonObject) topicsJson.get(i);
            TopicParentItem item = new TopicParentItem();
            items.add(item);
        }

        TopicAdapter adapter = new TopicAdapter(items);
        // Collapses first, then selects. For example, with A selected and selectable false,
        // tapping A only collapses and nothing is notified, while tapping B calls selectTopic(B).
        adapter.listener = new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicSelected(TopicSubItem topic) {
                setExpanded(false);
                // Re-selecting the current topic only applies when selection is allowed
                if (selectedTopic != null && selectedTopic.equals(topic)) {
                    if (selectable) {
                        selectTopic(topic);
                    }
                } else {
                    selectTopic(topic);
                }
            }
        };
        topicRecycler.setAdapter(adapter);
    }

    /**
     * Appends a blank footer at least 200 px tall after the Community rows.
     */
    public final void setupPreferenceAdapter(List<Community> preferenceList) {
        TopicListAdapter adapter = new TopicListAdapter(preferenceList);
        View footer = new View(getContext());
        footer.setMinimumHeight(200);
        adapter.addFooterView(footer);
        preferenceRecycler.setAdapter(adapter);
    }

    /**
     * Records the topic and bolds the title but does not change its text. Callers must set the
     * title text themselves if it should change.
     */
    public final void selectTopic(TopicSubItem topic) {
        TextView title = (TextView) findViewById(R.id.selected_item_title);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        this.selectedTopic = topic;
        if (listener != null) {
            listener.onSubTopicSelected(topic);
        }
    }

    /**
     * Returns the first cached Community after showing it in the title, collapsing the list and
     * notifying onTopicSelected. An empty list returns null quietly, while a null list also
     * records a non-fatal exception to Crashlytics.
     */
    public Community selectFirstTopic() {
        List<Community> preferenceList = UserSession.notifications;
        if (preferenceList != null) {
            if (preferenceList.size() > 0) {
                Community preference = UserSession.notifications.get(0);
                TextView title = (TextView) findViewById(R.id.selected_item_title);
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                title.setText(preference.getName());
                setExpanded(false);
                if (listener != null) {
                    listener.onTopicSelected(preference);
                }
                return preference;
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NullPointerException("CREATE_POST_PREFERENCE_LIST_ALL is empty"));
        }
        return null;
    }

    /**
     * Clears the preference list at once so that old rows disappear while the request is in
     * flight. parentInterest must not be null, because equals is called on it below.
     */
    public void loadSubInterests(final String parentInterest, final boolean isSubInterest) {
        currentTopic = parentInterest;
        preferenceRecycler.setAdapter(null);

        // Local class, so it can read isSubInterest when the response arrives.
        class SubInterestXMasCallback extends ResponseCallback {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement apiResponse = (JsonElement) object;
                // If the status check fails, the list stays cleared.
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    // The array key depends on which request was made: "categories" for
                    // getThmCategories and "sub_interest" for getSubInterest.
                    JsonArray resultPreferenceList = isSubInterest ? apiResponse.getAsJsonObject().getAsJsonArray("categories") : apiResponse.getAsJsonObject().getAsJsonArray("sub_interest");
                    TopicListAdapter adapter = new TopicListAdapter(resultPreferenceList);
                    // Auto-selects the first entry. An empty array selects nothing but still
                    // installs an adapter that shows only the footer.
                    if (resultPreferenceList.size() > 0) {
                        JsonObject topic = resultPreferenceList.get(0).getAsJsonObject();
                        String name = topic.getAsJsonPrimitive("name").getAsString();
                        TextView title = (TextView) findViewById(R.id.selected_item_title);
                        title.setTypeface(title.getTypeface(), Typeface.BOLD);
                        title.setText(name);
                        if (listener != null) {
                            listener.onSubCategorySelected(topic);
                        }
                    }
                    View footer = new View(getContext());
                    footer.setMinimumHeight(200);
                    adapter.addFooterView(footer);
                    preferenceRecycler.setAdapter(adapter);
                }
            }
        }

        // Only "Complaints" starts a request. Any other parent leaves the list empty.
        if (parentInterest.equals("Complaints")) {
            if (isSubInterest) {
                ServiceManager.fenrozaServices.getThmCategories().
                        enqueue(new SubInterestXMasCallback());
            } else {
                ServiceManager.fenrozaServices.getSubInterest("Complaints").
                        enqueue(new SubInterestXMasCallback());
            }
        }
    }

    /**
     * The listener hears about the change before any view changes. The anchor shows only when both
     * flags are false: with expanded false it is visible and the list is gone, and with expanded
     * true it is gone and the list is visible.
     */
    public void setExpanded(boolean expanded) {
        if (listener != null) {
            listener.onExpandedChanged(expanded);
        }

        findViewById(R.id.drop_down_anchor).setVisibility(
                dropDownExpanded || expanded ? View.GONE : View.VISIBLE);
        showTopics = expanded;
        topicListContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void setOnTopicSelectedListener(SubSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Goes straight to selectTopic, skipping the selectable check used by list clicks.
     */
    public void setTopicSubItem(TopicSubItem topic) {
        selectTopic(topic);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Expects an object with a "sub_categories" array. It fills the list the way a successful
     * loadSubInterests does, but without any status check.
     */
    public void setSubType(JsonElement resultPreferenceList) {
        currentTopic = currentTopic;
        preferenceRecycler.setAdapter(null);

        JsonArray topics = resultPreferenceList.getAsJsonObject().getAsJsonArray("sub_categories");
        TopicListAdapter adapter = new TopicListAdapter(topics);
        if (topics.size() > 0) {
            JsonObject topic = topics.get(DEFAULT_INDEX).getAsJsonObject();
            String name = topic.getAsJsonPrimitive("name").getAsString();
            TextView title = (TextView) findViewById(R.id.selected_item_title);
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setText(name);
            if (listener != null) {
                listener.onSubCategorySelected(topic);
            }
        }
        View footer = new View(getContext());
        footer.setMinimumHeight(200);
        adapter.addFooterView(footer);
        preferenceRecycler.setAdapter(adapter);


    }

    /**
     * onSubTopicSelected comes from the topic list. onTopicSelected comes from Community rows and
     * selectFirstTopic. onSubCategorySelected comes from JSON rows and the auto-selection of a
     * first sub-category.
     */
    public interface SubSelectionListener {
        void onExpandedChanged(boolean expanded);

        void onSubTopicSelected(TopicSubItem subtopic);

        void onTopicSelected(Community topic);

        void onSubCategorySelected(JsonObject subCategory);
    }

    /**
     * Works in one of two modes, chosen by the constructor. A non-null topics list means Community
     * rows; otherwise rows come from the JSON items.
     */
    public class TopicListAdapter
            extends HeaderFooterAdapter {

        public JsonArray items;

        public List<Community> topics;

        public TopicListAdapter(JsonArray items) {
            this.items = items;
        }

        public TopicListAdapter(List<Community> items) {
            this.topics = items;
        }

        @Override
        public int getInnerItemCount() {
            return topics == null ? items.size() : topics.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the layout's own root parameters, so full-width,
            // wrap-height parameters are set explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TopicViewHolder(view);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int i) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;

            if (topics == null) {
                JsonObject subCategory = items.get(i).getAsJsonObject();
                topicViewHolder.subTopic = subCategory;

                final String title = subCategory.getAsJsonPrimitive("name").getAsString();

                // The image shows only when the "image" key exists and is non-empty. Otherwise it
                // is hidden explicitly, so a reused holder does not keep showing a previous row's
                // image.
                if (subCategory.has("image")
                        && !TextUtils.isEmpty(subCategory.getAsJsonPrimitive("image").getAsString())) {
                    final String image = subCategory.getAsJsonPrimitive("image").getAsString();
                    AppUtils.loadImageSimple(topicViewHolder.image, image);
                    topicViewHolder.image.setVisibility(View.VISIBLE);
                } else {
                    topicViewHolder.image.setVisibility(View.GONE);
                }
                topicViewHolder.title.setText(title);
            } else {
                final Community topic = topics.get(i);
                topicViewHolder.topic = topic;
                // The Community id is passed as a string alongside the image value.
                topicViewHolder.image.loadTopicImage(String.valueOf(topic.getId()), topic.getImage());
                topicViewHolder.title.setText(topic.getName());

            }

        }

        /**
         * Holds whichever data object was last bound. onClick uses topic == null to decide which
         * mode the row belongs to.
         */
        public class TopicViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            public JsonObject subTopic;
            public Community topic;
            public TopicTileImageView image;
            public View background;
            public TextView title;
            public View dropDown;

            public TopicViewHolder(View itemView) {
                super(itemView);
                background = itemView.findViewById(R.id.image_background);
                image = (TopicTileImageView) itemView.findViewById(R.id.image);
                title = (TextView) itemView.findViewById(R.id.title);
                dropDown = itemView.findViewById(R.id.drop_down);
                // The per-row drop-down is hidden on every row this adapter creates.
                dropDown.setVisibility(View.GONE);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // ViewHolder has no findViewById, so this resolves on the enclosing layout and
                // finds the shared title, not a view inside the row.
                TextView title = (TextView) findViewById(R.id.selected_item_title);
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                if (topic == null) {
                    title.setText(subTopic.getAsJsonPrimitive("name").getAsString());
                    if (listener != null) {
                        listener.onSubCategorySelected(subTopic);
                    }
                } else {
                    title.setText(topic.getName());
                    if (listener != null) {
                        listener.onTopicSelected(topic);
                    }
                }
                // Both kinds of row collapse the list after the listener has been notified.
                setExpanded(false);
            }
        }
    }
}
