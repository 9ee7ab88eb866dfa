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

import n.b.a;

public class PreferenceSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Views are looked up under the view passed in. list_view_root is read into a local and is not
   * kept on the activity.
   */
  public PreferenceSelectionActivity_ViewBinding(PreferenceSelectionActivity activity, View view) {
    CoordinatorLayout rootView = a.a(a.b(view, R.id.list_view_root, "field 'rootView'"), R.id.list_view_root, "field 'rootView'", CoordinatorLayout.class);
    activity.interestRecycler = a.a(a.b(view, R.id.interest_list, "field 'interestRecycler'"), R.id.interest_list, "field 'interestRecycler'", RecyclerView.class);
    activity.selectedInterestList = a.a(a.b(view, R.id.selected_interest_list, "field 'selectedInterestList'"), R.id.selected_interest_list, "field 'selectedInterestList'", DragListView.class);
    activity.loaderIcon = a.a(a.b(view, R.id.fenroza_loader_view, "field 'loaderIcon'"), R.id.fenroza_loader_view, "field 'loaderIcon'", FenrozaLoaderView.class);
    activity.lytNexContainer = a.a(a.b(view, R.id.linearlayout_whom_to_meet_next_container, "field 'lytNexContainer'"), R.id.linearlayout_whom_to_meet_next_container, "field 'lytNexContainer'", FrameLayout.class);
    activity.txtTitleWhomToMeet = a.a(a.b(view, R.id.txt_title_whom_to_meet, "field 'txtTitleWhomToMeet'"), R.id.txt_title_whom_to_meet, "field 'txtTitleWhomToMeet'", ThemeTextView.class);
    activity.lytNextButton = a.a(a.b(view, R.id.linearlayout_whom_to_meet_next, "field 'lytNextButton'"), R.id.linearlayout_whom_to_meet_next, "field 'lytNextButton'", ThemeLinearLayout.class);
    activity.txtNextButton = a.a(a.b(view, R.id.textview_whom_to_meet_next, "field 'txtNextButton'"), R.id.textview_whom_to_meet_next, "field 'txtNextButton'", ThemeTextView.class);
    activity.imgNextAction = a.a(a.b(view, R.id.imageview_next_icon, "field 'imgNextAction'"), R.id.imageview_next_icon, "field 'imgNextAction'", ThemeImageView.class);
    activity.fenrozaNextLoader = a.a(a.b(view, R.id.fenroza_next_loader, "field 'fenrozaNextLoader'"), R.id.fenroza_next_loader, "field 'fenrozaNextLoader'", FenrozaLoaderView.class);
    activity.ivBackButton = a.a(a.b(view, R.id.iv_back_button, "field 'ivBackButton'"), R.id.iv_back_button, "field 'ivBackButton'", ThemeImageView.class);
  }
}
