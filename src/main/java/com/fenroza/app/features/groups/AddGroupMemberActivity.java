/*
 * Shows the community users who can be added to a group chat and lets the user add or remove each
 * one. onCreate reads the group id from the intent, sets up the list and its listeners, and then
 * calls loadMembers. loadMembers fetches the list one page at a time and appends each page to
 * MemberAdapter; a loader footer stays on the list while pages keep returning users. currentPage
 * and searchPage are public counters that are raised before each request, so the first list load
 * and the first search each ask for page 1. Each row's add or remove call to the server, once it
 * succeeds, updates that user's member flag and redraws only that row.
 */
package com.fenroza.app.features.groups;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.features.groups.AddMemberFinishClickListener;
import app.features.groups.AddMemberRetryListener;
import app.features.groups.AddMemberScrollListener;
import app.features.groups.AddMemberSearchCallback;
import app.features.groups.AddMemberSearchClickListener;
import app.features.groups.AddMemberSearchWatcher;
import app.features.groups.MemberGroupToggleListener;
import app.popup.YesNoDialog;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import retrofit2.Call;

public class AddGroupMemberActivity extends BaseLocationActivity {

    @BindView(R.id.back_button)
    public ImageView backButton;
    @BindView(R.id.recyclerview_community_members)
    public RecyclerView recyclerViewCommunityMembers;
    @BindView(R.id.edittext_search)
    public ClearFocusEditText editTextSearch;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    /**
     * Shown only when the adapter holds no users; loadMembers sets its visibility after each
     * successful page.
     */
    @BindView(R.id.no_chats_view)                                     public LinearLayout    noChatsView;
    @BindView(R.id.empty_msg_title)                                   public TextView        emptyMessageTitle;
    @BindView(R.id.empty_msg_text)                                    public TextView        emptyMessageText;

