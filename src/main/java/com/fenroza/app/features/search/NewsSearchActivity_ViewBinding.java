/*
 * Gives each @BindView field of NewsSearchActivity the view with its id under the source view,
 * cast to the field's type. ButterKnife.bind in onCreate finds this class by its name and runs the
 * constructor before onCreate touches any of these fields. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a different view type under it, throws, and the quoted
 * field description appears in the message.
 */
package com.fenroza.app.features.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.moschool.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Binds the nine annotated fields. headerBackButton and headerTitleView are not among them:
   * onCreate finds them inside searchHeaderBar, which therefore has to be bound first. The
   * adapters, footer and counters are likewise set up in onCreate after this constructor runs.
   */
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    target.searchHeaderBar = Utils.castView(Utils.findRequiredView(source, R.id.search_by_interest_header_bar, "field 'searchHeaderBar'"), R.id.search_by_interest_header_bar, "field 'searchHeaderBar'", ThemeRelativeLayout.class);
    target.noResultView = Utils.castView(Utils.findRequiredView(source, R.id.no_results_view, "field 'noResultView'"), R.id.no_results_view, "field 'noResultView'", LinearLayout.class);
    target.searchResultListView = Utils.castView(Utils.findRequiredView(source, R.id.result_list_view, "field 'searchResultListView'"), R.id.result_list_view, "field 'searchResultListView'", RecyclerView.class);
    target.editTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.edittext_search, "field 'editTextSearch'"), R.id.edittext_search, "field 'editTextSearch'", ClearFocusEditText.class);
    target.imageViewClearSearchInput = Utils.castView(Utils.findRequiredView(source, R.id.imageview_close_auto_suggest, "field 'imageViewClearSearchInput'"), R.id.imageview_close_auto_suggest, "field 'imageViewClearSearchInput'", ImageView.class);
    target.imageViewSearchAction = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_action, "field 'imageViewSearchAction'"), R.id.iv_search_action, "field 'imageViewSearchAction'", ImageView.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.searchHistoryListView = Utils.castView(Utils.findRequiredView(source, R.id.search_history_listview, "field 'searchHistoryListView'"), R.id.search_history_listview, "field 'searchHistoryListView'", RecyclerView.class);
    target.searchHistoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_history_container, "field 'searchHistoryContainer'"), R.id.search_history_container, "field 'searchHistoryContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
