/*
 * Lets the user pick people and send them an invite to a post or an event. onCreate reads the post
 * or event id, invite kind, audience and post type from the intent extras. It then builds a
 * two-tab pager whose InvitePeopleFragment pages list friends or followed people, limited to
 * college contacts when the audience says so. The header text is chosen from the post type. The
 * done button sends the ids in selectedUserIds to the matching invite endpoint. Each endpoint gets
 * its own callback.
 */
package com.fenroza.app.features.posts.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.listeners.SidePaneActivity;
import app.ui.invite.InvitePeopleFragment;
import app.features.postdetails.InviteSentCallback;
import app.features.postdetails.ShareInviteCallback;

import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FenrozaShareActivity extends SidePaneActivity {

    public static final int DEFAULT_INDEX = 0;
    public String postId;
    public String eventId;
    public String inviteType;
    public String invitePeople;
    public ViewPager tabsPager;
    public SlidingTabLayout tabLayout;
    /**
     * Ids the user has ticked; the done button sends nothing while this list is empty.
     */
    public List<String> selectedUserIds = new ArrayList<>();
    public ImageView doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenroza_share);

        doneButton = (ImageView) findViewById(R.id.done);
        TextView selectedNumTextview = (TextView) findViewById(R.id.num_users_selected_textview);
        // The handler reads inviteType, postId and eventId only when tapped, so registering it
        // before the extras are parsed below is harmless.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any inviteType other than POST or EVENT makes the button do nothing.
                if("POST".equals(inviteType)){
                    if(selectedUserIds.size() > 0) {
                        ServiceManager.fenrozaServices.sendPostInviteNotif(postId, selectedUserIds)
                                .enqueue(new ShareInviteCallback(FenrozaShareActivity.this));
                    }
                }
                else if("EVENT".equals(inviteType)){
                    if(selectedUserIds.size() > 0) {
                        ServiceManager.fenrozaServices.sendEventInviteNotif(eventId, selectedUserIds)
                                .enqueue(new InviteSentCallback(FenrozaShareActivity.this));
                    }
                }
            }
        });
        initViews("");

        // The intent is expected to carry extras; the code calls methods on this Bundle with no
        // null check.
        Bundle pageArgs = getIntent().getExtras();
        if(pageArgs.containsKey("POST_ID")) {
            postId = pageArgs.getString("POST_ID");
        }
        // Missing keys leave these fields null; a null invitePeople later makes every pager page
        // null.
        eventId = pageArgs.getString("EVENT_ID");
        inviteType = pageArgs.getString("KEY_INVITE_OBJECT");
        invitePeople = pageArgs.getString("KEY_INVITE_PEOPLE");

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        tabsPager = (ViewPager) findViewById(R.id.tabs_screen_pager);
        // set up viewpager tabs and adapter

        tabsPager.setAdapter(new FenrozaSharePagerAdapter(getSupportFragmentManager()));
        tabsPager.getAdapter().notifyDataSetChanged();

        tabsPager.setCurrentItem(DEFAULT_INDEX);
        // The tab resource ids are set before setViewPager, which builds the tab views from the
        // pager's titles.
        tabLayout.tabLayoutResId = R.layout.view_tabview_purple;
        tabLayout.tabTitleId = R.id.tab_text;
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(tabsPager);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.tabs_bg));
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.tabs_indicator);
            }

            @Override
            public int getDividerColor(int position) {
                return getResources().getColor(R.color.tabs_divider);
            }

        });

        String postType = pageArgs.getString("POST_TYPE");

        TextView headerTextView = (TextView)findViewById(R.id.headerTextView);
        // A null post type leaves the header text from the layout unchanged, and an unlisted type
        // falls back to a fixed English string.
        if("POST".equals(inviteType)){
            if(postType == null){
            }
            else {
                if (postType.equals("DISCUSS")) {
                    headerTextView.setText(getString(R.string.p_share_post_type_discuss));
                }
                else if(postType.equals("QUESTION")){
                    headerTextView.setText(getString(R.string.p_share_post_type_question));
                }
                else if(postType.equals("RECOMMEND")){
                    headerTextView.setText(getString(R.string.share_post));
                }
                else if(postType.equals("SHARE")){
                    headerTextView.setText(getString(R.string.p_share_post_type_share));
                }
                else if(postType.equals("LOOKING_TO_MEET")){
                    headerTextView.setText(getString(R.string.p_share_post_type_meet));
                }
                else {
                    headerTextView.setText("Share this post");
                }
            }
        }
        else if("EVENT".equals(inviteType)){
            headerTextView.setText(getString(R.string.invite_activity));
        }
        // Called directly on the superclass, which skips the override below; that override only
        // delegates anyway.
        super.setupBackButton();
    }

    @Override
    public void setupBackButton(){
        super.setupBackButton();
    }

    /**
     * Custom Pager Adapter class
     */
    public class FenrozaSharePagerAdapter  extends FragmentPagerAdapter {

        /**
         * The tab count and titles come straight from this string array, so its length decides how
         * many pages exist.
         */
        public String[] tabNames = getResources().getStringArray(R.array.fenroza_share_tab_names);

        public FenrozaSharePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        /**
         * Positions 0 and 1 map to friend and follow lists, swapped for college-only variants when
         * invitePeople is INVITE_COLLEGE_ONLY. For example, position 1 with INVITE_ALL yields a
         * fragment with data type FOLLOW. Any other position or audience returns null.
         */
        @Override
        public Fragment getItem(int position) {
            int fragmentId = position;

            Fragment fragment = null;

            switch (fragmentId) {

                case 0: {
                    if ("INVITE_ALL".equals(invitePeople)) {
                        fragment = new InvitePeopleFragment();
                        Bundle args = new Bundle();
                        args.putString("KEY_ARG_DATA_TYPE", "FRIEND");
                        fragment.setArguments(args);
                    }
                    else if ("INVITE_COLLEGE_ONLY".equals(invitePeople)) {
                        fragment = new InvitePeopleFragment();
                        Bundle args = new Bundle();
                        args.putString("KEY_ARG_DATA_TYPE", "COLLEGE_FRIEND");
                        fragment.setArguments(args);
                    }
                }
                break;
                case 1: {
                    if ("INVITE_ALL".equals(invitePeople)) {
                        fragment = new InvitePeopleFragment();
                        Bundle args = new Bundle();
                        args.putString("KEY_ARG_DATA_TYPE", "FOLLOW");
                        fragment.setArguments(args);
                    }
                    else if ("INVITE_COLLEGE_ONLY".equals(invitePeople)) {
                        fragment = new InvitePeopleFragment();
                        Bundle args = new Bundle();
                        args.putString("KEY_ARG_DATA_TYPE", "COLLEGE_FOLLOW");
                        fragment.setArguments(args);
                    }
                }
                break;
            }
            return fragment;
        }

    }
}
