/*
 * Shows, page by page, the people returned for the poll whose URL arrives in the pollUrl extra.
 * loadUsers runs once at start and again whenever the scroll listener asks for more; each call
 * increments pageNumber, requests that page and appends the returned users to the adapter. A
 * loader footer is attached for the first request and dropped on the second, an empty first page
 * shows the no-following view, and an empty later page appends a single RESULT_END item, with
 * resultEndAdded stopping that marker from being added twice in a row.
 */
package com.fenroza.app.features.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listeners.SidePaneActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.common.api.ResponseCallback;
import app.features.improvenetwork.people.PeopleAdapter;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class ListUserAnsweredPollActivity extends SidePaneActivity {

    public PeopleAdapter userAdapter;
    public RecyclerView listView;
    public View footerView;
    public String pollUrl;
    public int pageNumber = 0;
    public boolean resultEndAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras pollUrl stays null and is still sent with each request.
        if (extras != null) {
            pollUrl = extras.getString("pollUrl");
        }
        setContentView(R.layout.activity_polls_opinion_people);
        initViews("");
        listView = (RecyclerView) findViewById(R.id.activity_polls_opinion_people_listview);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userAdapter = new PeopleAdapter(this, new JsonArray(), "FOLLOW", new PeopleAdapter.PeopleAdapterListener() {
        });

        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        View header = inflater.inflate(R.layout.view_fake_header_8, null);
        userAdapter.addHeaderView(header);
        footerView = AppUtils.createLoaderFooter(this);
        listView.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) listView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadUsers();
            }
        });
        View backButton = findViewById(R.id.back_button);
        // The back button is looked up with a null check, so a layout without it still opens.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        listView.setAdapter(userAdapter);
        loadUsers();
    }

    public void loadUsers() {
        // Trace: the first call sees 0, adds the footer and requests page 1; the second sees 1,
        // removes it and requests page 2; later calls leave the footer alone.
        if (pageNumber == 0) {
            userAdapter.addFooterView(footerView);
        } else if (pageNumber == 1) {
            userAdapter.removeFooterView(footerView);
        }
        pageNumber++;
        ServiceManager.fenrozaServices.getUsersOfQuestions(pollUrl, pageNumber).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement apiResponse = (JsonElement) object;
                JsonObject resJsonObj = apiResponse.getAsJsonObject();
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    JsonArray usersQueArr = resJsonObj.getAsJsonArray("users");
                    // pageNumber is read when the response arrives, so 1 here means no later call
                    // has started; an empty first page removes the loader and shows the empty
                    // state instead of a list.
                    if (usersQueArr.size() == 0 && pageNumber == 1) {
                        findViewById(R.id.no_following).setVisibility(View.VISIBLE);
                        userAdapter.removeFooterView(footerView);
                        return;
                    }
                    // The end marker is a one-field JSON object added to the same items list as
                    // users; a non-empty page resets the flag so a following empty page can add it
                    // again.
                    if (usersQueArr.size() == 0 && !resultEndAdded) {
                        JsonObject endNode = JsonParser.parseString("{\n" +
                                "    \"type\": \"RESULT_END\"\n" +
                                "}\n").getAsJsonObject();
                        usersQueArr.add(endNode);
                        resultEndAdded = true;
                    } else if (usersQueArr.size() > 0) {
                        resultEndAdded = false;
                    }
                    // Items are appended, never replaced, so earlier pages stay in the list; a
                    // response that fails the status check changes nothing.
                    userAdapter.items.addAll(usersQueArr);
                    userAdapter.notifyDataSetChanged();
                    if (resultEndAdded) {
                        userAdapter.addFooterView(footerView);
                    }
                }
            }
        });
    }
}
