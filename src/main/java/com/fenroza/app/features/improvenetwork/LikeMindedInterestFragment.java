/*
 * Shows the interests the user follows as a list. On view creation it binds the views, shows the
 * loading page, installs an adapter over an empty list and requests the options from the service
 * with an InterestsCallback. showFollowingInterests then filters, sorts and displays the result.
 * The edit text opens preferences, and a returning result with request code 218 re-reads the
 * interests from UserSession.settings as JSON.
 */
package com.fenroza.app.features.improvenetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.invite.BaseScrollFragment;
import app.data.UserSession;
import app.features.improvenetwork.InterestRankComparator;
import app.features.improvenetwork.InterestsCallback;
import app.features.improvenetwork.OpenPreferencesClickListener;
import app.model.Community;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;

import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LikeMindedInterestFragment extends BaseScrollFragment {

    @BindView(R.id.loading_page) public LoadingPage loadingPage;
    @BindView(R.id.listview) public ObservableRecyclerView listView;
    @BindView(R.id.edit_textview) public TextView editTV;
    public PeopleToMeetAdapter peopleAdapter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_like_minded_interest, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because the lines below use loadingPage, listView and editTV, which this
        // call fills.
        ButterKnife.bind(this, view);

        loadingPage.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space while the loading page is showing.
        // showFollowingInterests or onActivityResult makes the list visible.
        listView.setVisibility(View.INVISIBLE);

        listView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        editTV.setOnClickListener(new OpenPreferencesClickListener(this));

        // The adapter is installed before the request is enqueued, so showFollowingInterests finds
        // peopleAdapter already set.
        peopleAdapter = new PeopleToMeetAdapter(requireActivity());
        listView.setAdapter(peopleAdapter);

        ServiceManager.fenrozaServices.getMyPeopleToMeetOptionsSerialized()
                .enqueue(new InterestsCallback(this));
    }

    public final class PeopleToMeetAdapter extends HeaderFooterAdapter {

        public final LayoutInflater inflater;
        /**
         * showFollowingInterests replaces this list as a whole rather than changing it. It starts
         * empty, so getInnerItemCount returns 0 before any data arrives.
         */
        public List<Community> people;

        public PeopleToMeetAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            people = Collections.emptyList();
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder viewHolder, int innerPosition) {
            InterestViewHolder item = (InterestViewHolder) viewHolder;

            final Community profile = people.get(innerPosition);
            AppUtils.loadImageSimple(item.interestThumb, profile.getImage());
            item.interestName.setText(profile.getName());
        }

        @Override
        public int getInnerItemCount() {
            return people.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.card_interest_no_rank, parent, false);
            return new InterestViewHolder(view);
        }

        public class InterestViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.interest_thumb) public ImageView interestThumb;
            @BindView(R.id.interest_name) public TextView interestName;

            public InterestViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    // Lists only the followed interests, sorted
    public final void showFollowingInterests(List<Community> allInterests) {
        // For example, three interests of which two are followed give a two-entry list, which is
        // then ordered by InterestRankComparator.
        List<Community> followingInterests = new ArrayList<>();
        for (Community interest : allInterests) {
            if (interest.isFollowing()) {
                followingInterests.add(interest);
            }
        }
        Collections.sort(followingInterests, InterestRankComparator.INSTANCE);
        peopleAdapter.people = followingInterests;
        // The whole list was swapped, so the entire adapter is refreshed rather than single rows.
        peopleAdapter.notifyDataSetChanged();
        loadingPage.hide();
        listView.setVisibility(View.VISIBLE);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 218 with RESULT_OK re-parses the data. Any other result just hides the
        // loading page and shows the list with its current contents.
        if (requestCode == 218 && resultCode == Activity.RESULT_OK) {
            final Type type = new com.google.gson.reflect.TypeToken<List<Community>>() {
            }.getType();
            // The settings string is parsed as a JSON array into List<Community>. The TypeToken
            // keeps the generic element type that a plain class literal would lose.
            showFollowingInterests((List<Community>) new com.google.gson.Gson().fromJson(UserSession.settings.toString(), type));
        } else {
            loadingPage.hide();
            listView.setVisibility(View.VISIBLE);
        }
    }
}
