/*
 * Lets the user pick a community branch from a server list and saves the pick. onCreate reads
 * ARG_VIEW_TYPE, wires the views and calls loadBranches, whose getBranch reply goes to
 * BranchCallback; onNoBranchesFound swaps the list for a tappable empty view. The next button
 * calls addBranch only while the branch view holds text, and updateNextButtonState shows the same
 * rule in the button's look. addBranch posts that text through ServiceManager and, on a passing
 * status, either calls openNextStep or sets RESULT_OK before finish.
 */
package com.fenroza.app.features.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.account.ui.BranchCallback;
import app.account.ui.CommunityBranchItemClickListener;
import app.account.ui.CommunityBranchRefreshClickListener;
import app.account.ui.CommunityBranchToggleClickListener;
import app.common.api.ResponseCallback;
import app.onboarding.listeners.BaseOnboardingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks for the user's branch of the community from the server's list. In VIEW_ADD it is an
 * onboarding step: picking a branch saves it and moves on. In VIEW_EDIT the next button saves it
 * and returns RESULT_OK to the caller. Either waits for the server to accept the branch.
 */
public class GetCommunityBranch extends BaseOnboardingActivity {

    /**
     * Stays VIEW_ADD unless the intent carries a non-null ARG_VIEW_TYPE; any value other than
     * VIEW_ADD takes the RESULT_OK path in addBranch.
     */
    public String viewType = "VIEW_ADD";
    public BranchAdapter branchAdapter;
    /** The picked branch; the single-branch case fills the same view. */
    public TextView branchTextView;
    public TextView branchName;
    public View dropDown;
    public ListView suggestionList;
    public View emptyView;
    public View nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_branch);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("ARG_VIEW_TYPE") != null) {
            viewType = extras.getString("ARG_VIEW_TYPE");
        }
        branchTextView = (TextView) findViewById(R.id.textview_branch_name);
        // Both fields now point to one view, so text set through either is what every check below
        // reads.
        branchName = branchTextView;
        dropDown = findViewById(R.id.imageview_branch_dropdown);
        suggestionList = (ListView) findViewById(R.id.listview_branch_suggestions);
        emptyView = findViewById(R.id.layout_no_branches);
        nextButton = findViewById(R.id.framelayout_branch_next);
        branchAdapter = new BranchAdapter();
        suggestionList.setAdapter(branchAdapter);
        suggestionList.setOnItemClickListener(new CommunityBranchItemClickListener(this));
        branchName.setOnClickListener(new CommunityBranchToggleClickListener(this));
        dropDown.setOnClickListener(new CommunityBranchToggleClickListener(this));
        emptyView.setOnClickListener(new CommunityBranchRefreshClickListener(this));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at click time, since the enabled state only changes when
                // refreshState or updateNextButtonState runs.
                if (branchName.getText().length() > 0) {
                    addBranch();
                }
            }
        });
        // Sets the button's first state before any branch arrives; with no text yet it starts
        // disabled at half opacity.
        refreshState();
        loadBranches();
    }

    public void loadBranches() {
        // Clears an earlier no-branches state before the request, so a repeated call starts with
        // the empty view hidden.
        emptyView.setVisibility(View.GONE);
        ServiceManager.fenrozaServices.getBranch().enqueue(new BranchCallback(this));
    }

    public void onNoBranchesFound() {
        setSuggestionVisible(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void setSuggestionVisible(boolean visible) {
        suggestionList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshState() {
        updateNextButtonState();
    }

    /** The next button is usable once a branch is chosen. */
    public void updateNextButtonState() {
        boolean chosen = branchName.getText().length() > 0;
        nextButton.setEnabled(chosen);
        nextButton.setAlpha(chosen ? 1f : 0.5f);
    }

    /**
     * Saves the chosen branch and, once the server accepts it, moves to the next onboarding step or
     * back to the caller. A failed save keeps the screen open, so the branch can be sent again.
     */
    public void addBranch() {
        // The sent value is the branch view's text as read now; the request is queued and its
        // reply arrives on the callback below.
        ServiceManager.fenrozaServices.updateBranch(branchName.getText().toString()).enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement body, Response<?> response) {
                // A delivered reply still counts as failed unless isStatusPass accepts both body
                // and response.
                if (!ServiceManager.isStatusPass(body, response)) {
                    FenrozaApp.showToast(GetCommunityBranch.this, "Something went wrong! Please try again.");
                    return;
                }
                // openNextStep comes from BaseOnboardingActivity; finish then runs in both
                // branches, so this screen closes either way.
                if (viewType.equals("VIEW_ADD")) {
                    openNextStep();
                } else {
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Transport errors get the same toast as a rejected status.
                FenrozaApp.showToast(GetCommunityBranch.this, "Something went wrong! Please try again.");
            }
        });
    }

    public class BranchAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 and the list has no rows until this array is filled;
         * getItemId is just the row position.
         */
        public JsonArray branches = new JsonArray();

        @Override
        public int getCount() {
            return branches.size();
        }

        @Override
        public Object getItem(int position) {
            return branches.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one; the cast needs simple_item_1 to have
            // a TextView as its root.
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item_1, parent, false));
            // Each entry is shown via getAsString, so the array is read as plain values:
            // ["North","South"] gives two rows with those texts.
            view.setText(branches.get(position).getAsString());
            return view;
        }
    }
}
