/*
 * Builds the admin moderation screen: a ViewPager of five pages (polls, posts, messages, keywords,
 * blacklist) shown as tabs in a ScrollableTabLayout. An intent extra "type" equal to the post type
 * string opens the screen on the posts page. Each tab gets a custom view with a title and a badge
 * showing a pending count read from SessionPrefs. Reselecting a tab zeroes its stored counts, and
 * leaving a tab greys its title and hides its badge. The steps must run in order: set the adapter,
 * attach the tab layout, then replace each tab's view, because attaching the layout creates the
 * tabs that get the custom views.
 */
package com.fenroza.app.features.admincontrol.contentmoderation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.moderation.listeners.ModerationBackListener;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.ScrollableTabLayout;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;
import com.fenroza.app.features.admincontrol.fragments.ContentModerationFragment;
import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.features.admincontrol.fragments.MessagesModerationFragment;
import com.fenroza.moschool.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ModerationActivity extends BaseLocationActivity {
  public static final int FIRST_TAB_INDEX = 0;
  @BindView(R.id.viewpager)
  public ViewPager viewPager;

  @BindView(R.id.scrollable_tab_layout)
  public ScrollableTabLayout scrollableTabLayout;

  @BindView(R.id.header_text)
  public TextView headerText;

  @BindView(R.id.header_back_button)
  public ImageView backButton;

  /**
   * Holds the launching intent's "type" extra, or stays empty when there is none.
   */
  public String type = "";

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_content_moderation);
    // Binds the fields against the window's decor view, which contains the layout set just above.
    ButterKnife.bind(this, getWindow().getDecorView());
    backButton.setOnClickListener(new ModerationBackListener(this));
    headerText.setText(getString(R.string.moderation));
    // The fragments and titles lists are parallel. Entry i of titles labels page i, and the tab
    // loop below relies on the same order.
    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
    tabPagerAdapter.fragments.add(new PollsModerationFragment());
    tabPagerAdapter.titles.add("POLLS");
    tabPagerAdapter.fragments.add(new ContentModerationFragment());
    tabPagerAdapter.titles.add("POSTS");
    tabPagerAdapter.fragments.add(new MessagesModerationFragment());
    tabPagerAdapter.titles.add("MESSAGES");
    tabPagerAdapter.fragments.add(new KeywordsModerationFragment());
    tabPagerAdapter.titles.add("KEYWORDS");
    tabPagerAdapter.fragments.add(new AdminBlackListFragment());
    tabPagerAdapter.titles.add("BLACKLIST");
    // With five pages, a limit of four keeps every page alive once created, so switching tabs does
    // not rebuild fragments.
    viewPager.setOffscreenPageLimit(4);
    viewPager.setAdapter(tabPagerAdapter);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("type")) {
        type = extras.getString("type");
        // Only the post type changes the start page, to index 1 (POSTS). Any other value leaves
        // the pager on index 0 (POLLS).
        if (type.equals(getResources().getString(R.string.type_post))) {
          viewPager.setCurrentItem(1);
        }
      }
    }
    // The selected color comes from theme index 3. The unselected color is a fixed hex value, used
    // only by the listener.
    final int selectedColor = ThemeManager.getColorByIndex(3);
    final int unSelectedColor = Color.parseColor("#804A434E");
    scrollableTabLayout.setSelectedTabIndicatorColor(ThemeManager.getColorByIndex(3));
    // Creates one tab per adapter page, titled by getPageTitle. It needs the adapter set first.
    scrollableTabLayout.setupWithViewPager(viewPager);
    TabLayout.OnTabSelectedListener tabSelectedListener =
        new TabLayout.OnTabSelectedListener() {
          // Tab 1 clears both the posts and the comments counts, because its badge shows their
          // sum. Tabs 3 and 4 have no counts. The badge itself stays visible until the tab is
          // unselected.
          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            // Clear the pending counters of the tab
            switch (tab.getPosition()) {
              case 0:
                SessionPrefs.editor.putInt("moderation_polls_count", 0).commit();
                break;
              case 1:
                SessionPrefs.editor.putInt("moderation_posts_count", 0).commit();
                SessionPrefs.editor.putInt("moderation_comments_count", 0).commit();
                break;
              case 2:
                SessionPrefs.editor.putInt("moderation_messages_count", 0).commit();
                break;
            }
          }

          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // A tab whose custom view has not been set yet returns null, so the recoloring is
            // skipped for it.
            View view = tab.getCustomView();
            if (view != null) {
              ((TextView) view.findViewById(R.id.tab_title)).setTextColor(selectedColor);
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null) {
              ((TextView) view.findViewById(R.id.tab_title)).setTextColor(unSelectedColor);
              // Hides the badge when leaving a tab but leaves its stored count unchanged. The
              // count is only zeroed by a reselect.
              view.findViewById(R.id.tab_counter).setVisibility(View.GONE);
            }
          }
        };
    // Register the listener only once
    scrollableTabLayout.removeOnTabSelectedListener(tabSelectedListener);
    scrollableTabLayout.addOnTabSelectedListener(tabSelectedListener);
    for (int i = 0; i < scrollableTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = scrollableTabLayout.getTabAt(i);
      if (tab != null) {
        // Inflated with no parent, so the layout's root layout params are ignored.
        View view = LayoutInflater.from(tabPagerAdapter.context).inflate(R.layout.tablayout_with_counter, null);
        TextView title = (TextView) view.findViewById(R.id.tab_title);
        TextView count = (TextView) view.findViewById(R.id.tab_counter);
        title.setText(tabPagerAdapter.titles.get(i));
        // Only the selected title is colored here. The other titles keep the layout's own color until
        // the listener recolors them.
        if(i == viewPager.getCurrentItem()) title.setTextColor(ThemeManager.getColorByIndex(3));
        // Tabs 3 and 4 keep a counter of 0 and therefore never show a badge. On tab 1, for
        // example, 3 pending comments plus 2 pending posts show "5".
        int counter = 0;
        switch (i)
        {
          case 0: counter = SessionPrefs.getIntValue("moderation_polls_count"); break;
          case 1:
            counter = SessionPrefs.getIntValue("moderation_comments_count") +
            SessionPrefs.getIntValue("moderation_posts_count");
            break;
          case 2: counter = SessionPrefs.getIntValue("moderation_messages_count"); break;
        }
        // A zero or negative count hides the badge instead of showing a number.
        if(counter <= 0)
        {
          count.setVisibility(View.GONE);
        }
        else {
          count.setText(String.valueOf(counter));
          count.setVisibility(View.VISIBLE);
        }
        tab.setCustomView(view);
      }
    }
  }

  /**
   * Pager adapter backed by two lists that the caller fills in matching order before setAdapter.
   * getItem returns the stored instance rather than building a new fragment. The context is used
   * only to inflate the tab views.
   */
  public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public Context context;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
      super(fragmentManager);
      this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      // The page count follows fragments alone, so titles needs at least as many entries, or
      // getPageTitle throws IndexOutOfBoundsException.
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}
