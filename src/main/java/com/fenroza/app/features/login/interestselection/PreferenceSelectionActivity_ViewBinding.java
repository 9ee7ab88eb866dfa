/*
 * Binds each @BindView field of PreferenceSelectionActivity to its view by id, casts it to the
 * field's type and clears the fields again on unbind. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.fenroza.app.features.login.interestselection;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.woxthebox.draglistview.DragListView;

import butterknife.internal.Utils;

public class PreferenceSelectionActivity_ViewBinding implements Unbinder {
    private PreferenceSelectionActivity target;

  /**
   * findRequiredView throws when an id is missing from the given view, so every listed view must
   * exist in the layout.
   */
  public PreferenceSelectionActivity_ViewBinding(PreferenceSelectionActivity activity, View view) {
        this.target = activity;
    // The root is looked up only to require that it exists; it goes into a local variable and no
    // field is set.
    CoordinatorLayout rootView = Utils.castView(Utils.findRequiredView(view, R.id.list_view_root, "field 'rootView'"), R.id.list_view_root, "field 'rootView'", CoordinatorLayout.class);
    activity.interestRecycler = Utils.castView(Utils.findRequiredView(view, R.id.interest_list, "field 'interestRecycler'"), R.id.interest_list, "field 'interestRecycler'", RecyclerView.class);
    activity.selectedInterestList = Utils.castView(Utils.findRequiredView(view, R.id.selected_interest_list, "field 'selectedInterestList'"), R.id.selected_interest_list, "field 'selectedInterestList'", DragListView.class);
    activity.loaderIcon = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader_view, "field 'loaderIcon'"), R.id.fenroza_loader_view, "field 'loaderIcon'", FenrozaLoaderView.class);
    activity.lytNexContainer = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_whom_to_meet_next_container, "field 'lytNexContainer'"), R.id.linearlayout_whom_to_meet_next_container, "field 'lytNexContainer'", FrameLayout.class);
    activity.txtTitleWhomToMeet = Utils.castView(Utils.findRequiredView(view, R.id.txt_title_whom_to_meet, "field 'txtTitleWhomToMeet'"), R.id.txt_title_whom_to_meet, "field 'txtTitleWhomToMeet'", ThemeTextView.class);
    activity.lytNextButton = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_whom_to_meet_next, "field 'lytNextButton'"), R.id.linearlayout_whom_to_meet_next, "field 'lytNextButton'", ThemeLinearLayout.class);
    activity.txtNextButton = Utils.castView(Utils.findRequiredView(view, R.id.textview_whom_to_meet_next, "field 'txtNextButton'"), R.id.textview_whom_to_meet_next, "field 'txtNextButton'", ThemeTextView.class);
    activity.imgNextAction = Utils.castView(Utils.findRequiredView(view, R.id.imageview_next_icon, "field 'imgNextAction'"), R.id.imageview_next_icon, "field 'imgNextAction'", ThemeImageView.class);
    activity.fenrozaNextLoader = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_next_loader, "field 'fenrozaNextLoader'"), R.id.fenroza_next_loader, "field 'fenrozaNextLoader'", FenrozaLoaderView.class);
    activity.ivBackButton = Utils.castView(Utils.findRequiredView(view, R.id.iv_back_button, "field 'ivBackButton'"), R.id.iv_back_button, "field 'ivBackButton'", ThemeImageView.class);
  }

    @Override
    public void unbind() {
        PreferenceSelectionActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, then each bound field is set to null so the activity no longer
        // holds its views.
        this.target = null;
        target.interestRecycler = null;
        target.selectedInterestList = null;
        target.loaderIcon = null;
        target.lytNexContainer = null;
        target.txtTitleWhomToMeet = null;
        target.lytNextButton = null;
        target.txtNextButton = null;
        target.imgNextAction = null;
        target.fenrozaNextLoader = null;
        target.ivBackButton = null;
    }
}
