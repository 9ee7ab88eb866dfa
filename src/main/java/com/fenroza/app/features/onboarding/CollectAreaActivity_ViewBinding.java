/*
 * Fills and clears the nine view fields of a CollectAreaActivity; ButterKnife.bind finds this
 * binding class by its name. The constructor looks up each view by id in the given source, checks
 * its type and stores it on the activity. unbind sets the same fields to null and may run only
 * once.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CollectAreaActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
     */
    private CollectAreaActivity target;

  /**
   * The activity passes its decor view as source, so every id is searched for in the whole window.
   * findRequiredView throws when an id is missing, and castView throws on a type mismatch; the
   * quoted field description appears in the error message. A layout without any one of the nine
   * ids therefore fails at bind time.
   */
  public CollectAreaActivity_ViewBinding(CollectAreaActivity target, View source) {
        this.target = target;
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", ThemeLinearLayout.class);
    target.areaEditText = Utils.castView(Utils.findRequiredView(source, R.id.home_town_name, "field 'areaEditText'"), R.id.home_town_name, "field 'areaEditText'", EditText.class);
    target.areaSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.hometown_suggestion_container, "field 'areaSuggestionContainer'"), R.id.hometown_suggestion_container, "field 'areaSuggestionContainer'", FrameLayout.class);
    target.areaLoader = Utils.castView(Utils.findRequiredView(source, R.id.hometown_loader, "field 'areaLoader'"), R.id.hometown_loader, "field 'areaLoader'", FenrozaLoaderView.class);
    target.areaSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.hometown_suggestions, "field 'areaSuggestionList'"), R.id.hometown_suggestions, "field 'areaSuggestionList'", ListView.class);
    target.title1 = Utils.castView(Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'title1'"), R.id.welcome_fenroza, "field 'title1'", ThemeTextView.class);
    target.title2 = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'title2'"), R.id.text_title, "field 'title2'", TextView.class);
    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.header_icon, "field 'headerIcon'"), R.id.header_icon, "field 'headerIcon'", ThemeImageView.class);
    target.gdprLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        CollectAreaActivity target = this.target;
        // A second call fails here. The target is cleared before its fields so that this check
        // sees the first call's result.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting the fields to null releases the activity's references to its views.
        target.nextAction = null;
        target.areaEditText = null;
        target.areaSuggestionContainer = null;
        target.areaLoader = null;
        target.areaSuggestionList = null;
        target.title1 = null;
        target.title2 = null;
        target.headerIcon = null;
        target.gdprLayout = null;
    }
}
