/*
 * Fills each @BindView field of GroupSearchActivity with its view, found by id under the given
 * source view and cast to the field's type. ButterKnife.bind, called in onCreate, finds this class
 * by its name and runs the constructor, so the fields are usable as soon as bind returns. Each
 * lookup is required: a missing id or a view of the wrong type throws, and the quoted field
 * description appears in the message.
 */
package com.fenroza.app.features.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

public class GroupSearchActivity_ViewBinding implements Unbinder {
  /**
   * Binds the seven annotated fields; the adapter, the footer and the other plain fields are set
   * in onCreate instead.
   */
  public GroupSearchActivity_ViewBinding(GroupSearchActivity target, View source) {
    target.editTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'editTextSearch'"), R.id.et_search, "field 'editTextSearch'", ClearFocusEditText.class);
    target.recyclerViewGroups = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_groups, "field 'recyclerViewGroups'"), R.id.recyclerview_groups, "field 'recyclerViewGroups'", RecyclerView.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.pulsarLayout = Utils.castView(Utils.findRequiredView(source, R.id.pulsar_layout_no_result, "field 'pulsarLayout'"), R.id.pulsar_layout_no_result, "field 'pulsarLayout'", PulsarLayout.class);
    target.imageViewClearSearch = Utils.castView(Utils.findRequiredView(source, R.id.imageview_clear_search, "field 'imageViewClearSearch'"), R.id.imageview_clear_search, "field 'imageViewClearSearch'", ImageView.class);
    target.imageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'imageViewBack'"), R.id.header_back_button, "field 'imageViewBack'", ImageView.class);
    target.headerTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_header_title, "field 'headerTitle'"), R.id.textview_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
