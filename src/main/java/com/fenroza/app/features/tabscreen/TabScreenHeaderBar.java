/*
 * A header bar for the tab screen that inflates its layout, binds its child views, colors its
 * background from the theme and wires each button to a click handler that receives this bar.
 * Preference flags read once in the constructor decide whether the three-dot context menu replaces
 * the notification and settings buttons, and whether the language switch shows. The language list
 * is fetched asynchronously into languageList. applyTabScreenVisibility picks which header pieces
 * show for the current tab, and setUnseenNotificationCount updates the badges. While attached, the
 * bar listens on the default EventBus for theme changes and recolors itself.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.CreateGroupClick;
import app.chat.ui.HeaderBarClickListener;
import app.chat.ui.HeaderLanguageClickListener;
import app.chat.ui.HeaderMenuItemListener;
import app.chat.ui.InviteClick;
import app.chat.ui.NotificationIconClick;
import app.chat.ui.ProfileSettingsClick;
import app.chat.ui.TabHeaderProfileClick;
import app.chat.ui.ThreeDotMenuClick;
import app.model2.ThemeChangedEvent;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabScreenHeaderBar extends FrameLayout {

    public ActivityCommunicator activityCommunicator;

    @BindView(R.id.notificationCount)
    public TextView notificationCount;
    @BindView(R.id.headerTitle)
    public TextView headerText;
    @BindView(R.id.header_location)
    public TextView headerLocation;
    @BindView(R.id.sectionHeaderIcon)
    public ImageView settingsIcon;
    @BindView(R.id.invite_icon)
    public ImageView inviteIcon;
    @BindView(R.id.iv_language)
    public ImageView ivLanguage;
    @BindView(R.id.ll_language)
    public FrameLayout llLanguage;
    @BindView(R.id.notificationButton)
    public LinearLayout lytNotificationButton;
    @BindView(R.id.fl_three_dot_menu)
    public FrameLayout flThreeDotMenu;
    @BindView(R.id.three_dot_menu_dot)
    public ThemeFrameLayout flThreeDotMenuDot;
    @BindView(R.id.createGroupButton)
    public FrameLayout createGroupButton;
    @BindView(R.id.settingIcon)
    public FrameLayout settingIcon;
    @BindView(R.id.inviteButton)
    public LinearLayout inviteButton;
    @BindView(R.id.inviteText)
    public TextView inviteText;
    @BindView(R.id.feedSwitch)
    public LinearLayout feedSwitch;
    @BindView(R.id.notification_count_ll)
    public ThemeLinearLayout notificationCountLL;

    /**
     * Boxed Booleans read once in the constructor. The ternaries there and
     * setSettingButtonVisibility unbox them, so they must stay non-null.
     */
    public Boolean showContextMenu, showLanguageSwitch;
    /**
     * Stays null until the language request succeeds.
     */
    public JsonArray languageList;
    /**
     * Anchored to flThreeDotMenu and styled through the MenuStyle theme wrapper. It is built once
     * and reused for every opening.
     */
    public PopupMenu contextMenu;
    public static final int DEFAULT_VALUE = 0;

    public TabScreenHeaderBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation attaches header_bar_layout under this FrameLayout, and ButterKnife then fills
        // the @BindView fields. Every field used below depends on that happening first.
        ButterKnife.bind(TabScreenHeaderBar.this, LayoutInflater.from(context).inflate(R.layout.header_bar_layout, this));

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.header_bar_layout);
        frameLayout.setBackgroundColor(ThemeManager.getColor("KEY_MAIN_THEME", ThemeManager.mainThemeColor));
        headerText = (TextView) findViewById(R.id.headerTitle);

        lytNotificationButton.setOnClickListener(new NotificationIconClick(TabScreenHeaderBar.this));
        createGroupButton.setOnClickListener(new CreateGroupClick(TabScreenHeaderBar.this, context));
        inviteButton.setOnClickListener(new InviteClick(TabScreenHeaderBar.this));
        // With invites disabled the text is hidden. Otherwise it shows only for a non-empty
        // invite_button_text. The invite button keeps its click handler in both cases.
        if (!AppUtils.getPref("enable_invite", Boolean.TRUE)) {

            inviteText.setVisibility(GONE);
        } else {
            String inviteButtonText = SessionPrefs.getString("invite_button_text", "");
            if (!TextUtils.isEmpty(inviteButtonText)) {
                inviteText.setText(inviteButtonText);
                inviteText.setVisibility(VISIBLE);
            } else {
                inviteText.setVisibility(GONE);
            }
        }
        String inviteIconUrl = ThemeManager.getInviteIcon();
        // The icon is made visible only for a non-empty URL; otherwise it keeps its layout
        // visibility. getInviteIcon must not return null, since isEmpty is called on it.
        if (!inviteIconUrl.isEmpty()) {
            inviteIcon.setVisibility(VISIBLE);
            AppUtils.loadImageSimple(inviteIcon, inviteIconUrl);
        }

        feedSwitch.setOnClickListener(new HeaderBarClickListener(TabScreenHeaderBar.this));

        settingIcon.setOnClickListener(new ProfileSettingsClick(TabScreenHeaderBar.this));
        headerText.setOnClickListener(new TabHeaderProfileClick(TabScreenHeaderBar.this));

        showContextMenu = AppUtils.getPref("show_context_menu_in_home", Boolean.FALSE);
        showLanguageSwitch = AppUtils.getPref("show_language_switch_in_home", Boolean.FALSE);
        // When the context menu is on, it takes the place of the notification and settings
        // buttons. When off, those two show and the three-dot button is hidden.
        lytNotificationButton.setVisibility(showContextMenu ? GONE : VISIBLE);
        settingIcon.setVisibility(showContextMenu ? GONE : VISIBLE);
        flThreeDotMenu.setVisibility(showContextMenu ? VISIBLE : GONE);
        llLanguage.setVisibility(showLanguageSwitch ? VISIBLE : GONE);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
        flThreeDotMenu.setOnClickListener(new ThreeDotMenuClick(TabScreenHeaderBar.this));
        contextMenu = new PopupMenu(contextThemeWrapper, flThreeDotMenu);
        contextMenu.inflate(R.menu.menu_context_tab_screen);
        contextMenu.setOnMenuItemClickListener(new HeaderMenuItemListener(TabScreenHeaderBar.this));
        // Only the codes en (also the default) and or map to drawables. Any other stored code
        // leaves the layout's image.
        if (getAppLanguageImage() != null) {
            ivLanguage.setImageDrawable(getAppLanguageImage());
        }
        llLanguage.setOnClickListener(new HeaderLanguageClickListener(TabScreenHeaderBar.this));
        // The result lands in languageList only when the reply arrives, so code reading it right
        // after construction sees null.
        getLanguage();

    }

    private Drawable getAppLanguageImage() {
        String language = PreferenceStore.preferences.getString("USER_LANGUAGE", "en");
        if (language.equals("en"))
            return getResources().getDrawable(R.drawable.ic_english_language);
        else if (language.equals("or"))
            return getResources().getDrawable(R.drawable.ic_odia_language);

        return null;

    }

    /**
     * languageList is replaced with the languages array only when ServiceManager.isStatusPass
     * accepts the reply. Otherwise it keeps its previous value.
     */
    private void getLanguage() {
        ServiceManager.fenrozaServices.getLanguage(PreferenceStore.getReferralCode()).enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement responseObject, Response errorResponse) {
                JsonObject monster = responseObject.getAsJsonObject();
                if (ServiceManager.isStatusPass(responseObject, errorResponse)) {
                    languageList = monster.getAsJsonArray("languages");
                }
            }
        });
    }

    /**
     * PROFILE_TAB_SCREEN shows the settings icon unless the context menu is on. The four other
     * listed tags hide it, and any unlisted tag leaves it unchanged.
     */
    private void setSettingButtonVisibility(String tagName) {
        switch (tagName) {
            case "PROFILE_TAB_SCREEN":
                if (showContextMenu) {
                    settingIcon.setVisibility(GONE);
                }
                else {
                    settingIcon.setVisibility(VISIBLE);
                }
                break;
            case "MEETUP_TAB_SCREEN":
            case "INTERACT_TAB_SCREEN":
            case "FRIENDS_TAB_SCREEN":
            case "NEWS_TAB_SCREEN":
                settingIcon.setVisibility(GONE);
                break;
        }
    }

    /**
     * Maps the screen tag to an index and sets the create-group button, feed switch, header title
     * and settings icon for that tab. setSettingButtonVisibility then has the last word on the
     * settings icon. An unlisted tag keeps index -1, skips the second switch and changes at most
     * the settings icon.
     */
    public void applyTabScreenVisibility(String tagName) {
        String feedFiltersString = SessionPrefs.prefs.getString("feed_filters", "[]");
        // Parsed on every call with [] as the default. Stored text that is not a JSON array makes
        // getAsJsonArray throw.
        JsonArray feedFilters = JsonParser.parseString(feedFiltersString).getAsJsonArray();

        int tabIndex = -1;
        switch (tagName) {
            case "PROFILE_TAB_SCREEN":
                tabIndex = 0;
                break;
            case "FRIENDS_TAB_SCREEN":
                tabIndex = 1;
                break;
            case "NEWS_TAB_SCREEN":
                tabIndex = 2;
                break;
            case "INTERACT_TAB_SCREEN":
                tabIndex = 3;
                break;
            case "MEETUP_TAB_SCREEN":
                tabIndex = 4;
                break;
        }

        switch (tabIndex){
            case 0:
                createGroupButton.setVisibility(GONE);
                feedSwitch.setVisibility(GONE);
                headerText.setVisibility(VISIBLE);
                // May be hidden again right after by setSettingButtonVisibility when the context
                // menu is on.
                settingIcon.setVisibility(VISIBLE);
                break;
            case 1:
                // The create-group button appears on the Friends tab only when show_create_group
                // is true.
                createGroupButton.setVisibility(AppUtils.getPref("show_create_group", Boolean.FALSE) ? VISIBLE : GONE);
                headerText.setVisibility(VISIBLE);
                settingIcon.setVisibility(GONE);
                feedSwitch.setVisibility(GONE);
                break;
            case 2:
                createGroupButton.setVisibility(GONE);
                settingIcon.setVisibility(GONE);
                feedSwitch.setVisibility(GONE);
                headerText.setVisibility(VISIBLE);
                break;
            case 3:
                createGroupButton.setVisibility(GONE);
                headerText.setVisibility(GONE);
                settingIcon.setVisibility(GONE);
                // Example: with two stored filters the size is 2, so the feed switch replaces the
                // title. With the default [] the title shows instead.
                if(feedFilters.size() > 0) {
                    feedSwitch.setVisibility(VISIBLE);
                    headerText.setVisibility(GONE);
                } else {
                    feedSwitch.setVisibility(GONE);

                    headerText.setVisibility(VISIBLE);
                }
                break;
            case 4:
                createGroupButton.setVisibility(GONE);
                headerText.setVisibility(VISIBLE);
                feedSwitch.setVisibility(GONE);
                settingIcon.setVisibility(GONE);
                break;
        }

        setSettingButtonVisibility(tagName);
    }

    /**
     * EventBus delivers this on the main thread while the bar is registered. Only events whose
     * theme equals THEME trigger a recolor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headerUpdateEvent(ThemeChangedEvent messageEvent) {
        if (messageEvent.theme.equals("THEME")) {
            int mainThemeColor = ThemeManager.getColor("KEY_MAIN_THEME", ThemeManager.mainThemeColor);
            findViewById(R.id.header_bar_layout).setBackgroundColor(mainThemeColor);
            int mainIconColor = ThemeManager.getColor("KEY_MAIN_ICON_COLOR", ThemeManager.mainIconColor);
            ThemeTextView header_title = (ThemeTextView) this.findViewById(R.id.headerTitle);
            FrameLayout languageTab = (FrameLayout) this.findViewById(R.id.ll_language);
            FrameLayout menuTab = (FrameLayout) this.findViewById(R.id.fl_three_dot_menu);
            ImageView inviteTab = (ImageView) this.findViewById(R.id.invite_icon);
            header_title.setTextColor(mainIconColor);
            // Only the language and three-dot buttons visible right now get the icon tint. Hidden
            // ones keep their old tint until a later event finds them visible. Both lookups cast
            // to ThemeImageView, so the layout must use that type.
            if (languageTab.getVisibility() == VISIBLE) {
                ThemeImageView languageImageView = (ThemeImageView) this.findViewById(R.id.iv_language);
                languageImageView.setColorFilter(mainIconColor, PorterDuff.Mode.MULTIPLY);
            }
            if(menuTab.getVisibility() == VISIBLE) {
                ThemeImageView threeDotMenu = (ThemeImageView) this.findViewById(R.id.iv_three_dot_menu);
                threeDotMenu.setColorFilter(mainIconColor, PorterDuff.Mode.MULTIPLY);
            }
            // Reloads the invite icon from the theme URL whether or not the icon is visible.
            AppUtils.loadImageSimple(inviteTab, ThemeManager.getInviteIcon());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so theme events arrive only while
        // the bar is in a window. headerUpdateEvent is the @Subscribe method that EventBus
        // requires for registration.
        EventBus.getDefault().register(TabScreenHeaderBar.this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(TabScreenHeaderBar.this);
    }

    public void setActivityCommunicator(ActivityCommunicator activityCommunicator) {
        this.activityCommunicator = activityCommunicator;
    }

    /**
     * The text is wrapped in bold tags before conversion, so any HTML markup inside feedFilter is
     * interpreted as well.
     */
    public void setHeaderTitle(String feedFilter) {
        String label = "<b>" + feedFilter + "</b>";
        Spanned spannedLabel = AppUtils.htmlToSpanned(label);
        headerText.setText(spannedLabel);
    }

    /**
     * Example: 150 shows 99+, and 5 shows 5. Zero or a negative count hides the badge with
     * INVISIBLE, so it keeps its space. The three-dot dot shows for any positive count and is
     * removed with GONE otherwise.
     */
    public void setUnseenNotificationCount(int count) {
        if (count > 99) {
            notificationCount.setText("99+");
            notificationCountLL.setVisibility(VISIBLE);
        } else if (count > 0) {
            notificationCount.setText(Integer.toString(count));
            notificationCountLL.setVisibility(VISIBLE);
        } else {
            notificationCountLL.setVisibility(INVISIBLE);
        }
        flThreeDotMenuDot.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public interface ActivityCommunicator {

    }
}
