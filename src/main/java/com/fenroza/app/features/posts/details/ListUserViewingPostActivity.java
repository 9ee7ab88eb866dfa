/*
 * Lists the users currently present in a post or meetup "room". Realtime socket events add or
 * remove users, while a paged request loads the current viewers. onCreate reads the room id and a
 * byte type from the extras, sets the title and attaches a user list adapter. It then registers
 * socket listeners, emits the logged-in user's own presence, and asks for page 1 of online users.
 * onDestroy detaches the same listener instances from the shared app socket.
 */
package com.fenroza.app.features.posts.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.listeners.BaseLocationActivity;
import app.people.adapters.UserListAdapter;
import app.features.postdetails.UserLeftSocketListener;
import app.features.postdetails.ViewerSocketListener;
import app.features.postdetails.ViewersListCallback;
import app.data.UserSession;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.OnlineServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

public class ListUserViewingPostActivity extends BaseLocationActivity implements View.OnClickListener {

    public UserListAdapter viewerAdapter;
    public View headerView5;
    public ObservableRecyclerView listView;
    public LoadingPage loadingPage;
    public TextView countView;
    public TextView titleView;
    public String roomId;
    /**
     * Chooses the title: 11 means a post, 12 a meetup, and any other value, including the default
     * 0 when the extra is absent, shows the generic online title.
     */
    public byte viewerType;
    /**
     * Maps not read here; the socket listeners and list callback receive this activity and may use
     * them.
     */
    public HashMap<String, User> onlineUsers = new HashMap<String, User>();
    public HashMap<String, User> viewingUsers = new HashMap<String, User>();

    /**
     * currentPage equals initialPage only before the first request, which marks the first load.
     */
    public int currentPage = 0;
    public int initialPage = 0;
    private ViewerSocketListener viewerListener;
    private UserLeftSocketListener userLeftListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle pageArgs = getIntent().getExtras();

        if(pageArgs != null){
            if(pageArgs.containsKey("KEY_ARG_ROOM_ID")){
                roomId = pageArgs.getString("KEY_ARG_ROOM_ID");
            }
            if(pageArgs.containsKey("KEY_ARG_TYPE")){
                viewerType = pageArgs.getByte("KEY_ARG_TYPE");
            }
        }
        setContentView(R.layout.activity_post_following_people);

        countView = (TextView) findViewById(R.id.activity_post_following_count);
        titleView = (TextView) findViewById(R.id.activity_post_following_title);
        switch(viewerType){
            case 11:{
                titleView.setText("People currently viewing this post");
            }
            break;
            case 12:{
                titleView.setText("People currently viewing this meetup");
            }
            break;
            default:{
                titleView.setText("Currently Online");
            }
            break;
        }
        listView = (ObservableRecyclerView) findViewById(R.id.activity_post_following_listview);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<User> listItems = new ArrayList<User>();
        // At this point the map is still empty, so the count starts as (0).
        countView.setText(String.format("(%d)", onlineUsers.size()));
        viewerAdapter = new UserListAdapter(ListUserViewingPostActivity.this, listItems);
        // add header
        headerView5 = LayoutInflater.from(ListUserViewingPostActivity.this).inflate(R.layout.view_fake_header_8, null);
        viewerAdapter.addHeaderView(headerView5);
        // The field is reused for a loader footer view; only the header was given to the adapter.
        headerView5 = AppUtils.createLoaderFooter(ListUserViewingPostActivity.this);
        listView.setAdapter(viewerAdapter);
        loadingPage = (LoadingPage) findViewById(R.id.loading_page);
        loadingPage.hide();
        findViewById(R.id.header_back_button).setOnClickListener(this);
        findViewById(R.id.activity_post_following_header_view).setOnClickListener(this);

        // Without a room id no socket listeners are registered and no presence is emitted, though
        // the list request below still runs.
        if(roomId != null) {
            try {
                Socket mSocket = ((FenrozaApp) getApplication()).getRealtimeClient();
                if (mSocket != null) {
                    // Listeners are kept in fields so onDestroy can remove these exact instances
                    // from the socket.
                    viewerListener = new ViewerSocketListener(ListUserViewingPostActivity.this);
                    userLeftListener = new UserLeftSocketListener(ListUserViewingPostActivity.this);
                    mSocket.on("add_to_online", viewerListener);
                    mSocket.on("remove_from_online", userLeftListener);
                    mSocket.connect();

                    // Presence is only announced when a logged-in user's JSON is present, and it
                    // names this room, the user id and the user object.
                    if (UserSession.getLoggedUserJson() != null) {
                        //send user's online status
                        JSONObject object = new JSONObject();
                        object.put("room_id", roomId);
                        object.put("user_id", SessionPrefs.getUserId());
                        object.put("user_obj", UserSession.getLoggedUserJson());
                        mSocket.emit("add_to_online", object);

                    }
                }
            } catch (JSONException jse) {
                // object.put can throw JSONException; it is logged and the list request below
                // still runs.
                UiHelpers.logJsonException(jse);
            }
        }

        //get online users
        if (currentPage == initialPage) {
            // first time loading
            currentPage++;
            // currentPage is incremented before the call, so the first request asks for page 1.
            OnlineServiceManager.onlineServices.getOnlineUsers(roomId, currentPage)
                    .enqueue(new ViewersListCallback(ListUserViewingPostActivity.this));
        }

    }

    @Override
    public void onDestroy() {
        // The socket belongs to the application and outlives this screen, so only this activity's
        // listeners are removed and the socket is not disconnected.
        Socket mSocket = ((FenrozaApp) getApplication()).getRealtimeClient();
        if (mSocket != null) {
            if (viewerListener != null) {
                mSocket.off("add_to_online", viewerListener);
            }
            if (userLeftListener != null) {
                mSocket.off("remove_from_online", userLeftListener);
            }
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // Only the back button has an action; clicks on the header view match no case and do
        // nothing.
        switch(view.getId()){
            case R.id.header_back_button:{
                onBackPressed();
            }
            break;

        }
    }


}
