/*
 * Base for screens with the side-pane menu. Subclasses call initViews with a starting menu id
 * after setting their layout; it binds every menu view, shows the saved credit count, hooks the
 * drawer listener and routes menu clicks through one shared listener. The selected menu lives in
 * the static currentMenu, so every such screen shares it. onResume and pane openings redraw the
 * highlights from it in updateMenuState, which also requests fresh credits through
 * CreditsCallback. navigateTo maps a menu id to a screen and starts it after a short delay through
 * StartActivityRunnable.
 */
package app.common.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.model2.UnseenCount;
import app.navigation.AppRestarter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.improvenetwork.ImproveNetworkActivity;
import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.app.features.search.SearchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields stay null until initViews runs, and updateMenuState uses them without null
 * checks apart from the badge, so initViews must come before the first onResume.
 */
public abstract class SidePaneActivity extends BaseLocationActivity {
  public DrawerLayout drawerLayout;
  public LinearLayout sidePane;
  public LinearLayout homeMenu;
  public LinearLayout peopleMenu;
  public LinearLayout searchMenu;
  public LinearLayout followMenu;
  public LinearLayout inviteMenu;
  public LinearLayout messagesMenu;
  public LinearLayout notificationsMenu;
  public ImageView unseenPreferenceBadge;
  public TextView creditsCountView;
  public ImageView homeIcon;
  public TextView homeText;
  public ImageView peopleIcon;
  public TextView peopleText;
  public ImageView searchIcon;
  public TextView searchText;
  public ImageView inviteIcon;
  public TextView inviteText;
  public ImageView followIcon;
  public TextView followText;
  public ImageView messagesIcon;
  public TextView messagesText;
  public ImageView notificationsIcon;
  public TextView notificationsText;
  public ImageView profilePic;
  public ImageView settingsIcon;
  /**
   * Content area that onDrawerSlide shifts sideways as the pane opens.
   */
  public View frameContainer;

