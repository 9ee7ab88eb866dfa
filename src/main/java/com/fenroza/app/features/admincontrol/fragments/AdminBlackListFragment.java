/*
 * Shows administrators a paged, pull-to-refresh list of blacklisted users, one card per user. The
 * fragment inflates its layout and binds its views. Then onViewCreated wires up the list, its
 * adapter and a scroll listener, and requests the first page. Each request, whether from start,
 * refresh or scroll, hands its result to a BlackListResponseCallback built with this fragment, and
 * pageNumber is the state all three paths share. The inner adapter renders each User in
 * blackListUsers, and each row's holder attaches remove and profile click listeners that receive
 * the holder itself.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.fragments.callbacks.BlackListProfileListener;
import app.admincontrol.fragments.callbacks.BlackListRemoveListener;
import app.admincontrol.fragments.callbacks.BlackListResponseCallback;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AdminBlackListFragment extends Fragment {
    /**
     * Created in onViewCreated, so it is null until the view exists. Its user list starts empty.
     */
    public BlackListAdapter blackListAdapter;
    @BindView(R.id.blacklist_rv)
    public RecyclerView blackList;
    @BindView(R.id.no_comments_graphic)
    public ImageView noCommentsGraphic;
    @BindView(R.id.no_comments_view)
    public LinearLayout noCommentLayout;
    @BindView(R.id.swipe_refresh_layout_blacklist)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page most recently requested. It starts at 1, a refresh resets it to 1, and it is raised by
     * one before each scroll-triggered request.
     */
    public int pageNumber = 1;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_admin_black_list, container, false);
        // Binding must happen here, because onViewCreated uses swipeRefreshLayout and blackList
        // straight away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first means a later scroll continues with page 2, rather than after
                // whatever page was reached before the refresh.
                pageNumber = 1;
                ServiceManager.fenrozaServices.getBlackListedUser(1).enqueue(new BlackListResponseCallback(AdminBlackListFragment.this));
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        blackListAdapter = new BlackListAdapter();
        blackList.setLayoutManager(lm);
        blackList.setAdapter(blackListAdapter);
        blackList.addOnScrollListener(new RecyclerPageScrollListener(lm) {
            @Override
            public void loadMore(int current_page, int itemCount) {
                // Pre-increment: with pageNumber at 1, the first scroll request asks for page 2
                // and leaves pageNumber at 2.
                ServiceManager.fenrozaServices.getBlackListedUser(++pageNumber).enqueue(new BlackListResponseCallback(AdminBlackListFragment.this));
            }
        });
        // The initial load uses pageNumber, which is 1 on a new fragment instance.
        ServiceManager.fenrozaServices.getBlackListedUser(pageNumber).enqueue(new BlackListResponseCallback(AdminBlackListFragment.this));
    }

    public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {
        public final AdminBlackListFragment fragment = AdminBlackListFragment.this;
        public List<User> blackListUsers;

        public BlackListAdapter() {
            this.blackListUsers = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_blacklist_user, parent, false);
            return new ViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            User currentUser = blackListUsers.get(position);
            String firstName = currentUser.firstName.trim();
            String lastName = currentUser.lastName.trim();
            // Example: a first name of " Ana " and a last name of "Lee" trim to Ana and Lee,
            // giving <b>Ana Lee</b>. " (You)" is appended when the row's id is the signed-in
            // user's. The HTML is then turned into styled text.
            Spanned userName = AppUtils.htmlToSpanned(SessionPrefs.isCurrentUserId(currentUser.id) ? MessageFormat.format("<b>{0} {1}</b> (You)", firstName, lastName) : MessageFormat.format("<b>{0} {1}</b>", firstName, lastName));
            holder.userNameTV.setText(userName);
            // Each optional line sets visibility in both branches because holders are reused.
            // Without the GONE branch, a row with no date would keep the previous user's date.
            if (!TextUtils.isEmpty(currentUser.getBlacklistedOn())) {
                String formattedDate = AppUtils.formatDayMonthYear(currentUser.getBlacklistedOn());
                holder.blackListedOn.setText(formattedDate);
                holder.blackListedOn.setVisibility(View.VISIBLE);
            } else holder.blackListedOn.setVisibility(View.GONE);
            if (currentUser.getBlacklistedBy() != null) {
                // Shows who did the blacklisting, as first and last name joined by one space.
                holder.blackListedBy.setText(currentUser.getBlacklistedBy().firstName + " " + currentUser.getBlacklistedBy().lastName);
                holder.blackListedBy.setVisibility(View.VISIBLE);
            } else holder.blackListedBy.setVisibility(View.GONE);
            // The warning icon follows the reason: both show or both hide.
            if (!TextUtils.isEmpty(currentUser.getBlacklistReason())) {
                holder.reasonForBlacklisting.setText(currentUser.getBlacklistReason());
                holder.reasonForBlacklisting.setVisibility(View.VISIBLE);
                holder.warningImage.setVisibility(View.VISIBLE);
            } else {
                holder.reasonForBlacklisting.setVisibility(View.GONE);
                holder.warningImage.setVisibility(View.GONE);
            }

            String path = currentUser.profilePicture;
            // The blank placeholder is set before loading, so a recycled holder does not keep
            // showing the previous user's picture while the new one loads.
            holder.userProfileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
            AppUtils.loadImageSimple(holder.userProfileImage, path);
        }

        @Override
        public int getItemCount() {
            return blackListUsers.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final BlackListAdapter adapter = BlackListAdapter.this;
            @BindView(R.id.user_name_tv)
            public TextView userNameTV;
            @BindView(R.id.blacklisted_on_tv)
            public TextView blackListedOn;
            @BindView(R.id.blacklisted_by_user_tv)
            public TextView blackListedBy;
            @BindView(R.id.remove_from_blacklist)
            public TextView removeBlackList;
            @BindView(R.id.blacklist_reason)
            public TextView reasonForBlacklisting;
            @BindView(R.id.user_profile_circular_img_vw)
            public CircularImageView userProfileImage;
            @BindView(R.id.blacklist_warning)
            public ImageView warningImage;


            public ViewHolder(View itemView) {
                super(itemView);
                // Views must be bound before the listeners below are attached, since
                // removeBlackList is null until then.
                ButterKnife.bind(this, itemView);
                removeBlackList.setOnClickListener(new BlackListRemoveListener(ViewHolder.this));
                itemView.setOnClickListener(new BlackListProfileListener(this));
            }
        }
    }
}
