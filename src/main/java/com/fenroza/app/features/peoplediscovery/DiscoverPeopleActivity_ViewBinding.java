/*
 * Binds the views of the people-discovery screen to fields of a DiscoverPeopleActivity and clears
 * them again. The constructor looks up each view by id inside the given root view, casts it to the
 * field's type and assigns it to the activity. unbind later nulls those same four fields. The
 * constructor has to run first, and each binding object may be unbound only once.
 */
package com.fenroza.app.features.peoplediscovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class DiscoverPeopleActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; it is set to null on unbind and so also marks the
     * binding as already cleared.
     */
    private DiscoverPeopleActivity target;

  /**
   * If any id is missing from source or has the wrong view type, the ButterKnife Utils calls
   * throw, naming the field in the message, so a layout mismatch fails here rather than later as a
   * null field.
   */
  public DiscoverPeopleActivity_ViewBinding(DiscoverPeopleActivity target, View source) {
        this.target = target;
    // Only checks that the frame container is present; the view itself is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.frame_container, "field 'linearLayoutFrame'"), R.id.frame_container, "field 'linearLayoutFrame'", LinearLayout.class);
    target.clearFocusEditTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.edittext_search, "field 'clearFocusEditTextSearch'"), R.id.edittext_search, "field 'clearFocusEditTextSearch'", ClearFocusEditText.class);
    target.frameLayoutAutoSuggestContainer = Utils.castView(Utils.findRequiredView(source, R.id.auto_suggestion_container, "field 'frameLayoutAutoSuggestContainer'"), R.id.auto_suggestion_container, "field 'frameLayoutAutoSuggestContainer'", FrameLayout.class);
    target.listViewAutoSuggest = Utils.castView(Utils.findRequiredView(source, R.id.listview_auto_suggest, "field 'listViewAutoSuggest'"), R.id.listview_auto_suggest, "field 'listViewAutoSuggest'", ListView.class);
    target.imageViewCloseAutoSuggestList = Utils.castView(Utils.findRequiredView(source, R.id.imageview_close_auto_suggest, "field 'imageViewCloseAutoSuggestList'"), R.id.imageview_close_auto_suggest, "field 'imageViewCloseAutoSuggestList'", ImageView.class);
  }

    @Override
    public void unbind() {
        DiscoverPeopleActivity target = this.target;
        // A second call throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even an unbind that fails partway has already released the
        // activity.
        this.target = null;
        target.clearFocusEditTextSearch = null;
        target.frameLayoutAutoSuggestContainer = null;
        target.listViewAutoSuggest = null;
        target.imageViewCloseAutoSuggestList = null;
    }
}
