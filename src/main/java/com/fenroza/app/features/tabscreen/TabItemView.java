/*
 * A bottom-bar tab cell that inflates an icon, label, indicator dot, profile picture and
 * not-verified badge, and renders the single TabType given to setTab. Each TabType holds one
 * shared TabConfig with a title, selected and unselected icon resources, and a selected flag.
 * setSelected writes that flag back into the config, tints the icon and label with the theme color
 * and, for the Profile tab, decides whether to show the not-verified badge and in which color. The
 * enum constants read their titles and Meetup icons from preferences once, when TabType is first
 * loaded, while setTab re-reads labels on every call. setTab must run before setSelected.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.ui.TabItemClickListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import java.util.Calendar;
import java.util.Date;

import app.navigation.AppRestarter;

public class TabItemView extends FrameLayout {

    public ImageView iconView;
    public TextView labelView;
    public View indicatorDot;
    /**
     * Assigned only by setTab. setSelected dereferences it immediately, so it must be non-null by
     * then.
     */
    public TabType tabType;
    public CircularImageView profileImage;
    public ImageView notVerifiedIcon;
    /**
     * Overwritten with the localized profile string by every constructor call. TabType.Profile
     * copies it only once, at enum initialization, and gets null if no TabItemView was constructed
     * before that.
     */
    public static String profileTabLabel;

    public enum TabType {
        /**
         * These constants are built the first time TabType is touched, so the SessionPrefs reads
         * and the meetup_type check behind getSelectedTabIcon happen once per process. Later
         * preference changes reach the label through setTab but never reach the stored icons.
         */
        Meetup(new TabConfig(SessionPrefs.prefs.getString("meetup_tab_footer", "Meetup"), getSelectedTabIcon(), getUnselectedTabIcon(), false)),
        Interact(new TabConfig(SessionPrefs.prefs.getString("interact_tab_footer", "Interact"), R.drawable.footer_tab_post_selected, R.drawable.footer_tab_post_unselected, false)),
        Friends(new TabConfig(SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_FOOTER", "My Friends"), R.drawable.chat_tab_normal, R.drawable.chat_tab_normal, false)),
        /**
         * Runwals uses the same label key, default and icon as Friends, so the two render alike.
         */
        Runwals(new TabConfig(SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_FOOTER", "My Friends"), R.drawable.chat_tab_normal, R.drawable.chat_tab_normal, false)),
        /**
         * The title-only TabConfig constructor leaves both icon resources at 0. setTab draws this
         * tab with the profile image instead of iconView.
         */
        Profile(new TabConfig(profileTabLabel, false)),
        /**
         * LiveVideo and NewsTab read the Meetup and Interact footer keys with different defaults.
         * Once a key is stored, each pair shows the same text.
         */
        LiveVideo(new TabConfig(SessionPrefs.prefs.getString("meetup_tab_footer", "Live TV"), R.drawable.ic_live_tab, R.drawable.ic_live_tab, false)),
        NewsTab(new TabConfig(SessionPrefs.prefs.getString("interact_tab_footer", "News"), R.drawable.footer_tab_post_selected, R.drawable.footer_tab_post_unselected, false));

        private TabConfig tabItem;

        TabType(TabConfig TAB_ITEM) {
            this.tabItem = TAB_ITEM;
        }

        public TabConfig getTab() {
            return tabItem;
        }
    }

    /**
     * Mutable state per TabType. Because each enum constant holds one instance, every TabItemView
     * showing the same TabType shares the same selected flag.
     */
    public static class TabConfig {

        public int selectedIconRes, unselectedIconRes;
        public boolean selected;
        public String title;

        public TabConfig(String title, int selectedIconRes, int unselectedIconRes, boolean selected) {
            this.title = title;
            this.selectedIconRes = selectedIconRes;
            this.unselectedIconRes = unselectedIconRes;
            this.selected = selected;
        }

        public TabConfig(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }

    }

    /**
     * Inflates tab_item_view directly into this FrameLayout, so the findViewById calls below
     * resolve children of that layout.
     */
    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tab_item_view, this);

        iconView = (ImageView) findViewById(R.id.icon);
        labelView = (TextView) findViewById(R.id.label);

        indicatorDot = findViewById(R.id.indicator_dot);
        notVerifiedIcon = findViewById(R.id.not_verified_icon);
        profileImage = findViewById(R.id.user_profile);
        profileImage.setOnClickListener(new TabItemClickListener(TabItemView.this));

        profileTabLabel = getResources().getString(R.string.profile);
    }

    public static int getSelectedTabIcon() {
        return getMeetupTabSelectedIcon();
    }

    public static int getUnselectedTabIcon() {
        return getMeetupTabUnselectedIcon();
    }


    /**
     * Returns the event drawable only when the stored meetup_type equals EVENT exactly. Any other
     * value, including the MEETUP default, gives the meetup drawable.
     */
    private static int getMeetupTabSelectedIcon() {
        String meetupType = AppUtils.getPref("meetup_type", "MEETUP");
        boolean isEvent = "EVENT".equals(meetupType);

        return isEvent ? R.drawable.left_menu_event_selected : R.drawable.footer_tab_meetup_selected;
    }

    private static int getMeetupTabUnselectedIcon() {
        String meetupType = AppUtils.getPref("meetup_type", "MEETUP");
        boolean isEvent = "EVENT".equals(meetupType);

        return isEvent ? R.drawable.left_menu_event_normal : R.drawable.fotter_tab_meetup_unselected;
    }

    public void setNotVerifiedIconVisible(boolean visible) {
        // Shows the badge only when the caller passes true and the email_verification_required
        // flag is set. Either being false removes the badge with GONE.
        notVerifiedIcon.setVisibility(visible && SessionPrefs.getBooleanFlag("email_verification_required") ? VISIBLE : GONE);
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorDot.setVisibility(visible ? VISIBLE : GONE);
    }

    public TabType getTabItem() {
        return this.tabType;
    }

    public void setIndicatorIcon(int indicatorIconId) {
        indicatorDot.setBackgroundResource(indicatorIconId);
    }

    @Override
    public void setSelected(boolean selected) {
        // Because the config is shared, later setTab calls for this TabType on any view draw the
        // icon matching the latest selection.
        tabType.getTab().selected = selected;
        iconView.setImageResource(selected ? tabType.getTab().selectedIconRes : tabType.getTab().unselectedIconRes);

        if (selected) {
            Drawable drawable = iconView.getDrawable();
            if (drawable != null) {
                // Friends, Runwals and LiveVideo tint a mutated copy, so the tint stays off other
                // holders of the same drawable resource. Other tabs tint the drawable as loaded.
                drawable = tabType == TabType.Friends ||
                    tabType == TabType.Runwals ||
                    tabType == TabType.LiveVideo ? drawable.mutate() : drawable;
                drawable.setTint(ThemeManager.getPriCtaBgrColor());
            }
        }

        // Selected labels use the theme CTA color; unselected labels always use fixed grey.
        labelView.setTextColor(selected ? ThemeManager.getPriCtaBgrColor() : Color.parseColor("#888888"));

        if (tabType == TabType.Profile) {

            if (selected) {
                profileImage.setBorderColor(ThemeManager.getPriCtaBgrColor());
                setNotVerifiedIconVisible(false);
            } else {
                profileImage.setBorderColor(Color.WHITE);
                // The badge logic runs only while unselected, for users whose work_status is true
                // and who are not verified.
                boolean workStatus = SessionPrefs.prefs.getBoolean("work_status", false);

                if (workStatus && !SessionPrefs.isVerified()) {

                    setNotVerifiedIconVisible(true);

                    // With AppRestarter enabled, the badge image also depends on how recently the
                    // user joined.
                    if (AppRestarter.isEnabled()) {
                        boolean orange = false;

                        Calendar c1 = Calendar.getInstance();
                        // Example: when called at noon on the 10th, sixDaysAgo is noon on the 4th.
                        // A join instant at or after that picks the orange icon, and an earlier
                        // one picks the plain icon; the time of day counts.
                        c1.add(Calendar.DAY_OF_MONTH, -6);
                        Date sixDaysAgo = c1.getTime();

                        String dateJoined = SessionPrefs.prefs.getString("date_joined", "");

                        // With no stored join date the method returns here, leaving the badge
                        // image it already had.
                        if (TextUtils.isEmpty(dateJoined)) {
                            return;
                        }

                        Date dateInWhichUserJoined = AppUtils.parseDateTime(dateJoined);

                        int comparisonResult = dateInWhichUserJoined.compareTo(sixDaysAgo);
                        if (comparisonResult >= 0) { // either same as sixDaysAgo or greater (dateInWhichUserJoined come after sixDaysAgo)
                            // user joined within the last six days, so show the orange icon
                            orange = true;
                        }

                        notVerifiedIcon.setImageResource(orange ? R.drawable.not_verified_icon_orange : R.drawable.not_verified_icon);
                    }
                }
            }
        }
    }

    /**
     * Binds this view to a TabType. It stores the type, reads the label fresh from SessionPrefs,
     * and shows either the profile picture or the icon matching the config's current selected
     * flag.
     */
    public void setTab(TabItemView.TabType tab) {
        this.tabType = tab;
        TabItemView.TabConfig tabConfig = tab.getTab();

        String labelText = "";
        // Labels here follow the latest preference values, unlike the enum titles. Profile uses
        // its own profile_tab_footer key rather than the enum title.
        switch (tab) {
            case Friends:
                labelText = SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_FOOTER", "My Friends");
                break;
            case LiveVideo:
                labelText = SessionPrefs.prefs.getString("meetup_tab_footer", "Live TV");
                break;
            case Meetup:
                labelText = SessionPrefs.prefs.getString("meetup_tab_footer", "Meetup");
                break;
            case Interact:
                labelText = SessionPrefs.prefs.getString("interact_tab_footer", "Interact");
                break;
            case Profile:
                labelText = SessionPrefs.prefs.getString("profile_tab_footer", "Profile");
                break;
            case NewsTab:
                labelText = SessionPrefs.prefs.getString("interact_tab_footer", "News");
                 break;
            case Runwals:
                labelText=SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_FOOTER","My Friends");

        }

        labelView.setText(labelText);
        if (tab == TabType.Profile) {
            String profilePictureUrl = SessionPrefs.getProfilePicture();
            AppUtils.loadImageSimple(profileImage, profilePictureUrl);

        } else {
            // The flag is the shared one, so a TabType last selected on any view is drawn here
            // with its selected icon.
            int iconRes = tabConfig.selected ? tabConfig.selectedIconRes : tabConfig.unselectedIconRes;
            iconView.setImageResource(iconRes);
        }

        // Every setTab hides the badge; only setSelected on the Profile tab can show it again.
        notVerifiedIcon.setVisibility(GONE);
    }
}
