/*
 * Shows the members of one group chat as a paged list, with admin and removal actions on each row.
 * onCreate reads the group's id and details from the intent extras, binds the views, wires the
 * listeners and installs an empty adapter. onStart resets membersPage, so each visit calls
 * loadMembers from page 1; later calls append the next page to adapter.members. Search keeps its
 * own searchPage counter, and GroupMemberSearchCallback handles its results. Row actions send a
 * request and, when the status passes, update or drop the row they find by member id.
 */
package com.fenroza.app.features.groups;

import app.features.groups.GroupMemberAddClickListener;
import app.features.groups.GroupMemberCloseListener;
import app.features.groups.GroupMemberRetryListener;
import app.features.groups.GroupMemberScrollListener;
import app.features.groups.GroupMemberSearchCallback;
import app.features.groups.GroupMemberSearchClickListener;
import app.features.groups.GroupMemberSearchWatcher;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import app.popup.YesNoDialog;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.fenroza.moschool.R;
import app.ui.util.UiHelpers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GroupMemberListActivity extends BaseLocationActivity {

    @BindView(R.id.back_button)
    public ImageView backButton;
    @BindView(R.id.iv_add_user)
    public ImageView addUser;
    @BindView(R.id.recyclerview_group_members)
    public RecyclerView recyclerViewGroupMembers;
    @BindView(R.id.edittext_search)
    public ClearFocusEditText editTextSearch;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.no_chats_view)
    public LinearLayout noChatsView;
    @BindView(R.id.empty_msg_title)
    public TextView emptyMessageTitle;
    @BindView(R.id.empty_msg_text)
    public TextView emptyMessageText;

    /**
     * Stays the empty string when the extra is missing, and is then sent as is with every member,
     * search and admin request.
     */
    public String groupId = "";

    public String groupTitle = "";
    public String groupDescription = "";
    public String groupImage = "";
    /**
     * Incremented before each search request, so the first search after a reset asks for page 1;
     * only the failure path in loadMembers sets it back to 0.
     */
    public int searchPage = 0;
    /**
     * Number of member pages requested so far; 0 tells loadMembers to show the spinner and clear
     * the list before asking for page 1.
     */
    public int membersPage = 0;

    /**
     * Created once in onCreate and added or removed by setFooterVisible, which checks it for null.
     */
    public View footerView;
    public GroupMemberAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        // Binding must follow setContentView so that the views it looks up already exist in the
        // decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getIntent().getExtras();

        // Each key is read only when present, so any missing extra keeps its empty-string default.
        if (bundle != null) {
            if (bundle.containsKey("GROUP_ID"))
                groupId = bundle.getString("GROUP_ID");

            if (bundle.containsKey("GROUP_IMAGE"))
                groupImage = bundle.getString("GROUP_IMAGE");
            if (bundle.containsKey("GROUP_TITLE"))
                groupTitle = bundle.getString("GROUP_TITLE");
            if (bundle.containsKey("GROUP_DESCRIPTION"))
                groupDescription = bundle.getString("GROUP_DESCRIPTION");
        }

        editTextSearch.setOnClickListener(new GroupMemberSearchClickListener(this));
        editTextSearch.addTextChangedListener(new GroupMemberSearchWatcher(this));
        backButton.setOnClickListener(new GroupMemberCloseListener(this));
        addUser.setOnClickListener(new GroupMemberAddClickListener(this));

        loadingPage.setLoadingListener(new GroupMemberRetryListener(this));

        recyclerViewGroupMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty array makes the constructor's loop add nothing, and the constructor does not
        // use the null listener.
        adapter = new GroupMemberAdapter(new JsonArray(), null);
        recyclerViewGroupMembers.setAdapter(adapter);
        footerView = AppUtils.createLoaderFooter(this);


        // The cast holds because the layout manager set a few lines above is a
        // LinearLayoutManager.
        recyclerViewGroupMembers.addOnScrollListener(new GroupMemberScrollListener(this, (LinearLayoutManager) recyclerViewGroupMembers.getLayoutManager()));
        // Built after the extras are read so that groupTitle is filled in; loadMembers replaces
        // this text when the group comes back empty.
        emptyMessageText.setText(UiHelpers.createBuilder("Your friends who are also part of ")
                .append(groupTitle)
                .append(" will appear here").toString());
    }

    /**
     * onStart runs each time the screen becomes visible, so returning to it reloads the list from
     * page 1.
     */
    @Override
    public void onStart() {
        super.onStart();

        membersPage = 0;
        loadMembers();
    }

    /**
     * Static and given the activity explicitly; the pre-increment means searchPage goes 0 → 1 on
     * the first request, then 2, 3 on later ones.
     */
    public static void searchMembers(GroupMemberListActivity activity, String value) {
        ++activity.searchPage;

        ServiceManager.fenrozaServices.searchMembersInGroupChat(value, activity.groupId, activity.searchPage).enqueue(new GroupMemberSearchCallback(activity));
    }

    /**
     * Starting from membersPage 0 (as after onStart), the list is cleared, the counter becomes 1
     * and page 1 is requested; a second call asks for page 2 without clearing.
     */
    public final void loadMembers() {
        if (membersPage == 0) {
            if (loadingPage != null)
                loadingPage.startLoading();
            adapter.members.clear();
            adapter.notifyDataSetChanged();
        }

        ++membersPage;
        ServiceManager.fenrozaServices.getMembersInGroupChat(groupId, membersPage).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object res, Response response) {
                JsonElement apiResponse = (JsonElement) res;
                JsonObject jsonObject = apiResponse.getAsJsonObject();
                // When the status does not pass, nothing changes: the loading page is not hidden
                // and no rows are touched.
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    loadingPage.hide();
                    JsonArray array = jsonObject.getAsJsonArray("users");

                    // An empty page neither clears nor appends, so the rows already listed stay.
                    if (array.size() > 0) {
                        // A response for page 1 replaces whatever rows are present instead of
                        // adding to them.
                        if (membersPage == 1)
                            adapter.members.clear();

                        // Appends every user in the array as is, without the current-user check
                        // that the constructor applies.
                        GroupMemberAdapter.addMembers(adapter, array);
                        adapter.notifyDataSetChanged();
                    }
                    // For example, if page 3 returns 0 users the footer is removed, while a page
                    // with rows keeps it.
                    setFooterVisible(array.size() > 0);

                    // Checked after the update, so the empty-state text changes only when no rows
                    // remain at all.
                    if(adapter.members.size()==0) {
                        emptyMessageTitle.setText("No members yet!");
                        emptyMessageText.setText(UiHelpers.createBuilder("Members who are part of '").append(groupTitle).append("' group will appear here").toString());
                    }

                    noChatsView.setVisibility(adapter.members.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Counters go back to 0 only while no row is shown, so a retry starts from page 1;
                // with rows listed the page counter steps back so the failed page is asked again.
                if (adapter.getInnerItemCount() == 0) {
                    searchPage = 0;
                    membersPage = 0;
                } else {
                    --membersPage;
                }
                if (loadingPage != null)
                    loadingPage.showError();
            }
        });
    }

    // The loading footer stays while the last page returned members, so more may follow
    public void setFooterVisible(boolean visible) {
        if (null != footerView)
            if (visible)
                adapter.addFooterView(footerView);
            else
                adapter.removeFooterView(footerView);
    }

    /**
     * Linear scan that returns the first row whose id matches, or -1, which each caller treats as
     * "row no longer listed" and skips.
     */
    private int indexOfMember(String id) {
        for (int i = 0; i < adapter.members.size(); i++) {
            if (adapter.members.get(i).id.equals(id))
                return i;
        }
        return -1;
    }

    /**
     * Inner class, so its callbacks can read groupId and call indexOfMember on the enclosing
     * activity.
     */
    public class GroupMemberAdapter extends HeaderFooterAdapter {

        public ArrayList<User> members = new ArrayList<>();

        /**
         * Drops the signed-in user, comparing each id with SessionPrefs.getUserId().
         */
        public GroupMemberAdapter(JsonArray users, GroupMemberSearchClickListener groupMemberSearchClickListener) {
            super();

            for (int i = 0; i < users.size(); i++) {
                User user = new User(users.get(i).getAsJsonObject());
                if(!user.id.equals(SessionPrefs.getUserId()))
                    members.add(user);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Each row is a fresh CommunityMemberCardView whose width matches the list and whose
            // height wraps its content.
            View view = new CommunityMemberCardView(GroupMemberListActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        public static void addMembers(GroupMemberAdapter adapter, JsonArray users) {
            for (int i = 0; i < users.size(); i++) {
                adapter.members.add(new User(users.get(i).getAsJsonObject()));
            }
        }

        /**
         * The admin frame and the menu are made visible and the add button hidden before bindUser,
         * so every row shows admin controls.
         */
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            CommunityMemberCardView cardView = (CommunityMemberCardView) holder.itemView;
            cardView.framelayoutGroupAdmin.setVisibility(View.VISIBLE);
            cardView.threeDotMenu.setVisibility(View.VISIBLE);
            cardView.addButton.setVisibility(View.GONE);
            cardView.bindUser(members.get(position));
            // A new listener is set on each bind, so a recycled card reports actions for the
            // member it now shows.
            cardView.listener = new CommunityMemberCardView.CardActionListener() {
                // Card taps and add taps do nothing on this screen.
                @Override
                public void onCardClick(String id) {

                }

                @Override
                public void onAddClick(String id) {

                }

                @Override
                public void onMakeAdmin(String id) {
                    // The flag and the row change only after the server reports a pass; on failure
                    // the row keeps its old state.
                    ServiceManager.fenrozaServices.markAsGroupAdmin(id,groupId).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object res, Response response) {
                            if(ServiceManager.isStatusPass((JsonElement) res, response)){
                                // The position is looked up by member id when the response arrives,
                                // not from the bound position, since rows may have moved while the
                                // request was pending.
                                int pos = indexOfMember(id);
                                if (pos >= 0) {
                                    members.get(pos).setGroupAdmin(true);
                                    adapter.notifyItemChanged(pos);
                                }
                            }

                        }
                    });
                }

                @Override
                public void onRemoveAdmin(String id) {
                    ServiceManager.fenrozaServices.removeAsGroupAdmin(id,groupId).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object res, Response response) {
                            if(ServiceManager.isStatusPass((JsonElement) res, response)){
                                int pos = indexOfMember(id);
                                if (pos >= 0) {
                                    members.get(pos).setGroupAdmin(false);
                                    adapter.notifyItemChanged(pos);
                                }
                            }

                        }
                    });
                }

                @Override
                public void onRemoveClick(String id) {
                    // Nothing is sent until the user confirms; onNoClicked only logs the
                    // cancellation.
                    YesNoDialog yesNoDialog = new YesNoDialog(GroupMemberListActivity.this){
                        @Override
                        public void onYesClicked() {
                            AppUtils.logEvent("User removed from group");
                            ServiceManager.fenrozaServices.removeFromGroupChat(id, groupId).enqueue(new ResponseCallback() {
                                @Override
                                public void handleSuccess(Object res, Response response) {
                                    if(ServiceManager.isStatusPass((JsonElement) res, response)) {
                                        int pos = indexOfMember(id);
                                        if (pos >= 0) {
                                            // The row is removed from the list at the position
                                            // found by id, and the adapter is notified with that
                                            // same position.
                                            adapter.members.remove(pos);
                                            adapter.notifyItemRemoved(pos);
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

                    // The dialog's labels, icon and message are all set before show, so it opens
                    // already filled in.
                    yesNoDialog.yesButton.setText("Yes");
                    yesNoDialog.noButton.setText("No");
                    yesNoDialog.titleView.setText("Remove user from group");
                    yesNoDialog.iconView.setImageResource(R.drawable.remove_user_dialog);
                    yesNoDialog.messageView.setText(R.string.remove_user_from_group_message);
                    yesNoDialog.show();
                }
            };
        }

        /**
         * Counts member rows only; the failure handler in loadMembers uses it to tell whether any
         * row is listed.
         */
        @Override
        public int getInnerItemCount() {
            return members.size();
        }
    }
}
