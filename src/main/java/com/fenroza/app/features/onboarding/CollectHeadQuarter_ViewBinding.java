/*
 * Binds the views of a CollectHeadQuarter screen to its fields from a root view: the headquarter
 * text field, the suggestion panel with its loader and list, the two titles, the header icon and
 * the next button. Each lookup goes through ButterKnife's Utils, which throws an
 * IllegalStateException naming the field when the id is missing or the view has another class, so
 * a broken layout fails when binding runs.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CollectHeadQuarter_ViewBinding implements Unbinder {
  public CollectHeadQuarter_ViewBinding(CollectHeadQuarter target, View source) {
    // Lookups run in this order, and the first missing or mistyped view throws before any later
    // field is set.
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", ThemeLinearLayout.class);
    target.headquarterEditText = Utils.castView(Utils.findRequiredView(source, R.id.headquarter_place, "field 'headquarterEditText'"), R.id.headquarter_place, "field 'headquarterEditText'", EditText.class);
    target.headquarterSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.headquarter_suggestion_container, "field 'headquarterSuggestionContainer'"), R.id.headquarter_suggestion_container, "field 'headquarterSuggestionContainer'", FrameLayout.class);
    target.headquarterLoader = Utils.castView(Utils.findRequiredView(source, R.id.headquarter_loader, "field 'headquarterLoader'"), R.id.headquarter_loader, "field 'headquarterLoader'", FenrozaLoaderView.class);
    target.headquarterSuggestList = Utils.castView(Utils.findRequiredView(source, R.id.headquarter_suggestions, "field 'headquarterSuggestList'"), R.id.headquarter_suggestions, "field 'headquarterSuggestList'", ListView.class);
    // title1 and title2 keep the ids welcome_fenroza and text_title, which several onboarding
    // layouts share.
    target.title1 = Utils.castView(Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'title1'"), R.id.welcome_fenroza, "field 'title1'", ThemeTextView.class);
    target.title2 = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'title2'"), R.id.text_title, "field 'title2'", TextView.class);
    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.header_icon, "field 'headerIcon'"), R.id.header_icon, "field 'headerIcon'", ThemeImageView.class);
  }

  /**
   * Unbinding clears nothing, so every field still points at its view afterwards.
   */
  @Override
  public void unbind() {
  }
}
