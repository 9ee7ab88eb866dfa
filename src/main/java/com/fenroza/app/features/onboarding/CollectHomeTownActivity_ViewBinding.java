package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Binds each annotated field of the activity from source by id; the string on each line names the
 * field and the class is the field's declared type.
 */
public class CollectHomeTownActivity_ViewBinding implements Unbinder {
  public CollectHomeTownActivity_ViewBinding(CollectHomeTownActivity target, View source) {
    // nextAction is a LinearLayoutCompat here because the activity declares it that way; the class
    // argument must follow the field type.
    target.nextAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", LinearLayoutCompat.class);
    target.homeTownEditText = Utils.castView(Utils.findRequiredView(source, R.id.home_town_name, "field 'homeTownEditText'"), R.id.home_town_name, "field 'homeTownEditText'", EditText.class);
    target.hometownSuggestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.hometown_suggestion_container, "field 'hometownSuggestionContainer'"), R.id.hometown_suggestion_container, "field 'hometownSuggestionContainer'", FrameLayout.class);
    target.hometownLoader = Utils.castView(Utils.findRequiredView(source, R.id.hometown_loader, "field 'hometownLoader'"), R.id.hometown_loader, "field 'hometownLoader'", FenrozaLoaderView.class);
    target.hometownSuggestionList = Utils.castView(Utils.findRequiredView(source, R.id.hometown_suggestions, "field 'hometownSuggestionList'"), R.id.hometown_suggestions, "field 'hometownSuggestionList'", ListView.class);
    target.title1 = Utils.castView(Utils.findRequiredView(source, R.id.welcome_fenroza, "field 'title1'"), R.id.welcome_fenroza, "field 'title1'", TextView.class);
    target.title2 = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'title2'"), R.id.text_title, "field 'title2'", TextView.class);
    // skipButton and gdprLayout are bound on every launch, even when onCreate hides them.
    target.skipButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'skipButton'"), R.id.tv_skip, "field 'skipButton'", TextView.class);
    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.header_icon, "field 'headerIcon'"), R.id.header_icon, "field 'headerIcon'", ThemeImageView.class);
    target.gdprLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'"), R.id.ll_OnboardingScreenHelp, "field 'gdprLayout'", LinearLayout.class);
  }

  /**
   * Nothing is released here; the bound fields stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
