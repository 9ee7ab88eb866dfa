/*
 * Binds the views of a TabScreenHeaderBar to its fields and clears them again. The constructor
 * looks up each id under the given source view, casts the view to the field's declared widget type
 * and assigns it. unbind sets each stored field back to null and drops this binder's reference to
 * the header bar. The constructor must run first, and unbind may run only once for each binder.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

public class TabScreenHeaderBar_ViewBinding implements Unbinder {
    /**
     * Holds the bound header bar until unbind and is null afterwards, which is how a second unbind
     * call is detected.
     */
    private TabScreenHeaderBar target;

  /**
   * Each lookup goes through Butter Knife's findRequiredView, so a missing id throws
   * IllegalStateException naming the field. castView throws the same way if the view is not of the
   * expected class. The first failure stops the constructor, and any later fields stay unset.
   */
  public TabScreenHeaderBar_ViewBinding(TabScreenHeaderBar target, View source) {
        this.target = target;
    // settingsIcon and settingIcon are separate fields bound to different ids: an ImageView under
    // account_setting_action and a FrameLayout under account_setting.
    target.settingsIcon = Utils.castView(Utils.findRequiredView(source, R.id.account_setting_action, "field 'settingsIcon'"), R.id.account_setting_action, "field 'settingsIcon'", ImageView.class);
    target.settingIcon = Utils.castView(Utils.findRequiredView(source, R.id.account_setting, "field 'settingIcon'"), R.id.account_setting, "field 'settingIcon'", FrameLayout.class);
    target.createGroupButton = Utils.castView(Utils.findRequiredView(source, R.id.header_create_group, "field 'createGroupButton'"), R.id.header_create_group, "field 'createGroupButton'", FrameLayout.class);
    target.inviteButton = Utils.castView(Utils.findRequiredView(source, R.id.lyt_invite, "field 'inviteButton'"), R.id.lyt_invite, "field 'inviteButton'", LinearLayout.class);
    target.lytNotificationButton = Utils.castView(Utils.findRequiredView(source, R.id.notfication_icon, "field 'lytNotificationButton'"), R.id.notfication_icon, "field 'lytNotificationButton'", LinearLayout.class);
    target.feedSwitch = Utils.castView(Utils.findRequiredView(source, R.id.feed_switch, "field 'feedSwitch'"), R.id.feed_switch, "field 'feedSwitch'", LinearLayout.class);
    target.headerLocation = Utils.castView(Utils.findRequiredView(source, R.id.header_location, "field 'headerLocation'"), R.id.header_location, "field 'headerLocation'", TextView.class);
    target.notificationCount = Utils.castView(Utils.findRequiredView(source, R.id.notification_count_text, "field 'notificationCount'"), R.id.notification_count_text, "field 'notificationCount'", TextView.class);
    // Cast to ThemeLinearLayout rather than LinearLayout, so the layout must use that custom class
    // for this id or the cast fails.
    target.notificationCountLL = Utils.castView(Utils.findRequiredView(source, R.id.notification_count_ll, "field 'notificationCountLL'"), R.id.notification_count_ll, "field 'notificationCountLL'", ThemeLinearLayout.class);
    target.headerText = Utils.castView(Utils.findRequiredView(source, R.id.headerTitle, "field 'headerText'"), R.id.headerTitle, "field 'headerText'", TextView.class);
    // Looked up only so a missing view still fails the binding; the result is not stored
    ImageView discoverImage = Utils.castView(Utils.findRequiredView(source, R.id.create_group_icon, "field 'discoverImage'"), R.id.create_group_icon, "field 'discoverImage'", ImageView.class);
    target.inviteIcon = Utils.castView(Utils.findRequiredView(source, R.id.invite_icon, "field 'inviteIcon'"), R.id.invite_icon, "field 'inviteIcon'", ImageView.class);
    target.inviteText = Utils.castView(Utils.findRequiredView(source, R.id.invite_text, "field 'inviteText'"), R.id.invite_text, "field 'inviteText'", TextView.class);
    target.flThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.fl_three_dot_menu, "field 'flThreeDotMenu'"), R.id.fl_three_dot_menu, "field 'flThreeDotMenu'", FrameLayout.class);
    // As with notificationCountLL, the layout must use the themed ThemeFrameLayout class for this
    // id.
    target.flThreeDotMenuDot = Utils.castView(Utils.findRequiredView(source, R.id.three_dot_menu_dot, "field 'flThreeDotMenuDot'"), R.id.three_dot_menu_dot, "field 'flThreeDotMenuDot'", ThemeFrameLayout.class);
    target.llLanguage = Utils.castView(Utils.findRequiredView(source, R.id.ll_language, "field 'llLanguage'"), R.id.ll_language, "field 'llLanguage'", FrameLayout.class);
    target.ivLanguage = Utils.castView(Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage'"), R.id.iv_language, "field 'ivLanguage'", ImageView.class);
  }

    @Override
    public void unbind() {
        TabScreenHeaderBar target = this.target;
        // The first unbind sets this.target to null, so any repeated call fails here instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder keeps no reference to the header bar once
        // unbind has started.
        this.target = null;
        // Resets the same sixteen fields the constructor assigned, in the same order; the
        // create_group_icon lookup had no field, so nothing is reset for it.
        target.settingsIcon = null;
        target.settingIcon = null;
        target.createGroupButton = null;
        target.inviteButton = null;
        target.lytNotificationButton = null;
        target.feedSwitch = null;
        target.headerLocation = null;
        target.notificationCount = null;
        target.notificationCountLL = null;
        target.headerText = null;
        target.inviteIcon = null;
        target.inviteText = null;
        target.flThreeDotMenu = null;
        target.flThreeDotMenuDot = null;
        target.llLanguage = null;
        target.ivLanguage = null;
    }
}
