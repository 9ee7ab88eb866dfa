/*
 * Shows a two-tab pager screen: the sliding tab strip is wired to a ViewPager whose adapter takes
 * page titles from a string array and fragments from getTabFragment. Position 0 is a
 * LikeMindedInterestFragment and every other position is a PollsFragment. Each fragment is cached
 * in an activity field, so getTabFragment, the adapter and the page-change listener all reach the
 * same instance. The static openTabIndex holds the selected tab: the "open_tab" extra sets it,
 * each page change updates it, and it picks the starting page. Selecting a page asks its fragment
 * to loadPage and toggles the filter and footer views.
 */
package com.fenroza.app.features.improvenetwork;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.invite.BaseScrollFragment;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.SidePaneActivity;
import app.features.improvenetwork.PollsFragment;

import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.moschool.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ImproveNetworkActivity extends BaseLocationActivity {

    public ViewPager viewPager;
    /**
     * Static, so it outlives this activity instance. A later launch without the "open_tab" extra
     * opens on whichever tab was last selected.
     */
    public static int openTabIndex = 0;
    public LikeMindedInterestFragment interestFragment;
    public PollsFragment tabFragment;
    public View filterLayout;
    public SlidingTabLayout slidingTabLayout;

    /**
     * Lazily creates and caches the fragment for a position. 0 gives interestFragment and any
     * other position gives tabFragment. Repeat calls return the cached instance, so the adapter
     * and onPageSelected act on the same fragment.
     */
    public static BaseScrollFragment getTabFragment(ImproveNetworkActivity activity, int position) {
        if (position == 0) {
            return activity.interestFragment == null ? activity.interestFragment = new LikeMindedInterestFragment() : activity.interestFragment;
        } else {
            return activity.tabFragment == null ? activity.tabFragment = new PollsFragment() : activity.tabFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Checks get() first because getInt returns 0 for a missing key, which would overwrite
            // the kept openTabIndex with the first tab.
            if (extras.get("open_tab") != null) {
                openTabIndex = extras.getInt("open_tab");
            }
        }

        TextView header = (TextView) findViewById(R.id.headerTextView);
        header.setText("My Interests");

        filterLayout = findViewById(R.id.linearlayout_improve_match_filter_polls);

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.tabs_screen_pager);

        slidingTabLayout.tabLayoutResId = R.layout.tab_view_improve_nw;
        slidingTabLayout.tabTitleId = R.id.tab_text;

        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.getAdapter().notifyDataSetChanged();
        slidingTabLayout.setDistributeEvenly(true);

        slidingTabLayout.setBackgroundColor(getResources().getColor(R.color.follow_tabs_bg));
        slidingTabLayout.setTabTitleTextColor(getResources().getColor(R.color.follow_tabs_text));

        slidingTabLayout.setViewPager(this.viewPager);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ImproveNetworkActivity.this.getResources().getColor(R.color.follow_tabs_indicator);
            }

            @Override
            public int getDividerColor(int position) {
                return ImproveNetworkActivity.this.getResources().getColor(R.color.follow_tabs_divider);
            }
        });
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                openTabIndex = position;
                // Goes through getTabFragment rather than the fields, so a fragment that has not
                // been instantiated yet is created instead of being null.
                getTabFragment(ImproveNetworkActivity.this, position).loadPage();
                // The filter bar shows only on tab 1 and the footer only on tab 0. For example,
                // moving to tab 1 shows the filter and hides the footer.
                filterLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                findViewById(R.id.footer_text_container).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        slidingTabLayout.setOnTabClickListener(new ImproveNetworkTabClickListener() {
        });

        // Opens on the tab from the extra, or on the last selection kept in the static field.
        this.viewPager.setCurrentItem(openTabIndex);
        refreshHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen as the side menu's current entry on every resume, including returns
        // from other screens.
        SidePaneActivity.currentMenu = "FOLLOW";
    }

    public class TabsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The tab count equals this array's length. getItem and instantiateItem map every position
         * above 0 to the polls fragment.
         */
        public String[] tabNames = getResources().getStringArray(R.array.follow_tab_names);

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.tabNames.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        @Override
        public Fragment getItem(int position) {
            return getTabFragment(ImproveNetworkActivity.this, position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment that the FragmentManager restored instead
            // of calling getItem. Storing the result in the fields keeps getTabFragment pointing
            // at the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                interestFragment = (LikeMindedInterestFragment) fragment;
            } else {
                tabFragment = (PollsFragment) fragment;
            }
            return fragment;
        }
    }

    /**
     * The tab click listener. It carries this activity, so a click on the current tab can reach
     * that tab's fragment.
     */
    public class ImproveNetworkTabClickListener implements SlidingTabLayout.OnTabClickListener {
        public final ImproveNetworkActivity activity = ImproveNetworkActivity.this;
    }
}
