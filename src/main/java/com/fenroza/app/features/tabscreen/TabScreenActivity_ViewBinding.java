/*
 * Connects seven views of the tab screen layout to fields of a TabScreenActivity. The constructor
 * finds each view by id in the given root view, casts it to the field's type where needed and
 * assigns it. unbind sets the same seven fields back to null. The target is kept so unbind knows
 * which activity to clear, and dropping it on the first unbind makes a second call throw.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;
import com.fenroza.app.features.meetups.create.InfinityLoaderAnimation;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class TabScreenActivity_ViewBinding implements Unbinder {
    private TabScreenActivity target;


    public TabScreenActivity_ViewBinding(TabScreenActivity tabScreenActivity, View view) {
        this.target = tabScreenActivity;

        // Several field names differ from their ids; for example, smartTopBar comes from
        // online_users_top_bar and flCtaContainer from fl_createPostButton. Renaming an id means
        // changing the matching lookup here.
        tabScreenActivity.smartTopBar = (SmartTopBar) Utils.castView(Utils.findRequiredView(view, R.id.online_users_top_bar, "field 'smartTopBar'"), R.id.online_users_top_bar, "field 'smartTopBar'", SmartTopBar.class);
        // The view under header_bar must be a TabScreenHeaderBar; any other type makes castView
        // throw during construction.
        tabScreenActivity.headerBar = (TabScreenHeaderBar) Utils.castView(Utils.findRequiredView(view, R.id.header_bar, "field 'headerBar'"), R.id.header_bar, "field 'headerBar'", TabScreenHeaderBar.class);
        tabScreenActivity.activitiesBottomSheet = (BottomSheetActivityPicker) Utils.castView(Utils.findRequiredView(view, R.id.activities_popup_root, "field 'activitiesBottomSheet'"), R.id.activities_popup_root, "field 'activitiesBottomSheet'", BottomSheetActivityPicker.class);
        tabScreenActivity.infinityLoaderAnimation = (InfinityLoaderAnimation) Utils.castView(Utils.findRequiredView(view, R.id.animation_view, "field 'infinityLoaderAnimation'"), R.id.animation_view, "field 'infinityLoaderAnimation'", InfinityLoaderAnimation.class);
        tabScreenActivity.themeTextViewCreatePost = (ThemeTextView) Utils.castView(Utils.findRequiredView(view, R.id.theme_text_view_create_post, "field 'themeTextViewCreatePost'"), R.id.theme_text_view_create_post, "field 'themeTextViewCreatePost'", ThemeTextView.class);
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        tabScreenActivity.viewCtaClickHandler = Utils.findRequiredView(view, R.id.view_cta_click_handler, "field 'viewCtaClickHandler'");
        tabScreenActivity.flCtaContainer = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.fl_createPostButton, "field 'flCtaContainer'"), R.id.fl_createPostButton, "field 'flCtaContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TabScreenActivity target = this.target;
        // The first unbind nulls the target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the activity's fields are null, and code in the activity that touches them
        // must not run again.
        target.smartTopBar = null;
        target.headerBar = null;
        target.activitiesBottomSheet = null;
        target.infinityLoaderAnimation = null;
        target.themeTextViewCreatePost = null;
        target.viewCtaClickHandler = null;
        target.flCtaContainer = null;
    }
}