  /**
   * Static, so a selection made on one screen is still set when the next screen resumes; it holds
   * one of the menu id strings that navigateTo and updateMenuState compare against.
   */
  public static String currentMenu = "HOME";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Subclasses may override getCurrentMenu to force their own highlight; the result is written
    // back to the shared field before the menu is redrawn.
    currentMenu = getCurrentMenu();
    updateMenuState();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void appNotificationEventReceiver(UnseenCount unseenCount) {
    if (unseenCount != null) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {

        }
      });
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // Wrapping the base context lets ViewPump intercept view inflation for this activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onBackPressed() {
    // The pane is closed first, and super.onBackPressed still runs, so a back press with the pane
    // open also leaves the screen.
    closeDrawer();
    super.onBackPressed();
  }

  /**
   * Allow navigation from different activities.
   *
   * @param menuId id of the menu item to navigate to.
   */
  public void navigateTo(String menuId) {
    // Every id is logged, including ids that map to no screen.
    FenrozaApp.logEvent("SIDEPANE", menuId);
    Intent intent = null;
    if ("HOME".equals(menuId)) {
      intent = AppRestarter.getHomeIntent(this);
    } else if ("PEOPLE".equals(menuId)) {
      // No mapping for people.
    } else if ("SEARCH".equals(menuId)) {
      intent = new Intent(this, SearchActivity.class);
    } else if ("INVITE".equals(menuId)) {
      // Invite shares through the service helper and leaves intent null, so no screen is started.
      ServiceManager.shareFenrozaInvite(this);
    } else if ("OPINIONS".equals(menuId)) {
      intent = new Intent(this, PollsActivity.class);
    } else if ("MESSAGES".equals(menuId)) {
      // No mapping for messages.
    } else if ("NOTIFICATIONS".equals(menuId)) {
      // No mapping for notifications.
    } else if ("FOLLOW".equals(menuId)) {
      intent = new Intent(this, ImproveNetworkActivity.class);
      SharedPreferences preferences = SessionPrefs.prefs;
      // With no stored value the default of 5 applies. For example, a stored 3 adds open_tab 0,
      // while 5 or more adds no extra and leaves the tab choice to the target screen.
      int count = preferences.getInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", 5);
      if (count < 5) {
        intent.putExtra("open_tab", 0);
      }
    } else if ("MENU_CREDITS".equals(menuId)) {
      //in case of menu getting clicked do nothing
    } else if ("PROFILE_SETTING".equals(menuId)) {
      //do nothing
    }

    // The start runs 200 ms later on this thread's looper, after the click handler has already
    // begun closing the pane. Ids with no mapping leave intent null, so only the log entry
    // remains.
    if (intent != null) {
      new Handler().postDelayed(new StartActivityRunnable(this, intent), 200);
    }
  }

  /**
   * Does nothing before initViews has set drawerLayout.
   */
  public void closeDrawer() {
    DrawerLayout drawerLayout2 = this.drawerLayout;
    if (drawerLayout2 != null) {
      drawerLayout2.closeDrawer(this.sidePane);
    }
  }

  /**
   * Each menu click closes the pane, records the clicked item in currentMenu and then navigates to
   * it. A view id not listed here keeps the previous currentMenu, so navigation repeats that item.
   * The profile picture and the settings icon navigate without changing the highlight.
   */
  public View.OnClickListener menuClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      closeDrawer();
      switch (view.getId()) {
        case R.id.follow_menu: {
          currentMenu = "FOLLOW";
        }
        break;
        case R.id.home_menu: {
          currentMenu = "HOME";
        }
        break;
        case R.id.invite_menu: {
          currentMenu = "INVITE";
        }
        break;
        case R.id.messages_menu: {
          currentMenu = "MESSAGES";
        }
        break;
        case R.id.notifications_menu: {
          currentMenu = "NOTIFICATIONS";
        }
        break;
        case R.id.people_menu: {
          currentMenu = "PEOPLE";
        }
        break;
        case R.id.search_menu: {
          currentMenu = "SEARCH";
        }
        break;
        case R.id.side_pane_credit_holder: {
          currentMenu = "MENU_CREDITS";
        }
        break;
        case R.id.sidepane_settings_icon:
        case R.id.user_profile_pic: {
          navigateTo("PROFILE_SETTING");
          return;
        }
      }
      navigateTo(currentMenu);
    }
  };

  /**
   * Menu to highlight when the screen resumes.
   *
   * @return id of the menu to be highlighted.
   */
  public String getCurrentMenu() {
    // The default returns the shared field unchanged, so onResume keeps whatever was last
    // selected.
    return currentMenu;
  }

  /**
   * Update state for each of the menu item based on selection or credits amount.
   */
  public void updateMenuState() {
    // Each item is drawn selected, with white text and its selected icon, when its id equals
    // currentMenu, and normal otherwise. Ids such as MENU_CREDITS or OPINIONS therefore leave
    // every item normal. Every call ends by requesting credits, and CreditsCallback updates the
    // count later; onResume, the open listener and each drag start each trigger one request.
    int selectedTextColor = Color.parseColor("#ffffff");
    int defaultTextColor = Color.parseColor("#FF4a434E");
    // A missing value reads as 5, which skips the count-below-5 badge image changes in the follow
    // section.
    int count = SessionPrefs.prefs.getInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", 5);
    // The badge is hidden on each refresh; the follow branches below only swap its image when the
    // count is under 5.
    if (unseenPreferenceBadge != null) {
      unseenPreferenceBadge.setVisibility(View.GONE);
    }

    if ("HOME".equals(currentMenu)) {
      homeMenu.setSelected(true);
      homeIcon.setImageResource(R.drawable.left_menu_home_selected);
      homeText.setTextColor(selectedTextColor);
    } else {
      homeMenu.setSelected(false);
      homeIcon.setImageResource(R.drawable.left_menu_home_normal);
      homeText.setTextColor(defaultTextColor);
    }

    if ("PEOPLE".equals(currentMenu)) {
      peopleMenu.setSelected(true);
      peopleIcon.setImageResource(R.drawable.left_menu_people_selected);
      peopleText.setTextColor(selectedTextColor);
    } else {
      peopleMenu.setSelected(false);
      peopleIcon.setImageResource(R.drawable.left_menu_people_normal);
      peopleText.setTextColor(defaultTextColor);
    }

    if ("SEARCH".equals(currentMenu)) {
      searchMenu.setSelected(true);
      searchIcon.setImageResource(R.drawable.left_menu_search_selected);
      searchText.setTextColor(selectedTextColor);
    } else {
      searchMenu.setSelected(false);
      searchIcon.setImageResource(R.drawable.left_menu_search_normal);
      searchText.setTextColor(defaultTextColor);
    }

    if ("INVITE".equals(currentMenu)) {
      inviteMenu.setSelected(true);
      inviteIcon.setImageResource(R.drawable.left_menu_invite_friends_selected);
      inviteText.setTextColor(selectedTextColor);
    } else {
      inviteMenu.setSelected(false);
      inviteIcon.setImageResource(R.drawable.left_menu_invite_friends_normal);
      inviteText.setTextColor(defaultTextColor);
    }

    if ("FOLLOW".equals(currentMenu)) {
      followMenu.setSelected(true);
      followIcon.setImageResource(R.drawable.left_menu_opinions_selected);
      followText.setTextColor(selectedTextColor);
      // Below 5, the badge gets the selected dot image while follow is highlighted and the balloon
      // image otherwise.
      if (count < 5) {
        if (unseenPreferenceBadge != null) {
          unseenPreferenceBadge.setImageResource(R.drawable.pagination_dot_selected);
          unseenPreferenceBadge.setVisibility(View.GONE);
        }
      }
    } else {
      followMenu.setSelected(false);
      followIcon.setImageResource(R.drawable.left_menu_opinions_normal);
      followText.setTextColor(defaultTextColor);
      if (count < 5) {
        if (unseenPreferenceBadge != null) {
          unseenPreferenceBadge.setImageResource(R.drawable.left_menu_icon_overlay_balloon_single_normal);
          unseenPreferenceBadge.setVisibility(View.GONE);
        }
      }
    }

    if ("MESSAGES".equals(currentMenu)) {
      messagesMenu.setSelected(true);
      messagesIcon.setImageResource(R.drawable.left_menu_messages_selected);
      messagesText.setTextColor(selectedTextColor);
    } else {
      messagesMenu.setSelected(false);
      messagesIcon.setImageResource(R.drawable.left_menu_messages_normal);
      messagesText.setTextColor(defaultTextColor);
    }

    if ("NOTIFICATIONS".equals(currentMenu)) {
      notificationsMenu.setSelected(true);
      notificationsIcon.setImageResource(R.drawable.left_menu_notifications_selected);
      notificationsText.setTextColor(selectedTextColor);
    } else {
      notificationsMenu.setSelected(false);
      notificationsIcon.setImageResource(R.drawable.left_menu_notifications_normal);
      notificationsText.setTextColor(defaultTextColor);
    }

    // Get user credits
    ServiceManager.fenrozaServices.getUserCredits().enqueue(new CreditsCallback(this));
  }

  /**
   * Must run after the subclass's setContentView, since every view is found by id in the current
   * layout. It also sets the starting menu, replacing any selection carried over in the shared
   * field.
   */
  public void initViews(String menuId) {
    currentMenu = menuId;
    drawerLayout = findViewById(R.id.drawer_layout);
    // A transparent scrim leaves the content undimmed while the pane is open.
    drawerLayout.setScrimColor(Color.TRANSPARENT);
    // Keep the side pane locked closed.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    settingsIcon = findViewById(R.id.sidepane_settings_icon);
    profilePic = findViewById(R.id.user_profile_pic);
    sidePane = findViewById(R.id.sidepane);
    unseenPreferenceBadge = findViewById(R.id.left_menu_num_unseen_preference);
    homeMenu = findViewById(R.id.home_menu);
    peopleMenu = findViewById(R.id.people_menu);
    searchMenu = findViewById(R.id.search_menu);
    inviteMenu = findViewById(R.id.invite_menu);
    followMenu = findViewById(R.id.follow_menu);
    messagesMenu = findViewById(R.id.messages_menu);
    notificationsMenu = findViewById(R.id.notifications_menu);
    homeIcon = findViewById(R.id.homeImageView);
    peopleIcon = findViewById(R.id.peopleImageView);
    searchIcon = findViewById(R.id.searchImageView);
    inviteIcon = findViewById(R.id.inviteImageView);
    followIcon = findViewById(R.id.followImageView);
    messagesIcon = findViewById(R.id.messagesImageView);
    notificationsIcon = findViewById(R.id.notificationsImageView);
    homeText = findViewById(R.id.homeTextView);
    peopleText = findViewById(R.id.peopleTextView);
    searchText = findViewById(R.id.searchTextView);
    inviteText = findViewById(R.id.inviteTextView);
    followText = findViewById(R.id.followTextView);
    messagesText = findViewById(R.id.messagesTextView);
    notificationsText = findViewById(R.id.notificationsTextView);
    frameContainer = findViewById(R.id.frame_container);
    creditsCountView = findViewById(R.id.credits_count_view);

    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerOpened(View view) {
        FenrozaApp.logEvent("SIDEPANE", "OPEN");
      }

      @Override
      public void onDrawerClosed(View view) {

      }

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView.getId() == R.id.sidepane) {
          // The content moves by the visible part of the pane: a 300 px pane at offset 0.5 shifts
          // frameContainer by 150 px, and offset 0 returns it to its place.
          float moveValue = (slideOffset * (float) sidePane.getWidth());
          frameContainer.setTranslationX(moveValue);
        }
      }

      @Override
      public void onDrawerStateChanged(int newState) {
        // Refresh the menu when a drag starts on a closed drawer.
        if (newState == DrawerLayout.STATE_DRAGGING) {
          DrawerLayout drawerLayout = SidePaneActivity.this.drawerLayout;
          // With no left drawer, the pane counts as closed and the menu is still refreshed.
          boolean closed = !drawerLayout.isDrawerOpen(Gravity.LEFT);
          if (closed) {
            updateMenuState();
          }
        }
      }
    };
    drawerLayout.addDrawerListener(drawerListener);
    if (profilePic != null) {
      SharedPreferences preferences = SessionPrefs.prefs;
      String profilePicLink = preferences.getString("profile_picture", "");
      AppUtils.loadImage(profilePic, profilePicLink);
    }
    ImageView onlineStatusIndicator = findViewById(R.id.user_online_status_indicator);
    onlineStatusIndicator.setVisibility(View.GONE);

    SharedPreferences preferences = SessionPrefs.prefs;
    // Shows the last saved remaining credits, or 0 before any credits response, until the request
    // made in updateMenuState replaces it.
    int remainingCredits = preferences.getInt("KEY_REMAINING_CREDITS", 0);
    creditsCountView.setText(String.valueOf(remainingCredits));

    // The profile picture and the settings icon share the menu listener but only navigate to
    // PROFILE_SETTING, which starts no screen.
    profilePic.setOnClickListener(menuClickListener);
    settingsIcon.setOnClickListener(menuClickListener);
    homeMenu.setOnClickListener(menuClickListener);
    peopleMenu.setOnClickListener(menuClickListener);
    searchMenu.setOnClickListener(menuClickListener);
    inviteMenu.setOnClickListener(menuClickListener);
    followMenu.setOnClickListener(menuClickListener);
    messagesMenu.setOnClickListener(menuClickListener);
    notificationsMenu.setOnClickListener(menuClickListener);

    // Ensures the pane starts closed once setup is done.
    closeDrawer();
  }
}
