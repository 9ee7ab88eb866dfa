/*
 * Lists users to invite, paging through one of four server lists chosen by the "KEY_ARG_DATA_TYPE"
 * argument. onCreateView resets the page counter and loads the first page, and LoadMoreListener
 * calls loadPage for each further page as the list nears its end. Every loadPage raises the shared
 * page field before its request. A successful response goes to showResults, which builds the
 * adapter from the first non-empty page and appends later pages to it.
 */
package app.ui.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.features.improvenetwork.people.PeopleAdapter;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class InvitePeopleFragment extends BaseFragment {

    public View rootView;
    public String dataType;
    public RecyclerView recyclerView;
    public Context context;
    public TextView hintText;
    /**
     * Read once when the fragment is constructed; the session user map must hold an "id" entry by
     * then, or construction throws.
     */
    public String userId = SessionPrefs.getUserMap().get("id").toString();
    /**
     * Number of the last page requested; starting from DEFAULT_VALUE (0), the first loadPage asks
     * for page 1.
     */
    public int page = DEFAULT_VALUE;

    public InvitePeopleFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so showResults can build the adapter after the response arrives.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Fixes which list loadPage fetches; the fragment must be created with an arguments
        // bundle, or this line throws.
        dataType = arguments.getString("KEY_ARG_DATA_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fenroza_invite_people, container, false);

        hintText = (TextView) rootView.findViewById(R.id.fragment_invite_hint_text);
        // Hidden by default; only the two college list types make it visible.
        hintText.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_invite_people_listview);
        // The listener calls loadPage whenever the last visible row comes within its threshold of
        // the list end.
        recyclerView.addOnScrollListener(new LoadMoreListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));

        // Reset here because the view can be recreated while the same fragment instance, and its
        // old page count, survives.
        page = DEFAULT_VALUE;
        loadPage();

        return rootView;
    }

    public void loadPage() {

        // The counter is raised before the request is sent: 0 becomes 1 on the first call, then 2,
        // and so on.
        page = page + 1;


        if ("FOLLOW".equals(dataType)) {
            ServiceManager.fenrozaServices.getFollowersOfUser(userId, page).enqueue(new app.common.api.ResponseCallback() {
                @Override
                public void handleSuccess(Object responseBody, Response response) {
                    JsonElement apiResponse = (JsonElement) responseBody;
                    JsonObject data = apiResponse.getAsJsonObject();

                    // Results reach showResults only when the response passes the service's status
                    // check.
                    if (ServiceManager.isStatusPass(apiResponse, response)) {
                        showResults(data);
                    }
                }
            });
        } else if ("FRIEND".equals(dataType)) {
            // Unlike the other three requests, this one sends only the page number and no user id.
            ServiceManager.fenrozaServices.getFriendsOfUser(page).enqueue(new app.common.api.ResponseCallback() {
                @Override
                public void handleSuccess(Object responseBody, Response response) {
                    JsonElement apiResponse = (JsonElement) responseBody;
                    JsonObject data = apiResponse.getAsJsonObject();
                    if (ServiceManager.isStatusPass(apiResponse, response)) {
                        showResults(data);
                    }
                }
            });
        } else if ("COLLEGE_FOLLOW".equals(dataType)) {
            // The hint is shown and its text set again on every page load of this type.
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(requireActivity().getString(R.string.invite_college_followers));

            ServiceManager.fenrozaServices.getCollegeFollowersOfUser(userId, page).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object responseBody, Response response) {
                    JsonElement apiResponse = (JsonElement) responseBody;
                    JsonObject data = apiResponse.getAsJsonObject();
                    if (ServiceManager.isStatusPass(apiResponse, response)) {
                        showResults(data);
                    }
                }
            });
        } else if ("COLLEGE_FRIEND".equals(dataType)) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(requireActivity().getString(R.string.invite_college_friends));

            ServiceManager.fenrozaServices.getCollegeFriendsOfUser(userId, page).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object responseBody, Response response) {
                    JsonElement apiResponse = (JsonElement) responseBody;
                    JsonObject data = apiResponse.getAsJsonObject();
                    if (ServiceManager.isStatusPass(apiResponse, response)) {
                        showResults(data);
                    }
                }
            });
        }
    }

    /**
     * Expects a "users" array and a numeric "page" field in the response object.
     */
    public void showResults(JsonObject data) {
        JsonArray users = data.getAsJsonArray("users");

        int pageNum = data.getAsJsonPrimitive("page").getAsInt();

        // Only an empty first page shows the no-data view; an empty later page takes the append
        // branch and adds nothing.
        if (users.size() == 0 && pageNum == 1) { //no data
            View no_data = rootView.findViewById(R.id.no_data);
            // Checked because the inflated layout may have no view with this id.
            if (no_data != null) {
                no_data.setVisibility(View.VISIBLE);
            }
        } else {

            PeopleAdapter adapter = (PeopleAdapter) recyclerView.getAdapter();

            // The first non-empty page creates the adapter; every later page reuses it.
            if (adapter == null) {
                adapter = new PeopleAdapter(this.context, users, "SELECT", new PeopleAdapter.PeopleAdapterListener() {
                });

                recyclerView.setAdapter(adapter);
            } else {
                // Later pages are appended to the adapter's existing items, and the whole list is
                // redrawn.
                adapter.items.addAll(users);
                adapter.notifyDataSetChanged();
            }

        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static final int DEFAULT_VALUE = 0;


}
