package com.fenroza.app.features.peoplediscovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * Binds the activity's search field and auto-suggest views from source by resource id.
 */
public class DiscoverPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup pairs an id, a label naming the target field and the expected class. Keep all
   * three in step when a field or layout id is renamed.
   */
  public DiscoverPeopleActivity_ViewBinding(DiscoverPeopleActivity target, View source) {
    // Only checks that the frame container is present; the view itself is not kept.
    a.a(a.b(source, R.id.frame_container, "field 'linearLayoutFrame'"), R.id.frame_container, "field 'linearLayoutFrame'", LinearLayout.class);
    target.clearFocusEditTextSearch = a.a(a.b(source, R.id.edittext_search, "field 'clearFocusEditTextSearch'"), R.id.edittext_search, "field 'clearFocusEditTextSearch'", ClearFocusEditText.class);
    target.frameLayoutAutoSuggestContainer = a.a(a.b(source, R.id.auto_suggestion_container, "field 'frameLayoutAutoSuggestContainer'"), R.id.auto_suggestion_container, "field 'frameLayoutAutoSuggestContainer'", FrameLayout.class);
    target.listViewAutoSuggest = a.a(a.b(source, R.id.listview_auto_suggest, "field 'listViewAutoSuggest'"), R.id.listview_auto_suggest, "field 'listViewAutoSuggest'", ListView.class);
    target.imageViewCloseAutoSuggestList = a.a(a.b(source, R.id.imageview_close_auto_suggest, "field 'imageViewCloseAutoSuggestList'"), R.id.imageview_close_auto_suggest, "field 'imageViewCloseAutoSuggestList'", ImageView.class);
  }
}