    public MemberAdapter          memberAdapter;
    /**
     * Stays empty when the intent has no GROUP_ID extra; every list, search, add and remove
     * request sends it.
     */
    public String                 groupId = "";
    /**
     * Raised by searchMembers before each search request. It is reset to 0 only when a list load
     * fails while the list is empty.
     */
    public int                    searchPage = 0;
    /**
     * Number of the last requested list page. 0 means nothing has been loaded, and loadMembers
     * treats that as a fresh start.
     */
    public int                    currentPage = 0;
    /**
     * One loader footer, built once in onCreate; toggleShadow adds or removes this same instance.
     */
    public View                   containerShadow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_to_group);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though a search box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("GROUP_ID")) {
                groupId = bundle.getString("GROUP_ID");
            }

            if(bundle.containsKey("GROUP_IMAGE"))
            {
                String imageGroup = bundle.getString("GROUP_IMAGE");
            }

            if(bundle.containsKey("GROUP_TITLE"))
            {
                String title = bundle.getString("GROUP_TITLE");
            }

            if(bundle.containsKey("GROUP_DESCRIPTION"))
            {
                String description = bundle.getString("GROUP_DESCRIPTION");
            }
        }

        backButton.setOnClickListener(new AddMemberFinishClickListener(this));
        loadingPage.setLoadingListener(new AddMemberRetryListener(this));
        recyclerViewCommunityMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts from an empty array, so rows arrive only through loadMembers.
        memberAdapter = new MemberAdapter(new JsonArray(), null);
        recyclerViewCommunityMembers.setAdapter(memberAdapter);
        containerShadow = AppUtils.createLoaderFooter(this);
        // The cast depends on the LinearLayoutManager set a few lines above, so that line must
        // stay first.
        recyclerViewCommunityMembers.addOnScrollListener(new AddMemberScrollListener(this, (LinearLayoutManager) recyclerViewCommunityMembers.getLayoutManager()));
        editTextSearch.setOnClickListener(new AddMemberSearchClickListener(this));
        editTextSearch.addTextChangedListener(new AddMemberSearchWatcher(this));
        // First load: currentPage is still 0, so the list is cleared, the loading page shows, and
        // page 1 is requested.
        loadMembers();
    }

    /**
     * When currentPage is 0, it shows the loading page and empties the list, then raises the
     * counter before the request. Starting at 0, the first call asks for page 1 and the next call
     * asks for page 2.
     */
    public final void loadMembers() {
        if (currentPage == 0) {
            if (loadingPage != null)
                loadingPage.startLoading();
            memberAdapter.members.clear();
            memberAdapter.notifyDataSetChanged();
        }
        currentPage++;

        // The response arrives later; the callback reads currentPage as it stands then, not as it
        // was when the request was sent.
        ServiceManager.fenrozaServices.getCommunityUsersForGroupChat(groupId, currentPage).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response, retrofit2.Response retrofitResponse) {
                JsonElement apiResponse = (JsonElement) response;
                if (ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
                    if (loadingPage != null)
                        loadingPage.hide();
                    // Expects the body to be a JSON object with a "users" array.
                    JsonArray items = apiResponse.getAsJsonObject().getAsJsonArray("users");
                    // An empty page leaves the rows already shown untouched.
                    if (items.size() > 0) {

                        // Page 1 replaces any rows the adapter still holds instead of appending to
                        // them.
                        if (currentPage == 1) {
                            memberAdapter.members.clear();
                        }
                        // Unlike the adapter constructor, addUsers keeps every user, including the
                        // signed-in one.
                        memberAdapter.addUsers(items);
                        memberAdapter.notifyDataSetChanged();
                    }
                    // A page with users keeps the loader footer; an empty page removes it.
                    toggleShadow(items.size() > 0);
                    if(memberAdapter.getInnerItemCount() == 0) {
                        emptyMessageTitle.setText("No members yet!");
                        // For a community named C this reads: Members who are part of 'C' will
                        // appear here.
                        emptyMessageText.setText(new StringBuilder("Members who are part of '")
                                .append(SessionPrefs.getCommunityName()).append("' will appear here").toString());
                    }
                    noChatsView.setVisibility(memberAdapter.getInnerItemCount() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A failed status removes the footer but leaves currentPage raised, unlike
                    // onFailure.
                    toggleShadow(false);
                }
            }

            // If nothing is loaded yet, both counters go back to 0, so a retry starts fresh with a
            // cleared list. Otherwise currentPage is stepped back so the same page is asked for
            // again. For example, if page 3 fails, currentPage goes from 3 to 2 and the next call
            // requests page 3.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                if (loadingPage != null)
                    loadingPage.showError();
                if (memberAdapter.getInnerItemCount() == 0) {
                    searchPage = 0;
                    currentPage = 0;
                } else {
                    currentPage--;
                }
            }
        });
    }

    /**
     * Does nothing when containerShadow is null.
     */
    public void toggleShadow(boolean show) {
        if(containerShadow != null) {
            if (show) {
                memberAdapter.addFooterView(containerShadow);
            } else {
                memberAdapter.removeFooterView(containerShadow);
            }
        }
    }

    /**
     * Raises the activity's searchPage before the request, so the first search asks for page 1.
     * AddMemberSearchCallback receives the activity and handles the result.
     */
    public static void searchMembers(AddGroupMemberActivity activity, String queryText) {
        activity.searchPage++;
        ServiceManager.fenrozaServices.searchCommunityUserForGroupChat(queryText, activity.groupId, activity.searchPage).enqueue(new AddMemberSearchCallback(activity));
    }


    /**
     * Holds the User rows. getInnerItemCount reports only these rows, and the footer goes through
     * HeaderFooterAdapter.
     */
    public class MemberAdapter extends HeaderFooterAdapter {
        public ArrayList<User> members = new ArrayList<>();

        /**
         * Turns each JSON object into a User and skips the one whose id matches the signed-in
         * user's id.
         */
        public MemberAdapter(JsonArray items, AddMemberSearchClickListener listener) {
            // The signed-in user is not listed
            for (int i = 0; i < items.size(); i++) {
                User user = new User(items.get(i).getAsJsonObject());
                if (!user.id.equals(SessionPrefs.getUserId()))
                members.add(user);
            }
        }

        public void addUsers(JsonArray members) {
            for (int i = 0; i < members.size(); i++) {
                this.members.add(new User(members.get(i).getAsJsonObject()));
            }
        }

        @Override
        public int getInnerItemCount() {
            // Counts user rows only; loadMembers uses it to decide whether to show the empty view.
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Each row is a CommunityMemberCardView built in code at full width and wrap-content
            // height.
            CommunityMemberCardView view = new CommunityMemberCardView(AddGroupMemberActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            CommunityMemberCardView cardView =  (CommunityMemberCardView) holder.itemView;
            cardView.bindUser(members.get(position));

            // A new listener is installed on every bind, replacing the one from the card's
            // previous row.
            cardView.listener = new CommunityMemberCardView.CardActionListener() {
                @Override
                public void onCardClick(final String userId) {

                }

                @Override
                public void onAddClick(final String userId) {
                    // Only a passing status changes anything. The row position is read again from
                    // the holder when the response arrives, and NO_POSITION skips the update.
                    ServiceManager.fenrozaServices.addToGroupChat(userId, groupId).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object response, retrofit2.Response r) {
                            JsonElement apiResponse = (JsonElement) response;
                            if (ServiceManager.isStatusPass(apiResponse, r)) {
                                int position = holder.getAdapterPosition();
                                if (position != RecyclerView.NO_POSITION) {
                                    // notifyItemChanged rebinds the row, which switches its button
                                    // to the grey Added style.
                                    members.get(position).isGroupChatMember = true;
                                    memberAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onRemoveClick(final String userId) {
                    // The removal request is sent only after Yes is tapped; both answers are
                    // logged as events.
                    YesNoDialog dialog = new YesNoDialog(AddGroupMemberActivity.this) {
                        @Override
                        public void onYesClicked() {
                            AppUtils.logEvent("User removed from group");
                            ServiceManager.fenrozaServices.removeFromGroupChat(userId, groupId).enqueue(new ResponseCallback() {
                                @Override
                                public void handleSuccess(Object response, retrofit2.Response r) {
                                    JsonElement apiResponse = (JsonElement) response;
                                    if (ServiceManager.isStatusPass(apiResponse, r)) {
                                        // Re-read for the same reason as in onAddClick: the list
                                        // may have changed while the request was pending.
                                        int position = holder.getAdapterPosition();
                                        if (position != RecyclerView.NO_POSITION) {
                                            members.get(position).isGroupChatMember = false;

                                            memberAdapter.notifyItemChanged(position);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNoClicked() {
                            AppUtils.logEvent("Cancelled user remove from group");
                        }
                    };
                    // The dialog texts and icon are filled after it is built and before show.
                    dialog.yesButton.setText("Yes");
                    dialog.noButton.setText("No");
                    dialog.titleView.setText("Remove user from group");
                    dialog.iconView.setImageResource(R.drawable.remove_user_dialog);
                    dialog.messageView.setText(R.string.remove_user_from_group_message);
                    dialog.show();
                }

                @Override
                public void onMakeAdmin(final String userId) {
                }

                @Override
                public void onRemoveAdmin(final String userId) {
                }
            };

            // Clicks on the add button go to MemberGroupToggleListener, which receives the card.
            cardView.addButton.setOnClickListener(new MemberGroupToggleListener(cardView));

            // The button shows the user's isGroupChatMember flag: members get a grey tick with
            // Added, others get the add icon with Add in the primary action color.
            if (cardView.user.isGroupChatMember) {
                cardView.addIcon.setImageResource(R.drawable.tick_icon_grey);
                cardView.addIcon.setColorFilter(cardView.getResources().getColor(R.color.disabled_text_color));
                cardView.addTitle.setText("Added");
                cardView.addTitle.setTextColor(cardView.getResources().getColor(R.color.disabled_text_color));
                cardView.addButton.setBackgroundResource(R.drawable.bg_circular_border_b1b1b1);
            } else {
                cardView.addIcon.setImageResource(R.drawable.ic_add_member);
                cardView.addIcon.setColorFilter(cardView.getResources().getColor(R.color.primary_action));
                cardView.addTitle.setText("Add");
                cardView.addTitle.setTextColor(cardView.getResources().getColor(R.color.primary_action));
                cardView.addButton.setBackgroundResource(R.drawable.bg_circular_border_00b7d8);
            }
        }
    }
}
