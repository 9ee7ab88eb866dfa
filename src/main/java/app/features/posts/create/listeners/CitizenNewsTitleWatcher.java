/*
 * Text watcher that drives place autocomplete. Once the trimmed text is longer than two characters
 * and the activity's isFirstLaunch flag is set, it shows the suggestion list. It then queries the
 * Google autocomplete endpoint with a PlacePredictionCallback that carries the untrimmed query.
 */
package app.features.posts.create.listeners;

import android.text.Editable;
import android.text.TextUtils;

import app.common.share.SimpleTextWatcher;
import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.network.GoogleServiceManager;

public class CitizenNewsTitleWatcher extends SimpleTextWatcher {

  public final CreateCitizenNewsActivity activity;

  public CitizenNewsTitleWatcher(CreateCitizenNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // getTrimmedLength ignores surrounding whitespace, so " ab " counts as 2 and does not query,
    // while "abc" does.
    if (TextUtils.getTrimmedLength(s) > 2 && activity.isFirstLaunch) {
      if (!activity.isLocationSuggestionVisible) {
        activity.setLocationLoaderVisible(false);
        activity.setLocationListVisible(true);
      }
      String query = s.toString();
      String service = SessionPrefs.getGoogleKey();
      GoogleServiceManager.googleMapsService.autoCompleteRegions(service, query).enqueue(new PlacePredictionCallback(activity, query));
    } else {
      // When isFirstLaunch is false, a change only sets it to true, so querying starts with the
      // next change; after that, short input hides the suggestions.
      if (!activity.isFirstLaunch) {
        activity.isFirstLaunch = true;
      } else {
        activity.setLocationSuggestionVisible(false);
      }
    }
    // updateSubmitButton runs after every change, and it runs one extra time when the location
    // list flag had to be cleared first.
    if (activity.isLocationListVisible) {
      activity.isLocationListVisible = false;
      activity.updateSubmitButton();
    }
      activity.updateSubmitButton();

  }
}
