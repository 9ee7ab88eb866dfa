/*
 * Hosts an announcement feed screen. onCreate reads the feed id, title, unique id and feed type
 * from the launching intent, starts an announcement-options request handled by
 * AnnouncementsLoadCallback, and puts the title in the header. A one-page pager then builds a
 * single AnnouncementFeedFragment whose arguments carry those intent values, so the values must be
 * set before the pager asks for its page. The add button starts hidden and takes its background
 * and icon tints from ThemeManager.
 */
package com.fenroza.app.features.announcements;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.announcements.actions.AnnouncementCreateClickListener;
import app.announcements.actions.AnnouncementsLoadCallback;
import app.announcements.actions.BackClickListener;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import retrofit2.Call;

public class AnnouncementActivity extends BaseLocationActivity {

    @BindView(R.id.loading_page)
    public LoadingPage loaderView;
    @BindView(R.id.header_text)
    public TextView tvPageTitle;
    @BindView(R.id.view_pager)
    public NonSwipeableViewPager viewPager;
    @BindView(R.id.header_back_button)
    public ThemeImageView backIcon;
    @BindView(R.id.fab_AddAnnouncement)
    public FloatingActionButton fabAdd;

    public AnnouncementPagerAdapter pagerAdapter;
    public String feedId;
    public String uniqueId;
    public String title;
    public String feedType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcements);
        // Binding has to follow setContentView because the bound views are looked up in the
        // window's decor view. Every later use of loaderView, tvPageTitle, viewPager, backIcon and
        // fabAdd depends on this binding.
        ButterKnife.bind(this, getWindow().getDecorView());

        // A missing extra, or one mapped to null, falls back to an empty string, so these four
        // fields are never null when they reach the fragment.
        feedId = getIntent().getExtras().getString("id", "");
        title = getIntent().getExtras().getString("title", "");
        uniqueId = getIntent().getExtras().getString("unique_id", "");
        feedType = getIntent().getExtras().getString("feed_type", "");

        int startColor = Color.parseColor("#4A434E");
        int endColor = Color.parseColor("#804A434E");

        Call optionsListCall = ServiceManager.fenrozaServices.getAdminPostPeopleToMeetOptions("FEED_ANNOUNCEMENT");
        optionsListCall.enqueue(new AnnouncementsLoadCallback(this));

        tvPageTitle.setText(title);
        // The adapter reads title, feedId, uniqueId and feedType from this activity when it builds
        // its page, which is why they are assigned above this line.
        pagerAdapter = new AnnouncementPagerAdapter(getSupportFragmentManager(), null);
        viewPager.setAdapter(pagerAdapter);

        backIcon.setOnClickListener(new BackClickListener(this));
        fabAdd.setVisibility(View.GONE);
        fabAdd.setOnClickListener(new AnnouncementCreateClickListener(this));

        // A single empty state set matches every view state, so each tint list below applies its
        // one color whatever state the button is in.
        int[][] states = new int[][] {
                new int[]{}
        };

        int[] colors = new int[] {
                ThemeManager.getColorByIndex(3)
        };
        ColorStateList secondaryColorState = new ColorStateList(states, colors);
        fabAdd.setBackgroundTintList(secondaryColorState);

        int[] colors1 = new int[] {
                ThemeManager.getColorByIndex(4)
        };
        ColorStateList imageColorState = new ColorStateList(states, colors1);
        fabAdd.setImageTintList(imageColorState);
    }

    /**
     * The class is inner and non-static, so getItem and getPageTitle read the activity's current
     * fields rather than copies taken at construction.
     */
    public class AnnouncementPagerAdapter extends FragmentPagerAdapter {

        public AnnouncementPagerAdapter (FragmentManager fm, AnnouncementsLoadCallback callback) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position gets the same title because there is only one page.
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made whenever the pager needs the page, and the feed fragment
            // reads these three keys back from its arguments.
            Bundle args = new Bundle();
            args.putString("ARG_FEED_TYPE_ID", feedId);
            args.putString("ARG_FEED_TYPE_UNIQUE_ID", uniqueId);
            args.putString("ARG_FEED_TYPE", feedType);
            Fragment fragment = new AnnouncementFeedFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is fixed at one, so the position passed to getItem is always 0.
            return 1;
        }
    }
}
